package ru.valvonex.tools.view;

/**
 * Told when a dialog or controls panel is cancelled.
 */
public interface OnCancelListener {
    void onCancel();
}
