package com.melrerex.primenumbersapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/** Finds and presses the app's buttons by their labels, as a user does. */
final class Screens {
    private Screens() {
    }

    /** Presses the one shown view whose text is the label. */
    static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view that merely contains the text, ignoring case, so only
        // exact matches are kept.
        found.removeIf(view -> !((TextView) view).getText().toString().equals(label));
        // Exactly one view must match; the label serves as the failure message.
        assertEquals(label, 1, found.size());
        found.get(0).performClick();
        // Runs posted work so that the click's effects are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the home screen, presses a button there and opens the screen that it starts. */
    static <T extends Activity> T openFromHome(String label, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, label);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the started intent, so it sees the extras the home screen set.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Runs the main looper until a background task has replaced the waiting text. */
    static void waitWhile(TextView view, String waiting) throws InterruptedException {
        // Gives up after 20 seconds without failing; the caller's assertion then fails.
        long end = System.currentTimeMillis() + 20000;
        while (view.getText().toString().equals(waiting) && System.currentTimeMillis() < end) {
            // Sleeps so the background thread can post its result.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
