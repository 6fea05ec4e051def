/*
 * Dagger module that exposes WatchHistoryPresenterImpl under the WatchHistoryPresenter interface
 * for the watch-history component.
 */
package ru.valvonex.client.tv.di.profile.watchhistory;

import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenterImpl;

@dagger.Module
public class WatchHistoryPresenterModule {
    /**
     * Scoped, so the component wraps this binding in DoubleCheck and reuses one presenter per
     * component instance.
     */
    @PresenterScope
    @Provides
    public WatchHistoryPresenter provideWatchHistoryPresenter(WatchHistoryPresenterImpl watchHistoryPresenter) {
        return watchHistoryPresenter;
    }
}
