/*
 * Creates VibeInteractor from three providers: the VibeSearchRepository and
 * ConnectionAwareResultRetrierFlow also used by PopularSearchInteractor_Factory, plus a
 * FavouritesRepository. create only stores them; get() resolves each once per call, in declaration
 * order, and returns a new interactor.
 */
package ru.valvonex.client.screensimpl.vibesearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionAwareResultRetrierFlow;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository;
import ru.valvonex.modelrepository.flow.VibeSearchRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VibeInteractor_Factory implements Factory<VibeInteractor> {
  public final Provider<VibeSearchRepository> vibeSearchRepositoryProvider;

  public final Provider<ConnectionAwareResultRetrierFlow> resultRetrierProvider;

  public final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private VibeInteractor_Factory(Provider<VibeSearchRepository> vibeSearchRepositoryProvider,
      Provider<ConnectionAwareResultRetrierFlow> resultRetrierProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.vibeSearchRepositoryProvider = vibeSearchRepositoryProvider;
    this.resultRetrierProvider = resultRetrierProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public VibeInteractor get() {
    // Argument order is repository, retrier, favourites. Reordering VibeInteractor's constructor
    // parameters requires reordering this call; because the three types differ, the compiler
    // reports any mismatch.
    return new VibeInteractor(vibeSearchRepositoryProvider.get(), resultRetrierProvider.get(), favouritesRepositoryProvider.get());
  }

  /**
   * Performs no null checks; a null provider is stored and fails only when get() calls it.
   */
  public static VibeInteractor_Factory create(
      Provider<VibeSearchRepository> vibeSearchRepositoryProvider,
      Provider<ConnectionAwareResultRetrierFlow> resultRetrierProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new VibeInteractor_Factory(vibeSearchRepositoryProvider, resultRetrierProvider, favouritesRepositoryProvider);
  }
}
