/*
 * Offers four step buttons. Each one opens ContentActivity at page 0 to 3 after a timed loading
 * dialog that can't be cancelled. A banner and an interstitial are added when Utils.ACTIVE is set.
 * The four public handlers differ only in the index they pass. That index travels through
 * showLoading's final parameter into the delayed task, and then into the KEY_EXTRA intent extra.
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

public class HomeActivity extends AppCompatActivity {


    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        if (Utils.ACTIVE) {
            showBanner();
            loadInterstitial();
        }
    }

    /**
     * Index 0 opens the first page, and the later handlers pass 1, 2 and 3, matching
     * ContentActivity's four pages.
     */
    public void buttonStepOne(View view) {
        startActivity(0);
    }

    public void buttonStepTwo(View view) {
        startActivity(1);
    }

    public void buttonStepThree(View view) {
        startActivity(2);
    }

    public void buttonStepFour(View view) {
        startActivity(3);
    }

    /**
     * Private overload of the inherited startActivity name that takes an int; it launches nothing
     * itself and only schedules showLoading.
     */
    private void startActivity(int position) {
        showLoading(position);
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

    /**
     * position is final so the anonymous task can still read it when it runs after the delay.
     */
    private void showLoading(final int position) {
        final Dialog dialog_loading = new Dialog(this);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.setCancelable(false);
        dialog_loading.show();

        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog_loading.dismiss();

                Intent i = new Intent(HomeActivity.this, ContentActivity.class);
                // ContentActivity reads this with a default of 0 and clamps it into its page
                // range.
                i.putExtra(ContentActivity.KEY_EXTRA, position);
                startActivity(i);

                // The interstitial is offered only if loading finished within the delay.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }

}
