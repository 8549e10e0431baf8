/*
 * First screen after the splash. It can show a rating prompt, shows a banner and loads an
 * interstitial when enabled, and on the enter button shows a timed loading dialog before opening
 * LanguageActivity and the interstitial. The RATE and ACTIVE switches both come from Utils, so
 * their values depend on SplashScreen running first. The prompt appears on every creation of this
 * activity while RATE is true.
 */
package com.example.fullguide;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

public class MainActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The rating prompt does not depend on the ad switch; either one can be on without the
        // other.
        if (Utils.RATE) {
            showRateApp();
        }
        if (Utils.ACTIVE) {
            showBanner();
            loadInterstitial();
        }
    }

    /**
     * Public handler with a View parameter, matching a layout onClick attribute.
     */
    public void button_enterGame(View view) {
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

    /**
     * setCancelable(false) stops Back or an outside tap from closing the dialog, so the user waits
     * out the full delay.
     */
    private void showLoading() {
        final Dialog dialog_loading = new Dialog(this);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.setCancelable(false);
        dialog_loading.show();

        // The time_loading resource is in seconds; multiplying by 1000 gives the milliseconds
        // postDelayed expects.
        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog_loading.dismiss();
                startActivity(new Intent(MainActivity.this, LanguageActivity.class));

                // Shown only if the ad finished loading during the delay.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }

    /**
     * The dialog can be cancelled, unlike the loading dialog. Its window background is made
     * transparent before the content is set, and both listeners are attached before show is
     * called.
     */
    private void showRateApp() {
        final Dialog dialog_rate = new Dialog(this);
        dialog_rate.setCancelable(true);
        if (dialog_rate.getWindow() != null) {
            dialog_rate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog_rate.setContentView(R.layout.dialog_rate);
        dialog_rate.findViewById(R.id.text_view_rate_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, then the store listing for this app's package is
                // opened with an ACTION_VIEW intent.
                if (dialog_rate.isShowing()) dialog_rate.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        dialog_rate.findViewById(R.id.text_view_rate_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing no only closes the prompt. Nothing is recorded, so the prompt returns
                // on the next onCreate while RATE is true.
                if (dialog_rate.isShowing()) dialog_rate.dismiss();
            }
        });
        dialog_rate.show();
    }

}
