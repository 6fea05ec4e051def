/*
 * Value holder for one season: its action list, the items currently visible, and the indices of
 * the first and last visible item, together with a video.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.models.content.Video;

/**
 * SeasonInfo model with information about all actions
 * for current season and all visible items for selected season(id)
 */
public final class SeasonInfo {
    public final int mId;
    public final int mSeasonId;
    public final List<BaseAction> mActions;
    public final List<Object> mVisibleItems;
    private final Video mVideo;
    public final int mFirstVisibleItem;
    private final int mLastVisibleItem;

    /**
     * Both lists are stored as passed, without copying, so later changes by the caller show
     * through mActions and mVisibleItems.
     */
    public SeasonInfo(int id, int seasonId, Video video, List<Object> visibleItems, int firstVisibleItem, int lastVisibleItem, List<BaseAction> actions) {
        this.mId = id;
        this.mSeasonId = seasonId;
        this.mVideo = video;
        this.mActions = actions;
        this.mVisibleItems = visibleItems;
        this.mFirstVisibleItem = firstVisibleItem;
        this.mLastVisibleItem = lastVisibleItem;
    }
}
