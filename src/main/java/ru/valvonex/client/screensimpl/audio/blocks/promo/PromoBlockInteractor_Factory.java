/*
 * Builds PromoBlockInteractor objects for Dagger from six providers: the app state graph, two
 * repositories, an image prefetcher, and the promo rocket and state interactors. create keeps the
 * providers, and get resolves all six and passes them to the constructor, so each call yields a
 * new interactor. The state interactor comes through PromoStateInteractor_Factory, whose get
 * creates a fresh PromoStateInteractor every time, so promo interactors built here never share
 * one.
 */
package ru.valvonex.client.screensimpl.audio.blocks.promo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.PromoRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Empty metadata marks the binding as unscoped with no qualified dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoBlockInteractor_Factory implements Factory<PromoBlockInteractor> {
  /**
   * Held as providers, not values, so nothing is resolved while the factory is only being wired.
   */
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<BeerkaRepository> beerkaRepositoryProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<PromoRepository> promoRepositoryProvider;

  public final Provider<PromoBlockRocketInteractor> rocketInteractorProvider;

  public final Provider<PromoStateInteractor> stateInteractorProvider;

  /**
   * Private; callers go through create, which passes its arguments through in the same order.
   */
  private PromoBlockInteractor_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<BeerkaRepository> beerkaRepositoryProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<PromoBlockRocketInteractor> rocketInteractorProvider,
      Provider<PromoStateInteractor> stateInteractorProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.beerkaRepositoryProvider = beerkaRepositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
  }

  @Override
  public PromoBlockInteractor get() {
    // Providers are called left to right in the constructor's parameter order, each exactly once
    // per call.
    return new PromoBlockInteractor(appStatesGraphProvider.get(), beerkaRepositoryProvider.get(), prefetcherProvider.get(), promoRepositoryProvider.get(), rocketInteractorProvider.get(), stateInteractorProvider.get());
  }

  /**
   * The state-interactor argument must be the concrete PromoStateInteractor_Factory, which is
   * accepted as a provider because a Dagger Factory is itself a provider.
   */
  public static PromoBlockInteractor_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<BeerkaRepository> beerkaRepositoryProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<PromoBlockRocketInteractor> rocketInteractorProvider,
      PromoStateInteractor_Factory stateInteractorProvider) {
    return new PromoBlockInteractor_Factory(appStatesGraphProvider, beerkaRepositoryProvider, prefetcherProvider, promoRepositoryProvider, rocketInteractorProvider, stateInteractorProvider);
  }
}
