/*
 * Holds one fixed resource id, assigned once when the class loads.
 */
package app.picker;

/**
 * Resource id constants.
 */
public final class WheelStyleIds {
  public static final int resourceId;

  static {
    resourceId = 2132083526;
  }
}
