/*
 * Holds two fixed resource ids, both assigned once when the class loads.
 */
package app.picker;

/**
 * Resource id constants.
 */
public final class WheelItemIds {
  public static final int firstResourceId;

  public static final int secondResourceId;

  static {
    firstResourceId = 2131363494;
    secondResourceId = 2131363495;
  }
}
