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

import app.rate.a_2;
import app.rate.b_2;
import app.rate.c_2;
import app.rate.d_2;
import app.rate.e;

import java.util.Date;

public class MainActivity extends AppCompatActivity {
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when it has loaded and is still valid; in every other
        // case, including a null ad, the back press goes to the handler.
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
        if (a_2.g == null) {
            synchronized (a_2.class) {
                // The second null check inside the lock keeps two threads from each creating a
                // shared instance.
                if (a_2.g == null) {
                    a_2.g = new a_2(this);
                }
            }
        }
        a_2 rater = a_2.g;
        rater.c = 1;
        rater.d = 10;
        rater.e = 3;
        rater.b.a = true;
        Context installContext = rater.a;
        // A stored 0 means no install date yet, so the first launch time is written once and never
        // overwritten.
        if (installContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = rater.a.getSharedPreferences("android_rate_pref_file", 0).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        Context launchContext = rater.a;
        // The count goes up on every onCreate, so an activity recreated after a configuration
        // change also counts as a launch.
        int launchTimes = launchContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = launchContext.getSharedPreferences("android_rate_pref_file", 0).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // Show the rate dialog in debug mode or once all conditions are met
        a_2 current = a_2.g;
        // Without the flag in f, all four checks must pass: the stored agree flag, enough
        // launches, and both time checks.
        if (current.f
                || (current.a.getSharedPreferences("android_rate_pref_file", 0)
                        .getBoolean("android_rate_is_agree_show_dialog", true)
                && current.a.getSharedPreferences("android_rate_pref_file", 0)
                        .getInt("android_rate_launch_times", 0) >= current.d
                && a_2.a(current.a.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_install_date", 0L), current.c)
                && a_2.a(current.a.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_remind_interval", 0L), current.e))) {
            // Showing a dialog on a finishing activity would attach it to a window that is going
            // away.
            if (!isFinishing()) {
                e options = a_2.g.b;
                int sdk = Build.VERSION.SDK_INT;
                // A theme of 0 keeps the builder's default theme, so the custom style applies only
                // on API 21 and 22.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdk == 21 || sdk == 22 ? d.a.a.h.CustomLollipopDialogStyle : 0);
                String message = options.l;
                // A set string wins over the resource ID, and the same rule holds for the title
                // and each button label.
                builder.setMessage(message == null ? getString(options.g_2) : message);
                if (options.c) {
                    String title = options.k;
                    builder.setTitle(title == null ? getString(options.f) : title);
                }
                builder.setCancelable(options.d_4);
                String positiveText = options.m;
                builder.setPositiveButton(positiveText == null ? getString(options.h) : positiveText, new b_2(options, this, null));
                if (options.a) {
                    String neutralText = options.n;
                    builder.setNeutralButton(neutralText == null ? getString(options.i_2) : neutralText, new c_2(this, null));
                }
                if (options.b) {
                    String negativeText = options.o;
                    builder.setNegativeButton(negativeText == null ? getString(options.j) : negativeText, new d_2(this, null));
                }
                builder.create().show();
            }
        }

        AudienceNetworkAds.initialize(this);
        this.bannerAd = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.ad_container)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        this.interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdHandler adHandler = new InterstitialAdHandler(this);
        // The handler is attached in the load config, so it is in place before loading starts.
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(adHandler).build());
    }

    @Override
    public void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // Both ads are destroyed before the superclass tears the activity down.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item ID goes to the default handling.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded() || this.interstitialAd.isAdInvalidated()) {
            return super.onOptionsItemSelected(item);
        }
        this.interstitialAd.show();
        return true;
    }

    public void removeAdd(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.primenumbersappadfree"));
        // Pinning the package makes startActivity throw ActivityNotFoundException when that
        // package is missing.
        intent.setPackage("com.android.vending");
        startActivity(intent);
    }

    public void checkPrime(View view) {
        openPrimeScreen(1000);
    }

    public void listPrime(View view) {
        openPrimeScreen(2000);
    }

    public void factorization(View view) {
        openPrimeScreen(3000);
    }

    public final void openPrimeScreen(int whichButton) {
        Intent intent = new Intent(this, ActivityPrime.class);
        // 1000, 2000 and 3000 are the values ActivityPrime receives under "which_key".
        intent.putExtra("which_key", whichButton);
        startActivity(intent);
    }

    public void aboutApp(View view) {
        startActivity(new Intent(this, ActivityAbout.class));
    }
}
