package ru.valvonex.client.player;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.flow.WatchElseBlockHolder;
import ru.valvonex.player.model.NextVideoRepository;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.utils.ThreadUtils;

/**
 * With no next video, the watch-else holder loads one on a worker. Otherwise the presenter
 * continues on the UI thread in mode 0.
 */
public final class PlayerViewPresenterImpl$$ExternalSyntheticLambda30 implements NextVideoRepository.OnNextVideoLoadedListener {
    public final PlayerViewPresenterImpl f$0;
    public final WatchElseBlockHolder f$1;
    public final Video f$2;
    public final boolean f$3;
    public final PlaybackType f$4;

    public PlayerViewPresenterImpl$$ExternalSyntheticLambda30(PlayerViewPresenterImpl playerViewPresenterImpl, WatchElseBlockHolder watchElseBlockHolder, Video video, boolean flag, PlaybackType playbackType) {
        this.f$0 = playerViewPresenterImpl;
        this.f$1 = watchElseBlockHolder;
        this.f$2 = video;
        this.f$3 = flag;
        this.f$4 = playbackType;
    }

    @Override // ru.valvonex.player.model.NextVideoRepository.OnNextVideoLoadedListener
    public final void onNextVideoLoaded(VhsNextVideo vhsNextVideo) {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.f$0;
        Video video = this.f$2;
        WatchElseBlockHolder watchElseBlockHolder = this.f$1;
        if (vhsNextVideo == null) {
            ThreadUtils.runOnWorker(new PlayerViewPresenterImpl$$ExternalSyntheticLambda36(watchElseBlockHolder, video, 2), true);
        } else {
            // The flag and playback type are used only on this branch.
            playerViewPresenterImpl.runOnUiThread(new NextVideoRunnable(playerViewPresenterImpl, this.f$3, video, this.f$4, 0));
        }
    }
}
