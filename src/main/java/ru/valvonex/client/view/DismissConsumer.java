/*
 * Rx consumer that ignores the emitted value and closes the dialog silently, handing its Runnable
 * to dismissSilentWithResultFunction.
 */
package ru.valvonex.client.view;

import io.reactivex.functions.Consumer;

final class DismissConsumer implements Consumer {
    private final Runnable runnable;
    private final ChoosePaymentController controller;

    @Override
    public final void accept(Object t) {
        controller.dismissSilentWithResultFunction(runnable);
    }

    DismissConsumer(ChoosePaymentController controller, Runnable runnable) {
        this.controller = controller;
        this.runnable = runnable;
    }
}
