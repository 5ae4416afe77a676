// Stand-in for Audience Network's InterstitialAd, an ad service that no registry here serves: no
// ad is ever served, so every load ends in the listener's onError and the ad never counts as
// loaded. It holds only what this app uses.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad, loaded ahead and shown when the app asks. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        if (config.listener != null) {
            // Fails every load at once, unlike the library, which loads over the network.
            config.listener.onError(this, new AdError("No ad is served: Audience Network is a stand-in here."));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }

    /** What a load is told: the listener of the ad's events. */
    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
