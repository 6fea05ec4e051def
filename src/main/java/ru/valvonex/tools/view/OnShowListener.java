package ru.valvonex.tools.view;

/**
 * Told when a visible controller has shown its views.
 */
public interface OnShowListener {
    void onShow();
}
