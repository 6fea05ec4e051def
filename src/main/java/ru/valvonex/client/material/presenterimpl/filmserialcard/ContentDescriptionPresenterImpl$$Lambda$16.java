package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

/**
 * Same shape as the other download dialog handler but calls the second callback; which button
 * fired is not checked.
 */
final class ContentDescriptionPresenterImpl$$Lambda$16 implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl arg$1;
    private final Video arg$2;

    ContentDescriptionPresenterImpl$$Lambda$16(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.arg$1._lambda$onDownloadVideoClick$23$ContentDescriptionPresenterImpl$355d24aa(this.arg$2);
    }
}
