/*
 * Dagger factory for SemanticSearchInteractor, supplying a SubscriptionController, a Prefetcher
 * and a SemanticSearchRepository on each get call.
 */
package ru.valvonex.client.screensimpl.semanticsearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.screensimpl.semanticsearch.repository.SemanticSearchRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SemanticSearchInteractor_Factory implements Factory<SemanticSearchInteractor> {
  /**
   * The subscription controller and prefetcher come first, the same pair and order that
   * BasePagingCollectionInteractor's constructor takes.
   */
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<SemanticSearchRepository> mRepositoryProvider;

  public SemanticSearchInteractor_Factory(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<Prefetcher> prefetcherProvider, Provider<SemanticSearchRepository> mRepositoryProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Resolves the three providers in declaration order and returns a new interactor each time.
   * Nothing is cached in the factory, so separate calls get separate interactors.
   */
  @Override
  public SemanticSearchInteractor get() {
    return new SemanticSearchInteractor(subscriptionControllerProvider.get(), prefetcherProvider.get(), mRepositoryProvider.get());
  }
}
