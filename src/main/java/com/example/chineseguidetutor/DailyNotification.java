/*
 * Handles the daily 7 AM broadcast: when the stored alarm preference is 0, it saves a random index
 * with setSevenAM_Recipe and posts a notification. Tapping the notification starts MainActivity in
 * a cleared new task with the extra Type "7am". GlobalConstants.ComingFromNaviationDrawer is set
 * to false before the notification is built. Any other preference value ignores the broadcast.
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

public class DailyNotification extends BroadcastReceiver {
    Context context;
    SharedPref sharedPref;
    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        sharedPref=new SharedPref(context);
        // Only a stored value of 0 leads to a notification.
        if (sharedPref.GET_AlarmuserPreference()==0){
            generateNotification();
            Intent mainIntent = new Intent(this.context, MainActivity.class);
            Bundle extras=new Bundle();
            extras.putString("Type","7am");
            GlobalConstants.ComingFromNaviationDrawer=false;
            mainIntent.putExtras(extras);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Uses the same request code and MainActivity target as TwelvePM_Receiver; the action,
            // set before the PendingIntent is made, keeps FLAG_UPDATE_CURRENT from rewriting the
            // extras of that receiver's pending notification.
            mainIntent.setAction("com.pakistanifoodrecipes.urdudesikhanay.bachonkepakwan" + 1);
            PendingIntent piResult = PendingIntent.getActivity(this.context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Date resultdate = new Date();

            NotificationManager notManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    this.context)
                    .setSmallIcon(R.drawable.appicon)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(
                            "Feeling Bored ! Checkout New Place to Visit in China")
                    .setContentIntent(piResult)
                    .setSound(
                            RingtoneManager
                                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(new long[]{1000, 1000}).setLights(Color.GREEN, 3000, 3000)
                    .setAutoCancel(true);
             // Id 1 differs from the id 0 used by TwelvePM_Receiver, so both notifications can
             // show at once; a later 7 AM post replaces this one if it is still showing.
             notManager.notify( 1, builder.build());
        }

    }
    /**
     * The random value is stored before the notification exists, so it is already saved when
     * MainActivity opens from the tap.
     */
    private void generateNotification() {
        sharedPref.setSevenAM_Recipe(hGetRandom());
    }

    private int hGetRandom() {
        int start = 0;
        int end = 150;

        // nextInt(151) yields 0 to 150, and adding start 0 keeps that range, so both ends are
        // included.
        int rn = new Random().nextInt(end - start + 1) + start;

        return rn;
    }
}
