/*
 * Builds HydraBlockInteractor objects for Dagger from six dependency providers. create stores the
 * providers without resolving them, and each get call asks every provider for a value and hands
 * the six results to the interactor constructor. The state-interactor dependency arrives as a
 * HydraStateInteractor_Factory, whose get makes a new HydraStateInteractor each time, so no two
 * interactors built here share one.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and none of its dependencies
 * carry a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HydraBlockInteractor_Factory implements Factory<HydraBlockInteractor> {
  /**
   * Providers are kept instead of values, so each get fetches from them again; whether a provider
   * hands back a shared instance depends on its own binding.
   */
  public final Provider<BeerkaRepository> beerkaRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<HydraRepository> repositoryProvider;

  public final Provider<HydraBlockRocketInteractor> rocketInteractorProvider;

  public final Provider<HydraStateInteractor> stateInteractorProvider;

  /**
   * Private, so the static create method is the only way to obtain this factory.
   */
  private HydraBlockInteractor_Factory(
      Provider<BeerkaRepository> beerkaRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<HydraRepository> repositoryProvider,
      Provider<HydraBlockRocketInteractor> rocketInteractorProvider,
      Provider<HydraStateInteractor> stateInteractorProvider) {
    this.beerkaRepositoryProvider = beerkaRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
  }

  @Override
  public HydraBlockInteractor get() {
    // Each call makes a new interactor, and the providers are resolved left to right in the
    // constructor's parameter order.
    return new HydraBlockInteractor(beerkaRepositoryProvider.get(), navigatorProvider.get(), prefetcherProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get(), stateInteractorProvider.get());
  }

  /**
   * The last parameter must be the concrete HydraStateInteractor_Factory; it is stored where a
   * Provider<HydraStateInteractor> is expected because a Dagger Factory is itself a provider.
   */
  public static HydraBlockInteractor_Factory create(Provider<BeerkaRepository> beerkaRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<Prefetcher> prefetcherProvider, Provider<HydraRepository> repositoryProvider,
      Provider<HydraBlockRocketInteractor> rocketInteractorProvider,
      HydraStateInteractor_Factory stateInteractorProvider) {
    return new HydraBlockInteractor_Factory(beerkaRepositoryProvider, navigatorProvider, prefetcherProvider, repositoryProvider, rocketInteractorProvider, stateInteractorProvider);
  }
}
