/*
 * Builds ContentScreenPresenter objects for Dagger from 47 injected providers, one for each
 * argument of the presenter constructor. The constructor and the static create method only store
 * the providers, so nothing is resolved at that point. When get() runs, it calls every provider
 * once, in declaration order, and hands the results to newInstance, which holds the only call to
 * the presenter constructor in this class. Nothing is cached here: each get() call yields a new
 * presenter. Whether the dependencies inside it are new or shared is decided by each provider, not
 * by this class.
 */
package ru.valvonex.client.screensimpl.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.UiKitGuideController;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screens.interactor.HandleDownloadRocketInteractor;
import ru.valvonex.client.screensimpl.content.interactor.BundlesInteractor;
import ru.valvonex.client.screensimpl.content.interactor.CancelPreorderInteractor;
import ru.valvonex.client.screensimpl.content.interactor.CastInteractor;
import ru.valvonex.client.screensimpl.content.interactor.ContentActionsInteractor;
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor;
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor;
import ru.valvonex.client.screensimpl.content.interactor.CreatorsRequestInteractor;
import ru.valvonex.client.screensimpl.content.interactor.PaymentExplanationInteractor;
import ru.valvonex.client.screensimpl.content.interactor.RecommendationsRequestInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.AdditionalButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.AdditionalMaterialsRocketInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.ContentBackgroundRocketInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.ContentRocketInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.ContentStatusRocketInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.PersonClickInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.PersonsSectionImpressionInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.QualityAndAudioRocketInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonButtonSectionImpressionInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonButtonsClicksRocketInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonButtonsSectionImpressionInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonPosterClickInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonsSectionImpressionInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeeAlsoRocketInteractor;
import ru.valvonex.client.screensimpl.content.interactor.rocket.ShareContentRocketInteractor;
import ru.valvonex.download.offlinecatalog.IOfflineCatalogManager;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.rocket.Rocket;

/**
 * Implementing Dagger's Factory makes get() the entry point through which ContentScreenPresenter
 * instances are requested from this class.
 */
@DaggerGenerated
public final class ContentScreenPresenter_Factory implements Factory<ContentScreenPresenter> {
  /**
   * Each field below holds one Provider and is set once in the constructor; get() reads all 47 in
   * declaration order. That order matches the parameter lists of the constructor, create and
   * newInstance, and the argument lists they forward. A new presenter dependency therefore has to
   * be added at the same position in every one of these lists and in the field list.
   */
  public final Provider<ContentCardInteractor> contentCardInteractorProvider;

  /**
   * Creators and recommendations come from two separate request interactors, passed second and
   * third after the content card interactor.
   */
  public final Provider<CreatorsRequestInteractor> creatorsRequestInteractorProvider;

  public final Provider<RecommendationsRequestInteractor> recommendationsRequestInteractorProvider;

  /**
   * Supplies the ContentNavigationInteractor. The name drops the Content prefix, and newInstance
   * receives the value as navigationInteractor, fourth in line.
   */
  public final Provider<ContentNavigationInteractor> navigationInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * Supplies the Rocket instance itself, seventh argument; fifteen other providers here supply
   * interactors from the rocket subpackage, and those are separate objects from this one.
   */
  public final Provider<Rocket> rocketProvider;

  /**
   * Despite the name, this is a Provider whose get() returns a DeviceIdProvider object, which the
   * presenter receives as is; no device id is read in this class.
   */
  public final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Same pattern as deviceIdProvider: get() returns a ScreenResultProvider instance, passed
   * through unchanged as the ninth argument.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * Supplies GetSerialEpisodesInteractor, the tenth argument, under the shorter name
   * serialInteractor in newInstance.
   */
  public final Provider<GetSerialEpisodesInteractor> serialInteractorProvider;

  public final Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider;

  public final Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

  /**
   * ContentRocketInteractor and ContentBackgroundRocketInteractor are distinct types passed 13th
   * and 14th, so the compiler rejects them if they are swapped.
   */
  public final Provider<ContentRocketInteractor> contentRocketInteractorProvider;

  public final Provider<ContentBackgroundRocketInteractor> contentBackgroundRocketInteractorProvider;

  /**
   * Supplies RocketContentPage, a type in this package. If this provider is
   * RocketContentPage_Factory, each get() builds a new page with no arguments, so every presenter
   * gets its own page.
   */
  public final Provider<RocketContentPage> rocketContentPageProvider;

  public final Provider<NotificationsController> notificationsControllerProvider;

  public final Provider<BundlesInteractor> bundlesInteractorProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * HandleDownloadInteractor, 19th, is a different type from HandleDownloadRocketInteractor, 37th;
   * both come from the same interactor package and the presenter receives both.
   */
  public final Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

  public final Provider<CancelPreorderInteractor> cancelPreorderInteractorProvider;

  public final Provider<CastInteractor> castInteractorProvider;

  /**
   * A Provider of TimeProvider, not of a time value; the presenter gets the TimeProvider object
   * itself as its 22nd argument.
   */
  public final Provider<TimeProvider> timeProvider;

  public final Provider<SeasonsSectionImpressionInteractor> seasonsSectionImpressionInteractorProvider;

  public final Provider<SeasonPosterClickInteractor> seasonPosterClickInteractorProvider;

  /**
   * Holds SeasonButtonSectionImpressionInteractor, with singular Button, which is a different type
   * from SeasonButtonsSectionImpressionInteractor further down. Provider type arguments must match
   * exactly, so passing one provider in the other's slot fails to compile.
   */
  public final Provider<SeasonButtonSectionImpressionInteractor> seasonButtonSectionImpressionInteractorProvider;

  /**
   * AbTestsManager is the 26th argument and the only dependency drawn from the mapi package.
   */
  public final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * AdditionalButtonsRocketInteractor, 27th, and AdditionalMaterialsRocketInteractor, 38th, are
   * separate rocket interactors with similar names.
   */
  public final Provider<AdditionalButtonsRocketInteractor> additionalButtonsRocketInteractorProvider;

  public final Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider;

  public final Provider<PersonClickInteractor> personClickInteractorProvider;

  public final Provider<IOfflineCatalogManager> offlineCatalogManagerProvider;

  public final Provider<SeeAlsoRocketInteractor> seeAlsoRocketInteractorProvider;

  public final Provider<ContentStatusRocketInteractor> contentStatusRocketInteractorProvider;

  public final Provider<SeasonButtonsClicksRocketInteractor> seasonButtonsClicksRocketInteractorProvider;

  /**
   * Plural counterpart of seasonButtonSectionImpressionInteractorProvider; both reach the
   * presenter, as the 34th and 25th arguments respectively.
   */
  public final Provider<SeasonButtonsSectionImpressionInteractor> seasonButtonsSectionImpressionInteractorProvider;

  public final Provider<QualityAndAudioRocketInteractor> qualityAndAudioRocketInteractorProvider;

  /**
   * Supplies UiKitGuideController; the shorter name guideController is used in the constructor and
   * in newInstance.
   */
  public final Provider<UiKitGuideController> guideControllerProvider;

  public final Provider<HandleDownloadRocketInteractor> handleDownloadRocketInteractorProvider;

  public final Provider<AdditionalMaterialsRocketInteractor> additionalMaterialsRocketInteractorProvider;

  public final Provider<ContentActionsInteractor> contentActionsInteractorProvider;

  public final Provider<ShareContentRocketInteractor> shareContentRocketInteractorProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  /**
   * Named after the type it supplies; the value of get() is passed to newInstance as
   * activityCallbacks, the 43rd argument.
   */
  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Supplies the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself;
   * newInstance receives the value as versionInfoRunner, the 45th argument.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<PaymentExplanationInteractor> paymentExplanationInteractorProvider;

  /**
   * Last field and last argument, 47th; a dependency appended at the end of every list would
   * follow this one.
   */
  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  /**
   * Stores the 47 providers without calling any of them and without null checks, so building the
   * factory resolves no dependency. A null provider shows up only later, as a NullPointerException
   * when get() reaches it.
   */
  public ContentScreenPresenter_Factory(Provider<ContentCardInteractor> contentCardInteractorProvider,
      Provider<CreatorsRequestInteractor> creatorsRequestInteractorProvider,
      Provider<RecommendationsRequestInteractor> recommendationsRequestInteractorProvider,
      Provider<ContentNavigationInteractor> navigationInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<UserController> userControllerProvider, Provider<Rocket> rocketProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<GetSerialEpisodesInteractor> serialInteractorProvider,
      Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider,
      Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider,
      Provider<ContentRocketInteractor> contentRocketInteractorProvider,
      Provider<ContentBackgroundRocketInteractor> contentBackgroundRocketInteractorProvider,
      Provider<RocketContentPage> rocketContentPageProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<BundlesInteractor> bundlesInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<CancelPreorderInteractor> cancelPreorderInteractorProvider,
      Provider<CastInteractor> castInteractorProvider, Provider<TimeProvider> timeProvider,
      Provider<SeasonsSectionImpressionInteractor> seasonsSectionImpressionInteractorProvider,
      Provider<SeasonPosterClickInteractor> seasonPosterClickInteractorProvider,
      Provider<SeasonButtonSectionImpressionInteractor> seasonButtonSectionImpressionInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AdditionalButtonsRocketInteractor> additionalButtonsRocketInteractorProvider,
      Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider,
      Provider<PersonClickInteractor> personClickInteractorProvider,
      Provider<IOfflineCatalogManager> offlineCatalogManagerProvider,
      Provider<SeeAlsoRocketInteractor> seeAlsoRocketInteractorProvider,
      Provider<ContentStatusRocketInteractor> contentStatusRocketInteractorProvider,
      Provider<SeasonButtonsClicksRocketInteractor> seasonButtonsClicksRocketInteractorProvider,
      Provider<SeasonButtonsSectionImpressionInteractor> seasonButtonsSectionImpressionInteractorProvider,
      Provider<QualityAndAudioRocketInteractor> qualityAndAudioRocketInteractorProvider,
      Provider<UiKitGuideController> guideControllerProvider,
      Provider<HandleDownloadRocketInteractor> handleDownloadRocketInteractorProvider,
      Provider<AdditionalMaterialsRocketInteractor> additionalMaterialsRocketInteractorProvider,
      Provider<ContentActionsInteractor> contentActionsInteractorProvider,
      Provider<ShareContentRocketInteractor> shareContentRocketInteractorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<PaymentExplanationInteractor> paymentExplanationInteractorProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider) {
    // Plain reference assignments in parameter order. The fields are final, so these providers
    // stay fixed for the factory's whole lifetime.
    this.contentCardInteractorProvider = contentCardInteractorProvider;
    this.creatorsRequestInteractorProvider = creatorsRequestInteractorProvider;
    this.recommendationsRequestInteractorProvider = recommendationsRequestInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.userControllerProvider = userControllerProvider;
    this.rocketProvider = rocketProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.screenResultProvider = screenResultProvider;
    this.serialInteractorProvider = serialInteractorProvider;
    this.safeShowAdultContentInteractorProvider = safeShowAdultContentInteractorProvider;
    this.addOrRemoveFavouriteInteractorProvider = addOrRemoveFavouriteInteractorProvider;
    this.contentRocketInteractorProvider = contentRocketInteractorProvider;
    this.contentBackgroundRocketInteractorProvider = contentBackgroundRocketInteractorProvider;
    this.rocketContentPageProvider = rocketContentPageProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.bundlesInteractorProvider = bundlesInteractorProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
    this.cancelPreorderInteractorProvider = cancelPreorderInteractorProvider;
    this.castInteractorProvider = castInteractorProvider;
    this.timeProvider = timeProvider;
    this.seasonsSectionImpressionInteractorProvider = seasonsSectionImpressionInteractorProvider;
    this.seasonPosterClickInteractorProvider = seasonPosterClickInteractorProvider;
    this.seasonButtonSectionImpressionInteractorProvider = seasonButtonSectionImpressionInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.additionalButtonsRocketInteractorProvider = additionalButtonsRocketInteractorProvider;
    this.personsSectionImpressionInteractorProvider = personsSectionImpressionInteractorProvider;
    this.personClickInteractorProvider = personClickInteractorProvider;
    this.offlineCatalogManagerProvider = offlineCatalogManagerProvider;
    this.seeAlsoRocketInteractorProvider = seeAlsoRocketInteractorProvider;
    this.contentStatusRocketInteractorProvider = contentStatusRocketInteractorProvider;
    this.seasonButtonsClicksRocketInteractorProvider = seasonButtonsClicksRocketInteractorProvider;
    this.seasonButtonsSectionImpressionInteractorProvider = seasonButtonsSectionImpressionInteractorProvider;
    this.qualityAndAudioRocketInteractorProvider = qualityAndAudioRocketInteractorProvider;
    this.guideControllerProvider = guideControllerProvider;
    this.handleDownloadRocketInteractorProvider = handleDownloadRocketInteractorProvider;
    this.additionalMaterialsRocketInteractorProvider = additionalMaterialsRocketInteractorProvider;
    this.contentActionsInteractorProvider = contentActionsInteractorProvider;
    this.shareContentRocketInteractorProvider = shareContentRocketInteractorProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.paymentExplanationInteractorProvider = paymentExplanationInteractorProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
  }

  /**
   * Resolves every dependency and builds a new ContentScreenPresenter on each call. It keeps no
   * reference to the result, so two calls give two distinct presenters.
   */
  @Override
  public ContentScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in field order, each
    // once per get(). If one throws, the exception propagates, no presenter is made and the
    // providers after it are never called. For example, a failure in the tenth,
    // serialInteractorProvider, comes after the first nine have already produced values, which are
    // then discarded.
    return newInstance(contentCardInteractorProvider.get(), creatorsRequestInteractorProvider.get(), recommendationsRequestInteractorProvider.get(), navigationInteractorProvider.get(), resourcesWrapperProvider.get(), userControllerProvider.get(), rocketProvider.get(), deviceIdProvider.get(), screenResultProvider.get(), serialInteractorProvider.get(), safeShowAdultContentInteractorProvider.get(), addOrRemoveFavouriteInteractorProvider.get(), contentRocketInteractorProvider.get(), contentBackgroundRocketInteractorProvider.get(), rocketContentPageProvider.get(), notificationsControllerProvider.get(), bundlesInteractorProvider.get(), baseScreenDependenciesProvider.get(), handleDownloadInteractorProvider.get(), cancelPreorderInteractorProvider.get(), castInteractorProvider.get(), timeProvider.get(), seasonsSectionImpressionInteractorProvider.get(), seasonPosterClickInteractorProvider.get(), seasonButtonSectionImpressionInteractorProvider.get(), abTestsManagerProvider.get(), additionalButtonsRocketInteractorProvider.get(), personsSectionImpressionInteractorProvider.get(), personClickInteractorProvider.get(), offlineCatalogManagerProvider.get(), seeAlsoRocketInteractorProvider.get(), contentStatusRocketInteractorProvider.get(), seasonButtonsClicksRocketInteractorProvider.get(), seasonButtonsSectionImpressionInteractorProvider.get(), qualityAndAudioRocketInteractorProvider.get(), guideControllerProvider.get(), handleDownloadRocketInteractorProvider.get(), additionalMaterialsRocketInteractorProvider.get(), contentActionsInteractorProvider.get(), shareContentRocketInteractorProvider.get(), appBuildConfigurationProvider.get(), longClickContentControllerProvider.get(), activityCallbacksProvider.get(), billingRepositoryProvider.get(), versionInfoProvider.get(), paymentExplanationInteractorProvider.get(), embeddedPlayerProvider.get());
  }

  /**
   * Static entry point that wraps the same 47 providers in a new factory. Unlike
   * RocketContentPage_Factory.create, which returns one shared instance, each call here allocates
   * another factory.
   */
  public static ContentScreenPresenter_Factory create(
      Provider<ContentCardInteractor> contentCardInteractorProvider,
      Provider<CreatorsRequestInteractor> creatorsRequestInteractorProvider,
      Provider<RecommendationsRequestInteractor> recommendationsRequestInteractorProvider,
      Provider<ContentNavigationInteractor> navigationInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<UserController> userControllerProvider, Provider<Rocket> rocketProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<GetSerialEpisodesInteractor> serialInteractorProvider,
      Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider,
      Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider,
      Provider<ContentRocketInteractor> contentRocketInteractorProvider,
      Provider<ContentBackgroundRocketInteractor> contentBackgroundRocketInteractorProvider,
      Provider<RocketContentPage> rocketContentPageProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<BundlesInteractor> bundlesInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<CancelPreorderInteractor> cancelPreorderInteractorProvider,
      Provider<CastInteractor> castInteractorProvider, Provider<TimeProvider> timeProvider,
      Provider<SeasonsSectionImpressionInteractor> seasonsSectionImpressionInteractorProvider,
      Provider<SeasonPosterClickInteractor> seasonPosterClickInteractorProvider,
      Provider<SeasonButtonSectionImpressionInteractor> seasonButtonSectionImpressionInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AdditionalButtonsRocketInteractor> additionalButtonsRocketInteractorProvider,
      Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider,
      Provider<PersonClickInteractor> personClickInteractorProvider,
      Provider<IOfflineCatalogManager> offlineCatalogManagerProvider,
      Provider<SeeAlsoRocketInteractor> seeAlsoRocketInteractorProvider,
      Provider<ContentStatusRocketInteractor> contentStatusRocketInteractorProvider,
      Provider<SeasonButtonsClicksRocketInteractor> seasonButtonsClicksRocketInteractorProvider,
      Provider<SeasonButtonsSectionImpressionInteractor> seasonButtonsSectionImpressionInteractorProvider,
      Provider<QualityAndAudioRocketInteractor> qualityAndAudioRocketInteractorProvider,
      Provider<UiKitGuideController> guideControllerProvider,
      Provider<HandleDownloadRocketInteractor> handleDownloadRocketInteractorProvider,
      Provider<AdditionalMaterialsRocketInteractor> additionalMaterialsRocketInteractorProvider,
      Provider<ContentActionsInteractor> contentActionsInteractorProvider,
      Provider<ShareContentRocketInteractor> shareContentRocketInteractorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<PaymentExplanationInteractor> paymentExplanationInteractorProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider) {
    // Forwards every provider, in the same order, to the constructor. Because all Provider type
    // arguments differ, a misordered argument here is a compile error rather than a silent mix-up.
    return new ContentScreenPresenter_Factory(contentCardInteractorProvider, creatorsRequestInteractorProvider, recommendationsRequestInteractorProvider, navigationInteractorProvider, resourcesWrapperProvider, userControllerProvider, rocketProvider, deviceIdProvider, screenResultProvider, serialInteractorProvider, safeShowAdultContentInteractorProvider, addOrRemoveFavouriteInteractorProvider, contentRocketInteractorProvider, contentBackgroundRocketInteractorProvider, rocketContentPageProvider, notificationsControllerProvider, bundlesInteractorProvider, baseScreenDependenciesProvider, handleDownloadInteractorProvider, cancelPreorderInteractorProvider, castInteractorProvider, timeProvider, seasonsSectionImpressionInteractorProvider, seasonPosterClickInteractorProvider, seasonButtonSectionImpressionInteractorProvider, abTestsManagerProvider, additionalButtonsRocketInteractorProvider, personsSectionImpressionInteractorProvider, personClickInteractorProvider, offlineCatalogManagerProvider, seeAlsoRocketInteractorProvider, contentStatusRocketInteractorProvider, seasonButtonsClicksRocketInteractorProvider, seasonButtonsSectionImpressionInteractorProvider, qualityAndAudioRocketInteractorProvider, guideControllerProvider, handleDownloadRocketInteractorProvider, additionalMaterialsRocketInteractorProvider, contentActionsInteractorProvider, shareContentRocketInteractorProvider, appBuildConfigurationProvider, longClickContentControllerProvider, activityCallbacksProvider, billingRepositoryProvider, versionInfoProvider, paymentExplanationInteractorProvider, embeddedPlayerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers. get() goes
   * through here, and callers that already hold the instances can call it directly.
   */
  public static ContentScreenPresenter newInstance(ContentCardInteractor contentCardInteractor,
      CreatorsRequestInteractor creatorsRequestInteractor,
      RecommendationsRequestInteractor recommendationsRequestInteractor,
      ContentNavigationInteractor navigationInteractor, ResourcesWrapper resourcesWrapper,
      UserController userController, Rocket rocket, DeviceIdProvider deviceIdProvider,
      ScreenResultProvider screenResultProvider, GetSerialEpisodesInteractor serialInteractor,
      SafeShowAdultContentInteractor safeShowAdultContentInteractor,
      AddOrRemoveFavouriteInteractor addOrRemoveFavouriteInteractor,
      ContentRocketInteractor contentRocketInteractor,
      ContentBackgroundRocketInteractor contentBackgroundRocketInteractor,
      RocketContentPage rocketContentPage, NotificationsController notificationsController,
      BundlesInteractor bundlesInteractor, BaseScreenDependencies baseScreenDependencies,
      HandleDownloadInteractor handleDownloadInteractor,
      CancelPreorderInteractor cancelPreorderInteractor, CastInteractor castInteractor,
      TimeProvider timeProvider,
      SeasonsSectionImpressionInteractor seasonsSectionImpressionInteractor,
      SeasonPosterClickInteractor seasonPosterClickInteractor,
      SeasonButtonSectionImpressionInteractor seasonButtonSectionImpressionInteractor,
      AbTestsManager abTestsManager,
      AdditionalButtonsRocketInteractor additionalButtonsRocketInteractor,
      PersonsSectionImpressionInteractor personsSectionImpressionInteractor,
      PersonClickInteractor personClickInteractor, IOfflineCatalogManager offlineCatalogManager,
      SeeAlsoRocketInteractor seeAlsoRocketInteractor,
      ContentStatusRocketInteractor contentStatusRocketInteractor,
      SeasonButtonsClicksRocketInteractor seasonButtonsClicksRocketInteractor,
      SeasonButtonsSectionImpressionInteractor seasonButtonsSectionImpressionInteractor,
      QualityAndAudioRocketInteractor qualityAndAudioRocketInteractor,
      UiKitGuideController guideController,
      HandleDownloadRocketInteractor handleDownloadRocketInteractor,
      AdditionalMaterialsRocketInteractor additionalMaterialsRocketInteractor,
      ContentActionsInteractor contentActionsInteractor,
      ShareContentRocketInteractor shareContentRocketInteractor,
      AppBuildConfiguration appBuildConfiguration,
      LongClickContentController longClickContentController,
      ActivityCallbacksProvider activityCallbacks, BillingRepository billingRepository,
      VersionInfoProvider.Runner versionInfoRunner,
      PaymentExplanationInteractor paymentExplanationInteractor, EmbeddedPlayer embeddedPlayer) {
    // Passes the arguments straight through with no checks or conversion, so any handling of null
    // values is left to the ContentScreenPresenter constructor. The order here must match that
    // constructor's parameter list.
    return new ContentScreenPresenter(contentCardInteractor, creatorsRequestInteractor, recommendationsRequestInteractor, navigationInteractor, resourcesWrapper, userController, rocket, deviceIdProvider, screenResultProvider, serialInteractor, safeShowAdultContentInteractor, addOrRemoveFavouriteInteractor, contentRocketInteractor, contentBackgroundRocketInteractor, rocketContentPage, notificationsController, bundlesInteractor, baseScreenDependencies, handleDownloadInteractor, cancelPreorderInteractor, castInteractor, timeProvider, seasonsSectionImpressionInteractor, seasonPosterClickInteractor, seasonButtonSectionImpressionInteractor, abTestsManager, additionalButtonsRocketInteractor, personsSectionImpressionInteractor, personClickInteractor, offlineCatalogManager, seeAlsoRocketInteractor, contentStatusRocketInteractor, seasonButtonsClicksRocketInteractor, seasonButtonsSectionImpressionInteractor, qualityAndAudioRocketInteractor, guideController, handleDownloadRocketInteractor, additionalMaterialsRocketInteractor, contentActionsInteractor, shareContentRocketInteractor, appBuildConfiguration, longClickContentController, activityCallbacks, billingRepository, versionInfoRunner, paymentExplanationInteractor, embeddedPlayer);
  }
}
