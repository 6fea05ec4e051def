/*
 * Dagger factory that constructs a new TvChannelInteractor on every get(), taking the
 * TvChannelCastRepository from its provider at call time.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelInteractor_Factory implements Factory<TvChannelInteractor> {
  /**
   * The provider is resolved inside get() only, so the scope that binds the repository decides
   * whether interactors share one instance.
   */
  public final Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider;

  public TvChannelInteractor_Factory(
      Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider) {
    this.tvChannelCastRepositoryProvider = tvChannelCastRepositoryProvider;
  }

  @Override
  public TvChannelInteractor get() {
    return new TvChannelInteractor(tvChannelCastRepositoryProvider.get());
  }
}
