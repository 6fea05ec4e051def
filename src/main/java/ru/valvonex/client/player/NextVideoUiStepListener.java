/*
 * Posts the presenter's next-video step to its UI thread whenever the repository reports a result,
 * using the flag, video and playback type captured at construction. It differs from the
 * null-checking listener by skipping any watch-else fallback and by passing mode 1 instead of 0.
 */
package ru.valvonex.client.player;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.model.NextVideoRepository;
import ru.valvonex.player.model.PlaybackType;

/**
 * The loaded next video is not read, so null and non-null lead to the same UI-thread step in mode
 * 1.
 */
public final class NextVideoUiStepListener implements NextVideoRepository.OnNextVideoLoadedListener {
    public final PlayerViewPresenterImpl presenter;
    public final boolean showNext;
    public final Video video;
    public final PlaybackType playbackType;

    public NextVideoUiStepListener(PlayerViewPresenterImpl playerViewPresenterImpl, boolean showNext, Video video, PlaybackType playbackType) {
        this.presenter = playerViewPresenterImpl;
        this.showNext = showNext;
        this.video = video;
        this.playbackType = playbackType;
    }

    @Override // ru.valvonex.player.model.NextVideoRepository.OnNextVideoLoadedListener
    public final void onNextVideoLoaded(VhsNextVideo vhsNextVideo) {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        // A new NextVideoRunnable is built on each callback, so repeated results queue repeated UI
        // steps with identical values.
        playerViewPresenterImpl.runOnUiThread(new NextVideoRunnable(playerViewPresenterImpl, this.showNext, this.video, this.playbackType, 1));
    }
}
