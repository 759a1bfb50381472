/*
 * Handles the daily 12:00 broadcast: when SharedPref.getCheckPosition() returns 0, it saves a
 * random index with setTwelveAM_Recepie and posts a notification. Tapping it opens MainActivity in
 * a cleared new task with the extra Type "12pm". Any other value ignores the broadcast. It follows
 * the same steps as DailyNotification but uses notification id 0 and its own intent action.
 */
package com.example.chineseguidetutor;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.DatabaseManager.GlobalConstants;
import com.example.chineseguidetutor.SahredPreferences.SharedPref;

import java.util.Date;
import java.util.Random;

public class TwelvePM_Receiver extends BroadcastReceiver {
    Context context;
    SharedPref sharedPref;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        sharedPref=new SharedPref(context);

        // The check reads a different stored value than DailyNotification does, so each alarm's
        // notification is switched on or off separately.
        if (sharedPref.getCheckPosition()==0){
            generateNotification();

            Intent mainIntent = new Intent(this.context, MainActivity.class);
            Bundle extras=new Bundle();
            extras.putString("Type","12pm");
            GlobalConstants.ComingFromNaviationDrawer=false;
            mainIntent.putExtras(extras);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Uses the same request code 0 and MainActivity target as DailyNotification; its own
            // action, set first, keeps FLAG_UPDATE_CURRENT from rewriting that notification's extras.
            mainIntent.setAction("com.pakistanifoodrecipes.urdudesikhanay.bachonkepakwan1" + 0);
            PendingIntent piResult = PendingIntent.getActivity(this.context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Date resultdate = new Date();

            NotificationManager notManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    this.context)
                    .setSmallIcon(R.drawable.appicon)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(
                            "Feeling Trouble in Chinese Language ! Conversation Section is Waiting For You")
                    .setContentIntent(piResult)
                    .setSound(
                            RingtoneManager
                                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(new long[]{1000, 1000}).setLights(Color.GREEN, 3000, 3000)
                    .setAutoCancel(true);
            // Id 0 is distinct from DailyNotification's id 1, so this notification never replaces
            // the 7 AM one.
            notManager.notify( 0, builder.build());

        }
    }
    private void generateNotification() {
        // The index is saved before the notification is posted, so it is already stored when
        // MainActivity opens.
        sharedPref.setTwelveAM_Recepie(hGetRandom());
    }

    private int hGetRandom() {
        int start = 0;
        int end = 42;

        // nextInt(43) yields 0 to 42, both ends included.
        int rn = new Random().nextInt(end - start + 1) + start;

        return rn;
    }
}
