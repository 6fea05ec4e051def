/*
 * Describes an episode request that covers the whole content rather than one season: season id -1,
 * season 0, a range starting at 0 and ending at the given episode count, with watched episodes
 * shown.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.models.content.IContent;

public final class AllEpisodesLoaderHelper implements IEpisodesLoader {
    private final int mEpisodesCount;
    private final IContent mContent;

    public AllEpisodesLoaderHelper(IContent content, int episodesCount) {
        mContent = content;
        mEpisodesCount = episodesCount;
    }

    @Override
    public IContent getContent() {
        return mContent;
    }

    @Override
    public int getSeasonId() {
        return -1;
    }

    @Override
    public int getSeason() {
        return 0;
    }

    @Override
    public int getFrom() {
        return 0;
    }

    @Override
    public int getTo() {
        // The end is the count itself, e.g. 12 for 12 episodes, whereas EpisodesLoaderHelper
        // subtracts one from a season total.
        return mEpisodesCount;
    }

    @Override
    public boolean isShowWatched() {
        return true;
    }
}
