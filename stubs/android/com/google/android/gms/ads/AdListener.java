// Stand-in for Google Mobile Ads (not served on Maven Central): no ads are fetched or shown.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
