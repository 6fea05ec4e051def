package ru.valvonex.client.player;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.adv.AdvBlock;
import ru.valvonex.player.adv.AdvWrapper;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.session.PlaybackSessionController;

/**
 * The player's VPAID ad loader. The after-roll of the playing video is its session's post-roll
 * block, which the session's post-roll stage shows when the content ends, before the next video.
 */
public final class VpaidAdvLoader {

    /**
     * Starts loading the post-roll block of the session that plays the video (the block itself
     * ignores a second start). Nothing happens without such a session or block.
     */
    public void loadAndShowVideoAdvAfterRoll(VhsNextVideo nextVideo, Video video, PlaybackType type, IPlayerController playerController) {
        final PlaybackFlowController<?> flow = playerController instanceof BasePlayerService
                ? ((BasePlayerService<?>) playerController).mPlaybackFlowController : null;
        final PlaybackSessionController session = flow instanceof BasePlaybackFlowController
                ? ((BasePlaybackFlowController<?>) flow).mPlaybackSessionController : null;
        final AdvWrapper advWrapper = session == null || session.mVideo.id != video.id ? null : session.mAdvWrapper;
        final AdvBlock postroll = advWrapper == null ? null : advWrapper.postroll;
        if (postroll != null) {
            postroll.mListener = session;
            postroll.start();
        }
    }
}
