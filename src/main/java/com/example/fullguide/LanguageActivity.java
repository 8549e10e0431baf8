/*
 * Shows the language-selection screen, with a banner and an interstitial loaded in the background
 * when Utils.ACTIVE is true. The English button shows a loading dialog that can't be cancelled.
 * After the time_loading delay it opens AgeActivity and shows the interstitial if it is ready. Ad
 * ids and switches are read from Utils, which SplashScreen fills before the first screen opens.
 */
package com.example.fullguide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.TimerTask;

public class LanguageActivity extends AppCompatActivity {

    /**
     * Assigned only by loadInterstitial, so it stays null when ads are off.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        if (Utils.ACTIVE) {
            showBanner();
            loadInterstitial();
        }
    }

    /**
     * Public handler with a View parameter, the form a layout onClick attribute requires.
     */
    public void button_english(View view) {
        showLoading();
    }

    private void showBanner() {
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Utils.BANNER);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The size and unit id are set just above, so this request is issued whenever the banner
        // is built.
        if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
            mAdView.loadAd(adRequest);
        }

        ((LinearLayout) findViewById(R.id.banner_layout)).addView(mAdView);
    }

    private void loadInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Utils.INTERSTITIAL);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showLoading() {
        final Dialog dialog_loading = new Dialog(this);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.setCancelable(false);
        dialog_loading.show();

        // The delay is the time_loading resource in seconds, converted to milliseconds for
        // postDelayed.
        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog_loading.dismiss();
                startActivity(new Intent(LanguageActivity.this, AgeActivity.class));

                // A not-yet-loaded ad is skipped rather than awaited.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }
}
