package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.about.AboutNavigationInteractor;
import ru.valvonex.client.screensimpl.about.AboutScreenPresenter;
import ru.valvonex.client.screensimpl.about.AboutScreenRocketInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreenPresenter;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementScreenPresenter;
import ru.valvonex.client.screensimpl.adultprofile.AdultProfileScreenPresenter;
import ru.valvonex.client.screensimpl.adultprofile.interactor.AdultProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.adultprofile.interactor.RocketAdultProfileInteractor;
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreenPresenter;
import ru.valvonex.client.screensimpl.bundle.BundlePresenter;
import ru.valvonex.client.screensimpl.bundle.interactor.GetOtherBundlesInteractor;
import ru.valvonex.client.screensimpl.captcha.CaptchaScreenPresenter;
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterScreenPresenter;
import ru.valvonex.client.screensimpl.chat.ChatPresenter;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarPresenter;
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.ContentCardAllEpisodesPopupPresenter;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreenPresenter;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.AcceptSubscriptionInvitationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreenPresenter;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.CancelAutoRenewalResultScreenPresenter;
import ru.valvonex.client.screensimpl.screencatalog.CatalogScreenPresenter;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.ChangePaymentMethodResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.ChooseAccountPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.ChooseContentQualityScreenPresenter;
import ru.valvonex.client.screensimpl.screencollection.CollectionScreenPresenter;
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.ConfirmEmailPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreenPresenter;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.DeleteAccountPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupRocketInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenPresenter;

/**
 * Container for the screen presenter component. All wiring lives in the nested class, and this
 * outer class holds no state of its own.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Hands out screen presenters for ScreenPresenterComponent in two ways. Most accessors delegate
   * to a stored Provider. The About, AdultProfile, Bundle, ConfirmEmailPopup and
   * DeleteAccountPopup presenters are built with new on every call, so each call to those returns
   * a distinct instance.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * None of the provider fields is final, so each must be assigned before any accessor that
     * reads it runs. If a field is still null, that accessor throws NullPointerException at get().
     */
    private Provider<AboutNavigationInteractor> aboutNavigationInteractorProvider;
    private Provider<AboutScreenRocketInteractor> aboutScreenRocketInteractorProvider;
    private Provider<AcceptSubscriptionInvitationResultScreenPresenter> acceptSubscriptionInvitationResultScreenPresenterProvider;
    private Provider<AccountManagementConfirmScreenPresenter> accountManagementConfirmScreenPresenterProvider;
    private Provider<AccountManagementScreenPresenter> accountManagementScreenPresenterProvider;
    private Provider<AdultProfileNavigationInteractor> adultProfileNavigationInteractorProvider;
    private Provider<AgeConfirmationScreenPresenter> ageConfirmationScreenPresenterProvider;
    /**
     * Shared by the AdultProfile, Bundle and ConfirmEmailPopup presenters, so changing what it
     * supplies affects all three.
     */
    private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;
    private Provider<BroadcastPlayerScreenPresenter> broadcastPlayerScreenPresenterProvider;
    private Provider<BroadcastScreenPresenter> broadcastScreenPresenterProvider;
    private Provider<CancelAutoRenewalResultScreenPresenter> cancelAutoRenewalResultScreenPresenterProvider;
    private Provider<CaptchaScreenPresenter> captchaScreenPresenterProvider;
    private Provider<CatalogFilterScreenPresenter> catalogFilterScreenPresenterProvider;
    private Provider<CatalogScreenPresenter> catalogScreenPresenterProvider;
    private Provider<CertificateActivationResultScreenPresenter> certificateActivationResultScreenPresenterProvider;
    private Provider<ChangePaymentMethodResultScreenPresenter> changePaymentMethodResultScreenPresenterProvider;
    private Provider<ChatPresenter> chatPresenterProvider;
    private Provider<ChooseAccountPopupScreenPresenter> chooseAccountPopupScreenPresenterProvider;
    private Provider<ChooseAvatarPresenter> chooseAvatarPresenterProvider;
    private Provider<ChooseContentQualityScreenPresenter> chooseContentQualityScreenPresenterProvider;
    private Provider<CollectionScreenPresenter> collectionScreenPresenterProvider;
    private Provider<ContentCardAllEpisodesPopupPresenter> contentCardAllEpisodesPopupPresenterProvider;
    private Provider<ContentCardScreenPresenter> contentCardScreenPresenterProvider;
    private Provider<ContinueWatchScreenPresenter> continueWatchScreenPresenterProvider;
    private Provider<DeleteAccountPopupNavigationInteractor> deleteAccountPopupNavigationInteractorProvider;
    private Provider<DeleteAccountPopupRocketInteractor> deleteAccountPopupRocketInteractorProvider;
    private Provider<DeleteAccountResultScreenPresenter> deleteAccountResultScreenPresenterProvider;
    private Provider<DeviceLimitOrShareSubsScreenPresenter> deviceLimitOrShareSubsScreenPresenterProvider;
    private Provider<DeviceLimiterScreenPresenter> deviceLimiterScreenPresenterProvider;
    private Provider<DownloadChooseScreenPresenter> downloadChooseScreenPresenterProvider;
    private Provider<DownloadStartScreenPresenter> downloadStartScreenPresenterProvider;
    private Provider<DownloadStartSerialScreenPresenter> downloadStartSerialScreenPresenterProvider;
    private Provider<DownloadsCatalogScreenPresenter> downloadsCatalogScreenPresenterProvider;
    private Provider<DownloadsCatalogSerialScreenPresenter> downloadsCatalogSerialScreenPresenterProvider;
    private Provider<GetOtherBundlesInteractor> getOtherBundlesInteractorProvider;
    /**
     * Read by both the About and DeleteAccountPopup presenters.
     */
    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;
    private Provider<RocketAdultProfileInteractor> rocketAdultProfileInteractorProvider;
    /**
     * Final, and read on every direct construction below. Each value taken from it goes through
     * checkNotNullFromComponent before use.
     */
    private final MainComponent mainComponent;

    @Override
    public AboutScreenPresenter aboutPresenter() {
      // Arguments must stay in the constructor's parameter order. If two parameters share a type,
      // swapping them still compiles and silently miswires the presenter. Java evaluates arguments
      // left to right, so a null from an earlier mainComponent call throws NullPointerException
      // before later dependencies are fetched and before the presenter exists.
      return new AboutScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), this.aboutNavigationInteractorProvider.get(), getTextFromUrlInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.whoAmIProvider()), Preconditions.checkNotNullFromComponent(mainComponent.vendorChecker()), turkDiziStateInteractor(), this.presenterErrorHandlerProvider.get(), this.aboutScreenRocketInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()));

    }

    @Override
    public AcceptSubscriptionInvitationResultScreenPresenter acceptSubscriptionInvitationResultScreenPresenter(
        ) {
      // Whether this returns a fresh presenter or a shared one depends on how the provider was set
      // up, not on this accessor. The same holds for every provider-backed accessor below.
      return this.acceptSubscriptionInvitationResultScreenPresenterProvider.get();
    }

    @Override
    public AccountManagementConfirmScreenPresenter accountManagementConfirmScreenPresenter() {
      return this.accountManagementConfirmScreenPresenterProvider.get();
    }

    @Override
    public AccountManagementScreenPresenter accountManagementScreenPresenter() {
      return this.accountManagementScreenPresenterProvider.get();
    }

    @Override
    public AdultProfileScreenPresenter adultProfileScreenPresenter() {
      // checkNotNullFromComponent throws NullPointerException if mainComponent returns null for
      // rocket, screenResultProvider, userController, intentStarter or stringResourceWrapper. No
      // presenter is ever built with one of those missing.
      return new AdultProfileScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), this.baseScreenDependenciesProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.userController()), this.adultProfileNavigationInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.intentStarter()), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), this.rocketAdultProfileInteractorProvider.get());

    }

    @Override
    public AgeConfirmationScreenPresenter ageConfirmationScreenPresenter() {
      return this.ageConfirmationScreenPresenterProvider.get();
    }

    @Override
    public BroadcastPlayerScreenPresenter broadcastPlayerScreenPresenter() {
      return this.broadcastPlayerScreenPresenterProvider.get();
    }

    @Override
    public BroadcastScreenPresenter broadcastScreenPresenter() {
      return this.broadcastScreenPresenterProvider.get();
    }

    @Override
    public ChatPresenter bubblesPresenter() {
      // The accessor is named bubblesPresenter but returns a ChatPresenter. Callers must look it
      // up by the interface method name, not the type name.
      return this.chatPresenterProvider.get();
    }

    @Override
    public BundlePresenter bundlePresenter() {
      // Twelve arguments in constructor order. The first three and getCollectionInteractor() come
      // from helper methods of this class rather than from mainComponent, so
      // checkNotNullFromComponent does not guard them here.
      return new BundlePresenter(bundleGetCollectionInfoInteractor(), billingRepository(), bundleGetMultiPurchaseOptionsInteractor(), getCollectionInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), this.baseScreenDependenciesProvider.get(), this.getOtherBundlesInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.userController()), Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration()));

    }

    @Override
    public CancelAutoRenewalResultScreenPresenter cancelAutoRenewalResultScreenPresenter() {
      return this.cancelAutoRenewalResultScreenPresenterProvider.get();
    }

    @Override
    public CaptchaScreenPresenter captchaScreenPresenter() {
      return this.captchaScreenPresenterProvider.get();
    }

    @Override
    public CatalogFilterScreenPresenter catalogFilterScreenPresenter() {
      return this.catalogFilterScreenPresenterProvider.get();
    }

    @Override
    public CatalogScreenPresenter catalogScreenPresenter() {
      return this.catalogScreenPresenterProvider.get();
    }

    @Override
    public CertificateActivationResultScreenPresenter certificateActivationResultScreenPresenter(
        ) {
      return this.certificateActivationResultScreenPresenterProvider.get();
    }

    @Override
    public ChangePaymentMethodResultScreenPresenter changePaymentMethodResultScreenPresenter(
        ) {
      return this.changePaymentMethodResultScreenPresenterProvider.get();
    }

    @Override
    public ChooseAccountPopupScreenPresenter chooseAccountPopupScreenPresenter() {
      return this.chooseAccountPopupScreenPresenterProvider.get();
    }

    @Override
    public ChooseAvatarPresenter chooseAvatarPresenter() {
      return this.chooseAvatarPresenterProvider.get();
    }

    @Override
    public ChooseContentQualityScreenPresenter chooseContentQualityScreenPresenter() {
      return this.chooseContentQualityScreenPresenterProvider.get();
    }

    @Override
    public CollectionScreenPresenter collectionScreenPresenter() {
      return this.collectionScreenPresenterProvider.get();
    }

    @Override
    public ConfirmEmailPopupScreenPresenter confirmEmailPopupScreenPresenter() {
      // baseNavigationInteractor(), confirmEmailPopupInteractor() and
      // confirmEmailRocketInteractor() are invoked on every call to this accessor, next to the
      // value from the shared baseScreenDependenciesProvider.
      return new ConfirmEmailPopupScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), this.baseScreenDependenciesProvider.get(), baseNavigationInteractor(), confirmEmailPopupInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.userController()), confirmEmailRocketInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()));

    }

    @Override
    public ContentCardAllEpisodesPopupPresenter contentCardAllSeriesPopupPresenter() {
      // The name says series but the type is ContentCardAllEpisodesPopupPresenter. The interface
      // method name is what callers use.
      return this.contentCardAllEpisodesPopupPresenterProvider.get();
    }

    @Override
    public ContentCardScreenPresenter contentCardScreenPresenter() {
      return this.contentCardScreenPresenterProvider.get();
    }

    @Override
    public ContinueWatchScreenPresenter continueWatchScreenPresenter() {
      return this.continueWatchScreenPresenterProvider.get();
    }

    @Override
    public DeleteAccountPopupScreenPresenter deleteAccountPopupPresenter() {
      // Both interactors come from providers and are fetched first, before any mainComponent
      // lookup. A null from soleaPrefetcher or supportInfoInteractor therefore fails only after
      // those two get() calls have already run.
      return new DeleteAccountPopupScreenPresenter(this.deleteAccountPopupNavigationInteractorProvider.get(), this.deleteAccountPopupRocketInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.soleaPrefetcher()), Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor()), Preconditions.checkNotNullFromComponent(mainComponent.userController()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), this.presenterErrorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()));

    }

    @Override
    public DeleteAccountResultScreenPresenter deleteAccountResultScreenPresenter() {
      return this.deleteAccountResultScreenPresenterProvider.get();
    }

    @Override
    public DeviceLimitOrShareSubsScreenPresenter deviceLimitOrShareSubsScreenPresenter() {
      return this.deviceLimitOrShareSubsScreenPresenterProvider.get();
    }

    @Override
    public DeviceLimiterScreenPresenter deviceLimiterScreenPresenter() {
      return this.deviceLimiterScreenPresenterProvider.get();
    }

    @Override
    public DownloadChooseScreenPresenter downloadChooseScreenPresenter() {
      return this.downloadChooseScreenPresenterProvider.get();
    }

    @Override
    public DownloadStartScreenPresenter downloadStartScreenPresenter() {
      return this.downloadStartScreenPresenterProvider.get();
    }

    @Override
    public DownloadStartSerialScreenPresenter downloadStartSerialScreenPresenter() {
      return this.downloadStartSerialScreenPresenterProvider.get();
    }

    @Override
    public DownloadsCatalogScreenPresenter downloadsCatalogPresenter() {
      return this.downloadsCatalogScreenPresenterProvider.get();
    }

    @Override
    public DownloadsCatalogSerialScreenPresenter downloadsCatalogSerialPresenter() {
      return this.downloadsCatalogSerialScreenPresenterProvider.get();
    }
  }
}
