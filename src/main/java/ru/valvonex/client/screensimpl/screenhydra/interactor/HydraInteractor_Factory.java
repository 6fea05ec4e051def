/*
 * Builds a HydraInteractor from four injected providers. Dagger obtains the factory through
 * create, and each call to get pulls one value from every provider, in the order the
 * HydraInteractor constructor takes them, and passes those values in. Nothing is cached here, so
 * every get call yields a new HydraInteractor; whether the pulled dependencies are shared depends
 * on each provider's own binding. The providers are stored as given and never checked, so a null
 * provider only fails later, when get dereferences it.
 */
package ru.valvonex.client.screensimpl.screenhydra.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository;
import ru.valvonex.client.screensimpl.screenhydra.repository.HydraRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * The empty scope and qualifier metadata record no scope for this binding and no qualifiers on its
 * dependencies, which matches the uncached get below.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HydraInteractor_Factory implements Factory<HydraInteractor> {
  public final Provider<HydraRepository> hydraRepositoryProvider;

  public final Provider<BeerkaRepository> beerkaRepositoryProvider;

  public final Provider<FavouritesRepository> favouritesRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private HydraInteractor_Factory(Provider<HydraRepository> hydraRepositoryProvider,
      Provider<BeerkaRepository> beerkaRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.hydraRepositoryProvider = hydraRepositoryProvider;
    this.beerkaRepositoryProvider = beerkaRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public final HydraInteractor get() {
    return new HydraInteractor(hydraRepositoryProvider.get(), beerkaRepositoryProvider.get(), favouritesRepositoryProvider.get(), versionInfoProvider.get());
  }

  public static HydraInteractor_Factory create(
      Provider<HydraRepository> hydraRepositoryProvider,
      Provider<BeerkaRepository> beerkaRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new HydraInteractor_Factory(hydraRepositoryProvider, beerkaRepositoryProvider, favouritesRepositoryProvider, versionInfoProvider);
  }
}
