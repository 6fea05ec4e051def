/*
 * Creates NewSeasonsBlockInteractor instances for dependency injection by combining eleven
 * providers, one for each constructor argument. The constructor only stores the providers and
 * resolves nothing. get() pulls one value from each provider and passes them by position to a new
 * interactor. Three of the providers supply types built by the sibling factories in this package:
 * the episodes, state and product-options interactors. The rest come from other content-card
 * packages.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SeasonWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSeasonsBlockInteractor_Factory implements Factory<NewSeasonsBlockInteractor> {
  /**
   * Providers are held instead of resolved values so that each get() obtains instances at call
   * time. Every field is final and is set only in the constructor.
   */
  public final Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

  public final Provider<SeasonDataInteractor> seasonDataInteractorProvider;

  /**
   * Same type that EpisodesInteractor_Factory produces.
   */
  public final Provider<EpisodesInteractor> episodesInteractorProvider;

  /**
   * Same type that NewSeasonsStateInteractor_Factory produces.
   */
  public final Provider<NewSeasonsStateInteractor> stateInteractorProvider;

  /**
   * Same type that EpisodeProductOptionsInteractor_Factory produces.
   */
  public final Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider;

  public final Provider<EpisodeWatchTimeDataInteractor> episodeWatchTimeDataInteractorProvider;

  public final Provider<SeasonWatchTimeDataInteractor> seasonWatchTimeDataInteractorProvider;

  public final Provider<EpisodesNavigationInteractor> navigationInteractorProvider;

  public final Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

  public final Provider<SeasonsRocketInteractor> rocketInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * Parameter order mirrors the arguments later passed to the interactor. No provider is checked
   * for null here, so a null one shows up as a NullPointerException only when get() calls it.
   */
  public NewSeasonsBlockInteractor_Factory(
      Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider,
      Provider<SeasonDataInteractor> seasonDataInteractorProvider,
      Provider<EpisodesInteractor> episodesInteractorProvider,
      Provider<NewSeasonsStateInteractor> stateInteractorProvider,
      Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider,
      Provider<EpisodeWatchTimeDataInteractor> episodeWatchTimeDataInteractorProvider,
      Provider<SeasonWatchTimeDataInteractor> seasonWatchTimeDataInteractorProvider,
      Provider<EpisodesNavigationInteractor> navigationInteractorProvider,
      Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider,
      Provider<SeasonsRocketInteractor> rocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.contentCardInfoInteractorProvider = contentCardInfoInteractorProvider;
    this.seasonDataInteractorProvider = seasonDataInteractorProvider;
    this.episodesInteractorProvider = episodesInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.episodeProductOptionsInteractorProvider = episodeProductOptionsInteractorProvider;
    this.episodeWatchTimeDataInteractorProvider = episodeWatchTimeDataInteractorProvider;
    this.seasonWatchTimeDataInteractorProvider = seasonWatchTimeDataInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.homerContentCardButtonsInteractorProvider = homerContentCardButtonsInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public NewSeasonsBlockInteractor get() {
    // Arguments are matched by position, so this list must stay in step with the interactor's
    // constructor parameters. Providers are invoked left to right. If one throws, every provider
    // after it in the list goes unresolved and no interactor is built.
    return new NewSeasonsBlockInteractor(contentCardInfoInteractorProvider.get(), seasonDataInteractorProvider.get(), episodesInteractorProvider.get(), stateInteractorProvider.get(), episodeProductOptionsInteractorProvider.get(), episodeWatchTimeDataInteractorProvider.get(), seasonWatchTimeDataInteractorProvider.get(), navigationInteractorProvider.get(), homerContentCardButtonsInteractorProvider.get(), rocketInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
