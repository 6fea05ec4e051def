/*
 * Plain holder for one season's number, extra info, video list and sort direction, used as a base
 * by season row types.
 */
package ru.valvonex.modelrepository.rx.compilations;

import java.util.List;

import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;

public class BaseLocalSeason {
    public final int mNumber;
    public final List mVideos;
    public final boolean mIsReverseSortOrder;
    /**
     * This is the only field that is neither final nor set by the constructor, so it stays null
     * until something assigns it.
     */
    public Video mVideoWithProductOptions;
    public final SeasonExtraInfo mSeasonExtraInfo;

    public BaseLocalSeason(final int number, final SeasonExtraInfo seasonExtraInfo, final List<Video> videos, final boolean isReverseSortOrder) {
        mNumber = number;
        mSeasonExtraInfo = seasonExtraInfo;
        mVideos = videos;
        mIsReverseSortOrder = isReverseSortOrder;
    }
}
