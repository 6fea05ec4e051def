/*
 * Runnable that tells the presenter's product options listener the options were updated, and does
 * nothing if no listener is set.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

final class ProductOptionsReadyRunnable implements Runnable {
    private final ContentDescriptionPresenterImpl presenter;

    ProductOptionsReadyRunnable(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.presenter = contentDescriptionPresenterImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.presenter;
        // The listener is checked when the runnable runs rather than when it is built, so the
        // listener set at that moment is the one called.
        if (contentDescriptionPresenterImpl.mProductOptionsListener != null) {
            contentDescriptionPresenterImpl.mProductOptionsListener.onProductOptionsUpdated();
        }
    }
}
