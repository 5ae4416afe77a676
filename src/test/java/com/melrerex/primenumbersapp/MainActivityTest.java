/*
 * Robolectric tests of the home screen. They check its button labels in order, that the banner
 * container holds the activity's banner view, and where the remove-ads button sends the user. They
 * also check that going back finishes the screen, whether or not an interstitial was involved.
 */
package com.melrerex.primenumbersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.rate.RateSettings;
import prime.tasks.InterstitialAdHandler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;

    @Before
    public void launch() {
        // Launching the home screen reads the static rate settings, so they are cleared to keep
        // tests apart.
        RateSettings.instance = null;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTheFiveButtonsAndTheBanner() {
        List<String> labels = new ArrayList<>();
        // Only the Button children of the content view's root layout are collected, in layout
        // order, so views of other types are skipped.
        LinearLayout screen = (LinearLayout) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof Button) {
                labels.add(((Button) screen.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(List.of("Check a number", "List primes", "Factorize", "About", "Remove ads"), labels);
        LinearLayout banner = home.findViewById(R.id.ad_container);
        // The container must hold exactly one child, the very view stored in bannerAd.
        assertEquals(1, banner.getChildCount());
        assertSame(home.bannerAd, banner.getChildAt(0));
    }

    @Test
    public void removeAdsOpensTheAdFreeAppInTheStore() {
        Screens.click(home, "Remove ads");
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.primenumbersappadfree", store.getDataString());
        // The intent is pinned to the store app's package, not left to any handler of the link.
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void backWithNoInterstitialAndADismissedInterstitialLeaveTheHomeScreen() {
        // No interstitial has loaded, so back must finish the screen at once.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh activity is used because the first one is already finishing. Dismissing its
        // interstitial through the handler must finish it too.
        new InterstitialAdHandler(other).onInterstitialDismissed(other.interstitialAd);
        assertTrue(other.isFinishing());
    }
}
