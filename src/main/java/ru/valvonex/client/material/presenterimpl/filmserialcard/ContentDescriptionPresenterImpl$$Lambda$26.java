package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;

final class ContentDescriptionPresenterImpl$$Lambda$26 implements Runnable {
    private final ContentDescriptionPresenterImpl arg$1;
    private final boolean arg$2;
    private final Context arg$3;
    private final int arg$4;

    ContentDescriptionPresenterImpl$$Lambda$26(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, boolean flag, Context context, int value) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = flag;
        this.arg$3 = context;
        this.arg$4 = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Values are fixed at construction, so the call sees them as they were when posted, not as
        // they are now.
        this.arg$1._lambda$null$12$ContentDescriptionPresenterImpl$46ea557a(this.arg$2, this.arg$4);
    }
}
