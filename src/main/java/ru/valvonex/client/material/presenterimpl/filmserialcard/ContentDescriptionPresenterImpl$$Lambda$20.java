package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

/**
 * Second download dialog handler; the captured video is forwarded unchanged and the button index
 * is ignored.
 */
final class ContentDescriptionPresenterImpl$$Lambda$20 implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl arg$1;
    private final Video arg$2;

    ContentDescriptionPresenterImpl$$Lambda$20(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.arg$1._lambda$onDownloadClick$29$ContentDescriptionPresenterImpl$355d24aa(this.arg$2);
    }
}
