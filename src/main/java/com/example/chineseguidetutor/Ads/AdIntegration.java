package com.example.chineseguidetutor.Ads;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Base activity of the screens that carry the banner ad bar.
 */
public class AdIntegration extends AppCompatActivity {

    /**
     * Puts a banner into the given ad bar and requests an ad for it.
     */
    public void showAdd(Activity activity, RelativeLayout adLayout, boolean ignored) {
        AdView adView = new AdView(activity);
        adLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
