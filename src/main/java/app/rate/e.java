package app.rate;

import d.a.a.g;

/**
 * What the rate dialog shows. A text that is set wins over its string resource ID.
 */
public final class e {
    /** Shows the neutral (remind me later) button. */
    public boolean a = false;
    /** Shows the negative (no thanks) button. */
    public boolean b = true;
    /** Shows the title. */
    public boolean c = true;
    /** Lets the back key cancel the dialog. */
    public boolean d_4 = false;
    /** Title text ID. */
    public int f = g.rate_dialog_title;
    /** Message text ID. */
    public int g_2 = g.rate_dialog_message;
    /** Positive button text ID. */
    public int h = g.rate_dialog_ok;
    /** Neutral button text ID. */
    public int i_2 = g.rate_dialog_cancel;
    /** Negative button text ID. */
    public int j = g.rate_dialog_no;
    /** Title text. */
    public String k;
    /** Message text. */
    public String l;
    /** Positive button text. */
    public String m;
    /** Neutral button text. */
    public String n;
    /** Negative button text. */
    public String o;
}
