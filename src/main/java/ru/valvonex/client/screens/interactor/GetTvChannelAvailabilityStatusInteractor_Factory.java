/*
 * Supplies GetTvChannelAvailabilityStatusInteractor instances through Dagger's Factory interface.
 * Each get() call builds one around the TvChannelsRepository that the stored provider returns at
 * that moment.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.TvChannelsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTvChannelAvailabilityStatusInteractor_Factory implements Factory<GetTvChannelAvailabilityStatusInteractor> {
  public final Provider<TvChannelsRepository> mTvChannelsRepositoryProvider;

  public GetTvChannelAvailabilityStatusInteractor_Factory(
      Provider<TvChannelsRepository> mTvChannelsRepositoryProvider) {
    this.mTvChannelsRepositoryProvider = mTvChannelsRepositoryProvider;
  }

  @Override
  public final GetTvChannelAvailabilityStatusInteractor get() {
    // Builds a new interactor per call. Whether calls share one repository depends on how the
    // provider was bound.
    return new GetTvChannelAvailabilityStatusInteractor(mTvChannelsRepositoryProvider.get());
  }
}
