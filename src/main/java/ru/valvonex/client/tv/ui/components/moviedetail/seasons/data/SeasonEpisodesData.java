/*
 * Pairs a content item with the map of its seasons, built from the given extra info.
 * mSeasonToSelect starts at -1.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons.data;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;

public class SeasonEpisodesData {
    public final IContent mIContent;
    public final SeasonsDataMap mSeasonsDataMap;

    public int mSeasonToSelect = -1;

    public SeasonEpisodesData(final IContent currentIContent,
                              final SeasonExtraInfo[] seasonExtraInfo,
                              boolean canActAsParentalControl) {
        mIContent = currentIContent;
        mSeasonsDataMap = new SeasonsDataMap(mIContent, seasonExtraInfo, canActAsParentalControl);
    }
}
