/*
 * Receives interstitial ad events for MainActivity: a dismissed ad finishes that activity,
 * handleBackPress finishes it directly, and every other callback only writes a log line.
 */
package prime.tasks;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.melrerex.primenumbersapp.MainActivity;

public class InterstitialAdHandler implements InterstitialAdListener {

    public final MainActivity activity;
    public InterstitialAdHandler(MainActivity a){
        activity = a;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("FacebookAd","Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("FacebookAd","Interstitial ad dismissed.");
        // Finishing here means closing the ad also closes the activity instead of returning to it.
        activity.finish();
    }

    /**
     * Back with no interstitial ready leaves the home screen, as a dismissed interstitial does.
     */
    public void handleBackPress() {
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load is only logged; this class finishes the activity only on dismissal or
        // through handleBackPress.
        Log.e("FacebookAd","Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("FacebookAd","Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("FacebookAd", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("FacebookAd", "Interstitial ad impression logged!");
    }
}
