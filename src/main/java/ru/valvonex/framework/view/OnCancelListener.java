package ru.valvonex.framework.view;

/**
 * Callback with no arguments; the canceled dialog is not passed in.
 */
public interface OnCancelListener {
    /**
     * This method will be invoked when the dialog is canceled.
     */
    void onCancel();
}
