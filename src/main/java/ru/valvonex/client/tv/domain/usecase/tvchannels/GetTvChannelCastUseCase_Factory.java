/*
 * Creates GetTvChannelCastUseCase objects from one stored TvChannelsRepository provider, resolving
 * it and constructing a new use case on every get call.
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
public final class GetTvChannelCastUseCase_Factory implements Factory<GetTvChannelCastUseCase> {
  public final Provider<TvChannelsRepository> mRepositoryProvider;

  public GetTvChannelCastUseCase_Factory(Provider<TvChannelsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * The repository instance passed in is whatever the provider returns, which may be shared across
   * calls depending on its binding.
   */
  @Override
  public GetTvChannelCastUseCase get() {
    return new GetTvChannelCastUseCase(mRepositoryProvider.get());
  }
}
