/*
 * Builds a SeasonsBlockInteractor from fourteen dependencies, each supplied by its own Provider
 * that is stored when the factory is constructed. Nothing is resolved at construction: get() calls
 * every stored provider and passes the results, in the constructor's parameter order, to a new
 * SeasonsBlockInteractor. Two of these dependencies, SeasonsRocketInteractor and
 * SeasonsStateInteractor, are the types that the two sibling factories in this package build. The
 * factory keeps no instance of its own, so whether callers share one interactor depends on what
 * wraps or calls it.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.SeasonsWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * The metadata annotations carry no scope or qualifier values, and the class itself does nothing
 * to cache what it builds. The suppressed warnings are for checks that would otherwise fire on
 * this unchecked, cast-heavy code.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SeasonsBlockInteractor_Factory implements Factory<SeasonsBlockInteractor> {
  // Each field is a public, final Provider, never a resolved instance, so the dependency is looked
  // up again on every get() call rather than once when the factory is created.
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<EpisodeWatchTimeDataInteractor> mEpisodeWatchTimeDataInteractorProvider;

  public final Provider<EpisodesBySeasonsProductOptionsInteractor> mEpisodesBySeasonsProductOptionsInteractorProvider;

  public final Provider<EpisodesBySeasonsInteractor> mEpisodesBySeasonsInteractorProvider;

  public final Provider<EpisodesNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  // The rocket and state providers yield SeasonsRocketInteractor and SeasonsStateInteractor, the
  // types built by SeasonsRocketInteractor_Factory and SeasonsStateInteractor_Factory below, which
  // makes this factory sit one level above them.
  public final Provider<SeasonsRocketInteractor> mRocketInteractorProvider;

  public final Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider;

  public final Provider<SeasonsStateInteractor> mSeasonsStateInteractorProvider;

  public final Provider<SeasonsWatchTimeDataInteractor> mSeasonsWatchTimeDataInteractorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  public final Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider;

  public final Provider<WatchTimeInteractor> mWatchTimeInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  // The constructor only stores references and never calls get(), so a null provider is accepted
  // here and throws a NullPointerException only when get() later dereferences it. Every parameter
  // has a distinct type, so two providers swapped by mistake fail to compile instead of being
  // silently miswired.
  public SeasonsBlockInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<EpisodeWatchTimeDataInteractor> mEpisodeWatchTimeDataInteractorProvider,
      Provider<EpisodesBySeasonsProductOptionsInteractor> mEpisodesBySeasonsProductOptionsInteractorProvider,
      Provider<EpisodesBySeasonsInteractor> mEpisodesBySeasonsInteractorProvider,
      Provider<EpisodesNavigationInteractor> mNavigationInteractorProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<SeasonsRocketInteractor> mRocketInteractorProvider,
      Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider,
      Provider<SeasonsStateInteractor> mSeasonsStateInteractorProvider,
      Provider<SeasonsWatchTimeDataInteractor> mSeasonsWatchTimeDataInteractorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider,
      Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider,
      Provider<WatchTimeInteractor> mWatchTimeInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mEpisodeWatchTimeDataInteractorProvider = mEpisodeWatchTimeDataInteractorProvider;
    this.mEpisodesBySeasonsProductOptionsInteractorProvider = mEpisodesBySeasonsProductOptionsInteractorProvider;
    this.mEpisodesBySeasonsInteractorProvider = mEpisodesBySeasonsInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mSeasonsDataInteractorProvider = mSeasonsDataInteractorProvider;
    this.mSeasonsStateInteractorProvider = mSeasonsStateInteractorProvider;
    this.mSeasonsWatchTimeDataInteractorProvider = mSeasonsWatchTimeDataInteractorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
    this.mHomerContentCardButtonsInteractorProvider = mHomerContentCardButtonsInteractorProvider;
    this.mWatchTimeInteractorProvider = mWatchTimeInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public SeasonsBlockInteractor get() {
    // Java evaluates the arguments left to right, so providers are asked in field order, from the
    // content card info provider through to the content params holder. If any provider throws, the
    // ones after it are not called and no SeasonsBlockInteractor is created. Each call returns a
    // new object, so two calls give two separate interactors, even if some of the providers return
    // shared dependencies.
    return new SeasonsBlockInteractor(mContentCardInfoInteractorProvider.get(), mEpisodeWatchTimeDataInteractorProvider.get(), mEpisodesBySeasonsProductOptionsInteractorProvider.get(), mEpisodesBySeasonsInteractorProvider.get(), mNavigationInteractorProvider.get(), mPrefetcherProvider.get(), mRocketInteractorProvider.get(), mSeasonsDataInteractorProvider.get(), mSeasonsStateInteractorProvider.get(), mSeasonsWatchTimeDataInteractorProvider.get(), mSubscribeDataInteractorProvider.get(), mHomerContentCardButtonsInteractorProvider.get(), mWatchTimeInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
