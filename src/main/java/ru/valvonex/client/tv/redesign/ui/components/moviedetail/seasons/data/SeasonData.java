/*
 * Holds the display data for one season: its number, extra info, reverse-order flag and informer
 * text, all set once by the constructor. Only mLocalSeason stays writable, and the constructor
 * leaves it null.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data;

import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.models.content.SeasonExtraInfo;

public final class SeasonData {
    public final CharSequence mInformerText;
    public final int mSeasonNumber;
    public final SeasonExtraInfo mSeasonExtraInfo;
    public LocalSeason mLocalSeason;
    public final boolean mIsReverseOrder;

    public SeasonData(final int seasonNumber, final SeasonExtraInfo seasonExtraInfo, final boolean isReverseOrder, final CharSequence informerText) {
        mSeasonNumber = seasonNumber;
        mSeasonExtraInfo = seasonExtraInfo;
        mInformerText = informerText;
        mIsReverseOrder = isReverseOrder;
    }
}
