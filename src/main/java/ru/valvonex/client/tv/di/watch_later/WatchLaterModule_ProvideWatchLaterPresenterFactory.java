/*
 * Supplies the WatchLaterPresenter interface by asking a provider of WatchLaterPresenterImpl for
 * an instance.
 */
package ru.valvonex.client.tv.di.watch_later;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchLaterPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchLaterPresenterImpl;

public final class WatchLaterModule_ProvideWatchLaterPresenterFactory
    implements Factory<WatchLaterPresenter> {
  private final WatchLaterModule module;

  private final Provider<WatchLaterPresenterImpl> presenterProvider;

  public WatchLaterModule_ProvideWatchLaterPresenterFactory(
      WatchLaterModule module, Provider<WatchLaterPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each get asks presenterProvider again, with no caching, and returns the result as the
   * interface type, or throws NullPointerException with this message if it is null. Sharing one
   * instance comes from the component's DoubleCheck wrapper.
   */
  @Override
  public WatchLaterPresenter get() {
    return Preconditions.checkNotNull(
        presenterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
