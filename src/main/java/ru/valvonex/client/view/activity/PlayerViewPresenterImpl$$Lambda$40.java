package ru.valvonex.client.view.activity;

import android.content.Context;

import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.models.content.Video;

final class PlayerViewPresenterImpl$$Lambda$40 implements Runnable {
    private final PlayerViewPresenterImpl arg$1;
    private final Context arg$2;
    private final Video arg$3;
    private final String arg$4;

    PlayerViewPresenterImpl$$Lambda$40(PlayerViewPresenterImpl playerViewPresenterImpl, Context context, Video video, String value) {
        this.arg$1 = playerViewPresenterImpl;
        this.arg$2 = context;
        this.arg$3 = video;
        this.arg$4 = value;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.arg$1;
        Context context = this.arg$2;
        Video video = this.arg$3;
        String value = this.arg$4;
        // Asks for confirmation first. The message embeds the video's title, formatted as a
        // compilation title when video.compilation is above 0. Only the positive button runs the
        // follow-up with the same captured values.
        Dialogs.newDialogBuilder(context).setMessage(context.getString(2131821069, PlayerViewPresenterImpl.getTitleText(context, video, video, video.compilation > 0))).setPositiveButton(2131821941, new PlayerViewPresenterImpl$$Lambda$39(playerViewPresenterImpl, context, video, value)).setNegativeButton(2131821507, null).create().show();
    }
}
