/*
 * Runs one WatchElseBlockHolder call on the video given at construction, picked by classId, so a
 * single Runnable class can stand for either deferred load.
 */
package ru.valvonex.client.player;

import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.WatchElseBlockHolder;

/**
 * classId 0 loads watch-else videos. Both 1 and every other value load the next video.
 */
public final class WatchElseLoadTask implements Runnable {
    public final int classId;
    public final WatchElseBlockHolder watchElseBlockHolder;
    public final Video video;

    /**
     * Holder, video and id are fixed here, so each instance always makes the same call, and
     * running it twice repeats that load.
     */
    public WatchElseLoadTask(WatchElseBlockHolder watchElseBlockHolder, Video video, int classId) {
        this.classId = classId;
        this.watchElseBlockHolder = watchElseBlockHolder;
        this.video = video;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                this.watchElseBlockHolder.loadWatchElse(this.video);
                return;
            case 1:
                this.watchElseBlockHolder.loadNextVideo(this.video);
                return;
            default:
                this.watchElseBlockHolder.loadNextVideo(this.video);
                return;
        }
    }
}
