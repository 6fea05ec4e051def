/*
 * Builds, once in the constructor, the ordered list of seasons to show and a map from season
 * number to SeasonData. Content unavailable on the current subsite leaves both empty. Fake
 * unbooked content with no real seasons gets one blank season and a data entry under -1.
 * Otherwise, when the content has seasons, each non-null season is kept if it is available or the
 * content is fading.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;

public class SeasonsDataMap {

    public final HashMap mSeasonDataMap = new HashMap();
    public final ArrayList mSeasons = new ArrayList();

    public SeasonsDataMap(final IContent iContent,
                          final SeasonExtraInfo[] seasonExtraInfo,
                          boolean canActAsParentalControl) {
        if (iContent.isUnavailableOnCurrentSubsite()) {
            return;
        }

        if (iContent.isFakeNotBooked() && iContent.getSeasonsCountWithoutFake() == 0) {
            mSeasons.add(new SeasonExtraInfo());
            mSeasonDataMap.put(-1, new SeasonData(null, false));
        } else if (iContent.hasSeasons()) {
            for (SeasonExtraInfo seasonExtraInfo1 : seasonExtraInfo) {
                if (seasonExtraInfo1 == null || !seasonExtraInfo1.isAvailable() && !iContent.isFading()) {
                    continue;
                }
                mSeasons.add(seasonExtraInfo1);
                // If two kept seasons share a number, the later one replaces the earlier map entry
                // while mSeasons keeps both. getSeasonsData then returns the later data twice.
                mSeasonDataMap.put(seasonExtraInfo1.number, new SeasonData(seasonExtraInfo1, canActAsParentalControl));
            }
        }
    }

    /**
     * The seasons' data in the order of mSeasons, built anew on each call; a season without data
     * (the blank season of fake content) is left out.
     */
    public final List<SeasonData> getSeasonsData() {
        final List<SeasonData> seasonsData = new ArrayList<>();
        for (Object season : mSeasons) {
            // Relies on mSeasons holding only SeasonExtraInfo and the map holding only SeasonData
            // under Integer keys, as the constructor puts them.
            final SeasonData seasonData = (SeasonData) mSeasonDataMap.get(((SeasonExtraInfo) season).number);
            if (seasonData != null) {
                seasonsData.add(seasonData);
            }
        }
        return seasonsData;
    }
}
