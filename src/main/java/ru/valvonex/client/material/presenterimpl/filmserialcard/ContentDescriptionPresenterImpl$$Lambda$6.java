package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

final class ContentDescriptionPresenterImpl$$Lambda$6 implements Consumer {
    private final ContentDescriptionPresenterImpl arg$1;
    private final boolean arg$2;
    private final int arg$3;

    ContentDescriptionPresenterImpl$$Lambda$6(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, boolean flag, int value) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = flag;
        this.arg$3 = value;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        this.arg$1._lambda$loadFullContentInfo$11$ContentDescriptionPresenterImpl$609e24c(this.arg$2, this.arg$3);
    }
}
