/*
 * RxJava consumer that discards each emitted item and calls the presenter's
 * _lambda$loadFullContentInfo$11$ContentDescriptionPresenterImpl$609e24c with the boolean and int
 * fixed at construction.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

final class FullContentInfoFlagConsumer implements Consumer {
    private final ContentDescriptionPresenterImpl presenter;
    private final boolean flag;
    private final int value;

    FullContentInfoFlagConsumer(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, boolean flag, int value) {
        this.presenter = contentDescriptionPresenterImpl;
        this.flag = flag;
        this.value = value;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // Arguments go in the order flag, value; obj is never read, so each emission repeats the
        // same call.
        this.presenter._lambda$loadFullContentInfo$11$ContentDescriptionPresenterImpl$609e24c(this.flag, this.value);
    }
}
