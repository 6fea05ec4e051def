/*
 * Builds ContentCardInteractorsController for Dagger from twenty-six providers: twenty-five for
 * the content-card block interactors and one for AppBuildConfiguration. The constructor only
 * stores the providers, so no dependency is resolved until get() is called. Each get() call then
 * asks every provider for an instance in one fixed order and hands all of them to a new
 * controller, which receives its interactors as one set taken in that single call. The fields, the
 * constructor parameters and the arguments in get() all keep the same sequence, and that sequence,
 * not name order, decides where newSeasons and broadcast sit.
 */
package ru.valvonex.client.screensimpl.contentcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.BroadcastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.guides.MatchGuideInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoBlockInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentCardInteractorsController_Factory implements Factory<ContentCardInteractorsController> {
  /**
   * Every provider field is assigned once in the constructor and read only by get(). Holding
   * providers rather than instances defers creating each interactor until a controller is actually
   * built.
   */
  public final Provider<ActionsBlockInteractor> actionsBlockInteractorProvider;

  public final Provider<AdditionalMaterialsBlockInteractor> additionalMaterialsBlockInteractorProvider;

  public final Provider<BannerBlockInteractor> bannerBlockInteractorProvider;

  public final Provider<BundleBlockInteractor> bundleBlockInteractorProvider;

  public final Provider<ButtonsRowBlockInteractor> buttonsRowBlockInteractorProvider;

  public final Provider<CastBlockInteractor> castBlockInteractorProvider;

  public final Provider<CompilationButtonsBlockInteractor> compilationButtonsBlockInteractorProvider;

  public final Provider<ContentButtonsBlockInteractor> contentButtonsBlockInteractorProvider;

  public final Provider<CreatorsBlockInteractor> creatorsBlockInteractorProvider;

  /**
   * Details, main, buttons row, persons, seasons and new seasons interactors come from the compose
   * subpackages, but the factory handles them exactly like the other blocks: stored here, resolved
   * in get().
   */
  public final Provider<DetailsBlockInteractor> detailsBlockInteractorProvider;

  public final Provider<EpisodesBlockInteractor> episodesBlockInteractorProvider;

  public final Provider<MainBlockInteractor> mainBlockInteractorProvider;

  public final Provider<MatchGuideInteractor> matchGuideInteractorProvider;

  public final Provider<MedallionsBlockInteractor> medallionsBlockInteractorProvider;

  public final Provider<MetaBlockInteractor> metaBlockInteractorProvider;

  public final Provider<PersonsBlockInteractor> personsBlockInteractorProvider;

  public final Provider<RatingBlockInteractor> ratingBlockInteractorProvider;

  public final Provider<SeasonsBlockInteractor> seasonsBlockInteractorProvider;

  /**
   * newSeasons sits directly after seasons in the fields, the constructor and get(). Moving it in
   * one place only changes which argument position it feeds, and because every provider type in
   * this factory differs, a mismatch shows up as a compile error rather than a silent swap.
   */
  public final Provider<NewSeasonsBlockInteractor> newSeasonsBlockInteractorProvider;

  public final Provider<SynopsisBlockInteractor> synopsisBlockInteractorProvider;

  public final Provider<TechShieldsBlockInteractor> techShieldsBlockInteractorProvider;

  public final Provider<TitleBlockInteractor> titleBlockInteractorProvider;

  /**
   * broadcast follows title instead of its name order. Keep this position identical in the
   * constructor and in get() when adding or removing a block.
   */
  public final Provider<BroadcastBlockInteractor> broadcastBlockInteractorProvider;

  public final Provider<TrailerBlockInteractor> trailerBlockInteractorProvider;

  public final Provider<WatchAlsoBlockInteractor> watchAlsoBlockInteractorProvider;

  /**
   * The build configuration is the one dependency that is not a block interactor, and it is always
   * passed as the controller's last argument.
   */
  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  /**
   * Takes the providers in the same order that get() later passes their values. Nothing is
   * resolved here and no provider is checked for null, so a null one fails with a
   * NullPointerException only when get() calls it.
   */
  public ContentCardInteractorsController_Factory(
      Provider<ActionsBlockInteractor> actionsBlockInteractorProvider,
      Provider<AdditionalMaterialsBlockInteractor> additionalMaterialsBlockInteractorProvider,
      Provider<BannerBlockInteractor> bannerBlockInteractorProvider,
      Provider<BundleBlockInteractor> bundleBlockInteractorProvider,
      Provider<ButtonsRowBlockInteractor> buttonsRowBlockInteractorProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      Provider<CompilationButtonsBlockInteractor> compilationButtonsBlockInteractorProvider,
      Provider<ContentButtonsBlockInteractor> contentButtonsBlockInteractorProvider,
      Provider<CreatorsBlockInteractor> creatorsBlockInteractorProvider,
      Provider<DetailsBlockInteractor> detailsBlockInteractorProvider,
      Provider<EpisodesBlockInteractor> episodesBlockInteractorProvider,
      Provider<MainBlockInteractor> mainBlockInteractorProvider,
      Provider<MatchGuideInteractor> matchGuideInteractorProvider,
      Provider<MedallionsBlockInteractor> medallionsBlockInteractorProvider,
      Provider<MetaBlockInteractor> metaBlockInteractorProvider,
      Provider<PersonsBlockInteractor> personsBlockInteractorProvider,
      Provider<RatingBlockInteractor> ratingBlockInteractorProvider,
      Provider<SeasonsBlockInteractor> seasonsBlockInteractorProvider,
      Provider<NewSeasonsBlockInteractor> newSeasonsBlockInteractorProvider,
      Provider<SynopsisBlockInteractor> synopsisBlockInteractorProvider,
      Provider<TechShieldsBlockInteractor> techShieldsBlockInteractorProvider,
      Provider<TitleBlockInteractor> titleBlockInteractorProvider,
      Provider<BroadcastBlockInteractor> broadcastBlockInteractorProvider,
      Provider<TrailerBlockInteractor> trailerBlockInteractorProvider,
      Provider<WatchAlsoBlockInteractor> watchAlsoBlockInteractorProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    // These are plain one-to-one assignments. A new block needs a field, a parameter here, an
    // assignment and an argument in get(), all at matching positions.
    this.actionsBlockInteractorProvider = actionsBlockInteractorProvider;
    this.additionalMaterialsBlockInteractorProvider = additionalMaterialsBlockInteractorProvider;
    this.bannerBlockInteractorProvider = bannerBlockInteractorProvider;
    this.bundleBlockInteractorProvider = bundleBlockInteractorProvider;
    this.buttonsRowBlockInteractorProvider = buttonsRowBlockInteractorProvider;
    this.castBlockInteractorProvider = castBlockInteractorProvider;
    this.compilationButtonsBlockInteractorProvider = compilationButtonsBlockInteractorProvider;
    this.contentButtonsBlockInteractorProvider = contentButtonsBlockInteractorProvider;
    this.creatorsBlockInteractorProvider = creatorsBlockInteractorProvider;
    this.detailsBlockInteractorProvider = detailsBlockInteractorProvider;
    this.episodesBlockInteractorProvider = episodesBlockInteractorProvider;
    this.mainBlockInteractorProvider = mainBlockInteractorProvider;
    this.matchGuideInteractorProvider = matchGuideInteractorProvider;
    this.medallionsBlockInteractorProvider = medallionsBlockInteractorProvider;
    this.metaBlockInteractorProvider = metaBlockInteractorProvider;
    this.personsBlockInteractorProvider = personsBlockInteractorProvider;
    this.ratingBlockInteractorProvider = ratingBlockInteractorProvider;
    this.seasonsBlockInteractorProvider = seasonsBlockInteractorProvider;
    this.newSeasonsBlockInteractorProvider = newSeasonsBlockInteractorProvider;
    this.synopsisBlockInteractorProvider = synopsisBlockInteractorProvider;
    this.techShieldsBlockInteractorProvider = techShieldsBlockInteractorProvider;
    this.titleBlockInteractorProvider = titleBlockInteractorProvider;
    this.broadcastBlockInteractorProvider = broadcastBlockInteractorProvider;
    this.trailerBlockInteractorProvider = trailerBlockInteractorProvider;
    this.watchAlsoBlockInteractorProvider = watchAlsoBlockInteractorProvider;
    // The order of these assignments has no effect on behaviour, since no provider is called until
    // get().
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  /**
   * Each call builds a new controller, so two calls never share the controller object itself.
   * Whether they share interactors depends on how each provider's binding is scoped, which this
   * factory does not decide.
   */
  @Override
  public ContentCardInteractorsController get() {
    // Arguments are evaluated left to right, so actions is resolved first and the build
    // configuration last. If a provider throws, the ones after it are not called and no controller
    // is made.
    return new ContentCardInteractorsController(
        actionsBlockInteractorProvider.get(), additionalMaterialsBlockInteractorProvider.get(), bannerBlockInteractorProvider.get(), bundleBlockInteractorProvider.get(), buttonsRowBlockInteractorProvider.get(), castBlockInteractorProvider.get(), compilationButtonsBlockInteractorProvider.get(), contentButtonsBlockInteractorProvider.get(), creatorsBlockInteractorProvider.get(), detailsBlockInteractorProvider.get(), episodesBlockInteractorProvider.get(), mainBlockInteractorProvider.get(), matchGuideInteractorProvider.get(), medallionsBlockInteractorProvider.get(), metaBlockInteractorProvider.get(), personsBlockInteractorProvider.get(), ratingBlockInteractorProvider.get(), seasonsBlockInteractorProvider.get(), newSeasonsBlockInteractorProvider.get(), synopsisBlockInteractorProvider.get(), techShieldsBlockInteractorProvider.get(), titleBlockInteractorProvider.get(), broadcastBlockInteractorProvider.get(), trailerBlockInteractorProvider.get(), watchAlsoBlockInteractorProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
