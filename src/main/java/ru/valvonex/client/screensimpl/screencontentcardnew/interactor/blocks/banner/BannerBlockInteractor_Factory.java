/*
 * Supplies BannerBlockInteractor instances to Dagger by combining a state interactor, a rocket
 * interactor, a navigation interactor and a Prefetcher. create stores the four providers through
 * the private constructor, and each get() resolves them and builds a fresh block interactor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner;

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
public final class BannerBlockInteractor_Factory implements Factory<BannerBlockInteractor> {
  public final Provider<BannerStateInteractor> stateInteractorProvider;

  public final Provider<BannerRocketInteractor> rocketInteractorProvider;

  public final Provider<BannerNavigationInteractor> navigationInteractorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  private BannerBlockInteractor_Factory(Provider<BannerStateInteractor> stateInteractorProvider,
      Provider<BannerRocketInteractor> rocketInteractorProvider,
      Provider<BannerNavigationInteractor> navigationInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.stateInteractorProvider = stateInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public BannerBlockInteractor get() {
    // Here the state interactor comes first and the navigation interactor third, the reverse of
    // the additional-materials block factory. The order must therefore follow
    // BannerBlockInteractor's own constructor rather than be copied between the two factories.
    // Each call returns a new object.
    return new BannerBlockInteractor(stateInteractorProvider.get(), rocketInteractorProvider.get(), navigationInteractorProvider.get(), prefetcherProvider.get());
  }

  public static BannerBlockInteractor_Factory create(
      Provider<BannerStateInteractor> stateInteractorProvider,
      Provider<BannerRocketInteractor> rocketInteractorProvider,
      Provider<BannerNavigationInteractor> navigationInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new BannerBlockInteractor_Factory(stateInteractorProvider, rocketInteractorProvider, navigationInteractorProvider, prefetcherProvider);
  }
}
