/*
 * Builds a TvChannelsInteractor from a channels repository provider and a cast repository
 * provider. Both providers are queried on every get(), and each call yields a new interactor.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.main.repository.TvChannelCastRepository;
import ru.valvonex.client.screensimpl.main.repository.TvChannelsRepository;

public final class TvChannelsInteractor_Factory implements Factory<TvChannelsInteractor> {
  private final Provider<TvChannelsRepository> tvChannelsRepositoryProvider;

  private final Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider;

  public TvChannelsInteractor_Factory(Provider<TvChannelsRepository> tvChannelsRepositoryProvider, Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider) {
    this.tvChannelsRepositoryProvider = tvChannelsRepositoryProvider;
    this.tvChannelCastRepositoryProvider = tvChannelCastRepositoryProvider;
  }

  @Override
  public TvChannelsInteractor get() {
    // Arguments follow the constructor's order: the channel list repository first, then the cast
    // repository.
    return new TvChannelsInteractor(tvChannelsRepositoryProvider.get(), tvChannelCastRepositoryProvider.get());
  }
}
