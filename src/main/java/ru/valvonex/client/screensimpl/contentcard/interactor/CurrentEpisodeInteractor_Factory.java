/*
 * Supplies CurrentEpisodeInteractor objects. Each get() call reads four providers, for watch time,
 * episode info, the episodes repository and season data, and passes their values to a new
 * CurrentEpisodeInteractor. ProductOptionsDataInteractor_Factory in turn takes a
 * CurrentEpisodeInteractor provider, so this type sits one level below
 * ProductOptionsDataInteractor in the dependency graph.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentEpisodeInteractor_Factory implements Factory<CurrentEpisodeInteractor> {
  public final Provider<WatchTimeInteractor> mWatchTimeInteractorProvider;

  public final Provider<EpisodeInfoInteractor> mEpisodeInfoInteractorProvider;

  public final Provider<EpisodesRepository> mEpisodesRepositoryProvider;

  public final Provider<SeasonDataInteractor> mSeasonDataInteractorProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get() is called.
   */
  public CurrentEpisodeInteractor_Factory(Provider<WatchTimeInteractor> mWatchTimeInteractorProvider,
      Provider<EpisodeInfoInteractor> mEpisodeInfoInteractorProvider,
      Provider<EpisodesRepository> mEpisodesRepositoryProvider,
      Provider<SeasonDataInteractor> mSeasonDataInteractorProvider) {
    this.mWatchTimeInteractorProvider = mWatchTimeInteractorProvider;
    this.mEpisodeInfoInteractorProvider = mEpisodeInfoInteractorProvider;
    this.mEpisodesRepositoryProvider = mEpisodesRepositoryProvider;
    this.mSeasonDataInteractorProvider = mSeasonDataInteractorProvider;
  }

  @Override
  public CurrentEpisodeInteractor get() {
    // The four values are taken in field order and mapped by position onto the
    // CurrentEpisodeInteractor constructor, and each call yields a separate interactor.
    return new CurrentEpisodeInteractor(mWatchTimeInteractorProvider.get(), 
        mEpisodeInfoInteractorProvider.get(), 
        mEpisodesRepositoryProvider.get(), 
        mSeasonDataInteractorProvider.get());
  }
}
