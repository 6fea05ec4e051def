/*
 * Version-info callback that captures a presenter and the content, video and flags of a pending
 * playback. When version info arrives, it refreshes the player view's dialogs and splash.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.view.IPlayerView;

final class PlayerViewPresenterImpl$5 extends SimpleVersionInfoListener {
    final PlayerViewPresenterImpl this$0;
    final IContent val$content;
    final boolean val$isOffline;
    final boolean val$isTrailer;
    final boolean val$sameCompilation;
    final Video val$video;

    /**
     * The constructor takes its arguments in the order content, video, isTrailer, isOffline,
     * sameCompilation, which differs from the field order. Callers must follow the parameter
     * order.
     */
    PlayerViewPresenterImpl$5(PlayerViewPresenterImpl this$0, IContent content, Video video, boolean isTrailer, boolean isOffline, boolean sameCompilation) {
        this.this$0 = this$0;
        this.val$content = content;
        this.val$video = video;
        this.val$isTrailer = isTrailer;
        this.val$isOffline = isOffline;
        this.val$sameCompilation = sameCompilation;
    }

    /**
     * The type argument is not used. Nothing happens if the presenter's view is null. Otherwise
     * dialogs are cleared first, then access$500$4b573461 receives the version info, and the
     * splash is shown last with the sameCompilation flag.
     */
    public final void onVersionInfo(int type, VersionInfo versionInfo) {
        IPlayerView playerView = this.this$0.mPlayerView;
        if (playerView != null) {
            playerView.clearDialogs();
            PlayerViewPresenterImpl.access$500$4b573461(playerView, this.val$content, this.val$video, this.val$isTrailer, versionInfo, this.val$isOffline);
            playerView.showSplash(this.val$sameCompilation);
        }
    }
}
