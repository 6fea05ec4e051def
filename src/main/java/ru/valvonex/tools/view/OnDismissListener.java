package ru.valvonex.tools.view;

/**
 * Told when a dialog, tip guide or popup has been dismissed.
 */
public interface OnDismissListener {
    void onDismiss();
}
