/*
 * Pages through four tips: an image from images, with a title and body from Utils at the same
 * index. It starts at the page passed in the KEY_EXTRA extra. Next shows a timed loading dialog,
 * then advances one page, or finishes the activity from the last page; Back steps back at once.
 * showContents clamps position into range and relabels the next button, so every change to
 * position goes through it. When ads are active, the interstitial is reloaded each time it is
 * closed so it can show again on later pages.
 */
package com.example.fullguide;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.TimerTask;

public class ContentActivity extends AppCompatActivity {

    private TextView textView_bodies, textView_titles;
    private ImageView imageView;

    private Button button_back, button_next;

    /**
     * Must stay the same length as Utils.bodies and Utils.titles, because one position indexes all
     * three.
     */
    private int[] images = {R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4};
    /**
     * Current page index, kept within 0 to images.length - 1 by showContents.
     */
    private int position = 0;

    /**
     * Intent extra key HomeActivity uses to pass the starting page index.
     */
    public static final String KEY_EXTRA = "key_extra";

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        if (Utils.ACTIVE) {
            // Created here rather than in loadInterstitial, because loadInterstitial only requests
            // a new ad on this existing object and runs again on every close.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(Utils.INTERSTITIAL);

            showBanner();
            loadInterstitial();
        }

        // Must run before showContents, which writes to the views looked up here.
        init();

        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    loadInterstitial();
                }
            });
        }

        // A missing extra gives page 0; an out-of-range value is clamped by showContents.
        position = getIntent().getIntExtra(KEY_EXTRA, 0);
        showContents();

        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLoading();

            }
        });

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On page 0 this goes to -1, which showContents puts back to 0, so Back on the
                // first page changes nothing visible.
                position --;
                showContents();

            }
        });
    }

    private void showContents() {

        // With four images, any position of 3 or more becomes 3 and the button reads Home; for
        // example, an extra of 7 shows page 3.
        if (position >= images.length - 1) {
            position = images.length - 1;
            button_next.setText("Home");
        }
        else {
            button_next.setText("Next");
        }

        if (position <= 0) {
            position = 0;
        }

        imageView.setImageResource(images[position]);
        textView_bodies.setText(Utils.bodies[position]);
        textView_titles.setText(Utils.titles[position]);

    }

    private void init() {

        textView_bodies = findViewById(R.id.text_view_content);
        textView_titles = findViewById(R.id.text_view_title);
        imageView = findViewById(R.id.image_view_content);

        button_back = findViewById(R.id.button_back);
        button_next = findViewById(R.id.button_next);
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
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showLoading() {
        final Dialog dialog_loading = new Dialog(this);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.setCancelable(false);
        dialog_loading.show();

        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog_loading.dismiss();

                // From the last page, the one labelled Home, the activity finishes instead of
                // advancing.
                if (position >= images.length - 1) finish();
                else {
                    position++;
                    showContents();
                }

                // Shown after the page change or finish; the close listener set in onCreate then
                // requests the next ad.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }

}
