package ru.valvonex.client.player;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.model.NextVideoRepository;
import ru.valvonex.player.model.PlaybackType;

/**
 * The loaded next video is not read, so null and non-null lead to the same UI-thread step in mode
 * 1.
 */
public final class PlayerViewPresenterImpl$$ExternalSyntheticLambda32 implements NextVideoRepository.OnNextVideoLoadedListener {
    public final PlayerViewPresenterImpl f$0;
    public final boolean f$1;
    public final Video f$2;
    public final PlaybackType f$3;

    public PlayerViewPresenterImpl$$ExternalSyntheticLambda32(PlayerViewPresenterImpl playerViewPresenterImpl, boolean flag, Video video, PlaybackType playbackType) {
        this.f$0 = playerViewPresenterImpl;
        this.f$1 = flag;
        this.f$2 = video;
        this.f$3 = playbackType;
    }

    @Override // ru.valvonex.player.model.NextVideoRepository.OnNextVideoLoadedListener
    public final void onNextVideoLoaded(VhsNextVideo vhsNextVideo) {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.f$0;
        playerViewPresenterImpl.runOnUiThread(new NextVideoRunnable(playerViewPresenterImpl, this.f$1, this.f$2, this.f$3, 1));
    }
}
