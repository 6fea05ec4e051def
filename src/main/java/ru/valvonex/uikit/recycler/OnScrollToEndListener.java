/*
 * Callback fired with no arguments when scrolling reaches the end.
 */
package ru.valvonex.uikit.recycler;

public interface OnScrollToEndListener {
    void onScrollToEnd();
}
