/*
 * Builds BroadcastBlockInteractor objects on demand from six providers, one for each constructor
 * dependency. create stores the providers in a new factory. Each get call then takes one value
 * from every provider and passes them, in constructor order, to a fresh BroadcastBlockInteractor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.modelrepository.flow.BroadcastRepository;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * get keeps no instance of its own, so every call constructs another interactor even when the
 * providers hand back shared objects.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BroadcastBlockInteractor_Factory implements Factory<BroadcastBlockInteractor> {
  public final Provider<BroadcastRepository> broadcastRepositoryProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<Navigator> navigatorProvider;

  // Kept as a provider rather than an instance, so no BroadcastsRocketInteractor is requested
  // until get runs.
  public final Provider<BroadcastsRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  // Private, so factories come only through create; it stores the providers and calls none of
  // them.
  private BroadcastBlockInteractor_Factory(
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BroadcastsRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  // Reads the providers left to right in the constructor's parameter order, six provider calls per
  // interactor.
  @Override
  public BroadcastBlockInteractor get() {
    return new BroadcastBlockInteractor(broadcastRepositoryProvider.get(), contentParamsHolderProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), prefetcherProvider.get());
  }

  // Has no null checks: a null provider is stored as it is and throws NullPointerException only on
  // the first get.
  public static BroadcastBlockInteractor_Factory create(
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BroadcastsRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new BroadcastBlockInteractor_Factory(broadcastRepositoryProvider, contentParamsHolderProvider, navigatorProvider, rocketInteractorProvider, stringsProvider, prefetcherProvider);
  }
}
