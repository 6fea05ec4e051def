/*
 * Produces ActionsRocketInteractor objects from a ContentCardRocketInteractor plus the watch-later
 * and subscription data interactors. Those last two are the types built by
 * WatchLaterDataInteractor_Factory and SubscribeDataInteractor_Factory. The finished interactor is
 * one of the inputs to ActionsBlockInteractor_Factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionsRocketInteractor_Factory implements Factory<ActionsRocketInteractor> {
  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public final Provider<WatchLaterDataInteractor> mWatchLaterDataInteractorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  /**
   * Keeps the three providers unresolved until get(), so constructing the factory calls none of
   * them.
   */
  public ActionsRocketInteractor_Factory(
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider,
      Provider<WatchLaterDataInteractor> mWatchLaterDataInteractorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider) {
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
    this.mWatchLaterDataInteractorProvider = mWatchLaterDataInteractorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
  }

  @Override
  public ActionsRocketInteractor get() {
    // Calls get() once on each provider, left to right, then builds a new ActionsRocketInteractor;
    // nothing is cached.
    return new ActionsRocketInteractor(mContentCardRocketInteractorProvider.get(), mWatchLaterDataInteractorProvider.get(), mSubscribeDataInteractorProvider.get());
  }
}
