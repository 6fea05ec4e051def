package ru.valvonex.client.material.presenterimpl.filmserialcard;

final class ContentDescriptionPresenterImpl$$Lambda$31 implements Runnable {
    private final ContentDescriptionPresenterImpl arg$1;

    ContentDescriptionPresenterImpl$$Lambda$31(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.arg$1 = contentDescriptionPresenterImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.arg$1;
        // The creators listener is optional; skipping it when null keeps the posted runnable from
        // throwing.
        if (contentDescriptionPresenterImpl.mCreatorsListener != null) {
            contentDescriptionPresenterImpl.mCreatorsListener.onCreators();
        }
    }
}
