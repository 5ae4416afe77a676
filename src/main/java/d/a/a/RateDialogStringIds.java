package d.a.a;

/**
 * String resource IDs used by the rate dialog.
 */
public final class RateDialogStringIds {
    /** Cancel button text. */
    public static final int rate_dialog_cancel;
    /** Message text. */
    public static final int rate_dialog_message;
    /** No button text. */
    public static final int rate_dialog_no;
    /** OK button text. */
    public static final int rate_dialog_ok;
    /** Title text. */
    public static final int rate_dialog_title;

    static {
        // These must match the app's compiled resource IDs, or getString returns other text or
        // throws.
        rate_dialog_cancel = 2131624024;
        // The five IDs run one after another in name order; each must still equal the app's
        // compiled ID.
        rate_dialog_message = 2131624025;
        rate_dialog_no = 2131624026;
        rate_dialog_ok = 2131624027;
        rate_dialog_title = 2131624028;
    }
}
