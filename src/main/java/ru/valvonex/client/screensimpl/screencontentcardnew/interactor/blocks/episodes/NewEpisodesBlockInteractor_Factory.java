/*
 * Builds NewEpisodesBlockInteractor objects for Dagger by pulling each of its twelve dependencies
 * from a stored Provider at the moment get() is called. The static create method is the only way
 * in, since the constructor is private, and it just captures the providers. Three of them deliver
 * the state, navigation and rocket interactors that the sibling factories in this package
 * construct, so the block interactor sits on top of those three. No instance is cached here, so
 * every get() call runs the constructor again.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons.HomerButtonsNavigator;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.EpisodesWatchTimeInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ProductOptionsInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.SeasonsInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * The empty scope and qualifier metadata tell Dagger that the built type has no scope annotation
 * and that none of its injected parameters carries a qualifier. The suppression silences unchecked
 * and raw-type warnings for the class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewEpisodesBlockInteractor_Factory implements Factory<NewEpisodesBlockInteractor> {
  // Each field holds the provider for one constructor parameter of NewEpisodesBlockInteractor, in
  // the same order. The fields are final, set once by the constructor and read only in get().
  public final Provider<NewEpisodesStateInteractor> stateInteractorProvider;

  public final Provider<NewEpisodesNavigationInteractor> navigationInteractorProvider;

  public final Provider<NewEpisodesRocketInteractor> rocketInteractorProvider;

  public final Provider<HomerButtonsNavigator> homerButtonsNavigatorProvider;

  public final Provider<HomerButtonsInteractor> homerButtonsInteractorProvider;

  public final Provider<SeasonsInteractor> seasonsInteractorProvider;

  public final Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

  public final Provider<ProductOptionsInteractor> productOptionsInteractorProvider;

  // ContentParamsHolder and SubscribeDataInteractor are also requested by the rocket factory in
  // this package. Whether both receive the same object depends on the providers passed to create,
  // not on this code.
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

  public final Provider<EpisodesWatchTimeInteractor> episodesWatchTimeInteractorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  // Private, so callers go through create. The providers are stored without null checks, so a null
  // one surfaces only later, as a NullPointerException when get() dereferences it.
  private NewEpisodesBlockInteractor_Factory(
      Provider<NewEpisodesStateInteractor> stateInteractorProvider,
      Provider<NewEpisodesNavigationInteractor> navigationInteractorProvider,
      Provider<NewEpisodesRocketInteractor> rocketInteractorProvider,
      Provider<HomerButtonsNavigator> homerButtonsNavigatorProvider,
      Provider<HomerButtonsInteractor> homerButtonsInteractorProvider,
      Provider<SeasonsInteractor> seasonsInteractorProvider,
      Provider<EpisodesDataInteractor> episodesDataInteractorProvider,
      Provider<ProductOptionsInteractor> productOptionsInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider,
      Provider<EpisodesWatchTimeInteractor> episodesWatchTimeInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.stateInteractorProvider = stateInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.homerButtonsNavigatorProvider = homerButtonsNavigatorProvider;
    this.homerButtonsInteractorProvider = homerButtonsInteractorProvider;
    this.seasonsInteractorProvider = seasonsInteractorProvider;
    this.episodesDataInteractorProvider = episodesDataInteractorProvider;
    this.productOptionsInteractorProvider = productOptionsInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.subscribeDataInteractorProvider = subscribeDataInteractorProvider;
    this.episodesWatchTimeInteractorProvider = episodesWatchTimeInteractorProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  // Java evaluates the arguments left to right, so the providers are queried in the listed order.
  // If any get() throws, the later providers are not asked and no interactor is built. The
  // argument order must match the NewEpisodesBlockInteractor constructor; because all twelve types
  // differ, the compiler rejects a swap.
  @Override
  public NewEpisodesBlockInteractor get() {
    return new NewEpisodesBlockInteractor(stateInteractorProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), homerButtonsNavigatorProvider.get(), homerButtonsInteractorProvider.get(), seasonsInteractorProvider.get(), episodesDataInteractorProvider.get(), productOptionsInteractorProvider.get(), contentParamsHolderProvider.get(), subscribeDataInteractorProvider.get(), episodesWatchTimeInteractorProvider.get(), prefetcherProvider.get());
  }

  // Static entry point that only wraps the given providers. Nothing is resolved here, so the
  // providers can exist before the objects they supply are available.
  public static NewEpisodesBlockInteractor_Factory create(
      Provider<NewEpisodesStateInteractor> stateInteractorProvider,
      Provider<NewEpisodesNavigationInteractor> navigationInteractorProvider,
      Provider<NewEpisodesRocketInteractor> rocketInteractorProvider,
      Provider<HomerButtonsNavigator> homerButtonsNavigatorProvider,
      Provider<HomerButtonsInteractor> homerButtonsInteractorProvider,
      Provider<SeasonsInteractor> seasonsInteractorProvider,
      Provider<EpisodesDataInteractor> episodesDataInteractorProvider,
      Provider<ProductOptionsInteractor> productOptionsInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider,
      Provider<EpisodesWatchTimeInteractor> episodesWatchTimeInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new NewEpisodesBlockInteractor_Factory(stateInteractorProvider, navigationInteractorProvider, rocketInteractorProvider, homerButtonsNavigatorProvider, homerButtonsInteractorProvider, seasonsInteractorProvider, episodesDataInteractorProvider, productOptionsInteractorProvider, contentParamsHolderProvider, subscribeDataInteractorProvider, episodesWatchTimeInteractorProvider, prefetcherProvider);
  }
}
