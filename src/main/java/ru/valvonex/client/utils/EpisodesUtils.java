/*
 * Builds an EpisodesHolder loader whose app version is fixed when it is created.
 */
package ru.valvonex.client.utils;

import android.support.annotation.NonNull;

import ru.valvonex.client.model.runnables.LoaderEpisodes;
import ru.valvonex.player.model.EpisodesHolder;

public class EpisodesUtils {

    @NonNull
    public static EpisodesHolder.EpisodesLoader createSimpleEpisodesLoader(final int appVersion) {
        // Each call fetches the requested episode range of a season through LoaderEpisodes.
        return (contentId, seasonId, fromEpisode, toEpisode) ->
                LoaderEpisodes.getVideosFromCompilation(appVersion, contentId, seasonId, fromEpisode, toEpisode);
    }
}
