package app.rate;

import android.content.Context;

import java.util.Date;

/**
 * The rate dialog's shared settings. Its launch count, install date, remind date and agree flag
 * are kept in the "android_rate_pref_file" preferences.
 */
public final class a_2 {
    /** The shared instance. */
    public static a_2 g;

    /** Application context for the preferences. */
    public final Context a;
    /** Dialog options. */
    public final e b = new e();
    /** Days since install before the dialog shows. */
    public int c = 10;
    /** Launches before the dialog shows. */
    public int d = 10;
    /** Days after "remind me later" before the dialog shows again. */
    public int e = 1;
    /** Shows the dialog at every launch. */
    public boolean f = false;

    public a_2(Context context) {
        a = context.getApplicationContext();
    }

    /**
     * True once at least the given number of days have passed since the date, in milliseconds.
     */
    public static boolean a(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }
}
