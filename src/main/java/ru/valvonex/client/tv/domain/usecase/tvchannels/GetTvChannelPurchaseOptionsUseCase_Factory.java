/*
 * Supplies GetTvChannelPurchaseOptionsUseCase objects to injection by storing one repository
 * provider and resolving it on each get call to construct a new use case.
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
public final class GetTvChannelPurchaseOptionsUseCase_Factory implements Factory<GetTvChannelPurchaseOptionsUseCase> {
  public final Provider<TvChannelsRepository> mRepositoryProvider;

  public GetTvChannelPurchaseOptionsUseCase_Factory(
      Provider<TvChannelsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Each call performs a provider lookup and a construction. A null provider stored earlier fails
   * here rather than at construction.
   */
  @Override
  public GetTvChannelPurchaseOptionsUseCase get() {
    return new GetTvChannelPurchaseOptionsUseCase(mRepositoryProvider.get());
  }
}
