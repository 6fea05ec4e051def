/*
 * Runnable with the same body as ProductOptionsReadyRunnable: when run, it calls
 * onProductOptionsUpdated on the presenter's product options listener if one is set.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

final class ProductOptionsUpdatedRunnable implements Runnable {
    private final ContentDescriptionPresenterImpl presenter;

    ProductOptionsUpdatedRunnable(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.presenter = contentDescriptionPresenterImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.presenter;
        // The presenter field is read at run time, so a listener removed before this runs is not
        // called.
        if (contentDescriptionPresenterImpl.mProductOptionsListener != null) {
            contentDescriptionPresenterImpl.mProductOptionsListener.onProductOptionsUpdated();
        }
    }
}
