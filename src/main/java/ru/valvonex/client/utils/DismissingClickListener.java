/*
 * Wraps a click listener so that the given alert dialog is dismissed right after the wrapped
 * listener has run.
 */
package ru.valvonex.client.utils;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Обёртка-обработчик для кликов на кнопки диалогов.
 * После нажатия на кнопку диалог скрывается.
 */

public final class DismissingClickListener implements View.OnClickListener {
    private final View.OnClickListener mListener;
    private final AlertDialog mDialog;

    @Override
    public final void onClick(View view) {
        final View.OnClickListener listener = mListener;
        final AlertDialog dialog = mDialog;
        // The wrapped listener runs first and still sees the dialog open; if it throws, the dialog
        // is not dismissed.
        listener.onClick(view);
        dialog.dismiss();
    }

    public DismissingClickListener(View.OnClickListener listener, AlertDialog dialog) {
        mListener = listener;
        mDialog = dialog;
    }
}
