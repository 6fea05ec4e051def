/*
 * Builds GetTvChannelStreamsUseCase objects from a stored TvChannelsRepository provider, asking
 * the provider on every get call and returning a newly constructed use case.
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
public final class GetTvChannelStreamsUseCase_Factory implements Factory<GetTvChannelStreamsUseCase> {
  public final Provider<TvChannelsRepository> mTvChannelsRepositoryProvider;

  public GetTvChannelStreamsUseCase_Factory(
      Provider<TvChannelsRepository> mTvChannelsRepositoryProvider) {
    this.mTvChannelsRepositoryProvider = mTvChannelsRepositoryProvider;
  }

  /**
   * Returns a distinct object per call. Whether the repository is shared is left to the provider's
   * binding.
   */
  @Override
  public GetTvChannelStreamsUseCase get() {
    return new GetTvChannelStreamsUseCase(mTvChannelsRepositoryProvider.get());
  }
}
