/*
 * Checks the two daily reminders. Launching MainActivity must schedule repeating alarms aimed at
 * the 7am and 12pm receivers, and a saved opt-out must cancel them instead. Firing each alarm's
 * PendingIntent must post the matching notification, which opens MainActivity with a "Type" extra.
 * The SharedPref, AlarmManager and NotificationManager fields all come from the one Robolectric
 * application, so preferences written before a launch are the ones the app reads. Robolectric
 * builds a fresh application for each test, so every test starts with no alarms and empty
 * preferences.
 */
package com.example.chineseguidetutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.SahredPreferences.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPref pref = new SharedPref(app);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void firstStartSchedulesTheTwoDailyAlarmsOnce() {
        AppLauncher.launchMain();
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        ScheduledAlarm sevenAm = alarmFor(DailyNotification.class);
        ScheduledAlarm twelvePm = alarmFor(TwelvePM_Receiver.class);
        // INTERVAL_DAY on both shows each alarm repeats every day rather than firing once.
        assertEquals(AlarmManager.INTERVAL_DAY, sevenAm.getIntervalMs());
        assertEquals(AlarmManager.INTERVAL_DAY, twelvePm.getIntervalMs());
        assertEquals(7, hourOf(sevenAm));
        assertEquals(12, hourOf(twelvePm));
        assertEquals(SharedPref.Running, pref.AlarmRunningState());

        // Both alarms are cancelled by hand and MainActivity is started again; an empty schedule
        // afterwards shows that a second start does not schedule them again once the saved state
        // reads Running.
        alarms.cancel(sevenAm.operation);
        alarms.cancel(twelvePm.operation);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void remindersOffCancelsInsteadOfScheduling() {
        // Alarms are scheduled first so the launch has something to cancel; with preference 1 the
        // launch must leave none and store NotRunning.
        new AlarmCalss(app).setAlarm();
        pref.SET_AlarmuserPreference(1);
        AppLauncher.launchMain();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(SharedPref.NotRunning, pref.AlarmRunningState());
    }

    @Test
    public void sevenAmAlarmPostsThePlacesReminder() throws Exception {
        // -1 lies outside the allowed range, so the range check at the end passes only if the
        // receiver stored a new index, here one in 0..150.
        pref.setSevenAM_Recipe(-1);
        AppLauncher.launchMain();
        fire(DailyNotification.class);

        // The 7am reminder is posted under notification id 1 and the 12pm one under id 0, so each
        // is looked up by its own id.
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals(app.getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Feeling Bored ! Checkout New Place to Visit in China", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("7am", opens.getStringExtra("Type"));
        assertInRange(pref.getsetSevenAM_Recipe(), 150);
    }

    @Test
    public void twelvePmAlarmPostsTheConversationReminder() throws Exception {
        // As in the 7am test, -1 forces the receiver to store a fresh index, which must land in
        // 0..42.
        pref.setTwelveAM_Recepie(-1);
        AppLauncher.launchMain();
        fire(TwelvePM_Receiver.class);

        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("Feeling Trouble in Chinese Language ! Conversation Section is Waiting For You",
                posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("12pm", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("Type"));
        assertInRange(pref.getTwelveAM_Recipe(), 42);
    }

    @Test
    public void switchedOffRemindersPostNothingWhenTheirAlarmFires() throws Exception {
        AppLauncher.launchMain();
        // Reminders are switched off only after the launch, so both alarms exist and can fire; the
        // receivers must read these values when they fire and post nothing.
        pref.SET_AlarmuserPreference(1);
        pref.saveCheckPosition(1);
        fire(DailyNotification.class);
        fire(TwelvePM_Receiver.class);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /**
     * Matches on the component class of the Intent saved in each alarm's PendingIntent. It returns
     * null when no alarm targets that receiver, so a caller that uses the result directly fails
     * with a NullPointerException.
     */
    private ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        return null;
    }

    /** The device fires the alarm: its broadcast goes to the receiver declared in the manifest. */
    private void fire(Class<?> receiver) throws PendingIntent.CanceledException {
        alarmFor(receiver).operation.send();
        // send() only queues the broadcast on the main looper; idling runs the receiver before the
        // caller checks notifications.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calendar.getInstance uses the default time zone, so the 7 and 12 checked above are local
     * clock hours.
     */
    private static int hourOf(ScheduledAlarm alarm) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        return at.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Both bounds are inclusive; on failure the message shows the value, for example "151 in
     * 0..150".
     */
    private static void assertInRange(int value, int max) {
        assertTrue(value + " in 0.." + max, value >= 0 && value <= max);
    }
}
