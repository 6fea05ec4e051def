/*
 * Forwards the chooser fragment's dismissal to the factory's dialogs callback as a CHOOSER close
 * event.
 */
package ru.valvonex.client.cast;

class ChooserDismissCallback implements IviMediaRouteChooserDialogFragment.CastDialogCallback {
    public final IviMediaRouteDialogFactory factory;

    public ChooserDismissCallback(final IviMediaRouteDialogFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onDismiss() {
        // The field is read at dismiss time, so a callback assigned to the factory after this
        // object was built is still notified.
        final IviMediaRouteDialogFactory.CastDialogsCallback callback = factory.mCastDialogsCallback;
        if (callback != null) {
            callback.onDialogClose(IviMediaRouteDialogFactory.CastDialogsCallback.DialogType.CHOOSER);
        }
    }
}
