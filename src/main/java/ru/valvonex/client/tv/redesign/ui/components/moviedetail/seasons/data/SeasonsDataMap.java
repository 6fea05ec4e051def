/*
 * Builds SeasonData entries from an array of season numbers, keeping only seasons whose extra info
 * exists and is available. A parallel list keeps those numbers in input order, so getSeasonsData
 * returns entries in that order and not in hash-map order.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.content.SeasonExtraInfo;

public final class SeasonsDataMap {
    public final Map<Integer, SeasonData> mSeasonDataMap = new HashMap<>();
    private final List<Integer> mSeasons = new ArrayList<>();

    public SeasonsDataMap(final int[] seasons,
                          final SeasonsExtraInfoMap seasonsExtraInfoMap,
                          final boolean isReverseOrder,
                          final CharSequence informerText) {
        SeasonExtraInfo seasonExtraInfo;
        for (int season : seasons) {
            seasonExtraInfo = seasonsExtraInfoMap.getSeasonExtraInfo(season);
            // Seasons with null or unavailable extra info go into neither the list nor the map. A
            // duplicate number is added to the list twice, but its map entry is replaced.
            if (seasonExtraInfo != null && seasonExtraInfo.isAvailable()) {
                mSeasons.add(season);
                mSeasonDataMap.put(season, new SeasonData(season, seasonExtraInfo, isReverseOrder, informerText));
            }
        }
    }

    /**
     * For example, seasons {3, 1, 2} with season 1 unavailable yield the data for 3 and then 2. An
     * empty array yields an empty list.
     */
    public final List<SeasonData> getSeasonsData() {
        List<SeasonData> seasonsData = new ArrayList<>();
        for (int season : mSeasons) {
            seasonsData.add(mSeasonDataMap.get(season));
        }
        return seasonsData;
    }
}
