/*
 * Four int constants; the first three are consecutive values, the fourth stands apart.
 */
package app.res.ids;

public final class ThemeAttrIds {
    public static final int attrId0 = 2130969012;

    public static final int attrId1 = 2130969013;

    public static final int attrId2 = 2130969014;

    public static final int attrId3 = 2130969359;
}
