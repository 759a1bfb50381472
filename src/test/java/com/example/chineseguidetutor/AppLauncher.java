package com.example.chineseguidetutor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
}
