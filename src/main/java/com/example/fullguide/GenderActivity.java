/*
 * Shows the gender-selection screen, with a banner and a preloaded interstitial when Utils.ACTIVE
 * is set. The select button shows a loading dialog that can't be cancelled. After a delay taken
 * from the time_loading resource, it opens HomeActivity and shows the interstitial if it is ready.
 * The ad unit ids come from Utils, so SplashScreen must have filled them first.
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

public class GenderActivity extends AppCompatActivity {


    /**
     * Null whenever ads are off, because only loadInterstitial assigns it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);

        if (Utils.ACTIVE) {
            showBanner();
            loadInterstitial();
        }
    }

    /**
     * Public View-parameter handler meant for a layout onClick attribute; every tap schedules a
     * new dialog and navigation.
     */
    public void buttonSelectGender(View view) {
        showLoading();
    }

    private void showBanner() {
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Utils.BANNER);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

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

        // The resource value is in seconds and is multiplied by 1000 because postDelayed takes
        // milliseconds.
        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog_loading.dismiss();
                startActivity(new Intent(GenderActivity.this, HomeActivity.class));

                // Skipped when the ad has not loaded by the time the delay ends.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }

}
