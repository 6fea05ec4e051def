/*
 * Defers one call to the episodes holder's loadNextEpisode for a fixed video, picking the boolean
 * argument from classId only when the task runs.
 */
package ru.valvonex.client.player;

import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesBlockHolder;

/**
 * Loads the next episode. classId 0 passes true and any other value passes false.
 */
public final class LoadNextEpisodeTask implements Runnable {
    /**
     * Read only in run; a value such as 1 or -3 falls to default just like any other non-zero id.
     */
    public final int classId;
    public final EpisodesBlockHolder episodesBlockHolder;
    public final Video video;

    public LoadNextEpisodeTask(EpisodesBlockHolder episodesBlockHolder, Video video, int classId) {
        this.classId = classId;
        this.episodesBlockHolder = episodesBlockHolder;
        this.video = video;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Example: classId 0 calls loadNextEpisode(true, video), while classId 5 calls
        // loadNextEpisode(false, video).
        switch (this.classId) {
            case 0:
                this.episodesBlockHolder.loadNextEpisode(true, this.video);
                return;
            default:
                this.episodesBlockHolder.loadNextEpisode(false, this.video);
                return;
        }
    }
}
