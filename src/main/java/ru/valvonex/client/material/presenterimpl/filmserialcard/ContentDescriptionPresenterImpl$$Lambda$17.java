package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.OfflineFile;

/**
 * Error dialog handler holding the offline file captured when the dialog was shown; the button
 * index is not used.
 */
final class ContentDescriptionPresenterImpl$$Lambda$17 implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl arg$1;
    private final OfflineFile arg$2;

    ContentDescriptionPresenterImpl$$Lambda$17(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, OfflineFile offlineFile) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = offlineFile;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.arg$1._lambda$showDownloadErrorDialog$24$ContentDescriptionPresenterImpl$55349730(this.arg$2);
    }
}
