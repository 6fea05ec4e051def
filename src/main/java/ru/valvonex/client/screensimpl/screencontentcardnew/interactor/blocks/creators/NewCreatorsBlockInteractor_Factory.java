/*
 * Builds a NewCreatorsBlockInteractor from six providers, which create stores in public final
 * fields for the factory's life. Each get call asks every provider once, in constructor-argument
 * order, and passes the six values to a new interactor; no result is cached. Three providers
 * deliver the sibling NewCreatorsStateInteractor, NewCreatorsNavigationInteractor and
 * NewCreatorsRocketInteractor, whose factories sit beside this one. Unlike the collections block
 * factory, create here accepts any matching Provider for them.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.CreatorsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewCreatorsBlockInteractor_Factory implements Factory<NewCreatorsBlockInteractor> {
  public final Provider<NewCreatorsStateInteractor> stateInteractorProvider;

  public final Provider<CreatorsRepository> creatorsRepositoryProvider;

  // NewCreatorsNavigationInteractor_Factory can fill this field, since it implements Factory of
  // that type, though create does not require it.
  public final Provider<NewCreatorsNavigationInteractor> navigationInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<NewCreatorsRocketInteractor> rocketInteractorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  // Private; reached only via create, with no null checks, so a null provider fails only when get
  // dereferences it.
  private NewCreatorsBlockInteractor_Factory(
      Provider<NewCreatorsStateInteractor> stateInteractorProvider,
      Provider<CreatorsRepository> creatorsRepositoryProvider,
      Provider<NewCreatorsNavigationInteractor> navigationInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<NewCreatorsRocketInteractor> rocketInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.stateInteractorProvider = stateInteractorProvider;
    this.creatorsRepositoryProvider = creatorsRepositoryProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public NewCreatorsBlockInteractor get() {
    // The state interactor and the ContentParamsHolder passed here come from separate providers,
    // and NewCreatorsStateInteractor_Factory takes its own ContentParamsHolder provider; both
    // objects see the same holder only if those providers return the same instance.
    return new NewCreatorsBlockInteractor(stateInteractorProvider.get(), creatorsRepositoryProvider.get(), navigationInteractorProvider.get(), contentParamsHolderProvider.get(), rocketInteractorProvider.get(), prefetcherProvider.get());
  }

  public static NewCreatorsBlockInteractor_Factory create(
      Provider<NewCreatorsStateInteractor> stateInteractorProvider,
      Provider<CreatorsRepository> creatorsRepositoryProvider,
      Provider<NewCreatorsNavigationInteractor> navigationInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<NewCreatorsRocketInteractor> rocketInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new NewCreatorsBlockInteractor_Factory(stateInteractorProvider, creatorsRepositoryProvider, navigationInteractorProvider, contentParamsHolderProvider, rocketInteractorProvider, prefetcherProvider);
  }
}
