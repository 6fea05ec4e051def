/*
 * Supplies TvChannelsInteractor instances for Dagger by holding providers for the channel list and
 * channel cast repositories. get resolves both on each call and passes them to newInstance, which
 * calls the constructor.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.pages.repository.old.TvChannelCastRepository;
import ru.valvonex.pages.repository.old.TvChannelsRepository;

public final class TvChannelsInteractor_Factory implements Factory<TvChannelsInteractor> {
  private final Provider<TvChannelsRepository> tvChannelsRepositoryProvider;

  private final Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider;

  public TvChannelsInteractor_Factory(Provider<TvChannelsRepository> tvChannelsRepositoryProvider,
      Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider) {
    this.tvChannelsRepositoryProvider = tvChannelsRepositoryProvider;
    this.tvChannelCastRepositoryProvider = tvChannelCastRepositoryProvider;
  }

  @Override
  public TvChannelsInteractor get() {
    // The providers must be passed in constructor order: the channels repository first, then the
    // cast repository.
    return newInstance(tvChannelsRepositoryProvider.get(), tvChannelCastRepositoryProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get is called.
   */
  public static TvChannelsInteractor_Factory create(
      Provider<TvChannelsRepository> tvChannelsRepositoryProvider,
      Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider) {
    return new TvChannelsInteractor_Factory(tvChannelsRepositoryProvider, tvChannelCastRepositoryProvider);
  }

  public static TvChannelsInteractor newInstance(TvChannelsRepository tvChannelsRepository,
      TvChannelCastRepository tvChannelCastRepository) {
    return new TvChannelsInteractor(tvChannelsRepository, tvChannelCastRepository);
  }
}
