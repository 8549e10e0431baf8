/*
 * Reads ad settings from the "data" node of the Firebase Realtime Database, copies them into Utils
 * and then opens MainActivity, so every later screen sees the remote values. The listener keeps
 * waiting until a snapshot converts into a Model; only then is it removed and the splash finished.
 * A cancelled read shows a toast and leaves the user here, with Back disabled.
 */
package com.example.fullguide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        getDataFromServer();
    }

    private void getDataFromServer() {
        // addValueEventListener calls back with the current value and again on every change, so an
        // empty or unconvertible first snapshot can be followed by a usable one.
        FirebaseDatabase.getInstance().getReference("data").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Model model = null;
                try {
                    // A conversion failure is logged and then handled like a missing value.
                    model = dataSnapshot.getValue(Model.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (model == null) {
                    return;
                }
                // Removed before navigating, so a later change to the node cannot start
                // MainActivity a second time.
                FirebaseDatabase.getInstance().getReference("data").removeEventListener(this);

                // These must be set before MainActivity starts, because its onCreate reads them.
                Utils.BANNER = model.getBanner();
                Utils.INTERSTITIAL = model.getInterstitial();
                Utils.ACTIVE = model.isActive();
                Utils.RATE = model.isRate();

                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(SplashScreen.this, "Error Connection!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Back is ignored while the remote config loads
    @Override
    public void onBackPressed() {
    }

    /**
     * Target type for getValue. It is static with a public no-argument constructor and
     * getter/setter pairs, so the library can create it and fill the banner, interstitial, active
     * and rate keys. Keys that are absent leave their fields null or false.
     */
    private static class Model {

        private String banner;
        private String interstitial;
        private boolean active;
        private boolean rate;

        public Model() {
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getInterstitial() {
            return interstitial;
        }

        public void setInterstitial(String interstitial) {
            this.interstitial = interstitial;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public boolean isRate() {
            return rate;
        }

        public void setRate(boolean rate) {
            this.rate = rate;
        }
    }

}
