/*
 * Supplies the WatchHistoryPresenter interface by asking a provider of WatchHistoryPresenterImpl
 * for an instance.
 */
package ru.valvonex.client.tv.di.watch_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchHistoryPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchHistoryPresenterImpl;

public final class WatchHistoryModule_ProvideWatchHistoryPresenterFactory
    implements Factory<WatchHistoryPresenter> {
  private final WatchHistoryModule module;

  private final Provider<WatchHistoryPresenterImpl> presenterProvider;

  public WatchHistoryModule_ProvideWatchHistoryPresenterFactory(
      WatchHistoryModule module, Provider<WatchHistoryPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Does no caching of its own. Each get asks presenterProvider again and passes the result
   * through as the interface type, or throws NullPointerException with this message if the result
   * is null. The component wraps this factory in DoubleCheck to get one shared instance.
   */
  @Override
  public WatchHistoryPresenter get() {
    return Preconditions.checkNotNull(
        presenterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
