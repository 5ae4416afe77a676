/*
 * Main menu screen of the prime numbers app. Each launch it updates the rate-dialog counters kept
 * in shared preferences and may show the rate dialog. It then loads a banner ad and an
 * interstitial ad. Back and home-up presses show the interstitial when it is ready and otherwise
 * fall back to other handling. Buttons open ActivityPrime with a mode code, the about screen, or a
 * store listing.
 */
package com.melrerex.primenumbersapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import prime.tasks.InterstitialAdHandler;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import app.rate.DialogOptions;
import app.rate.NoThanksListener;
import app.rate.RateNowListener;
import app.rate.RateSettings;
import app.rate.RemindLaterListener;

import java.util.Date;

public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate and released in onDestroy.
     */
    public AdView bannerAd;
    /**
     * Loaded in onCreate and shown by onBackPressed or the home-up item, but only while it is
     * loaded and not invalidated.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Any of the three failing conditions sends the press to InterstitialAdHandler instead of
        // showing the ad.
        if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded() || this.interstitialAd.isAdInvalidated()) {
            new InterstitialAdHandler(this).handleBackPress();
        } else {
            this.interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Rate dialog: set up the shared instance and record install date and launch count
        if (RateSettings.instance == null) {
            // The second null check inside the lock keeps two threads that both passed the outer
            // check from each creating an instance.
            synchronized (RateSettings.class) {
                if (RateSettings.instance == null) {
                    RateSettings.instance = new RateSettings(this);
                }
            }
        }
        RateSettings rater = RateSettings.instance;
        // These thresholds are written again on every launch, so the values here override whatever
        // the shared instance held before.
        rater.installDays = 1;
        rater.launchTimes = 10;
        rater.remindInterval = 3;
        rater.options.showNeutralButton = true;
        // A stored 0 means no install date yet, so the date is written only once and later
        // launches keep the first one.
        if (rater.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = rater.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // The count is read, increased and written back. For example, a stored 9 becomes 10 and so
        // meets launchTimes of 10. apply updates the in-memory preferences at once, so the check
        // below already sees the new count.
        int launchTimes = rater.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rater.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // Show the rate dialog in debug mode or once all conditions are met
        // Without the debug flag, all four checks must pass: the stored agree flag, enough
        // launches, and both time checks.
        if (rater.debug
                || (rater.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                        .getBoolean("android_rate_is_agree_show_dialog", true)
                && rater.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                        .getInt("android_rate_launch_times", 0) >= rater.launchTimes
                && RateSettings.isOverDate(rater.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                        .getLong("android_rate_install_date", 0L), rater.installDays)
                && RateSettings.isOverDate(rater.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                        .getLong("android_rate_remind_interval", 0L), rater.remindInterval))) {
            // No dialog is built for an activity that is already finishing.
            if (!isFinishing()) {
                DialogOptions options = rater.options;
                int sdk = Build.VERSION.SDK_INT;
                // API 21 and 22 get the custom dialog style. Every other level passes 0, which
                // makes the builder use the default dialog theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdk == Build.VERSION_CODES.LOLLIPOP || sdk == Build.VERSION_CODES.LOLLIPOP_MR1 ? d.a.a.RateDialogStyleIds.CustomLollipopDialogStyle : 0);
                String message = options.messageText;
                // Each text uses the explicit string from the options when it is set, and
                // otherwise loads the matching resource id.
                builder.setMessage(message == null ? getString(options.messageResId) : message);
                if (options.showTitle) {
                    String title = options.titleText;
                    builder.setTitle(title == null ? getString(options.titleResId) : title);
                }
                builder.setCancelable(options.cancelable);
                String positiveText = options.positiveText;
                builder.setPositiveButton(positiveText == null ? getString(options.positiveResId) : positiveText, new RateNowListener(options, this, null));
                if (options.showNeutralButton) {
                    String neutralText = options.neutralText;
                    builder.setNeutralButton(neutralText == null ? getString(options.neutralResId) : neutralText, new RemindLaterListener(this, null));
                }
                if (options.showNegativeButton) {
                    String negativeText = options.negativeText;
                    builder.setNegativeButton(negativeText == null ? getString(options.negativeResId) : negativeText, new NoThanksListener(this, null));
                }
                builder.create().show();
            }
        }

        // The ad SDK is initialized before any ad view is created.
        AudienceNetworkAds.initialize(this);
        this.bannerAd = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.ad_container)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        this.interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdHandler adHandler = new InterstitialAdHandler(this);
        // The handler passed as listener is a different instance from the one created in
        // onBackPressed.
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(adHandler).build());
    }

    @Override
    public void onDestroy() {
        // Null checks let destruction proceed even if onCreate never got as far as creating the
        // ads.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home-up item is intercepted. All other items go to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded() || this.interstitialAd.isAdInvalidated()) {
            return super.onOptionsItemSelected(item);
        }
        this.interstitialAd.show();
        // Returning true marks the item as consumed, so the default up navigation does not run
        // while the ad is shown.
        return true;
    }

    public void removeAdd(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.primenumbersappadfree"));
        // Restricting the intent to the store app package keeps the listing from opening in a
        // browser.
        intent.setPackage("com.android.vending");
        startActivity(intent);
    }

    /**
     * The three button handlers differ only in the code they pass.
     */
    public void checkPrime(View view) {
        openPrimeScreen(1000);
    }

    public void listPrime(View view) {
        openPrimeScreen(2000);
    }

    public void factorization(View view) {
        openPrimeScreen(3000);
    }

    /**
     * The code is the int that ActivityPrime receives under which_key.
     */
    public final void openPrimeScreen(int whichButton) {
        Intent intent = new Intent(this, ActivityPrime.class);
        intent.putExtra("which_key", whichButton);
        startActivity(intent);
    }

    /**
     * Opens the about screen and passes no extras.
     */
    public void aboutApp(View view) {
        startActivity(new Intent(this, ActivityAbout.class));
    }
}
