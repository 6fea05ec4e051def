/*
 * Dagger factory that builds a new TvChannelProgramInteractor on each get(). It pulls the cast
 * repository and the TimeProvider from their providers at that moment and passes them in
 * constructor order.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelProgramInteractor_Factory implements Factory<TvChannelProgramInteractor> {
  public final Provider<TvChannelCastRepository> repositoryProvider;

  /**
   * Supplies the clock the interactor reads when it computes the program window. Like the
   * repository, it is resolved on each get().
   */
  public final Provider<TimeProvider> timeProvider;

  public TvChannelProgramInteractor_Factory(Provider<TvChannelCastRepository> repositoryProvider,
      Provider<TimeProvider> timeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TvChannelProgramInteractor get() {
    return new TvChannelProgramInteractor(repositoryProvider.get(), timeProvider.get());
  }
}
