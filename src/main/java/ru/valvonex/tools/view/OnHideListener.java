package ru.valvonex.tools.view;

/**
 * Told when a visible controller has hidden its views.
 */
public interface OnHideListener {
    void onHide();
}
