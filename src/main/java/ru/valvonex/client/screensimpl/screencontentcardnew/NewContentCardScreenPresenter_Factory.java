/*
 * Creates NewContentCardScreenPresenter objects for Dagger from twenty-six providers. Sixteen of
 * them supply interactors for individual card blocks. The rest supply what the presenter needs
 * besides, such as the content info interactor, navigation, prefetching, screen results, A/B
 * tests, error handling, the rocket interactor and the blocks controller. create() hands all
 * providers over once, and they stay in public final fields. Each get() resolves every provider
 * and passes the results to the presenter constructor in one fixed order. No presenter is
 * retained, so repeated calls yield separate presenters.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.NewContentCardBlocksController;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.about.AboutBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions.NewActionsBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials.AdditionalMaterialsBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner.BannerBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.broadcast.BroadcastBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons.NewButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.collections.CollectionsBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators.NewCreatorsBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes.NewEpisodesBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.main.NewMainBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.mainaudio.MainAudioBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.ratinginfo.NewRatingInfoBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar.SimilarBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar.SimilarBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer.TrailerBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso.NewWatchAlsoBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfoInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewContentCardScreenPresenter_Factory implements Factory<NewContentCardScreenPresenter> {
  /**
   * Each provider field is read only by get(), once per call. Because the fields are public and
   * final, the set of providers is fixed when create() returns and can be read but not replaced.
   */
  public final Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

  public final Provider<CastBlockInteractor> castBlockInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

  /**
   * Supplies the same Navigator type that ProfileContextMenuScreenPresenter receives, so both
   * presenters depend on one Navigator binding.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  /**
   * Despite the field name, this provider yields the ScreenResultProvider object itself, which the
   * presenter receives as its seventh argument.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<TrailerBlockInteractor> trailerBlockInteractorProvider;

  /**
   * Typed to the interactor class directly, so whichever binding Dagger has for
   * NewContentCardRocketInteractor decides whether each presenter gets a new one.
   */
  public final Provider<NewContentCardRocketInteractor> rocketInteractorProvider;

  public final Provider<NewContentCardBlocksController> blocksControllerProvider;

  /**
   * The same AbTestsManager type is injected into CollectionItemsStateInteractor, so both receive
   * whatever is bound for it.
   */
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<NewActionsBlockInteractor> actionsBlockInteractorProvider;

  public final Provider<NewMainBlockInteractor> mainBlockInteractorProvider;

  public final Provider<NewEpisodesBlockInteractor> episodesBlockInteractorProvider;

  public final Provider<NewCreatorsBlockInteractor> creatorsBlockInteractorProvider;

  public final Provider<NewButtonsBlockInteractor> buttonsBlockInteractorProvider;

  public final Provider<AdditionalMaterialsBlockInteractor> additionalMaterialsBlockInteractorProvider;

  public final Provider<BannerBlockInteractor> bannerBlockInteractorProvider;

  public final Provider<BroadcastBlockInteractor> broadcastBlockInteractorProvider;

  public final Provider<NewRatingInfoBlockInteractor> ratingInfoBlockInteractorProvider;

  /**
   * The PresenterErrorHandler type is the one the profile context menu presenter also takes; here
   * it is resolved twenty-first.
   */
  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<NewWatchAlsoBlockInteractor> watchAlsoBlockInteractorProvider;

  public final Provider<CollectionsBlockInteractor> collectionsBlockInteractorProvider;

  public final Provider<AboutBlockInteractor> aboutBlockInteractorProvider;

  public final Provider<MainAudioBlockInteractor> mainAudioBlockInteractorProvider;

  /**
   * Typed as Provider<SimilarBlockInteractor>, though create() receives this value as a
   * SimilarBlockInteractor_Factory. get() relies only on the Provider view.
   */
  public final Provider<SimilarBlockInteractor> similarBlockInteractorProvider;

  /**
   * Private, so the only way in is create(). This parameter order is the contract shared by
   * create(), which forwards by position, and get(), which must call the presenter constructor in
   * the matching order.
   */
  private NewContentCardScreenPresenter_Factory(
      Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<TrailerBlockInteractor> trailerBlockInteractorProvider,
      Provider<NewContentCardRocketInteractor> rocketInteractorProvider,
      Provider<NewContentCardBlocksController> blocksControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<NewActionsBlockInteractor> actionsBlockInteractorProvider,
      Provider<NewMainBlockInteractor> mainBlockInteractorProvider,
      Provider<NewEpisodesBlockInteractor> episodesBlockInteractorProvider,
      Provider<NewCreatorsBlockInteractor> creatorsBlockInteractorProvider,
      Provider<NewButtonsBlockInteractor> buttonsBlockInteractorProvider,
      Provider<AdditionalMaterialsBlockInteractor> additionalMaterialsBlockInteractorProvider,
      Provider<BannerBlockInteractor> bannerBlockInteractorProvider,
      Provider<BroadcastBlockInteractor> broadcastBlockInteractorProvider,
      Provider<NewRatingInfoBlockInteractor> ratingInfoBlockInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<NewWatchAlsoBlockInteractor> watchAlsoBlockInteractorProvider,
      Provider<CollectionsBlockInteractor> collectionsBlockInteractorProvider,
      Provider<AboutBlockInteractor> aboutBlockInteractorProvider,
      Provider<MainAudioBlockInteractor> mainAudioBlockInteractorProvider,
      Provider<SimilarBlockInteractor> similarBlockInteractorProvider) {
    // Assignments only: no provider is checked or called here, so building the factory costs
    // nothing beyond storing references. A null provider surfaces as a NullPointerException only
    // at the first get().
    this.contentCardInfoInteractorProvider = contentCardInfoInteractorProvider;
    this.castBlockInteractorProvider = castBlockInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.screenResultProvider = screenResultProvider;
    this.trailerBlockInteractorProvider = trailerBlockInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.blocksControllerProvider = blocksControllerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.actionsBlockInteractorProvider = actionsBlockInteractorProvider;
    this.mainBlockInteractorProvider = mainBlockInteractorProvider;
    this.episodesBlockInteractorProvider = episodesBlockInteractorProvider;
    this.creatorsBlockInteractorProvider = creatorsBlockInteractorProvider;
    this.buttonsBlockInteractorProvider = buttonsBlockInteractorProvider;
    this.additionalMaterialsBlockInteractorProvider = additionalMaterialsBlockInteractorProvider;
    this.bannerBlockInteractorProvider = bannerBlockInteractorProvider;
    this.broadcastBlockInteractorProvider = broadcastBlockInteractorProvider;
    this.ratingInfoBlockInteractorProvider = ratingInfoBlockInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.watchAlsoBlockInteractorProvider = watchAlsoBlockInteractorProvider;
    this.collectionsBlockInteractorProvider = collectionsBlockInteractorProvider;
    this.aboutBlockInteractorProvider = aboutBlockInteractorProvider;
    this.mainAudioBlockInteractorProvider = mainAudioBlockInteractorProvider;
    this.similarBlockInteractorProvider = similarBlockInteractorProvider;
  }

  /**
   * Keeps no state between calls apart from the providers, so two calls produce two presenters.
   * Whether their dependencies are shared depends entirely on how each provider is bound.
   */
  @Override
  public NewContentCardScreenPresenter get() {
    // All twenty-six get() calls run inside one argument list, evaluated left to right: the
    // content info interactor is resolved first and the similar block interactor last. If, for
    // example, the eighth provider (the trailer block) throws, providers nine to twenty-six are
    // never called and no presenter is created.
    return new NewContentCardScreenPresenter(contentCardInfoInteractorProvider.get(), castBlockInteractorProvider.get(), contentParamsHolderProvider.get(), handleDownloadInteractorProvider.get(), navigatorProvider.get(), prefetcherProvider.get(), screenResultProvider.get(), trailerBlockInteractorProvider.get(), rocketInteractorProvider.get(), blocksControllerProvider.get(), abTestsManagerProvider.get(), actionsBlockInteractorProvider.get(), mainBlockInteractorProvider.get(), episodesBlockInteractorProvider.get(), creatorsBlockInteractorProvider.get(), buttonsBlockInteractorProvider.get(), additionalMaterialsBlockInteractorProvider.get(), bannerBlockInteractorProvider.get(), broadcastBlockInteractorProvider.get(), ratingInfoBlockInteractorProvider.get(), presenterErrorHandlerProvider.get(), watchAlsoBlockInteractorProvider.get(), collectionsBlockInteractorProvider.get(), aboutBlockInteractorProvider.get(), mainAudioBlockInteractorProvider.get(), similarBlockInteractorProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor. Twenty-five of the parameters are
   * raw Provider values, so their element types are not checked here. A misplaced provider
   * compiles and fails only when get() hands its result to the presenter constructor, with a
   * ClassCastException from the cast the compiler inserts.
   */
  public static NewContentCardScreenPresenter_Factory create(
      Provider contentCardInfoInteractorProvider,
      Provider castBlockInteractorProvider,
      Provider contentParamsHolderProvider,
      Provider handleDownloadInteractorProvider,
      Provider navigatorProvider, Provider prefetcherProvider,
      Provider screenResultProvider,
      Provider trailerBlockInteractorProvider,
      Provider rocketInteractorProvider,
      Provider blocksControllerProvider,
      Provider abTestsManagerProvider,
      Provider actionsBlockInteractorProvider,
      Provider mainBlockInteractorProvider,
      Provider episodesBlockInteractorProvider,
      Provider creatorsBlockInteractorProvider,
      Provider buttonsBlockInteractorProvider,
      Provider additionalMaterialsBlockInteractorProvider,
      Provider bannerBlockInteractorProvider,
      Provider broadcastBlockInteractorProvider,
      Provider ratingInfoBlockInteractorProvider,
      Provider presenterErrorHandlerProvider,
      Provider watchAlsoBlockInteractorProvider,
      Provider collectionsBlockInteractorProvider,
      Provider aboutBlockInteractorProvider,
      Provider mainAudioBlockInteractorProvider,
      SimilarBlockInteractor_Factory similarBlockInteractorProvider) {
    // The twenty-sixth argument arrives typed as SimilarBlockInteractor_Factory and is cast to a
    // raw Provider so it fits the constructor's Provider<SimilarBlockInteractor> parameter. The
    // other twenty-five pass through unchanged, in declaration order.
    return new NewContentCardScreenPresenter_Factory(contentCardInfoInteractorProvider, castBlockInteractorProvider, contentParamsHolderProvider, handleDownloadInteractorProvider, navigatorProvider, prefetcherProvider, screenResultProvider, trailerBlockInteractorProvider, rocketInteractorProvider, blocksControllerProvider, abTestsManagerProvider, actionsBlockInteractorProvider, mainBlockInteractorProvider, episodesBlockInteractorProvider, creatorsBlockInteractorProvider, buttonsBlockInteractorProvider, additionalMaterialsBlockInteractorProvider, bannerBlockInteractorProvider, broadcastBlockInteractorProvider, ratingInfoBlockInteractorProvider, presenterErrorHandlerProvider, watchAlsoBlockInteractorProvider, collectionsBlockInteractorProvider, aboutBlockInteractorProvider, mainAudioBlockInteractorProvider, (Provider) similarBlockInteractorProvider);
  }
}
