/*
 * Robolectric tests of the About screen, opened from the home screen through its button. Each test
 * presses a button by its label and reads the next activity the screen asked to start. They check
 * that the privacy link opens the policy page, and that sharing offers a chooser only once some
 * installed app accepts plain text.
 */
package com.melrerex.primenumbersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.rate.RateSettings;

@RunWith(RobolectricTestRunner.class)
public class ActivityAboutTest {
    private ActivityAbout about;

    @Before
    public void open() {
        // Clears the static shared rate settings so that settings built in an earlier test are not
        // reused.
        RateSettings.instance = null;
        about = Screens.openFromHome("About", ActivityAbout.class);
    }

    @Test
    public void privacyPolicyOpensThePolicyPage() {
        Screens.click(about, "Privacy policy");
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://primenumbers.example/privacy-policy.html", page.getDataString());
    }

    @Test
    public void shareOpensAChooserOnlyWhenSomeAppTakesPlainText() throws Exception {
        Screens.click(about, "Share with friends");
        // No activity takes a plain-text send yet, so this press must start nothing at all.
        assertNull(shadowOf(about).getNextStartedActivity());

        // Registers a made-up activity with an ACTION_SEND, default-category, text/plain filter,
        // which is what the share intent resolves against.
        ComponentName messenger = new ComponentName("com.example.messenger", "com.example.messenger.Send");
        shadowOf(about.getPackageManager()).addActivityIfNotPresent(messenger);
        IntentFilter plainText = new IntentFilter(Intent.ACTION_SEND);
        plainText.addCategory(Intent.CATEGORY_DEFAULT);
        plainText.addDataType("text/plain");
        shadowOf(about.getPackageManager()).addIntentFilterForActivity(messenger, plainText);

        Screens.click(about, "Share with friends");
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must end with the store details query for this app's package.
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.melrerex.primenumbersapp"));
    }
}
