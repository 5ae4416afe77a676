/*
 * Handles the rate dialog's "no thanks" press by writing false to the agree flag in the rate
 * preferences file; it keeps only the context.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;

/**
 * No thanks: the dialog never shows again.
 */
public final class NoThanksListener implements DialogInterface.OnClickListener {
    public final Context context;

    public NoThanksListener(Context context, Object extra) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply() writes to disk in the background, but reads later in the same process see false
        // at once.
        context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
