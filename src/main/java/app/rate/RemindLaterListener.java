package app.rate;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

/**
 * Remind me later: stores now as the remind date, so the dialog comes back after
 * RateSettings.remindInterval days.
 */
public final class RemindLaterListener implements DialogInterface.OnClickListener {
    public final Context context;

    /**
     * extra is not used.
     */
    public RemindLaterListener(Context context, Object extra) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The key holds the press time in milliseconds, not an interval, despite its name.
        context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("android_rate_remind_interval", new Date().getTime()).apply();
    }
}
