/*
 * Shows a splash layout while the bundled database is prepared, then opens MainActivity and
 * finishes. Two timers race. initializeDb posts one on its own Handler after Splash_time (4000
 * ms). onCreate posts mRunnable on myHandler after 1000 ms when the stored database version
 * exceeds 2 and the device is offline, and after 5000 ms otherwise. Whichever fires first starts
 * MainActivity and finishes; the later one is either removed from myHandler in onPause or returns
 * because isFinishing is true.
 */
package com.example.chineseguidetutor.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.example.chineseguidetutor.DatabaseManager.DBManager;
import com.example.chineseguidetutor.GlobalClass;
import com.example.chineseguidetutor.R;
import com.example.chineseguidetutor.SahredPreferences.SharedPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity {

    protected Animation fadeIn;
    ImageView splashimg;
    int currentapiVersion;
    private int index;
    public static int Splash_time = 4000;
    private int SPLASH_TIME;
    private final int SPLASH_TIME_LONG = 5000;
    private final int SPLASH_TIME_SHORT = 1000;
    private Handler myHandler = new Handler();
    boolean isShowInterstitial = true;
    Context context = this;
    InterstitialAd mInterstitialAd;
    GlobalClass globalClass;
    private TextToSpeech mTts;

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            startNextActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivity);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        globalClass = new GlobalClass();
        initializeDb();
        index = 0;
        SharedPref sharedPref =new SharedPref(this);
        // Example: version 3 gives 1000 ms, so an offline start leaves after 1 s; version 2 gives
        // 5000 ms, and the 4000 ms timer from initializeDb starts MainActivity first.
        if (sharedPref.getDbVersion()>2){
            SPLASH_TIME=1000;
        }else {
            SPLASH_TIME=5000;
        }
        if (!isNetworkConnected()) {
            myHandler.postDelayed(mRunnable, SPLASH_TIME);
        } else {
            showInterstitial();
            // Online, the delay is fixed at 5000 ms, so here too the 4000 ms timer from
            // initializeDb fires first.
            myHandler.postDelayed(mRunnable, 5000);
        }
    }

    private void checkIfTTSsupports() {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, 100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100, the one checkIfTTSsupports uses, is handled; on a pass a
        // TextToSpeech engine is created and kept in mTts so onDestroy can shut it down.
        if (requestCode == 100) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                Log.e("Text", "OK");
                mTts = new TextToSpeech(this,
                        new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {

                            }
                        }
                );
            } else {
                Log.e("Text", "NOT OK");
            }
        }
    }

    /**
     * Returns true only when an active network exists and is both connected and available.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnected() && ni.isAvailable();
    }

    private void showInterstitial() {
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the splash screen is shown
    }

    private void startNextActivity() {
        isShowInterstitial = false;
        // Removing mRunnable prevents a second start when this is reached other than through the
        // runnable itself; finish drops the splash so Back from MainActivity does not return here.
        myHandler.removeCallbacks(mRunnable);
        startActivity(new Intent(context, MainActivity.class));
        finish();

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Leaving the screen cancels the pending mRunnable; the timer from initializeDb sits on a
        // separate Handler and is not removed here.
        isShowInterstitial = false;
        myHandler.removeCallbacks(mRunnable);
        super.onPause();
    }

    private void initializeDb() {
        DBManager dbManager = new DBManager(this);
        try {
            // createDataBase runs before either timer is posted; an IOException is only printed,
            // and navigation to MainActivity still proceeds.
            dbManager.createDataBase();
            dbManager.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Main activity was already started by the other timer
                if (isFinishing()) {
                    return;
                }
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, Splash_time);
    }

    @Override
    protected void onDestroy() {
        if (mInterstitialAd != null) {
            // Detaching the listener and dropping the reference stops the ad from calling back
            // into this destroyed activity.
            mInterstitialAd.setAdListener(null);
        }
        mInterstitialAd = null;
        if (mTts != null) {
            // stop ends any speech in progress, and shutdown frees the engine's resources.
            mTts.stop();
            mTts.shutdown();
        }
        super.onDestroy();
    }
}
