package ru.valvonex.framework.view;

/**
 * Interface used to allow the creator of a dialog to run some code when the
 * dialog is dismissed.
 */
public interface OnDismissListener {

    /**
     * This method will be invoked when the dialog is dismissed.
     */
    void onDismiss();
}
