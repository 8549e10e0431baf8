/*
 * Shows the age-selection screen and, when Utils.ACTIVE is set, a banner plus a preloaded
 * interstitial. Tapping the select button shows a loading dialog that can't be cancelled. After a
 * fixed delay the dialog closes, GenderActivity opens and the interstitial is shown if it has
 * loaded. The ad unit ids and the ACTIVE switch are read from Utils, so they must be assigned
 * before this screen is created.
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

public class AgeActivity extends AppCompatActivity {


    /**
     * Stays null when Utils.ACTIVE is false; the null check before showing relies on this.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);

        if (Utils.ACTIVE) {
            showBanner();
            loadInterstitial();
        }
    }

    /**
     * Public with a single View parameter, the signature a layout onClick attribute needs. Each
     * tap starts its own loading cycle.
     */
    public void buttonSelectAge(View view) {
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

        // TimerTask serves only as a Runnable for the Handler here. The delay is the time_loading
        // integer resource times 1000 to get milliseconds, so a value of 3 waits 3000 ms.
        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog_loading.dismiss();
                startActivity(new Intent(AgeActivity.this, GenderActivity.class));

                // An ad that has not finished loading is skipped for this transition; nothing
                // waits for it.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }


}
