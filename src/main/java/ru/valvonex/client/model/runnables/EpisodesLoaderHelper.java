/*
 * Describes a request for the episodes of one season of some content, always showing watched ones.
 * The range starts at -1 and ends at the last episode index of the season.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.models.content.IContent;

public final class EpisodesLoaderHelper implements IEpisodesLoader {
    private final IContent mContent;
    private final int mSeasonId;
    private final int mSeason;
    private final boolean mShowWatched;
    private final boolean mPurchasable;
    private final int mFrom;
    private final int mTo;

    public EpisodesLoaderHelper(IContent content, int seasonId, int season, boolean purchasable) {
        mContent = content;
        mSeasonId = seasonId;
        mSeason = season;
        mShowWatched = true;
        mPurchasable = purchasable;
        mFrom = -1;
        // The end is the season total minus one, e.g. a season of 10 episodes gives 10 - 1 = 9.
        // Without season totals it falls back to 40. content must be non-null here, since it is
        // dereferenced.
        mTo = content.getSeasonsContentTotal() != null
                ? content.getSeasonsContentTotal().getSeasonContentTotal(season) - 1
                : 40;
    }

    @Override
    public IContent getContent() {
        return mContent;
    }

    @Override
    public int getSeasonId() {
        return mSeasonId;
    }

    @Override
    public int getSeason() {
        return mSeason;
    }

    @Override
    public boolean isShowWatched() {
        return mShowWatched;
    }

    @Override
    public int getFrom() {
        return mFrom;
    }

    @Override
    public int getTo() {
        return mTo;
    }
}
