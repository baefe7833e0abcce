/*
 * Callbacks for a row's tap and long press, with its view and position.
 */
package app.listener;

import android.view.View;

/** Taps on the rows of a QR list. */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    boolean onItemLongClick(View view, int position);
}
