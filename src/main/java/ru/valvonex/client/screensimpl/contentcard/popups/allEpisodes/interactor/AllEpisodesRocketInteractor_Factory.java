/*
 * Supplies AllEpisodesRocketInteractor instances. It stores six providers, for episode and season
 * data, string resources, product options, card info and Rocket. Inside get() it calls each one to
 * construct a new interactor. The providers are only held until then, so each dependency is
 * resolved at the moment of construction and never cached by the factory.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Every get() call builds a new object, and the factory keeps no reference to what it returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllEpisodesRocketInteractor_Factory implements Factory<AllEpisodesRocketInteractor> {
  /**
   * Named mDataInteractorProvider yet typed for EpisodesDataInteractor; the type decides the
   * binding.
   */
  public final Provider<EpisodesDataInteractor> mDataInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<EpisodeProductOptionsInteractor> mEpisodeProductOptionsInteractorProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<SeasonDataInteractor> mSeasonDataInteractorProvider;

  public final Provider<Rocket> mRocketProvider;

  public AllEpisodesRocketInteractor_Factory(Provider<EpisodesDataInteractor> mDataInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<EpisodeProductOptionsInteractor> mEpisodeProductOptionsInteractorProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<SeasonDataInteractor> mSeasonDataInteractorProvider,
      Provider<Rocket> mRocketProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mEpisodeProductOptionsInteractorProvider = mEpisodeProductOptionsInteractorProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mSeasonDataInteractorProvider = mSeasonDataInteractorProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public AllEpisodesRocketInteractor get() {
    // Arguments are taken left to right, from episode data through the Rocket instance. Each
    // position must match the interactor constructor's parameter list.
    return new AllEpisodesRocketInteractor(mDataInteractorProvider.get(), mStringsProvider.get(), mEpisodeProductOptionsInteractorProvider.get(), mContentCardInfoInteractorProvider.get(), mSeasonDataInteractorProvider.get(), mRocketProvider.get());
  }
}
