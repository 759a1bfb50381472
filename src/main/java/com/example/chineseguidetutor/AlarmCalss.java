/*
 * Schedules daily repeating wake-up alarms through AlarmManager that broadcast to
 * DailyNotification and TwelvePM_Receiver. setAlarm and cancelAlarm share one PendingIntent keyed
 * by alarmId, so cancelAlarm must rebuild the same target and request code to match it.
 * checkForAlarms schedules both the 7:00 and 12:00 alarms only once, using a SharedPref
 * running-state flag to skip later calls. Each trigger time passes through moveToTomorrowIfPassed
 * before it is scheduled.
 */
package com.example.chineseguidetutor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.chineseguidetutor.SahredPreferences.SharedPref;

import java.util.Calendar;

public class AlarmCalss {
    private Context mContext;
    /**
     * Request code that setAlarm and cancelAlarm both use, so that both refer to the same alarm.
     */
    static int alarmId=1212;
    static int alarmId2=12122;


    public AlarmCalss(Context context) {
        this.mContext = context;
    }

    public void setAlarm() {
        Calendar cal = Calendar.getInstance();
        // HOUR is the 12-hour field, so setting AM_PM to AM below completes the 7:00 AM time;
        // milliseconds are zeroed so the trigger falls on the exact second.
        cal.set(Calendar.HOUR, 7); // At the hour you want to fire the Alarm
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.AM_PM, Calendar.AM);
        moveToTomorrowIfPassed(cal);
        setAlarmEveryDay(mContext, cal);
    }

    /**
     * A time already passed today would fire at once, so the first trigger moves to tomorrow.
     */
    private static void moveToTomorrowIfPassed(Calendar cal) {
        // Example: called at 9:30 with a 7:00 target, the time has passed, so INTERVAL_DAY
        // (86,400,000 ms) is added and the first trigger becomes 7:00 tomorrow.
        if (System.currentTimeMillis()>cal.getTimeInMillis()){
            cal.setTimeInMillis(cal.getTimeInMillis()+AlarmManager.INTERVAL_DAY);
        }
    }
    private void setAlarmEveryDay(Context context, Calendar calendar) {

        Intent intent = new Intent(context, DailyNotification.class);
     intent.putExtra("ID",String.valueOf(alarmId));

        PendingIntent pIntent = PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT  /* the Old Intent will be replaced with the new Intent*/);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // After the first trigger, the alarm fires again every INTERVAL_DAY until it is cancelled.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pIntent); ///AlarmManager.RTC_WAKEUP wake up the device if it is asleep
    }







    public void cancelAlarm() {
        Intent intent = new Intent(mContext, DailyNotification.class);
        intent.putExtra("ID",String.valueOf(alarmId));
        // AlarmManager.cancel matches on request code and intent target, not on extras, so this
        // rebuilt intent removes the alarm made by setAlarm; the sender itself is cancelled
        // afterwards too.
        PendingIntent sender = PendingIntent.getBroadcast(mContext, alarmId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager =(AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        sender.cancel();
    }


    public void checkForAlarms(){
        SharedPref sharedPref=new SharedPref(mContext);
        // Alarms are scheduled only when the stored state equals NotRunning; storing Running first
        // sends every later call to the else branch.
        if (sharedPref.AlarmRunningState().equals(SharedPref.NotRunning)){
            Log.e("Alarm--","Setting Now");
            sharedPref.setAlarmRunningState(SharedPref.Running);
            //Set Seven AM Receiver
            Intent intent = new Intent(mContext, DailyNotification.class);
            Calendar cal = Calendar.getInstance();
            // HOUR_OF_DAY is the 24-hour field, so no AM_PM is needed; milliseconds are not zeroed
            // here, so the trigger keeps the current millisecond offset.
            cal.set(Calendar.HOUR_OF_DAY, 7); // At the hour you want to fire the Alarm
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            moveToTomorrowIfPassed(cal);
            PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager)mContext. getSystemService(Context.ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pIntent);

            //Set twelvePm Receiver
            intent = new Intent(mContext, TwelvePM_Receiver.class);
            cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 12); // At the hour you want to fire the Alarm
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            moveToTomorrowIfPassed(cal);
            // Both alarms use request code 0, but their intents target different receiver classes,
            // so the two PendingIntents don't match and neither replaces the other.
            pIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager =(AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pIntent);



        }
        else {
            Log.e("Alarm---","Already Set");
        }

    }
}
