/*
 * Builds AdditionalMaterialsBlockInteractor objects for Dagger from four providers: a navigation
 * interactor, a rocket interactor, a state interactor and a Prefetcher. The constructor is
 * private, so the static create method is the only way to make the factory, and it stores the
 * providers unchanged. Each get() call then pulls one value from every provider and passes them to
 * the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalMaterialsBlockInteractor_Factory implements Factory<AdditionalMaterialsBlockInteractor> {
  // The fields hold providers rather than instances, so each get() resolves fresh values. Whether
  // those values are shared depends on how each provider is bound, because this factory caches
  // nothing.
  public final Provider<AdditionalMaterialsNavigationInteractor> navigationInteractorProvider;

  public final Provider<AdditionalMaterialsRocketInteractor> rocketInteractorProvider;

  public final Provider<AdditionalMaterialsStateInteractor> stateInteractorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  private AdditionalMaterialsBlockInteractor_Factory(
      Provider<AdditionalMaterialsNavigationInteractor> navigationInteractorProvider,
      Provider<AdditionalMaterialsRocketInteractor> rocketInteractorProvider,
      Provider<AdditionalMaterialsStateInteractor> stateInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public AdditionalMaterialsBlockInteractor get() {
    // Returns a new interactor on every call. The providers are queried left to right in the
    // constructor's positional order. A null provider passed to create is not caught when the
    // factory is built and only fails here with a NullPointerException.
    return new AdditionalMaterialsBlockInteractor(navigationInteractorProvider.get(), rocketInteractorProvider.get(), stateInteractorProvider.get(), prefetcherProvider.get());
  }

  public static AdditionalMaterialsBlockInteractor_Factory create(
      Provider<AdditionalMaterialsNavigationInteractor> navigationInteractorProvider,
      Provider<AdditionalMaterialsRocketInteractor> rocketInteractorProvider,
      Provider<AdditionalMaterialsStateInteractor> stateInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new AdditionalMaterialsBlockInteractor_Factory(navigationInteractorProvider, rocketInteractorProvider, stateInteractorProvider, prefetcherProvider);
  }
}
