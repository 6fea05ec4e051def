/*
 * RxJava consumer that discards each emitted item and calls the presenter's
 * _lambda$loadFullContentInfo$13$ContentDescriptionPresenterImpl$697d2fa8 with the Context and int
 * fixed at construction.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;

import io.reactivex.functions.Consumer;

final class FullContentInfoContextConsumer implements Consumer {
    private final ContentDescriptionPresenterImpl presenter;
    /**
     * Held for the consumer's lifetime, so the subscription keeps this Context referenced.
     */
    private final Context context;
    private final int value;

    FullContentInfoContextConsumer(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Context context, int value) {
        this.presenter = contentDescriptionPresenterImpl;
        this.context = context;
        this.value = value;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // The item obj is not read; every emission makes the identical call.
        this.presenter._lambda$loadFullContentInfo$13$ContentDescriptionPresenterImpl$697d2fa8(this.context, this.value);
    }
}
