/*
 * Wraps a click listener so that each click is routed through
 * PurchaseDialogForPlayer.invokeSkipButtonListener.
 */
package ru.valvonex.client.view;

import android.view.View;

public final class SkipButtonClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    public SkipButtonClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is dropped, and the wrapped listener gets null.
        PurchaseDialogForPlayer.invokeSkipButtonListener(listener);
    }
}
