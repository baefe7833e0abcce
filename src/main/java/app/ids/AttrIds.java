/*
 * Holds a single compile-time int constant, themeId, for other classes.
 */
package app.ids;

public final class AttrIds {
    public static final int themeId = 2130771999;
}
