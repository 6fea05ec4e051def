/*
 * Contract for the watch-history list: data arrives as local models with paging info of a type
 * nested in WatchHistoryPresenter, and configuration reports a motivation type and whether a
 * manager call is required.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchHistoryModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchHistoryPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.MotivationType;

public interface WatchHistoryView extends BaseView {

    void onWatchHistoryDataLoaded(List<LocalWatchHistoryModel> watchHistoryModels, WatchHistoryPresenter.PagingInfo pagingInfo);

    void onConfigurationReady(MotivationType motivationType, boolean requireManagerCall);
}
