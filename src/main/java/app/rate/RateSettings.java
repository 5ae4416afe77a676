package app.rate;

import android.content.Context;

import java.util.Date;

/**
 * The rate dialog's shared settings. Its launch count, install date, remind date and agree flag
 * are kept in the "android_rate_pref_file" preferences.
 */
public final class RateSettings {
    /** The shared instance. */
    public static RateSettings instance;

    /** Application context for the preferences. */
    public final Context context;
    /** Dialog options. */
    public final DialogOptions options = new DialogOptions();
    /** Days since install before the dialog shows. */
    public int installDays = 10;
    /** Launches before the dialog shows. */
    public int launchTimes = 10;
    /** Days after "remind me later" before the dialog shows again. */
    public int remindInterval = 1;
    /** Shows the dialog at every launch. */
    public boolean debug = false;

    public RateSettings(Context context) {
        // The application context is kept so the shared instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * True once at least the given number of days have passed since the date, in milliseconds.
     */
    public static boolean isOverDate(long date, int days) {
        // 24L keeps the product a long; in int it would overflow from 25 days on. For example, 10
        // days is 864,000,000 ms.
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }
}
