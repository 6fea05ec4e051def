/*
 * Creates GetTvChannelsCategoriesUseCase objects from a single stored repository provider,
 * resolving it each time get is called and returning a new use case.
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
public final class GetTvChannelsCategoriesUseCase_Factory implements Factory<GetTvChannelsCategoriesUseCase> {
  public final Provider<TvChannelsRepository> mRepositoryProvider;

  public GetTvChannelsCategoriesUseCase_Factory(
      Provider<TvChannelsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * No caching happens here. A null provider surfaces as NullPointerException on this call, not
   * when the factory is built.
   */
  @Override
  public GetTvChannelsCategoriesUseCase get() {
    return new GetTvChannelsCategoriesUseCase(mRepositoryProvider.get());
  }
}
