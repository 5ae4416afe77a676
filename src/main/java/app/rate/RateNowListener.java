package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate now: opens this app's store page, and the dialog never shows again.
 */
public final class RateNowListener implements DialogInterface.OnClickListener {
    public final Context context;

    /**
     * options and extra are not used.
     */
    public RateNowListener(DialogOptions options, Context context, Object extra) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rating also means never asking again, as "no thanks" records.
        new NoThanksListener(context, null).onClick(dialog, which);
        // The flag is already set before startActivity, so it stays set even if no app can open
        // the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
