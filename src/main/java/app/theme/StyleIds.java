/*
 * Gives four styles fixed int constants beginning 0x7f0f, rising from top to bottom.
 */
package app.theme;

public final class StyleIds {
    public static final int Base_CardView = 0x7f0f000e;
    public static final int CardView = 0x7f0f00e1;
    public static final int CardView_Dark = 0x7f0f00e2;
    public static final int CardView_Light = 0x7f0f00e3;
}
