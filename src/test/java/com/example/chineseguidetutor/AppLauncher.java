package com.example.chineseguidetutor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.Activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as the launcher does: SplashActivity first, then the activity it starts once the
 * splash delay has passed.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    public static ActivityController<SplashActivity> startSplash() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** Waits out the splash delay and returns the intent the splash started. */
    public static Intent passSplash(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.Splash_time));
        return shadowOf(splash).getNextStartedActivity();
    }

    public static ActivityController<MainActivity> launchMain() {
        Intent started = passSplash(startSplash().get());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a list row as the user does and lets the screen react. */
    public static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The name a category row shows: even rows in the left slot, odd rows in the right one. */
    public static String rowName(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        TextView left = (TextView) row.findViewById(R.id.categorynameleftside);
        TextView right = (TextView) row.findViewById(R.id.categorynamerightside);
        return (left.getVisibility() == View.VISIBLE ? left : right).getText().toString();
    }
}
