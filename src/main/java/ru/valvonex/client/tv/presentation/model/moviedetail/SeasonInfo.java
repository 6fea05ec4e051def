/*
 * Holds a season row's index, season number, visible items and actions. mVisibleItems and mActions
 * are the lists passed in, not copies, so later changes to those lists show up here.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail;

import java.util.List;

import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;
import ru.valvonex.models.content.Video;

public class SeasonInfo {
    public final int mId;
    public final int mSeasonId;
    public final List mVisibleItems;
    public final List mActions;

    public SeasonInfo(final int index, final int number, final Video asset,
                      final List<Object> allItems, final int progressBuffer,
                      final int viewLimit, final List<BaseAction> actions) {
        mId = index;
        mSeasonId = number;
        mActions = actions;
        mVisibleItems = allItems;
    }
}
