/*
 * Builds a new SimilarBlockInteractor for dependency injection each time get() is called, taking
 * its seven dependencies from providers held since construction. The static create method is the
 * only way to obtain the factory, because the constructor is private, and it passes the providers
 * through unchanged. No instance is cached here, so any sharing of the result depends on the
 * caller or on how the supplied providers behave.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.SimilarRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarBlockInteractor_Factory implements Factory<SimilarBlockInteractor> {
  /**
   * Each provider is stored as given, with no null check, so a null provider only fails with a
   * NullPointerException once get() dereferences it.
   */
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;
  public final Provider<Navigator> navigatorProvider;
  public final Provider<Prefetcher> prefetcherProvider;
  public final Provider<SimilarRepository> similarRepositoryProvider;
  public final Provider<SimilarBlockRocketInteractor> rocketInteractorProvider;
  public final Provider<SimilarStateInteractor> stateInteractorProvider;
  public final Provider<BeerkaRepository> beerkaRepositoryProvider;

  /**
   * The seven parameter types are all different, so passing providers in the wrong order fails to
   * compile instead of silently swapping dependencies.
   */
  private SimilarBlockInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider, Provider<Navigator> navigatorProvider, Provider<Prefetcher> prefetcherProvider, Provider<SimilarRepository> similarRepositoryProvider, Provider<SimilarBlockRocketInteractor> rocketInteractorProvider, Provider<SimilarStateInteractor> stateInteractorProvider, Provider<BeerkaRepository> beerkaRepositoryProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.similarRepositoryProvider = similarRepositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.beerkaRepositoryProvider = beerkaRepositoryProvider;
  }

  @Override
  public SimilarBlockInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // from the params holder to the Beerka repository. An exception from any of them stops
    // construction and reaches the caller.
    return new SimilarBlockInteractor(contentParamsHolderProvider.get(), navigatorProvider.get(), prefetcherProvider.get(), similarRepositoryProvider.get(), rocketInteractorProvider.get(), stateInteractorProvider.get(), beerkaRepositoryProvider.get());
  }

  /**
   * The state dependency is typed as SimilarStateInteractor_Factory rather than a general
   * Provider. It is accepted where a Provider<SimilarStateInteractor> is stored, which shows that
   * this factory type is such a provider.
   */
  public static SimilarBlockInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<SimilarRepository> similarRepositoryProvider,
      Provider<SimilarBlockRocketInteractor> rocketInteractorProvider,
      SimilarStateInteractor_Factory stateInteractorProvider,
      Provider<BeerkaRepository> beerkaRepositoryProvider) {
    return new SimilarBlockInteractor_Factory(contentParamsHolderProvider, navigatorProvider, prefetcherProvider, similarRepositoryProvider, rocketInteractorProvider, stateInteractorProvider, beerkaRepositoryProvider);
  }
}
