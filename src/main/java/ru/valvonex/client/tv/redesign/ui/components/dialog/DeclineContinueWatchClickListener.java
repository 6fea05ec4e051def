/*
 * Turns a click on the decline button into a negative continue-watching answer by passing false to
 * the wrapped listener.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.view.View;

import ru.valvonex.client.dialog.dialogcontroller.ContinueWatchDialogListener;

/**
 * Обработчик отрицательного ответа при продолжения просмотра видео
 */
final class DeclineContinueWatchClickListener implements View.OnClickListener {
    private final ContinueWatchDialogListener listener;

    public DeclineContinueWatchClickListener(ContinueWatchDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Mirrors the accept listener, which passes true.
        listener.continueWatch(false);
    }
}
