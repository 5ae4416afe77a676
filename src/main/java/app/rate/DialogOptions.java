package app.rate;

import d.a.a.RateDialogStringIds;

/**
 * What the rate dialog shows. A text that is set wins over its string resource ID.
 */
public final class DialogOptions {
    /** Shows the neutral (remind me later) button. */
    public boolean showNeutralButton = false;
    /** Shows the negative (no thanks) button. */
    public boolean showNegativeButton = true;
    /** Shows the title. */
    public boolean showTitle = true;
    /** Lets the back key cancel the dialog. */
    public boolean cancelable = false;
    /** Title text ID. */
    public int titleResId = RateDialogStringIds.rate_dialog_title;
    /** Message text ID. */
    public int messageResId = RateDialogStringIds.rate_dialog_message;
    /** Positive button text ID. */
    public int positiveResId = RateDialogStringIds.rate_dialog_ok;
    /** Neutral button text ID. */
    public int neutralResId = RateDialogStringIds.rate_dialog_cancel;
    /** Negative button text ID. */
    public int negativeResId = RateDialogStringIds.rate_dialog_no;
    /** Title text. */
    public String titleText;
    /** Message text. */
    public String messageText;
    /** Positive button text. */
    public String positiveText;
    /** Neutral button text. */
    public String neutralText;
    /** Negative button text. */
    public String negativeText;
}
