/*
 * Builds a GetAllTvChannelsUseCase from a single stored repository provider, creating a new use
 * case on every get call with no caching.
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
public final class GetAllTvChannelsUseCase_Factory implements Factory<GetAllTvChannelsUseCase> {
  public final Provider<TvChannelsRepository> mRepositoryProvider;

  public GetAllTvChannelsUseCase_Factory(Provider<TvChannelsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * The provider is asked on each call. If it was null at construction, this throws
   * NullPointerException.
   */
  @Override
  public GetAllTvChannelsUseCase get() {
    return new GetAllTvChannelsUseCase(mRepositoryProvider.get());
  }
}
