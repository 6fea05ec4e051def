/*
 * Wraps a SeasonsDataMap built from the given season numbers and extra info, together with a
 * mutable promo season number.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data;

import ru.valvonex.models.SeasonsExtraInfoMap;

public final class SeasonEpisodesData {
    public final SeasonsDataMap mSeasonsDataMap;
    /**
     * -1 means no promo season has been set.
     */
    public int mPromoSeason = -1;

    public SeasonEpisodesData(final int[] seasons,
                              final SeasonsExtraInfoMap seasonExtraInfoList,
                              final boolean isReverseOrder,
                              final CharSequence informerText) {
        mSeasonsDataMap = new SeasonsDataMap(seasons, seasonExtraInfoList, isReverseOrder, informerText);
    }
}
