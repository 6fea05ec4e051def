/*
 * Season row identified by an integer id. It carries the season data from BaseLocalSeason and adds
 * mID, which alone decides equality and hash code. Two rows with the same id are therefore
 * interchangeable in hash-based collections and de-duplication, even when their videos differ.
 */
package ru.valvonex.modelrepository.rx.compilations;

import java.util.List;

import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;

public class LocalEpisodeRow extends BaseLocalSeason {

    public final int mID;

    public LocalEpisodeRow(final int seasonId, final SeasonExtraInfo seasonExtraInfo, final boolean isReverseOrder, final List<Video> videoItems, int id, int position, int tab) {
        super(seasonId, seasonExtraInfo, videoItems, isReverseOrder);
        mID = id;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass means an instance of any subclass never equals a LocalEpisodeRow,
        // which keeps equals symmetric.
        if (null == object || getClass() != object.getClass()) {
            return false;
        }
        LocalEpisodeRow episodeRow = (LocalEpisodeRow) object;
        return mID == episodeRow.mID;
    }

    @Override
    public final int hashCode() {
        // Returning the id keeps hashCode consistent with equals.
        return mID;
    }
}
