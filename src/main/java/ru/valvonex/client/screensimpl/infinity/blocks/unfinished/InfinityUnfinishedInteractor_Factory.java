/*
 * Creates InfinityUnfinishedInteractor objects from eight providers. The constructor only keeps
 * the providers. Each get() resolves all eight in constructor-parameter order and passes the
 * values to a new interactor, so every call returns a distinct interactor even when a provider
 * hands back a shared object.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.unfinished;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityUnfinishedInteractor_Factory implements Factory<InfinityUnfinishedInteractor> {
  /**
   * Supplies the AliveRunner, the interactor's first argument, which is resolved before the
   * repository.
   */
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<InfinityUnfinishedRepository> repositoryProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<InfinityNavigationInteractor> navigationInteractorProvider;

  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  /**
   * Supplies the InfinityBlocksProvider, passed sixth, between the rocket interactor and the watch
   * history controller.
   */
  public final Provider<InfinityBlocksProvider> screenStateProvider;

  /**
   * Supplies the WatchHistoryController, which only this unfinished-block interactor takes, unlike
   * the top-10 one.
   */
  public final Provider<WatchHistoryController> watchHistoryControllerProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  /**
   * Keeps the providers without resolving them, so building this object does not build any
   * dependency.
   */
  public InfinityUnfinishedInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<InfinityUnfinishedRepository> repositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider,
      Provider<WatchHistoryController> watchHistoryControllerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenStateProvider = screenStateProvider;
    this.watchHistoryControllerProvider = watchHistoryControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public InfinityUnfinishedInteractor get() {
    // Arguments are evaluated left to right, so aliveRunnerProvider is asked first and
    // prefetcherProvider last. If any provider throws, the exception propagates and no interactor
    // is constructed.
    return new InfinityUnfinishedInteractor(aliveRunnerProvider.get(), repositoryProvider.get(), resourcesWrapperProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), screenStateProvider.get(), watchHistoryControllerProvider.get(), prefetcherProvider.get());
  }
}
