/*
 * Reports the first visible item, the visible count, and whether the user caused the change.
 */
package ru.valvonex.uikit.recycler;

public interface OnVisibleItemsListener {
    void onVisibleItemsChanged(int firstVisibleItem, int visibleItemCount, boolean userInduced);
}
