/*
 * Callback for the player's episode rows: one method reports a clicked episode, the other the
 * videos visible around a selected one.
 */
package ru.valvonex.client.tv.ui.fragment.player;

import java.util.List;

import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode;
import ru.valvonex.models.content.Video;

public interface OnPlayerEpisodesListener {
    void onEpisodeClicked(LocalEpisode item, int blockNumber, int episodeNumber);

    void onEpisodesSelected(Video currentVideo, List<Video> videoList, int blockNumber, int episodeStartPosition);
}
