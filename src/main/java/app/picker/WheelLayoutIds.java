/*
 * Holds one fixed resource id, assigned once when the class loads.
 */
package app.picker;

/**
 * Resource id constants.
 */
public final class WheelLayoutIds {
  public static final int resourceId;

  static {
    resourceId = 2131558774;
  }
}
