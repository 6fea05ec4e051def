/*
 * Adapts listener callbacks onto one PlaybackSessionController: the start-paused query is answered
 * by the session's consumeNeedToStartPaused, and a next video that is ready with product options
 * is stored as the session's mNextVideo.
 */
package ru.valvonex.player.flow;

import ru.valvonex.models.content.Video;
import ru.valvonex.player.adapter.OnAbrQualityChangedListener;
import ru.valvonex.player.adv.AdvBlock;
import ru.valvonex.player.session.PlaybackSessionController;

public final class PlaybackSessionListener implements EpisodesBlockHolder.OnNextVideoWithProductOptionsReadyListener,
        AdvBlock.NeedToStartPausedProvider, OnAbrQualityChangedListener {
    public final PlaybackSessionController sessionController;

    public PlaybackSessionListener(final PlaybackSessionController sessionController) {
        this.sessionController = sessionController;
    }

    @Override
    public boolean consumeNeedToStartPaused() {
        return sessionController.consumeNeedToStartPaused();
    }

    public void onNextVideoWithProductOptionsReady(final Video video) {
        // A later call overwrites the stored video.
        sessionController.mNextVideo = video;
    }

}
