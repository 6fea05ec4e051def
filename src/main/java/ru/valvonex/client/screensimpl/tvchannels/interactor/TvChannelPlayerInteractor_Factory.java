/*
 * Dagger factory that returns a fresh TvChannelPlayerInteractor from each get(), passing in the
 * stream repository its provider yields at that moment.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelPlayerStreamRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelPlayerInteractor_Factory implements Factory<TvChannelPlayerInteractor> {
  /**
   * The provider is only read in get(); the factory itself never holds a repository instance.
   */
  public final Provider<TvChannelPlayerStreamRepository> repositoryProvider;

  public TvChannelPlayerInteractor_Factory(
      Provider<TvChannelPlayerStreamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TvChannelPlayerInteractor get() {
    return new TvChannelPlayerInteractor(repositoryProvider.get());
  }
}
