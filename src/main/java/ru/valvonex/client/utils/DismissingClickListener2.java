/*
 * Same behaviour as DismissingClickListener: it runs the wrapped click listener and then dismisses
 * the given support AlertDialog.
 */
package ru.valvonex.client.utils;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Обёртка-обработчик для click'ов на кнопки диалогов для support.v7.app.
 * После нажатия на кнопку диалог скрывается.
 */

public final class DismissingClickListener2 implements View.OnClickListener {
    private final View.OnClickListener mListener;
    private final AlertDialog mDialog;

    @Override
    public final void onClick(View view) {
        final View.OnClickListener listener = mListener;
        final AlertDialog dialog = mDialog;
        // Both the listener and the dialog must be non-null; a null one fails only when a click
        // happens, not when the wrapper is created.
        listener.onClick(view);
        dialog.dismiss();
    }

    public DismissingClickListener2(View.OnClickListener listener, AlertDialog dialog) {
        mListener = listener;
        mDialog = dialog;
    }
}
