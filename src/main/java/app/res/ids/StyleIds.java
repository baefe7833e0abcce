/*
 * Holds three int constants, each copied into using classes at compile time.
 */
package app.res.ids;

public final class StyleIds {
    public static final int style0 = 2132083027;

    public static final int style1 = 2132083254;

    public static final int style2 = 2132083613;
}
