package d.a.a;

/**
 * Style resource ID used by the rate dialog.
 */
public final class RateDialogStyleIds {
    /** Dialog theme on API 21 and 22. */
    public static final int CustomLollipopDialogStyle;

    static {
        // Must match the app's compiled resource ID, pinned in res/values/public.xml.
        CustomLollipopDialogStyle = 2131689700;
    }
}
