/*
 * Hosts the app's main screen: a toolbar, a navigation drawer whose list clicks either swap
 * fragments in R.id.maincontainer or launch share and rating intents, and an ad area filled
 * through the inherited showAdd. onCreate runs a fixed sequence. Views are looked up and the
 * drawer list and toggle are wired. Stored conversations are logged, HomeFragment is installed
 * with an empty back stack, and a reminder alarm is set or cancelled from a stored preference.
 * Back presses first close the drawer, then pop fragments, and only with an empty back stack ask
 * for a rating before letting the activity close.
 */
package com.example.chineseguidetutor.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.chineseguidetutor.Ads.AdIntegration;
import com.example.chineseguidetutor.AlarmCalss;
import com.example.chineseguidetutor.DatabaseManager.DBManager;
import com.example.chineseguidetutor.Fragments.AboutMe;
import com.example.chineseguidetutor.Fragments.HomeFragment;
import com.example.chineseguidetutor.Fragments.SettingFragment;
import com.example.chineseguidetutor.MainNavigationAdapter;
import com.example.chineseguidetutor.R;
import com.example.chineseguidetutor.SahredPreferences.SharedPref;

public class MainActivity extends AdIntegration implements AdapterView.OnItemClickListener {

    public static  DrawerLayout drawerlayout;
    public static MainNavigationAdapter draweradapter;
    ListView listview;
    public static RelativeLayout adlayout;
    /**
     * Both arrays hold five entries whose titles match, in order, the five actions that
     * onItemClick handles at positions 1 to 5.
     */
    public static int[] images={R.drawable.home,R.drawable.aboutus,R.drawable.setting,R.drawable.share,R.drawable.rateus};
    public static String[] titles={"Home","About Us","Notifications","Share","Rate Us"};
    public static int DrawerSelection=-1;
    public static RelativeLayout ToolbarLayout;
    public static Toolbar toolbar;
    public static TextView toolbartv;
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Set to this activity in onCreate before InitializeNavigationDrawer passes it to the adapter;
     * the rating dialog and its toast also use it.
     */
    public Context context;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adlayout=(RelativeLayout)findViewById(R.id.ads_layout);
        showAdd(this,(RelativeLayout)findViewById(R.id.ads_layout),false);
        context=this;
        // Order matters: InitialiveViews finds listview and installs the toolbar as the support
        // action bar, and InitializeNavigationDrawer and DrawerToggle then rely on both; calling
        // them earlier would dereference null.
        InitialiveViews();
        InitializeNavigationDrawer();
        DrawerToggle();
        checkDB();
        setHomeFragment();
        checkAlarm();
    }

    /**
     * A preference value of 0 schedules the reminders through checkForAlarms, and any other value,
     * e.g. 1, cancels them, so the stored setting is reapplied on every launch.
     */
    private void checkAlarm() {
        SharedPref sharedPref=new SharedPref(this);
        AlarmCalss alarmCalss=new AlarmCalss(this);
        int value=sharedPref.GET_AlarmuserPreference();
        Log.e("MainActivity","Alarm"+value);
        if (value==0){
            Log.e("MainActivity","setAlarm");
            alarmCalss.checkForAlarms();
        }else {
            Log.e("MainActivity","cancelAlaram");
            alarmCalss.cancelAlarm();
        }
    }

    /**
     * Reads every conversation row and logs its ConversationType column without touching the UI;
     * any exception, such as a missing table, is printed and swallowed so startup continues.
     */
    private void checkDB() {
        DBManager dbManager=new DBManager(this);
        try{
            Cursor cursor =dbManager.getConverstaions();
            // moveToFirst is only reached when rows exist, so the do-while never reads from an
            // empty cursor.
            if (cursor.getCount()>0){
                cursor.moveToFirst();
                do {
                    Log.e("ConversationType",cursor.getString(cursor.getColumnIndex(DBManager.ConversationType)));
                }while (cursor.moveToNext());
            }
            cursor.close();
            dbManager.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void InitializeNavigationDrawer() {
        draweradapter=new MainNavigationAdapter(context,R.layout.custom);
        listview.setAdapter(draweradapter);
        listview.setOnItemClickListener(this);
    }

    private void InitialiveViews() {
        drawerlayout=(DrawerLayout)findViewById(R.id.drawerlayout);
        listview=(ListView)findViewById(R.id.drawerlistview);
        toolbar=(Toolbar)findViewById(R.id.toolbarmainactivity);
        toolbartv = (TextView) findViewById(R.id.tv_main_heading);
        // Must run before DrawerToggle, because getSupportActionBar returns the action bar created
        // from this toolbar.
        setSupportActionBar(toolbar);
    }
    private void DrawerToggle() {
        getSupportActionBar().setHomeButtonEnabled(true);

        // The two string resources are the accessibility descriptions for opening and closing the
        // drawer; the overridden callbacks only delegate to the toggle's own handling.
        actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerlayout,toolbar,R.string.On,R.string.Of)
        {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerlayout.setDrawerListener(actionBarDrawerToggle);
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setHomeFragment() {
        // Clearing every back-stack entry and then replacing without addToBackStack leaves the
        // count at 0, which is what makes onBackPressed show the rating dialog from Home instead
        // of popping.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.maincontainer,new HomeFragment()).commit();
    }

    /**
     * Position i selects 1 Home, 2 AboutMe, 3 SettingFragment, 4 share and 5 rating; position 0 or
     * any other value only closes the drawer.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        drawerlayout.closeDrawer(Gravity.START);
        switch (i){
            case 1:
                setHomeFragment();
                break;
            case 2:
                Fragment fragmentinstance = getSupportFragmentManager().findFragmentById(R.id.maincontainer);
                // Skips the replace when AboutMe is already shown, so repeated taps don't stack
                // duplicate back entries; the added entry lets Back return to the previous
                // fragment.
                if (!(fragmentinstance instanceof AboutMe)) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.maincontainer,new AboutMe()).addToBackStack(null).commit();
                }
                break;
            case 3:
                fragmentinstance = getSupportFragmentManager().findFragmentById(R.id.maincontainer);
                // Same guard as for AboutMe: an already visible SettingFragment is not pushed
                // again.
                if (!(fragmentinstance instanceof SettingFragment)) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.maincontainer,new SettingFragment()).addToBackStack(null).commit();
                }
                break;
            case 4:
                shareapp(MainActivity.this);
                break;
            case 5:
                rateUs();
                break;
        }

    }
    /**
     * There are three outcomes: an open drawer is closed; with no fragment on the back stack a
     * rating prompt appears; otherwise the default behavior pops the top fragment.
     */
    public void onBackPressed() {
        if(drawerlayout.isDrawerOpen(Gravity.START))
            drawerlayout.closeDrawer(Gravity.START);
        else if(getSupportFragmentManager().getBackStackEntryCount() == 0) {

            final AlertDialog.Builder feedbackBuilder = new AlertDialog.Builder(MainActivity.this);
            feedbackBuilder.setMessage("We would like to know your experience, please give us your feedback.");
            feedbackBuilder.setTitle("Rate Us");
            feedbackBuilder.setPositiveButton("YES",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // YES opens the store's web page for this package and leaves the
                            // activity running.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(browserIntent);
                        }
                    });

            feedbackBuilder.setNegativeButton("NO",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Goes through CloseEntireApp because calling onBackPressed here would
                            // reach this override again and reopen the dialog.
                            CloseEntireApp();
                        }
                    });
            feedbackBuilder.show();
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * Calls the superclass's onBackPressed directly, skipping the drawer and rating checks of the
     * override above.
     */
    public void CloseEntireApp(){
        super.onBackPressed();
    }
    public void shareapp(Context context) {
        String link = "";
        // The shared text is the share_msg string with the package name appended directly; no
        // separator is added here.
        link = (getResources().getString(R.string.share_msg))
                + getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // The chooser lets the user pick any app that accepts text/plain, with the app name sent
        // as the subject.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
    /**
     * If starting the market intent throws, the store's web page is tried and the activity
     * finishes. A toast appears only if that second attempt also throws.
     */
    private void rateUs() {
        // Uses the framework AlertDialog, not the support one in onBackPressed; because it is
        // cancelable, Back or an outside tap dismisses it, and the empty cancel listener adds
        // nothing.
        final android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(context);

        dialog.setTitle("Rate Us");
        dialog.setCancelable(true);
        dialog.setMessage("We value your feedback, please let us know what do you feel about this app.");
        dialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The market: URI needs an installed app that handles it; without one,
                            // startActivity throws and the catch below takes over.
                            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(intent);
                        } catch (Exception e) {
                            try {
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(myAppLinkToMarket);
                                finish();
                            }catch (Exception Eee){
                                Toast.makeText(context, "No Application Found to open link",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        dialog.setNegativeButton("Later",
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface inter) {
            }
        });
        dialog.create().show();

    }
}
