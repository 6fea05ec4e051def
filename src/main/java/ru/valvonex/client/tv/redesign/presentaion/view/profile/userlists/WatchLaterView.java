/*
 * Contract for the watch-later list, shaped like watch history but with a separate update
 * callback. Both data callbacks carry paging info typed by WatchLaterPresenter, and configuration
 * supplies a motivation type and a manager-call flag.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchLaterPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.MotivationType;

public interface WatchLaterView extends BaseView {

    void onWatchLaterDataLoaded(List<LocalWatchLaterModel> watchLaterModels, WatchLaterPresenter.PagingInfo pagingInfo);

    void onWatchLaterDataUpdated(List<LocalWatchLaterModel> watchLaterModels, WatchLaterPresenter.PagingInfo pagingInfo);

    void onConfigurationReady(MotivationType motivationType, boolean requireManagerCall);
}
