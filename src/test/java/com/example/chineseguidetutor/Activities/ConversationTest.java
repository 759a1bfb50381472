/*
 * Drives the conversation screens through Robolectric, starting each test from
 * AppLauncher.launchMain and opening the conversation list from the home screen. For the
 * phrasebook tests, it builds Conversationsubcategories from the intent that a tapped type row
 * started. Speech is observed through the SpeakingTextToSpeech shadow. initSpeech has to run after
 * the phrasebook is set up, because it completes start-up of whichever engine was created last.
 * Between interactions the main looper is idled so posted work, fragment transactions and list
 * layout finish before views are read.
 */
package com.example.chineseguidetutor.Activities;

import static com.example.chineseguidetutor.AppLauncher.rowName;
import static com.example.chineseguidetutor.AppLauncher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.chineseguidetutor.AppLauncher;
import com.example.chineseguidetutor.Fragments.ConversationDetailFragment;
import com.example.chineseguidetutor.GlobalClass;
import com.example.chineseguidetutor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Installing the shadow for the whole class makes every TextToSpeech in these tests answer
 * isSpeaking from the shadow's recorded speech and stop state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConversationTest.SpeakingTextToSpeech.class)
public class ConversationTest {

    /**
     * Expected type names in adapter order; the indexes 0 to 3 are also the positions
     * openPhrasebook taps.
     */
    static final String[] TYPES = {"Greetings", "At the Restaurant", "Shopping", "Directions"};
    /**
     * Greetings phrases in row order; spoken-text checks compare against sublists, e.g. subList(1,
     * 7) is every row after row 0.
     */
    static final List<String> GREETINGS = Arrays.asList(
            "你好", "早上好", "你好吗？", "我很好，谢谢。", "你叫什么名字？", "很高兴认识你。", "再见");

    /** The device's speech engine: speaking from a speak() until stop(). */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        /**
         * Reports speaking once at least one utterance was recorded and the shadow is not stopped,
         * so an engine that never spoke answers false.
         */
        @Implementation
        protected boolean isSpeaking() {
            return !isStopped() && !getSpokenTextList().isEmpty();
        }
    }

    private MainActivity main;

    @Before
    public void launch() {
        // launchMain already idles after setup, so the home buttons can be found and clicked at
        // once.
        main = AppLauncher.launchMain().get();
    }

    @Test
    public void conversationListsTypesAndOpensThePhrasebook() {
        ListView types = openConversation();
        assertEquals("Conversation", MainActivity.toolbartv.getText().toString());
        // The count must equal the four names exactly, so the adapter holds no extra rows.
        assertEquals(TYPES.length, types.getAdapter().getCount());
        for (int i = 0; i < TYPES.length; i++) {
            // rowName reads whichever of the left or right slot is visible, so the alternating row
            // layouts are compared by text alone.
            assertEquals(TYPES[i], rowName(types, i));
        }

        tap(types, 1);
        // Tapping a type starts a separate activity instead of swapping a fragment; its intent
        // names the type in the subcategory extra, the same intent phrasebook replays.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Conversationsubcategories.class.getName(), started.getComponent().getClassName());
        assertEquals("At the Restaurant", started.getStringExtra("subcategory"));
    }

    @Test
    public void phrasebookShowsTheTypeRowsWithoutTheHeaderRow() {
        Conversationsubcategories book = openPhrasebook(0);
        assertEquals("Greetings", ((TextView) book.findViewById(R.id.tvtoplayout)).getText().toString());
        ListView rows = rows(book);
        // Seven rows for seven phrases, so the type's header text lives in tvtoplayout and not as
        // a list row.
        assertEquals(GREETINGS.size(), rows.getAdapter().getCount());

        // Passing a null convertView makes the adapter build a fresh row, independent of what is
        // on screen.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("你好", ((TextView) first.findViewById(R.id.frenchdilog)).getText().toString());
        assertEquals("Hello", ((TextView) first.findViewById(R.id.urdudilog)).getText().toString());
        // Even rows are right bubbles and odd rows left ones, recycled rows too while scrolling.
        for (int top = 0; top < 4; top++) {
            // Scrolling the first visible row to 0, 1, 2 and 3 and idling makes the ListView lay
            // out again and reuse children, so recycled rows are checked too.
            rows.setSelection(top);
            idle();
            for (int c = 0; c < rows.getChildCount(); c++) {
                // Side follows adapter position, not child index: with first visible position 1,
                // child 0 is row 1 and must align left.
                int rule = (rows.getFirstVisiblePosition() + c) % 2 == 0
                        ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
                assertTrue(alignedTo(rows.getChildAt(c), rule));
            }
        }
    }

    @Test
    public void tappingARowSpeaksItsChineseAndHighlightsIt() {
        Conversationsubcategories book = openPhrasebook(0);
        // Must come after the phrasebook is set up, since initSpeech takes the most recently
        // created engine.
        ShadowTextToSpeech tts = initSpeech(true);
        ListView rows = rows(book);

        // Fires the item-click listener for row 2 directly, with position and id both 2, and
        // without idling.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        assertEquals(GREETINGS.get(2), tts.getLastSpokenText());
        int highlight = book.getResources().getColor(R.color.highlightercolor);
        // background() asks the adapter for a new view, so the highlight has to be kept in adapter
        // state, not only painted on the clicked view.
        assertEquals(highlight, background(rows, 2));
        assertNotEquals(highlight, background(rows, 3));
    }

    @Test
    public void playQueuesTheRowsAfterTheLastTappedOneAndASecondPressStops() {
        Conversationsubcategories book = openPhrasebook(0);
        ShadowTextToSpeech tts = initSpeech(true);
        // Row 1 becomes the last tapped row, which sets where play-all starts.
        tap(rows(book), 1);
        ImageView play = (ImageView) book.findViewById(R.id.ivplaycategories);

        play.performClick();
        // Play-all's speak calls are recorded at once, so right after the press the list holds
        // rows 1 to 6, GREETINGS.subList(1, 7).
        assertEquals(GREETINGS.subList(1, GREETINGS.size()), tts.getSpokenTextList());
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        // The engine still reports speaking here, so this press takes the stop path and the icon
        // goes back to play.
        play.performClick();
        assertTrue(tts.isStopped());
        assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRowTapEndsPlayAllSoOnePressOfPlayQueuesAgain() {
        Conversationsubcategories book = openPhrasebook(0);
        ShadowTextToSpeech tts = initSpeech(true);
        ImageView play = (ImageView) book.findViewById(R.id.ivplaycategories);
        // No row tapped yet, so this press queues all seven rows, entries 0 to 6 of the spoken
        // list.
        play.performClick();
        // Tapped while play-all speaks, before the engine reports any row done.
        ListView rows = rows(book);
        // Speaks row 4 as entry 7 and, per the test name, ends play-all.
        rows.performItemClick(rows.getAdapter().getView(4, null, rows), 4, 4);

        play.performClick();
        List<String> spoken = tts.getSpokenTextList();
        // The second press adds rows 5 and 6 as entries 8 and 9; GREETINGS.size() + 1 is 8,
        // skipping both the first queue and the tapped row.
        assertEquals(GREETINGS.subList(5, GREETINGS.size()), spoken.subList(GREETINGS.size() + 1, spoken.size()));
        // A single press shows pause again, so play-all restarted instead of being stopped by this
        // press.
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playAllThatReachedTheLastRowStartsAgainFromTheFirstOnOnePress() {
        Conversationsubcategories book = openPhrasebook(0);
        ShadowTextToSpeech tts = initSpeech(true);
        ImageView play = (ImageView) book.findViewById(R.id.ivplaycategories);
        play.performClick();
        // Idling runs the pending main-looper work, after which the icon must already be back to
        // play.
        idle();
        assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        List<String> spoken = tts.getSpokenTextList();
        // The entries after the first seven must be all seven phrases again, so play restarts from
        // row 0 instead of continuing past the end.
        assertEquals(GREETINGS, spoken.subList(GREETINGS.size(), spoken.size()));
    }

    @Test
    public void aRowIsSpokenAfterThePhrasebookIsPausedAndResumed() {
        // The controller is kept so the test can drive pause and resume itself.
        ActivityController<Conversationsubcategories> controller = phrasebook(0).setup();
        ShadowTextToSpeech tts = initSpeech(true);
        // The engine was initialised before the pause; the row tap after resume must still reach
        // an engine that speaks.
        controller.pause().resume();

        tap(rows(controller.get()), 3);
        assertEquals(GREETINGS.get(3), tts.getLastSpokenText());
    }

    @Test
    public void missingChineseVoiceShowsTheErrorInsteadOfPlaying() {
        Conversationsubcategories book = openPhrasebook(0);
        // Completes start-up without registering a Chinese locale, so the language check finds no
        // voice.
        ShadowTextToSpeech tts = initSpeech(false);

        book.findViewById(R.id.ivplaycategories).performClick();
        assertEquals(book.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // Nothing may be queued when the voice is missing; the toast replaces playback.
        assertTrue(tts.getSpokenTextList().isEmpty());
    }

    @Test
    public void aRingingCallStopsPlayAll() {
        Conversationsubcategories book = openPhrasebook(0);
        ShadowTextToSpeech tts = initSpeech(true);
        ImageView play = (ImageView) book.findViewById(R.id.ivplaycategories);
        play.performClick();

        TelephonyManager phone = (TelephonyManager) book.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the shadow's call state notifies registered phone-state listeners; speech must
        // be stopped and the icon reset with no idling.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(tts.isStopped());
        assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());

        // After the call stopped play-all, one press starts it again rather than being taken as a
        // stop.
        play.performClick();
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backArrowLeavesThePhrasebook() {
        Conversationsubcategories book = openPhrasebook(2);
        book.findViewById(R.id.backwhite).performClick();
        assertTrue(book.isFinishing());
    }

    @Test
    public void conversationDetailScreensListTypesAndOpen() {
        // Set before the fragment is created, because the test expects the toolbar title to show
        // this static value.
        GlobalClass.SelectedSubCategory = "Greetings";
        // The replace is not added to the back stack, so the single entry counted later comes only
        // from the row tap.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.maincontainer, new ConversationDetailFragment()).commit();
        idle();
        assertEquals("Greetings", MainActivity.toolbartv.getText().toString());
        ListView types = (ListView) main.findViewById(R.id.listview);
        assertEquals(TYPES.length, types.getAdapter().getCount());

        tap(types, 3);
        // Tapping row 3 pushes another ConversationDetailFragment onto the back stack and retitles
        // the toolbar with the tapped type.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.maincontainer) instanceof ConversationDetailFragment);
        assertEquals("Directions", MainActivity.toolbartv.getText().toString());

        ConversationDetailActivity detail = Robolectric.buildActivity(ConversationDetailActivity.class,
                new Intent(main, ConversationDetailActivity.class)).setup().get();
        assertFalse(detail.isFinishing());
        View content = ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        // The exact class is compared, so a RelativeLayout subclass as the content root would
        // fail.
        assertEquals(RelativeLayout.class, content.getClass());
    }

    private ListView openConversation() {
        main.findViewById(R.id.conversation).performClick();
        idle();
        return (ListView) main.findViewById(R.id.listview);
    }

    private Conversationsubcategories openPhrasebook(int type) {
        return phrasebook(type).setup().get();
    }

    /**
     * Returns the controller without running any lifecycle step, so callers choose between setup
     * and step-by-step control.
     */
    private ActivityController<Conversationsubcategories> phrasebook(int type) {
        tap(openConversation(), type);
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Conversationsubcategories.class, started);
    }

    /** The engine finishes starting, with or without a Chinese voice. */
    private static ShadowTextToSpeech initSpeech(boolean chineseVoice) {
        // The locale is registered before onInit is delivered, so a language check made inside the
        // callback already sees it.
        if (chineseVoice) {
            ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        }
        // Picks the engine constructed most recently, which is the phrasebook's only when called
        // after its setup.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Start-up is completed by hand: SUCCESS goes to the listener the activity gave the
        // engine.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private static ListView rows(Conversationsubcategories book) {
        return (ListView) book.findViewById(R.id.alphabetslistview);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getRule returns RelativeLayout.TRUE only for a rule that was set on innerlayout; an unset
     * rule reads 0.
     */
    private static boolean alignedTo(View row, int rule) {
        View inner = row.findViewById(R.id.innerlayout);
        return ((RelativeLayout.LayoutParams) inner.getLayoutParams()).getRule(rule) == RelativeLayout.TRUE;
    }

    private static int background(ListView rows, int position) {
        View inner = rows.getAdapter().getView(position, null, rows).findViewById(R.id.innerlayout);
        // Returns 0 when the background is not a ColorDrawable, e.g. no background at all.
        return inner.getBackground() instanceof ColorDrawable ? ((ColorDrawable) inner.getBackground()).getColor() : 0;
    }
}
