/*
 * Click listener for a download error dialog. It keeps the presenter and an offline file and, on a
 * click, hands the file to one presenter method.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.OfflineFile;

final class DownloadErrorDialogListener implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl presenter;
    private final OfflineFile offlineFile;

    DownloadErrorDialogListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, OfflineFile offlineFile) {
        this.presenter = contentDescriptionPresenterImpl;
        this.offlineFile = offlineFile;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Unlike DownloadErrorDialogContextListener, no context is passed here, only the captured
        // file; the dialog and the button index go unused.
        this.presenter._lambda$showDownloadErrorDialog$24$ContentDescriptionPresenterImpl$55349730(this.offlineFile);
    }
}
