/*
 * Read-only description of an episode request: the content and season, whether watched episodes
 * are shown, and the range from getFrom to getTo.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.models.content.IContent;

public interface IEpisodesLoader {
    IContent getContent();

    int getSeasonId();

    int getSeason();

    boolean isShowWatched();

    int getFrom();

    int getTo();

}
