/*
 * Contract the player flow uses to step through episodes: load further pages, get the episode
 * after the current one, and swap in new content when playback moves on. Load completion is
 * reported through the one-method listener.
 */
package ru.valvonex.player.flow;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public interface FlowEpisodesProvider {
    Video getNextEpisode();

    void loadNextEpisodes(OnEpisodesLoadListener listener);

    void loadPrevEpisodes(OnEpisodesLoadListener listener);

    void updateContentInfo(IContent nextContentInfo, Video nextVideo);

    boolean isLoading();

    IContent getContent();

    interface OnEpisodesLoadListener {
        void onEpisodesLoadFinished(boolean success);
    }
}
