/*
 * Runnable, posted to the UI thread by CreatorsLoadedConsumer, that tells the presenter's creators
 * listener the creators have changed.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

final class CreatorsUpdatedRunnable implements Runnable {
    private final ContentDescriptionPresenterImpl presenter;

    CreatorsUpdatedRunnable(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.presenter = contentDescriptionPresenterImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.presenter;
        // The listener is read when the runnable runs, so a listener cleared in the meantime is
        // skipped instead of called.
        if (contentDescriptionPresenterImpl.mCreatorsListener != null) {
            contentDescriptionPresenterImpl.mCreatorsListener.onCreators();
        }
    }
}
