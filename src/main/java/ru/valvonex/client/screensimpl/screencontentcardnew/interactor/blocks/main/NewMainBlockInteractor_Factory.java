/*
 * Builds a NewMainBlockInteractor from a state interactor, a Prefetcher and a rocket interactor,
 * as a Dagger Factory. Callers get the factory only through create, which fixes the three
 * providers for its lifetime. Each get then pulls one value from every provider and passes them to
 * the constructor. The rocket source must be a NewMainBlockRocketInteractor_Factory, so one get
 * here also runs that factory's get.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.imagefetcher.Prefetcher;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewMainBlockInteractor_Factory implements Factory<NewMainBlockInteractor> {
  public final Provider<NewMainBlockStateInteractor> stateInteractorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<NewMainBlockRocketInteractor> rocketInteractorProvider;

  /**
   * Private, so create is the only way in. The providers are stored without null checks, so a null
   * one only fails, with a NullPointerException, when get first calls it.
   */
  private NewMainBlockInteractor_Factory(
      Provider<NewMainBlockStateInteractor> stateInteractorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<NewMainBlockRocketInteractor> rocketInteractorProvider) {
    this.stateInteractorProvider = stateInteractorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public NewMainBlockInteractor get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order state,
    // prefetcher, rocket. Nothing is cached, so each call returns a distinct interactor; its
    // dependencies are shared only if a provider returns a shared value.
    return new NewMainBlockInteractor(stateInteractorProvider.get(), prefetcherProvider.get(), rocketInteractorProvider.get());
  }

  /**
   * The third parameter is the concrete NewMainBlockRocketInteractor_Factory rather than any
   * Provider, so callers cannot pass a different rocket source here. The constructor accepts it
   * because a Factory is a Provider.
   */
  public static NewMainBlockInteractor_Factory create(
      Provider<NewMainBlockStateInteractor> stateInteractorProvider,
      Provider<Prefetcher> prefetcherProvider,
      NewMainBlockRocketInteractor_Factory rocketInteractorProvider) {
    return new NewMainBlockInteractor_Factory(stateInteractorProvider, prefetcherProvider, rocketInteractorProvider);
  }
}
