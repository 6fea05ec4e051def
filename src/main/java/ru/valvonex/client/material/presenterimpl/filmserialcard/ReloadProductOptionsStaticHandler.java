/*
 * Stateless consumer exposed through one shared $instance. Each accepted value is dropped and the
 * presenter's static _lambda$reloadProductOptions$17$ContentDescriptionPresenterImpl$786b7c60 is
 * called, and any exception it throws propagates out of accept.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

final class ReloadProductOptionsStaticHandler implements Consumer {
    static final Consumer $instance = new ReloadProductOptionsStaticHandler();

    private ReloadProductOptionsStaticHandler() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        ContentDescriptionPresenterImpl._lambda$reloadProductOptions$17$ContentDescriptionPresenterImpl$786b7c60();
    }
}
