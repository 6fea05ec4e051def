package ru.valvonex.player.model;

import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Video;

@SuppressWarnings("InterfaceWithOnlyOneDirectInheritor")
public interface EpisodesBlockRepository {

    interface OnEpisodeLoadedListener {
    }

    interface OnCompilationLoadedListener {

        void onCompilationLoaded(Content collection);
    }

    interface OnEpisodesLoadedListener {
    }

    interface OnProductOptionsLoadedListener {
    }


    void loadNextEpisode(Video video, OnEpisodeLoadedListener listener);

    void loadProductOptions(Video video, OnProductOptionsLoadedListener listener);

    /**
     * Needs the season info content as well as the season number.
     */
    void loadEpisodesBlock(Content seasonInfo, int season, OnEpisodesLoadedListener listener);

    void loadCompilation(int collectionId, OnCompilationLoadedListener listener);

    void dispose();
}
