/*
 * Produces GetTvChannelInfoUseCase objects from a single stored TvChannelsRepository provider.
 * Each get call resolves the provider and builds a fresh use case.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.TvChannelsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTvChannelInfoUseCase_Factory implements Factory<GetTvChannelInfoUseCase> {
  public final Provider<TvChannelsRepository> mTvChannelsRepositoryProvider;

  public GetTvChannelInfoUseCase_Factory(
      Provider<TvChannelsRepository> mTvChannelsRepositoryProvider) {
    this.mTvChannelsRepositoryProvider = mTvChannelsRepositoryProvider;
  }

  /**
   * Nothing is cached, so callers that need one shared use case must keep the returned object
   * themselves.
   */
  @Override
  public GetTvChannelInfoUseCase get() {
    return new GetTvChannelInfoUseCase(mTvChannelsRepositoryProvider.get());
  }
}
