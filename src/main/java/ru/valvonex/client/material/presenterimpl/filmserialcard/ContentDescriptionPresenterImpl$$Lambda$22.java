package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

/**
 * Second season dialog handler; it forwards the captured video and ignores which button was
 * pressed.
 */
final class ContentDescriptionPresenterImpl$$Lambda$22 implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl arg$1;
    private final Video arg$2;

    ContentDescriptionPresenterImpl$$Lambda$22(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.arg$1._lambda$buyOrDownloadSeason$31$ContentDescriptionPresenterImpl$355d24aa(this.arg$2);
    }
}
