package ru.valvonex.client.player;

import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesBlockHolder;

/**
 * Loads the next episode. classId 0 passes true and any other value passes false.
 */
public final class PlayerViewPresenterImpl$$ExternalSyntheticLambda33 implements Runnable {
    public final int classId;
    public final EpisodesBlockHolder f$0;
    public final Video f$1;

    public PlayerViewPresenterImpl$$ExternalSyntheticLambda33(EpisodesBlockHolder episodesBlockHolder, Video video, int classId) {
        this.classId = classId;
        this.f$0 = episodesBlockHolder;
        this.f$1 = video;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                this.f$0.loadNextEpisode(true, this.f$1);
                return;
            default:
                this.f$0.loadNextEpisode(false, this.f$1);
                return;
        }
    }
}
