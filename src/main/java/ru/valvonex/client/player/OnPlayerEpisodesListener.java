package ru.valvonex.client.player;

import java.util.ArrayList;

import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode;
import ru.valvonex.models.content.Video;

/**
 * Callbacks for episode selection and clicks in the player.
 */

public interface OnPlayerEpisodesListener {

    void onEpisodesSelected(Video content, ArrayList allBlocks, int season, int episode);

    /**
     * season receives the pager page index from the adapter; internalPosition is the episode's
     * index within that page.
     */
    void onEpisodeClicked(LocalEpisode episode, int season, int internalPosition);
}
