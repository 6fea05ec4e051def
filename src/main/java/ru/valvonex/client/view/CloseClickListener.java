/*
 * Hides the keyboard and closes the dialog on the close button, unless the controller's back-press
 * handling consumes the click first.
 */
package ru.valvonex.client.view;

import android.view.View;

import ru.valvonex.utils.ViewUtils;

final class CloseClickListener implements View.OnClickListener {
    private final ChoosePaymentController controller;

    @Override
    public final void onClick(View v) {
        ViewUtils.hideSoftKeyboard(controller.mSmsFragment);
        // The dialog is dismissed only when backPressingHandled returns false, so an inner step
        // can absorb the close.
        if (!controller.backPressingHandled()) {
            controller.dismiss();
        }
    }

    CloseClickListener(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
