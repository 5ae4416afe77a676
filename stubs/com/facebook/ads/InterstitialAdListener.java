// Stand-in for Audience Network's InterstitialAdListener, an ad service that no registry here
// serves. It holds only what this app uses.
package com.facebook.ads;

/** Told of each event of an interstitial ad. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
