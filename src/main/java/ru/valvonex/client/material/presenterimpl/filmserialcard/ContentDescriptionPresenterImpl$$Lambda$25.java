package ru.valvonex.client.material.presenterimpl.filmserialcard;

/**
 * Runnable, so it runs on whatever thread it is posted to.
 */
final class ContentDescriptionPresenterImpl$$Lambda$25 implements Runnable {
    private final ContentDescriptionPresenterImpl arg$1;

    ContentDescriptionPresenterImpl$$Lambda$25(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.arg$1 = contentDescriptionPresenterImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.arg$1;
        // The listener may be unset; the update notice is then dropped, not queued.
        if (contentDescriptionPresenterImpl.mProductOptionsListener != null) {
            contentDescriptionPresenterImpl.mProductOptionsListener.onProductOptionsUpdated();
        }
    }
}
