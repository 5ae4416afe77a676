/*
 * Robolectric tests of the rate dialog shown when the home screen launches. They work on the
 * "android_rate_pref_file" preferences that RateSettings and the button listeners use. Setup seeds
 * nine earlier launches and an install date two days back, so the next launch counts as the tenth.
 * Each test then presses a dialog button and checks what was stored and whether a later launch
 * builds a new dialog.
 */
package com.melrerex.primenumbersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.rate.RateSettings;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * One day in milliseconds, as a long so that multiples do not overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private SharedPreferences prefs;

    @Before
    public void earlierLaunches() {
        // Clears the static shared settings, so each launch rebuilds them from the preferences
        // seeded below.
        RateSettings.instance = null;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
        // Nine stored launches plus the one each test makes give ten. The install date is two days
        // ago.
        prefs.edit().putInt("android_rate_launch_times", 9)
                .putLong("android_rate_install_date", System.currentTimeMillis() - 2 * DAY).apply();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles the main looper so the button's listener and the dialog's dismissal run before the
        // test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tenthLaunchADayAfterInstallShowsTheDialog() {
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("If you enjoy using this app"));
        assertEquals("Rate it now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Remind me later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("No, thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The launch raised the stored count from 9 to 10.
        assertEquals(10, prefs.getInt("android_rate_launch_times", 0));
    }

    @Test
    public void noDialogOnAnEarlyLaunch() {
        // Clearing the preferences makes this the first launch ever, so the count starts at 1 and
        // an install date is written.
        prefs.edit().clear().apply();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, prefs.getInt("android_rate_launch_times", 0));
        assertTrue(prefs.getLong("android_rate_install_date", 0) > 0);
    }

    @Test
    public void rateOpensTheStorePageAndNeverAsksAgain() {
        MainActivity home = launch();
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.melrerex.primenumbersapp", store.getDataString());
        // Rating writes false to the same agree flag that "no thanks" writes.
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
    }

    @Test
    public void noThanksNeverAsksAgain() {
        launch();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
        AlertDialog declined = ShadowAlertDialog.getLatestAlertDialog();
        launch();
        // The latest dialog is the same object as before, so the later launch built no new dialog.
        assertSame(declined, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void remindMeLaterWaitsThreeDays() {
        launch();
        long before = System.currentTimeMillis();
        press(DialogInterface.BUTTON_NEUTRAL);
        // The remind date is the time of the press, so it is not earlier than the time read just
        // before it.
        assertTrue(prefs.getLong("android_rate_remind_interval", 0) >= before);
        AlertDialog reminded = ShadowAlertDialog.getLatestAlertDialog();
        launch();
        assertSame(reminded, ShadowAlertDialog.getLatestAlertDialog());

        // Moves the remind date three days back. The final assertion expects a new dialog after
        // this.
        prefs.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 3 * DAY).apply();
        launch();
        assertTrue(reminded != ShadowAlertDialog.getLatestAlertDialog());
    }
}
