/*
 * Dagger factory that builds a new TvChannelsInteractor on every get(). It resolves the channels
 * repository and the cast repository from their providers at that moment and passes them in the
 * constructor's order.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelsInteractor_Factory implements Factory<TvChannelsInteractor> {
  public final Provider<TvChannelsRepository> tvChannelsRepositoryProvider;

  /**
   * This is the second constructor argument. The two repository types differ, so swapping the
   * get() calls in the constructor call would fail to compile.
   */
  public final Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider;

  public TvChannelsInteractor_Factory(
      Provider<TvChannelsRepository> tvChannelsRepositoryProvider,
      Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider) {
    this.tvChannelsRepositoryProvider = tvChannelsRepositoryProvider;
    this.tvChannelCastRepositoryProvider = tvChannelCastRepositoryProvider;
  }

  @Override
  public TvChannelsInteractor get() {
    return new TvChannelsInteractor(
        tvChannelsRepositoryProvider.get(), tvChannelCastRepositoryProvider.get());
  }
}
