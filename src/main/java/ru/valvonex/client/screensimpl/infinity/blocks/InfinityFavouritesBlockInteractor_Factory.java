/*
 * Builds InfinityFavouritesBlockInteractor objects from five injected dependencies. create holds
 * their providers without resolving any of them. Each get() call then asks every provider once, in
 * the interactor constructor's parameter order, and passes the five values to a new interactor.
 * The factory keeps no state besides the providers, so separate get() calls share only what those
 * providers return.
 */
package ru.valvonex.client.screensimpl.infinity.blocks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityFavouritesBlockInteractor_Factory implements Factory {
  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<InfinityNavigationInteractor> navigationInteractorProvider;

  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  // Fills the last constructor argument; the interactor receives an InfinityBlocksProvider in this
  // position.
  public final Provider<InfinityBlocksProvider> screenStateProvider;

  private InfinityFavouritesBlockInteractor_Factory(
      Provider<ResourcesWrapper> resourcesWrapperProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider) {
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenStateProvider = screenStateProvider;
  }

  @Override
  public final Object get() {
    // Values are passed by position, so this argument order must follow the interactor
    // constructor's parameter order. Each provider is asked exactly once per call.
    return new InfinityFavouritesBlockInteractor(resourcesWrapperProvider.get(), prefetcherProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), screenStateProvider.get());
  }

  // The only public way to build this factory. Its parameters follow the private constructor's
  // order, which in turn matches the order used in get().
  public static InfinityFavouritesBlockInteractor_Factory create(
      Provider<ResourcesWrapper> resourcesWrapperProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider) {
    return new InfinityFavouritesBlockInteractor_Factory(resourcesWrapperProvider, prefetcherProvider, navigationInteractorProvider, rocketInteractorProvider, screenStateProvider);
  }
}
