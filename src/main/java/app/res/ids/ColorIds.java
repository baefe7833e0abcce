/*
 * Holds one int constant, which the compiler copies into each class that uses it.
 */
package app.res.ids;

public final class ColorIds {
    public static final int color0 = 2131099867;
}
