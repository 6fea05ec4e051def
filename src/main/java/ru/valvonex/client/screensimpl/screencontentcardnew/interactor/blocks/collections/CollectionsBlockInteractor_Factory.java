/*
 * Builds a CollectionsBlockInteractor from seven providers, which create stores in public final
 * fields for the factory's life. Each get call pulls one value from every provider and hands all
 * seven to a fresh interactor, caching nothing. The rocket dependency differs from the rest:
 * create only accepts the concrete CollectionsRocketInteractor_Factory, so every get here also
 * runs that factory's get and builds a new CollectionsRocketInteractor from its own two providers.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.collections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.CollectionsRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CollectionsBlockInteractor_Factory implements Factory<CollectionsBlockInteractor> {
  public final Provider<CollectionsStateInteractor> stateInteractorProvider;

  public final Provider<CollectionsRepository> repositoryProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  // Typed as a general Provider, yet only create can fill it, and create takes a
  // CollectionsRocketInteractor_Factory, which fits here because that factory implements Factory
  // and thus Provider.
  public final Provider<CollectionsRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  // Private; reached only through create, with no null checks, so a null provider fails only once
  // get dereferences it.
  private CollectionsBlockInteractor_Factory(
      Provider<CollectionsStateInteractor> stateInteractorProvider,
      Provider<CollectionsRepository> repositoryProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<CollectionsRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<Prefetcher> prefetcherProvider) {
    this.stateInteractorProvider = stateInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public CollectionsBlockInteractor get() {
    // Worked trace: one call here makes seven provider get calls in argument order; the fifth,
    // through CollectionsRocketInteractor_Factory, makes two more and constructs a
    // CollectionsRocketInteractor, so nine provider lookups feed the two interactors built at this
    // level.
    return new CollectionsBlockInteractor(stateInteractorProvider.get(), repositoryProvider.get(), contentParamsHolderProvider.get(), abTestsManagerProvider.get(), rocketInteractorProvider.get(), navigatorProvider.get(), prefetcherProvider.get());
  }

  // Unlike the other six parameters, the rocket one must be the final class
  // CollectionsRocketInteractor_Factory, so a caller cannot pass some other Provider of
  // CollectionsRocketInteractor here.
  public static CollectionsBlockInteractor_Factory create(
      Provider<CollectionsStateInteractor> stateInteractorProvider,
      Provider<CollectionsRepository> repositoryProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      CollectionsRocketInteractor_Factory rocketInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new CollectionsBlockInteractor_Factory(stateInteractorProvider, repositoryProvider, contentParamsHolderProvider, abTestsManagerProvider, rocketInteractorProvider, navigatorProvider, prefetcherProvider);
  }
}
