/*
 * Covers the home buttons and the content screens they open in the main container: place
 * categories, place lists and detail, the facts animation and the information text. Each step
 * clicks or taps and idles the main looper, then checks the visible fragment, the static toolbar
 * title and the toolbar colour. Expected values partly come from GlobalClass arrays and DBManager
 * column names, so those shared tables and the screens must stay in step.
 */
package com.example.chineseguidetutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.example.chineseguidetutor.AppLauncher.rowName;
import static com.example.chineseguidetutor.AppLauncher.tap;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.DatabaseManager.DBManager;
import com.example.chineseguidetutor.Fragments.ConversationFragment;
import com.example.chineseguidetutor.Fragments.FactsFragment;
import com.example.chineseguidetutor.Fragments.HomeFragment;
import com.example.chineseguidetutor.Fragments.InfoFragment;
import com.example.chineseguidetutor.Fragments.PlaceDetail;
import com.example.chineseguidetutor.Fragments.PlaceFragment;
import com.example.chineseguidetutor.Fragments.PlaceListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private MainActivity main;

    @Before
    public void launch() {
        main = AppLauncher.launchMain().get();
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackReturnsHome() {
        // Parallel arrays: button i must open a fragment of exactly class screens[i].
        int[] buttons = {R.id.places, R.id.facts, R.id.information, R.id.conversation};
        Class<?>[] screens = {PlaceFragment.class, FactsFragment.class, InfoFragment.class, ConversationFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(screens[i], shown().getClass());
            // Each button pushes exactly one back stack entry, which back pops to restore the home
            // title and appcolor.
            assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

            main.onBackPressed();
            idle();
            assertTrue(shown() instanceof HomeFragment);
            assertEquals(main.getString(R.string.app_name), title());
            assertEquals(main.getResources().getColor(R.color.appcolor), toolbarColor());
        }
    }

    @Test
    public void placesListCategoriesThenNamesThenDetail() {
        click(R.id.places);
        ListView categories = list(R.id.gridview);
        assertEquals(GlobalClass.PlaceFactor.length, categories.getAdapter().getCount());
        for (int i = 0; i < GlobalClass.PlaceFactor.length; i++) {
            // Row i must show PlaceFactor[i], so the category list follows that array's order and
            // length.
            assertEquals(GlobalClass.PlaceFactor[i], rowName(categories, i));
        }
        assertEquals("Places", title());
        assertEquals(main.getResources().getColor(R.color.info_toolbar), toolbarColor());

        tap(categories, 3);
        // The tapped category is stored in GlobalClass statics, index and name, for the list
        // fragment that follows.
        assertEquals(3, GlobalClass.MainPosition);
        assertEquals(GlobalClass.PlaceFactor[3], GlobalClass.SelectedPlace);
        assertTrue(shown() instanceof PlaceListView);
        assertEquals(GlobalClass.PlaceFactor[3], title());
        ListView names = list(R.id.listview);
        assertEquals(10, names.getAdapter().getCount());
        assertEquals("Beijing", rowName(names, 2));

        tap(names, 2);
        assertTrue(shown() instanceof PlaceDetail);
        assertEquals("Beijing", title());
        assertTrue(detailText().startsWith("The capital, with about 22 million people"));
        // Category 3's detail image comes from top10LargestCities at the tapped index 2.
        assertEquals(GlobalClass.top10LargestCities[2], imageRes());
    }

    @Test
    public void lastPlacesOfTheSevenAndSixEntryCategoriesShowTheirImages() {
        click(R.id.places);
        // Category 4 holds seven places, so index 6 is its last; its image is
        // sevenNaturalWonders[6].
        tap(list(R.id.gridview), 4);
        tap(list(R.id.listview), 6);
        assertEquals("Badain Jaran Desert", title());
        assertEquals(GlobalClass.sevenNaturalWonders[6], imageRes());

        // Two backs pop the detail and the list, returning to the category grid before the idle.
        main.onBackPressed();
        main.onBackPressed();
        idle();
        // Category 5 holds six places, so index 5 is its last, shown with Photography[5].
        tap(list(R.id.gridview), 5);
        tap(list(R.id.listview), 5);
        assertEquals("Victoria Peak, Hong Kong", title());
        assertTrue(detailText().startsWith("From the Peak"));
        assertEquals(GlobalClass.Photography[5], imageRes());
    }

    @Test
    public void factsShowTheLastFactWithABounce() {
        main.findViewById(R.id.facts).performClick();
        // executePendingTransactions shows the fragment without idling the looper, so the fade has
        // not started and alpha is still 0.
        main.getSupportFragmentManager().executePendingTransactions();
        TextView fact = (TextView) main.findViewById(R.id.abcv);
        assertEquals(0f, fact.getAlpha(), 0f);

        // Advancing 1500 ms lets the animation finish at full alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1f, fact.getAlpha(), 0f);
        assertEquals("China is home to more than 1.4 billion people, about one in every six people on Earth.",
                fact.getText().toString());
        assertEquals("Facts", title());
        assertEquals(main.getResources().getColor(R.color.facts_toolbar), toolbarColor());
    }

    @Test
    public void informationShowsTheInfoTableRow() {
        click(R.id.information);
        assertEquals("Information", title());

        // info_1 holds the first 14 column names, each followed by a space and its value.
        CharSequence basics = text(R.id.info_1);
        for (int i = 0; i < 14; i++) {
            String name = DBManager.InfoTable_Columns[i];
            int at = basics.toString().indexOf(name + " ");
            assertTrue(name, at >= 0);
            StyleSpan[] bold = ((Spanned) basics).getSpans(at, at + name.length(), StyleSpan.class);
            // bold[0] fails with an exception if a column name carries no span.
            assertEquals(Typeface.BOLD, bold[0].getStyle());
        }
        // Rows read "name value" with a newline after each.
        assertTrue(basics.toString().startsWith("Country People's Republic of China\nCapital Beijing\n"));
        assertTrue(basics.toString().contains("Calling_code +86"));
        // trim drops the whitespace around the description text.
        assertEquals("Description " + main.getString(R.string.description), text(R.id.info_4).toString().trim());
        assertTrue(text(R.id.info_2).toString().startsWith("History China is one of the world's oldest civilisations."));
        assertTrue(text(R.id.info_3).toString().startsWith("Biodiversity China is one of the world's megadiverse countries."));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.maincontainer);
    }

    private ListView list(int id) {
        return (ListView) main.findViewById(id);
    }

    private CharSequence text(int id) {
        return ((TextView) main.findViewById(id)).getText();
    }

    private String title() {
        return MainActivity.toolbartv.getText().toString();
    }

    private String detailText() {
        return text(R.id.placedetail1).toString();
    }

    private int imageRes() {
        return shadowOf(((ImageView) main.findViewById(R.id.imageview)).getDrawable()).getCreatedFromResId();
    }

    private int toolbarColor() {
        // The toolbar background must be a ColorDrawable, or the cast fails.
        return ((ColorDrawable) MainActivity.toolbar.getBackground()).getColor();
    }
}
