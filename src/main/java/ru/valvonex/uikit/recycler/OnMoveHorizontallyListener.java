/*
 * Callback reporting whether a horizontal move is in progress.
 */
package ru.valvonex.uikit.recycler;

public interface OnMoveHorizontallyListener {
    void onMoveInProcess(boolean isScrolling);
}
