/*
 * Builds an EpisodesBlockInteractor from thirteen providers: the buttons interactor, season data,
 * episode state, episode data, navigation, watch time, image prefetching, card info, subscription
 * data, the current episode, product options, the rocket interactor and the params holder. The
 * constructor only stores these providers, and nothing is resolved until get() runs. Several of
 * the inputs have factories of their own in this package. When the providers wrap those factories,
 * one get() here sets off their constructions in turn, each with its own providers. Whether two
 * interactors end up sharing a dependency therefore rests on how each provider is bound, not on
 * this class.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodesBlockInteractor_Factory implements Factory<EpisodesBlockInteractor> {
  public final Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider;

  public final Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider;

  public final Provider<EpisodesStateInteractor> mStateInteractorProvider;

  public final Provider<EpisodesDataInteractor> mEpisodesDataInteractorProvider;

  // When this provider is backed by EpisodesNavigationInteractor_Factory, that factory also asks
  // for state, episode data, season, buttons, card-info, subscribe, current-episode and
  // product-option providers. Those types then reach the block interactor both directly and
  // through navigation.
  public final Provider<EpisodesNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<EpisodeWatchTimeDataInteractor> mEpisodeWatchTimeDataInteractorProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  public final Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider;

  public final Provider<EpisodeProductOptionsInteractor> mEpisodeProductOptionsInteractorProvider;

  // EpisodesRocketInteractor_Factory also needs an EpisodesDataInteractor. If this provider wraps
  // that factory, episode data is requested both here and during the rocket interactor's
  // construction.
  public final Provider<EpisodesRocketInteractor> mRocketInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public EpisodesBlockInteractor_Factory(
      Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider,
      Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider,
      Provider<EpisodesStateInteractor> mStateInteractorProvider,
      Provider<EpisodesDataInteractor> mEpisodesDataInteractorProvider,
      Provider<EpisodesNavigationInteractor> mNavigationInteractorProvider,
      Provider<EpisodeWatchTimeDataInteractor> mEpisodeWatchTimeDataInteractorProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider,
      Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider,
      Provider<EpisodeProductOptionsInteractor> mEpisodeProductOptionsInteractorProvider,
      Provider<EpisodesRocketInteractor> mRocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    // The assignments only copy references, and no provider is checked. A null provider is
    // accepted here and fails with a NullPointerException at the first get().
    this.mHomerContentCardButtonsInteractorProvider = mHomerContentCardButtonsInteractorProvider;
    this.mSeasonsDataInteractorProvider = mSeasonsDataInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mEpisodesDataInteractorProvider = mEpisodesDataInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mEpisodeWatchTimeDataInteractorProvider = mEpisodeWatchTimeDataInteractorProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
    this.mCurrentEpisodeInteractorProvider = mCurrentEpisodeInteractorProvider;
    this.mEpisodeProductOptionsInteractorProvider = mEpisodeProductOptionsInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public EpisodesBlockInteractor get() {
    // Resolves all thirteen providers left to right, from the buttons interactor to the params
    // holder, then passes them to the constructor in its parameter order. Every call yields a new
    // object. If any provider throws, the later providers are never asked and no interactor is
    // built.
    return new EpisodesBlockInteractor(mHomerContentCardButtonsInteractorProvider.get(), mSeasonsDataInteractorProvider.get(), mStateInteractorProvider.get(), mEpisodesDataInteractorProvider.get(), mNavigationInteractorProvider.get(), mEpisodeWatchTimeDataInteractorProvider.get(), mPrefetcherProvider.get(), mContentCardInfoInteractorProvider.get(), mSubscribeDataInteractorProvider.get(), mCurrentEpisodeInteractorProvider.get(), mEpisodeProductOptionsInteractorProvider.get(), mRocketInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
