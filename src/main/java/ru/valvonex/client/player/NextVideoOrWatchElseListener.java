/*
 * Routes a next-video lookup result to one of two follow-up tasks, each built from state captured
 * at construction. A null result queues a watch-else load on a worker thread, and a non-null
 * result posts the presenter's next-video step to its UI thread. The received VhsNextVideo is only
 * null-checked and never passed on, so both tasks work from the captured video. Each callback
 * schedules exactly one task.
 */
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
public final class NextVideoOrWatchElseListener implements NextVideoRepository.OnNextVideoLoadedListener {
    public final PlayerViewPresenterImpl presenter;
    public final WatchElseBlockHolder watchElseBlockHolder;
    public final Video video;
    /**
     * Never changed after construction, so every callback reuses the same values.
     */
    public final boolean showNext;
    public final PlaybackType playbackType;

    public NextVideoOrWatchElseListener(PlayerViewPresenterImpl playerViewPresenterImpl, WatchElseBlockHolder watchElseBlockHolder, Video video, boolean showNext, PlaybackType playbackType) {
        this.presenter = playerViewPresenterImpl;
        this.watchElseBlockHolder = watchElseBlockHolder;
        this.video = video;
        this.showNext = showNext;
        this.playbackType = playbackType;
    }

    @Override // ru.valvonex.player.model.NextVideoRepository.OnNextVideoLoadedListener
    public final void onNextVideoLoaded(VhsNextVideo vhsNextVideo) {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        Video video = this.video;
        WatchElseBlockHolder watchElseBlockHolder = this.watchElseBlockHolder;
        // Null means no next video came back. The watch-else holder is used only on this branch,
        // with mode 2 and the captured video.
        if (vhsNextVideo == null) {
            // The trailing true goes to ThreadUtils unchanged, and each null result queues a fresh
            // task.
            ThreadUtils.runOnWorker(new WatchElseLoadTask(watchElseBlockHolder, video, 2), true);
        } else {
            // showNext and the playback type are used only on this branch.
            playerViewPresenterImpl.runOnUiThread(new NextVideoRunnable(playerViewPresenterImpl, this.showNext, video, this.playbackType, 0));
        }
    }
}
