package ru.valvonex.client.material.presenterimpl.filmserialcard;

final class ContentDescriptionPresenterImpl$$Lambda$30 implements Runnable {
    private final ContentDescriptionPresenterImpl arg$1;

    ContentDescriptionPresenterImpl$$Lambda$30(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.arg$1 = contentDescriptionPresenterImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.arg$1;
        // The listener may be unset by the time this runs; the notice is then skipped.
        if (contentDescriptionPresenterImpl.mProductOptionsListener != null) {
            contentDescriptionPresenterImpl.mProductOptionsListener.onProductOptionsUpdated();
        }
    }
}
