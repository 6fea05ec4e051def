/*
 * Dagger Factory for MainAudioBlockInteractor, combining a BeerkaRepository, a rocket interactor,
 * a state interactor and a Prefetcher. create stores the four providers once. Each get then pulls
 * one value from each, in constructor order, and builds a new interactor. The state source must be
 * a MainAudioBlockStateInteractor_Factory, so every get here also builds a fresh state interactor
 * through that factory.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.mainaudio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MainAudioBlockInteractor_Factory implements Factory<MainAudioBlockInteractor> {
  public final Provider<BeerkaRepository> beerkaRepositoryProvider;

  public final Provider<MainAudioBlockRocketInteractor> rocketInteractorProvider;

  public final Provider<MainAudioBlockStateInteractor> stateInteractorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  /**
   * Reachable only from create. None of the four providers is checked for null at this point.
   */
  private MainAudioBlockInteractor_Factory(
      Provider<BeerkaRepository> beerkaRepositoryProvider,
      Provider<MainAudioBlockRocketInteractor> rocketInteractorProvider,
      Provider<MainAudioBlockStateInteractor> stateInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.beerkaRepositoryProvider = beerkaRepositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public MainAudioBlockInteractor get() {
    // The four get calls run left to right: repository, rocket, state, prefetcher. The state call
    // goes through MainAudioBlockStateInteractor_Factory.get, which in turn reads its
    // ContentParamsHolder and ResourcesWrapper providers.
    return new MainAudioBlockInteractor(beerkaRepositoryProvider.get(), rocketInteractorProvider.get(), stateInteractorProvider.get(), prefetcherProvider.get());
  }

  /**
   * Unlike the other three parameters, the state source is typed as the concrete
   * MainAudioBlockStateInteractor_Factory, so callers cannot pass another Provider here. It is
   * stored as a Provider because a Factory is one.
   */
  public static MainAudioBlockInteractor_Factory create(
      Provider<BeerkaRepository> beerkaRepositoryProvider,
      Provider<MainAudioBlockRocketInteractor> rocketInteractorProvider,
      MainAudioBlockStateInteractor_Factory stateInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new MainAudioBlockInteractor_Factory(beerkaRepositoryProvider, rocketInteractorProvider, stateInteractorProvider, prefetcherProvider);
  }
}
