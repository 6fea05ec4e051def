/*
 * Supplies AllEpisodeItemsInteractor instances to the Dagger graph. The constructor records eight
 * providers. Each call to get() asks every provider for one value and passes all eight straight
 * into a new AllEpisodeItemsInteractor. Nothing is resolved while the factory is built, so
 * dependencies are fetched only when get() runs. The factory's only state is its final provider
 * fields, set once at construction.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Implements Factory so the graph can request the interactor through get(). The class holds no
 * cache, so every get() call constructs a fresh AllEpisodeItemsInteractor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllEpisodeItemsInteractor_Factory implements Factory<AllEpisodeItemsInteractor> {
  /**
   * The type, not the field name, decides what each provider yields. For instance,
   * mResourcesProvider yields a ResourcesWrapper.
   */
  public final Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<EpisodesDataInteractor> mEpisodesDataInteractorProvider;

  public final Provider<EpisodeProductOptionsInteractor> mEpisodeProductOptionsInteractorProvider;

  public final Provider<EpisodeWatchTimeDataInteractor> mEpisodeWatchTimeDataInteractorProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public AllEpisodeItemsInteractor_Factory(Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<EpisodesDataInteractor> mEpisodesDataInteractorProvider,
      Provider<EpisodeProductOptionsInteractor> mEpisodeProductOptionsInteractorProvider,
      Provider<EpisodeWatchTimeDataInteractor> mEpisodeWatchTimeDataInteractorProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    // Only references are stored here and no provider is invoked, so a provider that fails
    // surfaces later, from get().
    this.mSeasonsDataInteractorProvider = mSeasonsDataInteractorProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mEpisodesDataInteractorProvider = mEpisodesDataInteractorProvider;
    this.mEpisodeProductOptionsInteractorProvider = mEpisodeProductOptionsInteractorProvider;
    this.mEpisodeWatchTimeDataInteractorProvider = mEpisodeWatchTimeDataInteractorProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public AllEpisodeItemsInteractor get() {
    // Java evaluates the arguments left to right, so the eight providers are queried in this
    // order, from season data first to the subscription controller last. The argument positions
    // must line up with the interactor constructor's parameter list.
    return new AllEpisodeItemsInteractor(mSeasonsDataInteractorProvider.get(), mContentCardInfoInteractorProvider.get(), mResourcesProvider.get(), mEpisodesDataInteractorProvider.get(), mEpisodeProductOptionsInteractorProvider.get(), mEpisodeWatchTimeDataInteractorProvider.get(), mPrefetcherProvider.get(), mSubscriptionControllerProvider.get());
  }
}
