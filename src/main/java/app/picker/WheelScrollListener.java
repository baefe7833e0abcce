package app.picker;

import com.scanner.pickerlibrary.WheelView;

/**
 * Wheel scroll listener interface.
 */
public interface WheelScrollListener {

  /**
   * Callback method to be invoked when scrolling started.
   *
   * @param wheel - the wheel view whose state has changed
   */
  void onScrollingStarted(WheelView wheel);

  /**
   * Callback method to be invoked when current item changed.
   *
   * @param wheel - the wheel view whose state has changed
   * @param newValue - the new value of item
   */
  void onScrollingChanged(WheelView wheel, int newValue);

  /**
   * Invoked with the wheel and the value of the item that became selected.
   */
  void onItemSelected(WheelView wheel, int newValue);

  /**
   * Invoked when scrolling stops, with the wheel's final value.
   */
  void onScrollingFinished(WheelView wheel, int newValue);
}
