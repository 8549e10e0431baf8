// Stand-in for the ad service's client: what an interstitial tells when it is closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
