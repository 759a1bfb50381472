/*
 * Checks the navigation drawer of the main activity: the header and rows its adapter builds, the
 * screen or dialog each row opens, the stored notification choices, and the back-button sequence.
 * Rows are opened with performItemClick on freshly built adapter views, then the main looper is
 * idled so fragment transactions and dialogs settle before assertions. Dialogs come from
 * Robolectric's latest-dialog registries. Preferences are read back through new SharedPref
 * instances, so a passing check means the value was stored and not only displayed.
 */
package com.example.chineseguidetutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.Fragments.AboutMe;
import com.example.chineseguidetutor.Fragments.HomeFragment;
import com.example.chineseguidetutor.Fragments.SettingFragment;
import com.example.chineseguidetutor.SahredPreferences.SharedPref;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private MainActivity main;
    /**
     * Drawer rows are addressed by adapter position: 0 is the header, 1 to 5 are Home, About Us,
     * Notifications, Share and Rate Us.
     */
    private ListView drawer;

    @Before
    public void launch() {
        main = AppLauncher.launchMain().get();
        drawer = (ListView) main.findViewById(R.id.drawerlistview);
    }

    @Test
    public void drawerListsHeaderAndFiveRowsWithTheSelectedOneColoured() {
        // Six entries: the header plus five item rows.
        assertEquals(6, drawer.getAdapter().getCount());
        View header = row(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.relative_layout).getVisibility());
        // The header row shows relative_layout and hides footer, the part whose background and
        // text the item rows carry.
        assertEquals(View.GONE, header.findViewById(R.id.footer).getVisibility());
        String[] titles = {"Home", "About Us", "Notifications", "Share", "Rate Us"};
        int[] icons = {R.drawable.home, R.drawable.aboutus, R.drawable.setting, R.drawable.share, R.drawable.rateus};
        for (int i = 1; i <= 5; i++) {
            View row = row(i);
            assertEquals(titles[i - 1], ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
            ImageView icon = (ImageView) row.findViewById(R.id.imageViewIcon);
            assertEquals(icons[i - 1], shadowOf(icon.getDrawable()).getCreatedFromResId());
            int background = shadowOf(row.findViewById(R.id.footer).getBackground()).getCreatedFromResId();
            // Only row 1, Home, the screen shown after launch, uses the colour selector; rows 2 to
            // 5 use the plain one.
            assertEquals(i == 1 ? R.drawable.drawercolorselector : R.drawable.drawerplainselector, background);
        }
        assertEquals(main.getString(R.string.app_name), MainActivity.toolbartv.getText().toString());
        RelativeLayout ads = (RelativeLayout) main.findViewById(R.id.ads_layout);
        // After launch the ad bar's first child is an AdView.
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void aboutUsHidesTheAdBarWhileShown() {
        open(2);
        assertTrue(shown() instanceof AboutMe);
        assertEquals("About Us", MainActivity.toolbartv.getText().toString());
        // The ad bar is hidden while About Us is shown and must come back when back returns home.
        assertEquals(View.GONE, main.findViewById(R.id.ads_layout).getVisibility());

        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ads_layout).getVisibility());
    }

    @Test
    public void notificationSettingsSaveAndShowTheStoredChoice() {
        open(3);
        assertTrue(shown() instanceof SettingFragment);
        // With nothing stored yet, the first radio button of each group is checked.
        assertTrue(radio(R.id.radioButtonenglish).isChecked());
        assertTrue(radio(R.id.notificationon).isChecked());

        // Picking the second option in both groups and saving stores 1 for each.
        radio(R.id.radioButtonhindi).performClick();
        radio(R.id.notificationoff).performClick();
        main.findViewById(R.id.savebutton).performClick();
        idle();
        // A new SharedPref reads from storage, so these checks prove the choice was persisted.
        SharedPref pref = new SharedPref(main);
        assertEquals(1, pref.GET_AlarmuserPreference());
        assertEquals(1, pref.getCheckPosition());
        assertEquals("Settings Saved Successfully", ShadowToast.getTextOfLatestToast());
        // Saving also returns to the home fragment.
        assertTrue(shown() instanceof HomeFragment);

        open(3);
        // Reopening settings reads the stored values back into the radio groups.
        assertTrue(radio(R.id.radioButtonhindi).isChecked());
        assertTrue(radio(R.id.notificationoff).isChecked());
    }

    @Test
    public void resetAsksFirstAndYesRestoresOnOn() {
        SharedPref pref = new SharedPref(main);
        // Storing 1 in both first gives the reset something to undo.
        pref.SET_AlarmuserPreference(1);
        pref.saveCheckPosition(1);
        open(3);

        AlertDialog confirm = pressReset();
        assertEquals("Are you sure you want to Reset ? ",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The negative button must leave both stored values and the checked radio unchanged.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, pref.GET_AlarmuserPreference());
        assertEquals(1, pref.getCheckPosition());
        assertTrue(radio(R.id.notificationoff).isChecked());

        RadioButton on = radio(R.id.radioButtonenglish);
        RadioButton notificationOn = radio(R.id.notificationon);
        // The positive button returns both preferences to 0 and checks the first radio of each
        // group again.
        pressReset().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(on.isChecked());
        assertTrue(notificationOn.isChecked());
        assertEquals(0, pref.GET_AlarmuserPreference());
        assertEquals(0, pref.getCheckPosition());
    }

    @Test
    public void shareOffersAChooserWithTheAppLink() {
        open(4);
        // Share opens no dialog; the chooser is started directly with the send intent nested in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is share_msg directly followed by the package name, with no separator
        // added.
        assertEquals(main.getString(R.string.share_msg) + main.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsOpensTheStoreOrWaitsForLater() {
        open(5);
        android.app.AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Us", shadowOf(rate).getTitle().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the store's market link for this package.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());

        open(5);
        rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(rate.isShowing());
        // The earlier intent was already taken from the queue, so null means the Later button
        // started nothing new.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rateUsWithNoStoreAppSaysSo() {
        // Makes startActivity throw ActivityNotFoundException when no activity resolves the
        // intent, so the store link fails and the toast is expected instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheDrawerThenAsksForFeedbackOnHome() {
        // Opened without animation so the test starts from a fully open drawer.
        MainActivity.drawerlayout.openDrawer(Gravity.START, false);
        // The first back only closes the drawer; no dialog may appear.
        main.onBackPressed();
        // isDrawerOpen only turns false once the slide has finished, so the frames are drawn
        // first.
        settleDrawer();
        assertFalse(MainActivity.drawerlayout.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed on the home screen, back shows the feedback dialog.
        main.onBackPressed();
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent web = shadowOf(main).getNextStartedActivity();
        // The positive button opens the web store page and leaves the activity running.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()), web.getData());
        assertFalse(main.isFinishing());

        // A third back shows the dialog again; its negative button finishes the activity.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    private View row(int position) {
        return drawer.getAdapter().getView(position, null, drawer);
    }

    private void open(int position) {
        // The row position is also passed as the item id.
        drawer.performItemClick(row(position), position, position);
        idle();
    }

    private AlertDialog pressReset() {
        main.findViewById(R.id.resetbutton).performClick();
        // Reset shows a dialog of the support AlertDialog type, hence the cast.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private RadioButton radio(int id) {
        return (RadioButton) main.findViewById(id);
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.maincontainer);
    }

    /** Draws frames until the drawer's slide has finished, as the screen would. */
    private void settleDrawer() {
        // Each frame draws the decor view, which gives the drawer its per-frame callback to
        // advance the slide; idling alone does not draw.
        View screen = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms each, 960 ms in all.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
