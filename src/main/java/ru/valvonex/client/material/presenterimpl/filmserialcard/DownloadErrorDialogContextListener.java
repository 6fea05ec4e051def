/*
 * Click listener for a download error dialog. It keeps the presenter, the offline file and a
 * context, and on a click it passes the file and the context to one presenter method.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;
import android.content.DialogInterface;

import ru.valvonex.models.OfflineFile;

final class DownloadErrorDialogContextListener implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl presenter;
    private final OfflineFile offlineFile;
    /**
     * The context is held for as long as the listener lives, because the presenter call needs it
     * at click time rather than at construction.
     */
    private final Context context;

    DownloadErrorDialogContextListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, OfflineFile offlineFile, Context context) {
        this.presenter = contentDescriptionPresenterImpl;
        this.offlineFile = offlineFile;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index is ignored, so every button this listener is set on triggers the same
        // call.
        this.presenter._lambda$showDownloadErrorDialog$27$ContentDescriptionPresenterImpl$1ec03b12(this.offlineFile, this.context);
    }
}
