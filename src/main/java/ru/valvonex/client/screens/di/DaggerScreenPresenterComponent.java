package ru.valvonex.client.screens.di;

import android.app.Activity;
import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.AppIconController;
import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CertificateActivationInteractor;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.BlocksCarouselController;
import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor;
import ru.valvonex.client.appcore.interactor.broadcasts.BroadcastAdditionalMaterialsInteractor;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor;
import ru.valvonex.client.appcore.repository.AddToFavouriteRepository;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.about.AboutNavigationInteractor;
import ru.valvonex.client.screensimpl.about.AboutScreenRocketInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreenPresenter;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementScreenPresenter;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementConfirmRocketInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementNavigationInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementRocketInteractor;
import ru.valvonex.client.screensimpl.adultprofile.interactor.AdultProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreenPresenter;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastInfoInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastNavigationInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastButtonRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastMaterialsRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastShareRocketInteractor;
import ru.valvonex.client.screensimpl.captcha.CaptchaScreenPresenter;
import ru.valvonex.client.screensimpl.captcha.interactor.CaptchaRocketInteractor;
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterScreenPresenter;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFilterNavigationInteractor;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFiltersRocketInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChangeAuthDataErrorInteractor;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationScreenEventsProvider;
import ru.valvonex.client.screensimpl.contentcard.interactor.BroadcastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerAuditInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodeItemsInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CancelPreorderInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CastInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.AdditionalButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepository;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.AcceptSubscriptionInvitationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultRocketInteractor;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationRocketInteractor;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreenPresenter;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.CancelAutoRenewalResultScreenPresenter;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultRocketInteractor;
import ru.valvonex.client.screensimpl.screencatalog.CatalogRocketInteractor;
import ru.valvonex.client.screensimpl.screencatalog.CatalogScreenPresenter;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultRocketInteractor;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultStateInteractor;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.ChangePaymentMethodResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.interactor.ChangePaymentMethodResultRocketInteractor;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.rx.BlocksRepository;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.rocket.BlocksCarouselRocketInteractor;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.ChangeAuthDataRequester;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Holds only the static builder factory. The working component is ScreenPresenterComponentImpl,
 * which is returned by Builder.build().
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Private and empty, so this class cannot be instantiated. Callers go through builder().
   */
  private DaggerScreenPresenterComponent() {}

  /**
   * Each call returns a new Builder with all three fields null, so builders are never shared
   * between callers.
   */
  public static Builder builder() {
    // The int argument is ignored. Builder(int) only delegates to the private no-argument
    // constructor.
    return new Builder(0);
  }

  /**
   * The fields are public and are set directly by the caller before build(). There are no setter
   * methods, so nothing checks a value when it is assigned. Any null is only handled inside
   * build().
   */
  public static final class Builder {
    /**
     * Optional. If it is left null, build() creates a default RepositoriesModule. Setting it lets
     * a caller supply its own instance.
     */
    public RepositoriesModule repositoriesModule;

    /**
     * Optional in the same way as repositoriesModule. If it is null, a default
     * LongClickOnBoardingModule is created in build().
     */
    public LongClickOnBoardingModule longClickOnBoardingModule;

    /**
     * Required. No default is ever created for it, and build() throws while it is still null.
     */
    public MainComponent mainComponent;

    /**
     * This is the constructor that builder() uses. The value of i is never read.
     */
    public Builder(int i) {
      this();
    }

    /**
     * Does nothing, so every field starts as null.
     */
    private Builder() {}

    /**
     * build() writes its defaults back into this builder's fields. Calling it twice on the same
     * builder therefore passes the same module instances both times. After the first call, only
     * mainComponent decides whether a later call succeeds.
     */
    public final ScreenPresenterComponent build() {
      // modules without state are created on demand; the main component must be supplied
      if (repositoriesModule == null) {
        // The default goes into the field rather than a local variable. That is why a repeated
        // build() reuses this object instead of creating a new one.
        this.repositoriesModule = new RepositoriesModule();
      }
      if (longClickOnBoardingModule == null) {
        // Kept in the field for the same reason as repositoriesModule above.
        this.longClickOnBoardingModule = new LongClickOnBoardingModule();
      }
      // This check throws IllegalStateException naming MainComponent when the field is null. Both
      // module defaults are assigned before it runs, so a failed build still leaves the builder
      // holding the two modules.
      Preconditions.checkBuilderRequirement(MainComponent.class, mainComponent);
      // The arguments are passed in this order: repositories module, long-click module, main
      // component. The trailing 0 is the same on every call.
      return new ScreenPresenterComponentImpl(repositoriesModule, longClickOnBoardingModule, mainComponent, 0);
    }
  }

  /**
   * Holds one Provider field per binding it wires. The fields are non-final and have no
   * initializers, so each one is null until it is assigned. Reading a field before that gives
   * null, not a provider.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * Parameterised with the Android Activity type. activityContentViewProvider is likewise
     * parameterised with android.view.View.
     */
    private Provider<Activity> activityProvider;

    private Provider<Auth> authProvider;

    /**
     * Field names do not always match their types. This field yields Rocket,
     * castControllerProvider yields CastUiSdkHelper, and channelStatisticsProvider yields
     * ChannelsStatistics. When wiring or searching, go by the type parameter, not the field name.
     */
    private Provider<Rocket> cachedRocketProvider;

    private Provider<BaseNavigationInteractor> baseNavigationInteractorProvider;

    private Provider<AddToFavouriteRepository> addToFavouriteRepositoryProvider;

    private Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

    private Provider<ApprovalGdprInteractor> approvalGdprInteractorProvider;

    private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    private Provider<BlocksRepository> blocksRepositoryProvider;

    private Provider<ActionsInteractor> actionsInteractorProvider;

    private Provider<ActionsRocketInteractor> actionsRocketInteractorProvider;

    private Provider<ActionsNavigationInteractor> actionsNavigationInteractorProvider;

    private Provider<ActionsStateInteractor> actionsStateInteractorProvider;

    private Provider<ActionsBlockInteractor> actionsBlockInteractorProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<CancelPreorderRepository> cancelPreorderRepositoryProvider;

    private Provider<CancelPreorderInteractor> cancelPreorderInteractorProvider;

    private Provider<ChannelsStatistics> channelStatisticsProvider;

    private Provider<CastInteractor> castInteractorProvider;

    private Provider<AdditionalButtonsRocketInteractor> additionalButtonsRocketInteractorProvider;

    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<CategoriesRepository> categoriesRepositoryProvider;

    private Provider<BroadcastsRepository> broadcastsRepositoryProvider;

    private Provider<AdditionalMaterialsStateInteractor> additionalMaterialsStateInteractorProvider;

    private Provider<AdditionalMaterialsDataInteractor> additionalMaterialsDataInteractorProvider;

    private Provider<AdditionalMaterialsRocketInteractor> additionalMaterialsRocketInteractorProvider;

    private Provider<AdditionalMaterialsNavigationInteractor> additionalMaterialsNavigationInteractorProvider;

    private Provider<AdditionalMaterialsBlockInteractor> additionalMaterialsBlockInteractorProvider;

    private Provider<BannerStateInteractor> bannerStateInteractorProvider;

    private Provider<BannerDataInteractor> bannerDataInteractorProvider;

    private Provider<BannerAuditInteractor> bannerAuditInteractorProvider;

    private Provider<BannerRocketInteractor> bannerRocketInteractorProvider;

    private Provider<BannerNavigationInteractor> bannerNavigationInteractorProvider;

    private Provider<BannerBlockInteractor> bannerBlockInteractorProvider;

    private Provider<BundleStateInteractor> bundleStateInteractorProvider;

    private Provider<BundleDataInteractor> bundleDataInteractorProvider;

    private Provider<BundleNavigationInteractor> bundleNavigationInteractorProvider;

    private Provider<BundleRocketInteractor> bundleRocketInteractorProvider;

    private Provider<BundleBlockInteractor> bundleBlockInteractorProvider;

    private Provider<ButtonsStateInteractor> buttonsStateInteractorProvider;

    private Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider;

    private Provider<ButtonsRocketInteractor> buttonsRocketInteractorProvider;

    private Provider<ButtonsRowStateInteractor> buttonsRowStateInteractorProvider;

    private Provider<ButtonsRowBlockInteractor> buttonsRowBlockInteractorProvider;

    /**
     * This presenter provider sits among the content-card interactor providers. Field order does
     * not follow screen or package grouping, so do not rely on position to find related bindings.
     */
    private Provider<BroadcastScreenPresenter> broadcastScreenPresenterProvider;

    private Provider<ChangeAuthDataRequester> changeAuthDataRequesterProvider;

    private Provider<AuthPiviRequester> authPiviRequesterProvider;

    private Provider<ChangeAuthDataErrorInteractor> changeAuthDataErrorInteractorProvider;

    /**
     * The name matches the provided type. This is a Provider of
     * ChatAcceptSubscriptionInvitationScreenEventsProvider, not the events provider itself.
     */
    private Provider<ChatAcceptSubscriptionInvitationScreenEventsProvider> chatAcceptSubscriptionInvitationScreenEventsProvider;

    private Provider<View> activityContentViewProvider;

    private Provider<AdjustResizeController> adjustResizeControllerProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

    private Provider<BlocksCarouselRocketInteractor> blocksCarouselRocketInteractorProvider;

    private Provider<BlocksCarouselController> blocksCarouselControllerProvider;

    /**
     * The name is the provided type's own name. This is a Provider of BankCardTemplateProvider, so
     * one get() is needed to reach the BankCardTemplateProvider.
     */
    private Provider<BankCardTemplateProvider> bankCardTemplateProvider;

    private Provider<BroadcastInfoInteractor> broadcastInfoInteractorProvider;

    private Provider<BroadcastNavigationInteractor> broadcastNavigationInteractorProvider;

    private Provider<BroadcastScreenInteractor> broadcastScreenInteractorProvider;

    private Provider<BroadcastUpdatingInteractor> broadcastUpdatingInteractorProvider;

    private Provider<BroadcastButtonRocketInteractor> broadcastButtonRocketInteractorProvider;

    private Provider<BroadcastShareRocketInteractor> broadcastShareRocketInteractorProvider;

    private Provider<BroadcastsRocketInteractor> broadcastsRocketInteractorProvider;

    private Provider<BroadcastsStateInteractor> broadcastsStateInteractorProvider;

    private Provider<BroadcastBlockInteractor> broadcastBlockInteractorProvider;

    private Provider<CastBlockInteractor> castBlockInteractorProvider;

    private Provider<AllEpisodeItemsInteractor> allEpisodeItemsInteractorProvider;

    private Provider<AllEpisodesNavigationInteractor> allEpisodesNavigationInteractorProvider;

    private Provider<AllEpisodesRocketInteractor> allEpisodesRocketInteractorProvider;

    private Provider<BroadcastPlayerScreenPresenter> broadcastPlayerScreenPresenterProvider;

    private Provider<BroadcastMaterialsRocketInteractor> broadcastMaterialsRocketInteractorProvider;

    private Provider<BroadcastAdditionalMaterialsInteractor> broadcastAdditionalMaterialsInteractorProvider;

    private Provider<CatalogRocketInteractor> catalogRocketInteractorProvider;

    private Provider<CatalogScreenPresenter> catalogScreenPresenterProvider;

    private Provider<AgeConfirmationScreenPresenter> ageConfirmationScreenPresenterProvider;

    private Provider<AgeConfirmationRocketInteractor> ageConfirmationRocketInteractorProvider;

    private Provider<AccountManagementScreenPresenter> accountManagementScreenPresenterProvider;

    private Provider<AccountManagementRocketInteractor> accountManagementRocketInteractorProvider;

    private Provider<ApplyDynamicFilterInteractor> applyDynamicFilterInteractorProvider;

    private Provider<CatalogFilterNavigationInteractor> catalogFilterNavigationInteractorProvider;

    private Provider<CatalogFilterScreenPresenter> catalogFilterScreenPresenterProvider;

    private Provider<CatalogFiltersRocketInteractor> catalogFiltersRocketInteractorProvider;

    private Provider<AdultProfileNavigationInteractor> adultProfileNavigationInteractorProvider;

    private Provider<CertificateActivationInteractor> certificateActivationInteractorProvider;

    private Provider<AboutScreenRocketInteractor> aboutScreenRocketInteractorProvider;

    private Provider<AboutNavigationInteractor> aboutNavigationInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationInteractor> chatAcceptSubscriptionInvitationInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> chatAcceptSubscriptionInvitationUniversalInteractorProvider;

    private Provider<CancelAutoRenewalResultScreenPresenter> cancelAutoRenewalResultScreenPresenterProvider;

    private Provider<CancelAutoRenewalResultRocketInteractor> cancelAutoRenewalResultRocketInteractorProvider;

    private Provider<CancelAutoRenewalResultNavigationInteractor> cancelAutoRenewalResultNavigationInteractorProvider;

    private Provider<CaptchaScreenPresenter> captchaScreenPresenterProvider;

    /**
     * Same pattern as bankCardTemplateProvider: a Provider of CaptchaProvider, which needs one
     * get() before use.
     */
    private Provider<CaptchaProvider> captchaProvider;

    private Provider<CaptchaRocketInteractor> captchaRocketInteractorProvider;

    private Provider<ChangePaymentMethodResultScreenPresenter> changePaymentMethodResultScreenPresenterProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkInteractor> chatAcceptSubscriptionInvitationUniversalLinkInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor> chatAcceptSubscriptionInvitationUniversalLinkBankCardInteractorProvider;

    private Provider<AppIconController> appIconControllerProvider;

    /**
     * Typed as CastUiSdkHelper even though the name says controller. Code looking for a cast
     * controller type here will not find one.
     */
    private Provider<CastUiSdkHelper> castControllerProvider;

    private Provider<AcceptSubscriptionInvitationResultScreenPresenter> acceptSubscriptionInvitationResultScreenPresenterProvider;

    private Provider<AcceptSubscriptionInvitationResultRocketInteractor> acceptSubscriptionInvitationResultRocketInteractorProvider;

    private Provider<AcceptSubscriptionInvitationResultNavigationInteractor> acceptSubscriptionInvitationResultNavigationInteractorProvider;

    private Provider<CertificateActivationResultScreenPresenter> certificateActivationResultScreenPresenterProvider;

    private Provider<CertificateActivationResultStateInteractor> certificateActivationResultStateInteractorProvider;

    private Provider<CertificateActivationResultRocketInteractor> certificateActivationResultRocketInteractorProvider;

    private Provider<AccountManagementConfirmScreenPresenter> accountManagementConfirmScreenPresenterProvider;

    private Provider<AccountManagementConfirmRocketInteractor> accountManagementConfirmRocketInteractorProvider;

    private Provider<AccountManagementNavigationInteractor> accountManagementNavigationInteractorProvider;

    private Provider<ChangePaymentMethodResultRocketInteractor> changePaymentMethodResultRocketInteractorProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  }
}
