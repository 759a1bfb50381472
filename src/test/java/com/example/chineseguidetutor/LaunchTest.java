/*
 * Checks the first launch from splash to home screen in one pass under Robolectric. The splash
 * must leave a copy of the bundled database on disk and record its version, and it must ignore the
 * back key. It then hands an Intent to MainActivity, which must show HomeFragment with four
 * visible buttons and the app name as heading.
 */
package com.example.chineseguidetutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.chineseguidetutor.Activities.MainActivity;
import com.example.chineseguidetutor.Activities.SplashActivity;
import com.example.chineseguidetutor.DatabaseManager.DBManager;
import com.example.chineseguidetutor.Fragments.HomeFragment;
import com.example.chineseguidetutor.SahredPreferences.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchCopiesDatabaseThenOpensHome() {
        SplashActivity splash = AppLauncher.startSplash().get();
        assertNotNull(splash.findViewById(R.id.image));

        File db = splash.getDatabasePath(DBManager.DATABASE_NAME);
        // Opened read-only from the file path, so the check reads the copy on disk; 53 English
        // rows and a stored version of 3 are the expected results of the copy.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(53, android.database.DatabaseUtils.queryNumEntries(copy, DBManager.ENGLISH));
        copy.close();
        assertEquals(3, new SharedPref(splash).getDbVersion());

        // Back is pressed before the splash is passed; the activity must not start finishing, so
        // back cannot skip the hand-over.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        Intent next = AppLauncher.passSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // setup() takes the activity through create, start and resume with the hand-over Intent,
        // so the fragment is attached before it is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.maincontainer);
        assertTrue(home instanceof HomeFragment);
        for (int id : new int[]{R.id.places, R.id.facts, R.id.information, R.id.conversation}) {
            assertEquals(View.VISIBLE, ((Button) main.findViewById(id)).getVisibility());
        }
        assertEquals(main.getString(R.string.app_name),
                ((TextView) main.findViewById(R.id.tv_main_heading)).getText().toString());
    }
}
