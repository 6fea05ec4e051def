package ru.valvonex.client.tv.ui.components.moviedetail.seasons.data;

import ru.valvonex.models.content.SeasonExtraInfo;

/**
 * Holds one season's extra info; null for the placeholder season.
 */
public class SeasonData {
    public final SeasonExtraInfo mSeasonExtraInfo;

    public SeasonData(final SeasonExtraInfo seasonExtraInfo,
                      boolean canActAsParentalControl) {
        mSeasonExtraInfo = seasonExtraInfo;
    }
}
