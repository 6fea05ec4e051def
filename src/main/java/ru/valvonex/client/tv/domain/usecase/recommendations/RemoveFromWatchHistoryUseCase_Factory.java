/*
 * Builds RemoveFromWatchHistoryUseCase objects whose single dependency is a watch history
 * controller drawn from a provider.
 */
package ru.valvonex.client.tv.domain.usecase.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.WatchHistoryController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveFromWatchHistoryUseCase_Factory implements Factory<RemoveFromWatchHistoryUseCase> {
  public final Provider<WatchHistoryController> mWatchHistoryControllerProvider;

  public RemoveFromWatchHistoryUseCase_Factory(
      Provider<WatchHistoryController> mWatchHistoryControllerProvider) {
    this.mWatchHistoryControllerProvider = mWatchHistoryControllerProvider;
  }

  @Override
  public final RemoveFromWatchHistoryUseCase get() {
    // The provider is read on every call, so each use case is new and receives the controller the
    // provider returns at that time; the factory holds no other state.
    return new RemoveFromWatchHistoryUseCase(mWatchHistoryControllerProvider.get());
  }
}
