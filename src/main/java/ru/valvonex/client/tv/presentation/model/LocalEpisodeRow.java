package ru.valvonex.client.tv.presentation.model;

import java.util.List;

import ru.valvonex.models.content.Video;

/**
 * Model represent row with episodes local data
 *
 */
public final class LocalEpisodeRow extends BaseLocalSeason {

    /**
     * Row identity; equals and hashCode use only this value.
     */
    public final int mID;

    /**
     * Start and last episode numbers are stored as given, with no check that start is not above
     * last.
     */
    public final int mStartEpisodeNumber;

    public final int mLastEpisodeNumber;

    /**
     * Create a new instance of an episode row
     *
     * @param seasonId           season id passed to the base season
     * @param episodeList        list of episodes that belong to the row
     * @param id                 unique row id
     * @param startEpisodeNumber number of first episode in row
     * @param lastEpisodeNumber  number of last episode in row
     */
    public LocalEpisodeRow(final int seasonId,
                           final List<Video> episodeList,
                           final int id,
                           final int startEpisodeNumber,
                           final int lastEpisodeNumber) {
        super(seasonId, episodeList);
        mID = id;
        mStartEpisodeNumber = startEpisodeNumber;
        mLastEpisodeNumber = lastEpisodeNumber;
    }

    /**
     * Two rows with the same id are equal even when their seasons, episodes or episode ranges
     * differ. Keep ids unique per row wherever rows are kept in sets or compared.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LocalEpisodeRow that = (LocalEpisodeRow) o;

        //equals only by unique identify
        return mID == that.mID;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both depend only on the id.
        return mID;
    }
}
