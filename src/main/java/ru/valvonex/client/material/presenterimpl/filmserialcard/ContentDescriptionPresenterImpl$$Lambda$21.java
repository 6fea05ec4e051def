package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

/**
 * Season dialog handler; the video is captured when the dialog is built, and any button using this
 * listener runs the same callback.
 */
final class ContentDescriptionPresenterImpl$$Lambda$21 implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl arg$1;
    private final Video arg$2;

    ContentDescriptionPresenterImpl$$Lambda$21(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.arg$1._lambda$buyOrDownloadSeason$30$ContentDescriptionPresenterImpl$355d24aa(this.arg$2);
    }
}
