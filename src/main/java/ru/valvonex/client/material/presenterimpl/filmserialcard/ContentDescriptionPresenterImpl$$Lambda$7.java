package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;

import io.reactivex.functions.Consumer;

final class ContentDescriptionPresenterImpl$$Lambda$7 implements Consumer {
    private final ContentDescriptionPresenterImpl arg$1;
    private final Context arg$2;
    private final int arg$3;

    ContentDescriptionPresenterImpl$$Lambda$7(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Context context, int value) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = context;
        this.arg$3 = value;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        this.arg$1._lambda$loadFullContentInfo$13$ContentDescriptionPresenterImpl$697d2fa8(this.arg$2, this.arg$3);
    }
}
