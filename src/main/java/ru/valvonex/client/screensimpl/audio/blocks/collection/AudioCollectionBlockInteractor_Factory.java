/*
 * Dagger factory for AudioCollectionBlockInteractor that wires in six providers: a
 * BeerkaRepository, the Navigator, a Prefetcher, the block's AudioCollectionRepository, an
 * AudioCollectionBlockRocketInteractor and an AudioCollectionStateInteractor. create stores them,
 * and each get() draws one value from each provider in declaration order to build a fresh
 * interactor. In create, the state interactor slot is typed as the concrete
 * AudioCollectionStateInteractor_Factory.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioCollectionBlockInteractor_Factory implements Factory<AudioCollectionBlockInteractor> {
  public final Provider<BeerkaRepository> beerkaRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<AudioCollectionRepository> repositoryProvider;

  public final Provider<AudioCollectionBlockRocketInteractor> rocketInteractorProvider;

  public final Provider<AudioCollectionStateInteractor> stateInteractorProvider;

  private AudioCollectionBlockInteractor_Factory(
      Provider<BeerkaRepository> beerkaRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider, Provider<AudioCollectionRepository> repositoryProvider,
      Provider<AudioCollectionBlockRocketInteractor> rocketInteractorProvider,
      Provider<AudioCollectionStateInteractor> stateInteractorProvider) {
    this.beerkaRepositoryProvider = beerkaRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
  }

  @Override
  public AudioCollectionBlockInteractor get() {
    // Makes a new interactor on every call, each holding whatever its providers return at that
    // moment. No provider is called before get().
    return new AudioCollectionBlockInteractor(beerkaRepositoryProvider.get(), navigatorProvider.get(), prefetcherProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get(), stateInteractorProvider.get());
  }

  /**
   * Because stateInteractorProvider must be an AudioCollectionStateInteractor_Factory, any
   * interactor wired through this method gets its state interactor from that factory, built from a
   * ResourcesWrapper. The private constructor itself accepts any Provider.
   */
  public static AudioCollectionBlockInteractor_Factory create(
      Provider<BeerkaRepository> beerkaRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider, Provider<AudioCollectionRepository> repositoryProvider,
      Provider<AudioCollectionBlockRocketInteractor> rocketInteractorProvider,
      AudioCollectionStateInteractor_Factory stateInteractorProvider) {
    return new AudioCollectionBlockInteractor_Factory(beerkaRepositoryProvider, navigatorProvider, prefetcherProvider, repositoryProvider, rocketInteractorProvider, stateInteractorProvider);
  }
}
