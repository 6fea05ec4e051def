/*
 * Turns a click on the accept button into a positive answer to the continue-watching question by
 * passing true to the wrapped listener.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.view.View;

import ru.valvonex.client.dialog.dialogcontroller.ContinueWatchDialogListener;

/**
 * Обработчик положительного ответа при продолжения просмотра видео
 */
final class AcceptContinueWatchClickListener implements View.OnClickListener {

    private final ContinueWatchDialogListener listener;

    public AcceptContinueWatchClickListener(ContinueWatchDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Always true here; the decline listener passes false for the same question.
        listener.continueWatch(true);
    }
}
