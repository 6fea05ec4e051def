package ru.valvonex.client.player;

import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.WatchElseBlockHolder;

/**
 * classId 0 loads watch-else videos. Both 1 and every other value load the next video.
 */
public final class PlayerViewPresenterImpl$$ExternalSyntheticLambda36 implements Runnable {
    public final int classId;
    public final WatchElseBlockHolder f$0;
    public final Video f$1;

    public PlayerViewPresenterImpl$$ExternalSyntheticLambda36(WatchElseBlockHolder watchElseBlockHolder, Video video, int classId) {
        this.classId = classId;
        this.f$0 = watchElseBlockHolder;
        this.f$1 = video;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                this.f$0.loadWatchElse(this.f$1);
                return;
            case 1:
                this.f$0.loadNextVideo(this.f$1);
                return;
            default:
                this.f$0.loadNextVideo(this.f$1);
                return;
        }
    }
}
