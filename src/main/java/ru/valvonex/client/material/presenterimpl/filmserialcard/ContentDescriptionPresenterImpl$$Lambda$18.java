package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;
import android.content.DialogInterface;

import ru.valvonex.models.OfflineFile;

/**
 * Error dialog handler that also needs a Context captured when the dialog was shown; that Context
 * stays referenced as long as the dialog holds this listener.
 */
final class ContentDescriptionPresenterImpl$$Lambda$18 implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl arg$1;
    private final OfflineFile arg$2;
    private final Context arg$3;

    ContentDescriptionPresenterImpl$$Lambda$18(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, OfflineFile offlineFile, Context context) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = offlineFile;
        this.arg$3 = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.arg$1._lambda$showDownloadErrorDialog$27$ContentDescriptionPresenterImpl$1ec03b12(this.arg$2, this.arg$3);
    }
}
