/*
 * Gives each card and padding attribute a fixed int constant, each beginning 0x7f03, rising from
 * top to bottom.
 */
package app.theme;

public final class AttrIds {
    public static final int cardBackgroundColor = 0x7f030076;
    public static final int cardCornerRadius = 0x7f030077;
    public static final int cardElevation = 0x7f030078;
    /**
     * 0x7f030079 is skipped, so this entry sits two above cardElevation.
     */
    public static final int cardMaxElevation = 0x7f03007a;
    public static final int cardPreventCornerOverlap = 0x7f03007b;
    public static final int cardUseCompatPadding = 0x7f03007c;
    public static final int cardViewStyle = 0x7f03007d;
    public static final int contentPadding = 0x7f0300ce;
    public static final int contentPaddingBottom = 0x7f0300cf;
    public static final int contentPaddingLeft = 0x7f0300d0;
    public static final int contentPaddingRight = 0x7f0300d1;
    public static final int contentPaddingTop = 0x7f0300d2;
}
