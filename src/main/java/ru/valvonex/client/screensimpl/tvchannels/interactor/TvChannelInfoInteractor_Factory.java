/*
 * Dagger factory that returns a new TvChannelInfoInteractor from every get() call, wiring in
 * whatever TvChannelInfoRepository its provider yields at that moment.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelInfoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelInfoInteractor_Factory implements Factory<TvChannelInfoInteractor> {
  /**
   * The provider is held unresolved and is resolved only inside get(), so building the factory
   * never creates a repository.
   */
  public final Provider<TvChannelInfoRepository> mTvChannelInfoRepositoryProvider;

  public TvChannelInfoInteractor_Factory(
      Provider<TvChannelInfoRepository> mTvChannelInfoRepositoryProvider) {
    this.mTvChannelInfoRepositoryProvider = mTvChannelInfoRepositoryProvider;
  }

  @Override
  public TvChannelInfoInteractor get() {
    return new TvChannelInfoInteractor(mTvChannelInfoRepositoryProvider.get());
  }
}
