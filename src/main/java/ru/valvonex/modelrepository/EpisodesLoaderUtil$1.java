/*
 * Episode loader bound to one app version: loadEpisodes forwards the content id, season and
 * episode range to LoaderEpisodes.getVideosFromCompilation, and updateWatchTime passes the
 * episodes to WatchHistoryUtils.addWatchTime.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.models.content.Video;
import ru.valvonex.modelutils.WatchHistoryUtils;
import ru.valvonex.player.model.EpisodesHolder;

public final class EpisodesLoaderUtil$1 implements EpisodesHolder.EpisodesLoader {
    final int appVersion;

    public EpisodesLoaderUtil$1(int appVersion) {
        this.appVersion = appVersion;
    }

    public Video[] loadEpisodes(int contentId, int fromSeason, int fromEpisode, int toEpisode) {
        return ru.valvonex.client.model.runnables.LoaderEpisodes.getVideosFromCompilation(this.appVersion, contentId, fromSeason, fromEpisode, toEpisode);
    }

    public void updateWatchTime(Video[] episodes) {
        WatchHistoryUtils.addWatchTime(episodes);
    }
}
