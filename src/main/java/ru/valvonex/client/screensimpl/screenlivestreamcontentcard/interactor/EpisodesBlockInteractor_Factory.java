/*
 * Builds an EpisodesBlockInteractor on request: the constructor only stores seven providers, and
 * each get() call pulls one value from every provider and passes them straight to the interactor's
 * constructor. No instance is kept here, so two get() calls make two separate interactors and call
 * each of the seven providers twice.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesStateInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardRocketInteractor;
import ru.valvonex.modelrepository.flow.ContentInfoRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * The scope and qualifier metadata annotations carry no values, so this class records no scope and
 * no qualifier for the interactor; the suppression silences unchecked and raw-type warnings across
 * the class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodesBlockInteractor_Factory implements Factory<EpisodesBlockInteractor> {
  // Each provider field is final and set once by the constructor; a null provider is not rejected
  // there and fails with a NullPointerException only when get() dereferences it.
  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<EpisodesStateInteractor> stateInteractorProvider;

  public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<EpisodesNavigationInteractor> episodesNavigationInteractorProvider;

  public final Provider<LiveStreamContentCardRocketInteractor> rocketInteractorProvider;

  public final Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

  public EpisodesBlockInteractor_Factory(Provider<Prefetcher> prefetcherProvider,
      Provider<EpisodesStateInteractor> stateInteractorProvider,
      Provider<ContentInfoRepository> contentInfoRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<EpisodesNavigationInteractor> episodesNavigationInteractorProvider,
      Provider<LiveStreamContentCardRocketInteractor> rocketInteractorProvider,
      Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider) {
    this.prefetcherProvider = prefetcherProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.episodesNavigationInteractorProvider = episodesNavigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.homerContentCardButtonsInteractorProvider = homerContentCardButtonsInteractorProvider;
  }

  @Override
  public EpisodesBlockInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // prefetcher, state, content info, billing, navigation, rocket, buttons; that order must match
    // the interactor constructor's parameters, which here all have distinct types.
    return new EpisodesBlockInteractor(prefetcherProvider.get(), stateInteractorProvider.get(), contentInfoRepositoryProvider.get(), billingRepositoryProvider.get(), episodesNavigationInteractorProvider.get(), rocketInteractorProvider.get(), homerContentCardButtonsInteractorProvider.get());
  }
}
