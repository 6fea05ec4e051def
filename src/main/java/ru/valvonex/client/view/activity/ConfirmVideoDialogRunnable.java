/*
 * Runnable that shows a confirmation dialog about a video, with the message built from the
 * presenter's title text for that video. The positive button passes the presenter, context, video
 * and value to a presenter lambda, and the negative button only closes the dialog.
 */
package ru.valvonex.client.view.activity;

import android.content.Context;

import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.models.content.Video;

final class ConfirmVideoDialogRunnable implements Runnable {
    private final PlayerViewPresenterImpl presenter;
    private final Context context;
    private final Video video;
    private final String value;

    ConfirmVideoDialogRunnable(PlayerViewPresenterImpl playerViewPresenterImpl, Context context, Video video, String value) {
        this.presenter = playerViewPresenterImpl;
        this.context = context;
        this.video = video;
        this.value = value;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        Context context = this.context;
        Video video = this.video;
        String value = this.value;
        // The last argument to getTitleText is true only when the video's compilation field is
        // above zero. The same video is passed for both of its content arguments.
        Dialogs.newDialogBuilder(context).setMessage(context.getString(2131821069, PlayerViewPresenterImpl.getTitleText(context, video, video, video.compilation > 0))).setPositiveButton(2131821941, new PlayerViewPresenterImpl$$Lambda$39(playerViewPresenterImpl, context, video, value)).setNegativeButton(2131821507, null).create().show();
    }
}
