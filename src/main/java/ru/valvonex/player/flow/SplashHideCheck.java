/*
 * Captures the flow controller's media adapter and session together with a content id and start
 * time, and when run checks whether playback is still held waiting for the splash to hide. If the
 * controller's state has not moved on, it reports the stall and asks the session to start.
 * Otherwise it logs success.
 */
package ru.valvonex.player.flow;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.utils.Assert;

@SuppressWarnings("Convert2Lambda")
public final class SplashHideCheck implements Runnable {

    public final BasePlaybackFlowController flowController;
    public final MediaAdapterController mediaAdapterController;
    public final PlaybackSessionController playbackSessionController;
    public final int contentId;
    public final long startTime;

    public SplashHideCheck(BasePlaybackFlowController flowController, MediaAdapterController mediaAdapterController, PlaybackSessionController playbackSessionController, int contentId, long startTime) {
        this.flowController = flowController;
        this.mediaAdapterController = mediaAdapterController;
        this.playbackSessionController = playbackSessionController;
        this.contentId = contentId;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        final BasePlaybackFlowController flowController = this.flowController;
        final MediaAdapterController mediaAdapterController = this.mediaAdapterController;
        final PlaybackSessionController playbackSessionController = this.playbackSessionController;
        final int contentId = this.contentId;
        final long startTime = this.startTime;

        // The identity checks turn a stale check into a no-op: if the controller has since
        // switched adapter or session, or the session is playing other content, this branch is not
        // taken.
        if (mediaAdapterController == flowController.mMediaAdapterController &&
                mediaAdapterController.mPlaybackState == PlaybackInfoProvider.PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE &&
                playbackSessionController == flowController.mPlaybackSessionController &&
                playbackSessionController.isPlayingContent() &&
                playbackSessionController.mVideo.id == contentId) {
            // The delay is measured from startTime, so a check created at 1000 ms and run at 4000
            // ms reports delay(ms)=3000.
            Assert.fail("Didn't await for splash hide to start playing,\n"
                    + " delay(ms)=" + (System.currentTimeMillis() - startTime) + '\n'
                    + " contentId=" + contentId);
            playbackSessionController.startAfterPreparedAndSplashHidden();
        } else {
            L.l4("start check: success, content: " + contentId);
        }
    }

}
