/*
 * Supplies InfinityTinderBlockInteractor instances to Dagger from eight providers: two
 * repositories, navigation and rocket interactors, a prefetcher, a blocks provider, string
 * resources and a subscription controller. create fixes the providers in the factory. Every get
 * call then takes one value from each provider, in constructor order, and builds a new interactor.
 * Nothing is resolved or stored between calls except the provider references.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.tinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityTinderBlockInteractor_Factory implements Factory<InfinityTinderBlockInteractor> {
  /**
   * The fields are declared in the same order the interactor's constructor takes its arguments.
   * This keeps get, the constructor and create lined up one to one.
   */
  public final Provider<InfinityTinderLikeRepository> infinityTinderLikeRepositoryProvider;

  public final Provider<InfinityTinderRepository> infinityTinderRepositoryProvider;

  public final Provider<InfinityNavigationInteractor> navigationInteractorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  /**
   * The field is named screenStateProvider but its type is a provider of InfinityBlocksProvider.
   * get passes its value as the interactor's sixth argument.
   */
  public final Provider<InfinityBlocksProvider> screenStateProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  private InfinityTinderBlockInteractor_Factory(
      Provider<InfinityTinderLikeRepository> infinityTinderLikeRepositoryProvider,
      Provider<InfinityTinderRepository> infinityTinderRepositoryProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.infinityTinderLikeRepositoryProvider = infinityTinderLikeRepositoryProvider;
    this.infinityTinderRepositoryProvider = infinityTinderRepositoryProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenStateProvider = screenStateProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  /**
   * Builds a new interactor per call with eight provider lookups made left to right: like
   * repository, tinder repository, navigation, prefetcher, rocket, blocks, strings, subscription.
   * All argument types are different, so a wrong order here would fail to compile rather than
   * misroute a dependency.
   */
  @Override
  public InfinityTinderBlockInteractor get() {
    return new InfinityTinderBlockInteractor(infinityTinderLikeRepositoryProvider.get(), infinityTinderRepositoryProvider.get(), navigationInteractorProvider.get(), prefetcherProvider.get(), rocketInteractorProvider.get(), screenStateProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get the factory. It only stores the
   * eight providers, and none is called until get runs.
   */
  public static InfinityTinderBlockInteractor_Factory create(
      Provider<InfinityTinderLikeRepository> infinityTinderLikeRepositoryProvider,
      Provider<InfinityTinderRepository> infinityTinderRepositoryProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new InfinityTinderBlockInteractor_Factory(infinityTinderLikeRepositoryProvider, infinityTinderRepositoryProvider, navigationInteractorProvider, prefetcherProvider, rocketInteractorProvider, screenStateProvider, stringsProvider, subscriptionControllerProvider);
  }
}
