package ru.valvonex.client.tv.ui.components.moviedetail.seasons.data;

import ru.valvonex.client.tv.presentation.model.moviedetail.BaseLocalSeason;
import ru.valvonex.models.content.SeasonExtraInfo;

/**
 * Holds one season's extra info; null for the placeholder season. mLocalSeason stays null until
 * the season's episodes arrive (SeasonsTabRow.addSeason).
 */
public class SeasonData {
    public final SeasonExtraInfo mSeasonExtraInfo;
    public final boolean mIsReverseOrder;
    public BaseLocalSeason mLocalSeason;

    public SeasonData(final SeasonExtraInfo seasonExtraInfo,
                      boolean isReverseOrder) {
        mSeasonExtraInfo = seasonExtraInfo;
        mIsReverseOrder = isReverseOrder;
    }
}
