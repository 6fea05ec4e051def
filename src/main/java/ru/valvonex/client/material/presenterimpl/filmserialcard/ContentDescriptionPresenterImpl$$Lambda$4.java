package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Function;

final class ContentDescriptionPresenterImpl$$Lambda$4 implements Function {
    private final ContentDescriptionPresenterImpl arg$1;
    private final boolean arg$2;
    private final int arg$3;
    private final int arg$4;

    ContentDescriptionPresenterImpl$$Lambda$4(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, boolean flag, int firstValue, int secondValue) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = flag;
        this.arg$3 = firstValue;
        this.arg$4 = secondValue;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        return this.arg$1._lambda$loadFullContentInfo$8$ContentDescriptionPresenterImpl$14315493(this.arg$2, this.arg$3, this.arg$4);
    }
}
