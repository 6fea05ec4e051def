/*
 * Abstract presenter contract for the watch-later screen: configuration check, paged loading and
 * explicit refresh, item and prompt clicks, and analytics callbacks, together with a mutable
 * paging-state holder.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists.WatchLaterView;

public abstract class WatchLaterPresenter extends BasePresenter<WatchLaterView, Void> {
    public abstract void checkConfiguration();

    public abstract void loadWatchLaterData();

    public abstract void updateWatchLaterData();

    public abstract void onItemClick(LocalWatchLaterModel item);

    public abstract void onMotivationRegisterClick();

    public abstract void onMotivationSubscribeClick();

    public abstract void onRocketAction(int pageGridPosition, List<Object> pageGridData, int clickedPosition, Object item, boolean click);

    /**
     * Mutable paging state. CurrentPage starts at -1 so that the first increment gives page 0, and
     * CanLoadMore and IsLoading together decide whether another load may start.
     */
    public static final class PagingInfo {
        public int PageSize = 30;
        public int LoadingTreshold = 10;
        public int CurrentPage = -1;

        public boolean CanLoadMore = true;
        public boolean IsLoading = false;
    }
}
