/*
 * Dagger factory for the watch-history presenter binding. get() pulls an impl from its provider,
 * runs it through the module method and rejects a null result. The component wraps this factory in
 * DoubleCheck, so in practice get() runs once per component.
 */
package ru.valvonex.client.tv.di.profile.watchhistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchHistoryPresenterModule_ProvideWatchHistoryPresenterFactory implements Factory<WatchHistoryPresenter> {
  private final WatchHistoryPresenterModule module;

  /**
   * Supplies the impl lazily; the impl is resolved only when get() runs.
   */
  private final Provider<WatchHistoryPresenterImpl> presenterProvider;

  public WatchHistoryPresenterModule_ProvideWatchHistoryPresenterFactory(
      WatchHistoryPresenterModule module,
      Provider<WatchHistoryPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WatchHistoryPresenter get() {
    // Each call asks the impl provider again; any caching comes from the DoubleCheck wrapper, not
    // from this class.
    return provideWatchHistoryPresenter(module, presenterProvider.get());
  }

  public static WatchHistoryPresenterModule_ProvideWatchHistoryPresenterFactory create(
      WatchHistoryPresenterModule module,
      Provider<WatchHistoryPresenterImpl> presenterProvider) {
    // Static creation entry used by the component's initialize() when wiring the graph.
    return new WatchHistoryPresenterModule_ProvideWatchHistoryPresenterFactory(module, presenterProvider);
  }

  public static WatchHistoryPresenter provideWatchHistoryPresenter(
      WatchHistoryPresenterModule instance, WatchHistoryPresenterImpl presenter) {
    // Throws NullPointerException if the module method returns null; the module returns its
    // argument unchanged, so a null here would come from the impl provider.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchHistoryPresenter(presenter));
  }
}
