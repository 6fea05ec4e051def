package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

final class ContentDescriptionPresenterImpl$$Lambda$8 implements Consumer {
    /**
     * Shared instance with no state; every emission triggers the same static call.
     */
    static final Consumer $instance = new ContentDescriptionPresenterImpl$$Lambda$8();

    private ContentDescriptionPresenterImpl$$Lambda$8() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        ContentDescriptionPresenterImpl._lambda$loadFullContentInfo$14$ContentDescriptionPresenterImpl$786b7c60();
    }
}
