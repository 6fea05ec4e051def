/*
 * Declares the watch history screen contract that a concrete presenter fills in, bound to
 * WatchHistoryView with no initialization argument. PagingInfo holds mutable paging state with
 * public fields: pages of 30, a threshold of 10, current page -1, more pages allowed and no load
 * running at start.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchHistoryModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists.WatchHistoryView;

public abstract class WatchHistoryPresenter extends BasePresenter<WatchHistoryView, Void> {
    public static final class PagingInfo {
        public int PageSize = 30;
        public int LoadingTreshold = 10;
        public int CurrentPage = -1;
        public boolean CanLoadMore = true;
        public boolean IsLoading = false;
    }

    public abstract void checkConfiguration();

    public abstract void loadWatchHistoryData();

    public abstract void onMotivationSubscribeClick();

    public abstract void onMotivationRegisterClick();

    public abstract void onItemClick(LocalWatchHistoryModel historyModel);

    public abstract void onRocketAction(int firstVisible, List<Object> visible, int position, Object item, boolean isClick);
}
