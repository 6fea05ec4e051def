package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.SmsRetrieverController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor_Factory;
import ru.valvonex.client.screens.interactor.ContentRequestRepository_Factory;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor_Factory;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor_Factory;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor_Factory;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor_Factory;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screens.repository.DownloadRepository_Factory;
import ru.valvonex.client.screens.repository.DownloadStartRepository;
import ru.valvonex.client.screens.repository.DownloadStartRepository_Factory;
import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository_Factory;
import ru.valvonex.client.screensimpl.chat.ChatPresenter;
import ru.valvonex.client.screensimpl.chat.ChatPresenter_Factory;
import ru.valvonex.client.screensimpl.chat.ChatRecyclerBatchGenerator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthErrorHandlerInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupFsmInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupFsmInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSmsRetrieverInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatToolbarStateInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatMoveToAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginAfterAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginSetupInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChangeAuthDataErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileAdvancedInputNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileCreateErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileEditNameErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileInputNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.quality.ChatQualityWarningInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketBackInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCurrentChatStateInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatActivateCertificateScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAuthScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangeAuthDataScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangePaymentMethodScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCodeLoginScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileAdvancedScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatDeleteAccountScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatEditProfileNameScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatLinkSbpScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentContentScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentSubscriptionScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatResultScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSendSubscriptionInvitationEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSetPincodeEventsProvider;
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseSerialInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartRocketInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_CompilationsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideMovieDetailsRepositoryFactory;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Dagger writes this class from the component interface and its modules, so a wiring change
 * belongs in those sources; an edit made only here is lost the next time the class is written.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Each instance owns its own set of DoubleCheck providers, so an object scoped here is shared
   * within one component instance but never between two instances.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * These fields stay null until an initialize method assigns them. A factory built from a field
     * that is still null stores that null and fails only later, when get() is first called.
     */
    private Provider<AbTestsManager> abTestsManagerProvider;
    private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;
    private Provider<ICacheManager> cacheManagerProvider;
    private Provider<ChangeAuthDataErrorInteractor> changeAuthDataErrorInteractorProvider;
    private Provider<ChatAcceptSubscriptionInvitationScreenEventsProvider> chatAcceptSubscriptionInvitationScreenEventsProvider;
    private Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> chatAcceptSubscriptionInvitationUniversalInteractorProvider;
    private Provider<ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider> chatAcceptSubscriptionInvitationUniversalScreenEventsProvider;
    private Provider<ChatActivateCertificateScreenEventsProvider> chatActivateCertificateScreenEventsProvider;
    private Provider<ChatAuthContextMessageInteractor> chatAuthContextMessageInteractorProvider;
    private Provider<ChatAuthErrorHandlerInteractor> chatAuthErrorHandlerInteractorProvider;
    private Provider<ChatAuthScreenEventsProvider> chatAuthScreenEventsProvider;
    private Provider<ChatAvatarsInteractor> chatAvatarsInteractorProvider;
    private Provider<ChatCertificateActivationInteractor> chatCertificateActivationInteractorProvider;
    private Provider<ChatChangeAuthDataInteractor> chatChangeAuthDataInteractorProvider;
    private Provider<ChatChangeAuthDataScreenEventsProvider> chatChangeAuthDataScreenEventsProvider;
    private Provider<ChatChangePaymentMethodInteractor> chatChangePaymentMethodInteractorProvider;
    private Provider<ChatChangePaymentMethodScreenEventsProvider> chatChangePaymentMethodScreenEventsProvider;
    private Provider<ChatCodeLoginAfterAuthInteractor> chatCodeLoginAfterAuthInteractorProvider;
    private Provider<ChatCodeLoginErrorInteractor> chatCodeLoginErrorInteractorProvider;
    private Provider<ChatCodeLoginInteractor> chatCodeLoginInteractorProvider;
    private Provider<ChatCodeLoginScreenEventsProvider> chatCodeLoginScreenEventsProvider;
    private Provider<ChatCodeLoginSetupInteractor> chatCodeLoginSetupInteractorProvider;
    private Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;
    private Provider<ChatCreateProfileAdvancedScreenEventsProvider> chatCreateProfileAdvancedScreenEventsProvider;
    private Provider<ChatCreateProfileScreenEventsProvider> chatCreateProfileScreenEventsProvider;
    private Provider<ChatDeleteAccountErrorInteractor> chatDeleteAccountErrorInteractorProvider;
    private Provider<ChatDeleteAccountInteractor> chatDeleteAccountInteractorProvider;
    private Provider<ChatDeleteAccountScreenEventsProvider> chatDeleteAccountScreenEventsProvider;
    private Provider<ChatEditProfileNameScreenEventsProvider> chatEditProfileNameScreenEventsProvider;
    private Provider<ChatEnablePincodeInteractor> chatEnablePincodeInteractorProvider;
    private Provider<ChatEventInteractor> chatEventInteractorProvider;
    private Provider<ChatLinkBankCardInteractor> chatLinkBankCardInteractorProvider;
    private Provider<ChatLinkSberPayInteractor> chatLinkSberPayInteractorProvider;
    private Provider<ChatLinkSbpInteractor> chatLinkSbpInteractorProvider;
    private Provider<ChatLinkSbpScreenEventsProvider> chatLinkSbpScreenEventsProvider;
    private Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> chatMoveToAcceptSubscriptionInvitationInteractorProvider;
    private Provider<ChatMoveToPaymentContentInteractor> chatMoveToPaymentContentInteractorProvider;
    private Provider<ChatMoveToPaymentSubscriptionInteractor> chatMoveToPaymentSubscriptionInteractorProvider;
    private Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider;
    private Provider<ChatPaymentContentScreenEventsProvider> chatPaymentContentScreenEventsProvider;
    private Provider<ChatPaymentErrorInteractor> chatPaymentErrorInteractorProvider;
    private Provider<ChatPaymentSubscriptionResultInteractor> chatPaymentSubscriptionResultInteractorProvider;
    private Provider<ChatPaymentSubscriptionScreenEventsProvider> chatPaymentSubscriptionScreenEventsProvider;
    private Provider<ChatPhoneLoginInteractor> chatPhoneLoginInteractorProvider;
    private Provider<ChatPresenter> chatPresenterProvider;
    private Provider<ChatQualityWarningInteractor> chatQualityWarningInteractorProvider;
    private Provider<Navigator> navigatorProvider;

    // Wires the chat presenter, the download start screen and the download interactors.
    private void initialize18(RepositoriesModule module, LongClickOnBoardingModule module1, MainComponent component) {
      // Every field read in this method must already hold its provider. The local copies take the
      // field's value at the moment of the read, so assigning a field later does not reach a
      // factory that was already built from it.
      Provider<ChatCodeLoginInteractor> chatCodeLoginInteractorProvider = ScreenPresenterComponentImpl.this.chatCodeLoginInteractorProvider;
      // This is a plain factory, not wrapped in DoubleCheck, so every get() builds a new
      // ChatCodeLoginSetupInteractor. It must be assigned before the state machine factory below
      // reads it.
      this.chatCodeLoginSetupInteractorProvider = new ChatCodeLoginSetupInteractor_Factory(chatCodeLoginInteractorProvider);
      Provider<AbTestsManager> abTestsManagerProvider = ScreenPresenterComponentImpl.this.abTestsManagerProvider;
      Provider<ChatStateMachineRepository> chatStateMachineRepositoryProvider = ScreenPresenterComponentImpl.this.chatStateMachineRepositoryProvider;
      Provider<UserController> userControllerProvider = ScreenPresenterComponentImpl.this.userControllerProvider;
      Provider<ChatMoveToPaymentContentInteractor> chatMoveToPaymentContentInteractorProvider = ScreenPresenterComponentImpl.this.chatMoveToPaymentContentInteractorProvider;
      Provider<ChatSetupPaymentContentInteractor> chatSetupPaymentContentInteractorProvider = ScreenPresenterComponentImpl.this.chatSetupPaymentContentInteractorProvider;
      Provider<ChatMoveToPaymentSubscriptionInteractor> chatMoveToPaymentSubscriptionInteractorProvider = ScreenPresenterComponentImpl.this.chatMoveToPaymentSubscriptionInteractorProvider;
      Provider<ChatLinkBankCardInteractor> chatLinkBankCardInteractorProvider = ScreenPresenterComponentImpl.this.chatLinkBankCardInteractorProvider;
      Provider<ChatLinkSbpInteractor> chatLinkSbpInteractorProvider = ScreenPresenterComponentImpl.this.chatLinkSbpInteractorProvider;
      Provider<ChatQualityWarningInteractor> chatQualityWarningInteractorProvider = ScreenPresenterComponentImpl.this.chatQualityWarningInteractorProvider;
      Provider<ChatLinkSberPayInteractor> chatLinkSberPayInteractorProvider = ScreenPresenterComponentImpl.this.chatLinkSberPayInteractorProvider;
      Provider<ChatChangePaymentMethodInteractor> chatChangePaymentMethodInteractorProvider = ScreenPresenterComponentImpl.this.chatChangePaymentMethodInteractorProvider;
      Provider<ChatChangeAuthDataInteractor> chatChangeAuthDataInteractorProvider = ScreenPresenterComponentImpl.this.chatChangeAuthDataInteractorProvider;
      Provider<ProfileInputNameInteractor> profileInputNameInteractorProvider = ScreenPresenterComponentImpl.this.profileInputNameInteractorProvider;
      Provider<ProfileAdvancedInputNameInteractor> profileAdvancedInputNameInteractorProvider = ScreenPresenterComponentImpl.this.profileAdvancedInputNameInteractorProvider;
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider = ScreenPresenterComponentImpl.this.chatContextDataInteractorProvider;
      Provider<ChatAvatarsInteractor> chatAvatarsInteractorProvider = ScreenPresenterComponentImpl.this.chatAvatarsInteractorProvider;
      Provider<ProfilesInteractor> profilesInteractorProvider = ScreenPresenterComponentImpl.this.profilesInteractorProvider;
      Provider<VersionInfoProvider.Runner> versionInfoProvider = ScreenPresenterComponentImpl.this.versionInfoProvider;
      Provider<TimeProvider> serverTimeSynchronizerProvider = ScreenPresenterComponentImpl.this.serverTimeSynchronizerProvider;
      Provider<ChatCertificateActivationInteractor> chatCertificateActivationInteractorProvider = ScreenPresenterComponentImpl.this.chatCertificateActivationInteractorProvider;
      Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> chatMoveToAcceptSubscriptionInvitationInteractorProvider = ScreenPresenterComponentImpl.this.chatMoveToAcceptSubscriptionInvitationInteractorProvider;
      Provider<ChatSendSubscriptionInvitationInteractor> chatSendSubscriptionInvitationInteractorProvider = ScreenPresenterComponentImpl.this.chatSendSubscriptionInvitationInteractorProvider;
      Provider<ChatDeleteAccountInteractor> chatDeleteAccountInteractorProvider = ScreenPresenterComponentImpl.this.chatDeleteAccountInteractorProvider;
      Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> chatAcceptSubscriptionInvitationUniversalInteractorProvider = ScreenPresenterComponentImpl.this.chatAcceptSubscriptionInvitationUniversalInteractorProvider;
      // DoubleCheck makes the first get() build the interactor and every later get() return that
      // same object, with locking so two threads cannot build two of them. There are 25 arguments,
      // and their order must match the ChatSetupFsmInteractor_Factory constructor. Only the code
      // login setup argument comes from this method; all the others are read from fields.
      this.chatSetupFsmInteractorProvider = DoubleCheck.provider(new ChatSetupFsmInteractor_Factory(abTestsManagerProvider, chatStateMachineRepositoryProvider, userControllerProvider, chatMoveToPaymentContentInteractorProvider, chatSetupPaymentContentInteractorProvider, chatMoveToPaymentSubscriptionInteractorProvider, chatLinkBankCardInteractorProvider, chatLinkSbpInteractorProvider, chatQualityWarningInteractorProvider, chatLinkSberPayInteractorProvider, chatChangePaymentMethodInteractorProvider, chatChangeAuthDataInteractorProvider, profileInputNameInteractorProvider, profileAdvancedInputNameInteractorProvider, chatContextDataInteractorProvider, chatCodeLoginSetupInteractorProvider, chatAvatarsInteractorProvider, profilesInteractorProvider, versionInfoProvider, serverTimeSynchronizerProvider, chatCertificateActivationInteractorProvider, chatMoveToAcceptSubscriptionInvitationInteractorProvider, chatSendSubscriptionInvitationInteractorProvider, chatDeleteAccountInteractorProvider, chatAcceptSubscriptionInvitationUniversalInteractorProvider));
      // This is built from the MainComponent passed in and is not wrapped in DoubleCheck, so no
      // caching is added here. It is assigned before the read just below and the second read that
      // feeds the presenter.
      this.smsRetrieverControllerProvider = new SmsRetrieverControllerProvider(component);
      // The numbered locals such as chatContextDataInteractorProvider2 hold the same field value
      // as the first read. `this.` and `ScreenPresenterComponentImpl.this.` name the same object
      // inside this method.
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider2 = ScreenPresenterComponentImpl.this.chatContextDataInteractorProvider;
      Provider<ChatPhoneLoginInteractor> chatPhoneLoginInteractorProvider = ScreenPresenterComponentImpl.this.chatPhoneLoginInteractorProvider;
      Provider<ChatStateMachineRepository> chatStateMachineRepositoryProvider2 = ScreenPresenterComponentImpl.this.chatStateMachineRepositoryProvider;
      Provider<SmsRetrieverController> smsRetrieverControllerProvider = ScreenPresenterComponentImpl.this.smsRetrieverControllerProvider;
      // This factory is unscoped, so each get() builds a new SMS retriever interactor. Its field
      // must be set before the raw read that feeds ChatPresenter.
      this.chatSmsRetrieverInteractorProvider = new ChatSmsRetrieverInteractor_Factory(chatContextDataInteractorProvider2, chatPhoneLoginInteractorProvider, chatStateMachineRepositoryProvider2, smsRetrieverControllerProvider);
      Provider<ChatAcceptSubscriptionInvitationScreenEventsProvider> chatAcceptSubscriptionInvitationScreenEventsProvider = ScreenPresenterComponentImpl.this.chatAcceptSubscriptionInvitationScreenEventsProvider;
      Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> chatAcceptSubscriptionInvitationUniversalInteractorProvider2 = ScreenPresenterComponentImpl.this.chatAcceptSubscriptionInvitationUniversalInteractorProvider;
      Provider<ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider> chatAcceptSubscriptionInvitationUniversalScreenEventsProvider = ScreenPresenterComponentImpl.this.chatAcceptSubscriptionInvitationUniversalScreenEventsProvider;
      Provider<ChatCertificateActivationInteractor> chatCertificateActivationInteractorProvider2 = ScreenPresenterComponentImpl.this.chatCertificateActivationInteractorProvider;
      Provider<ChatActivateCertificateScreenEventsProvider> chatActivateCertificateScreenEventsProvider = ScreenPresenterComponentImpl.this.chatActivateCertificateScreenEventsProvider;
      Provider<ChatAuthContextMessageInteractor> chatAuthContextMessageInteractorProvider = ScreenPresenterComponentImpl.this.chatAuthContextMessageInteractorProvider;
      Provider<ChatAuthErrorHandlerInteractor> chatAuthErrorHandlerInteractorProvider = ScreenPresenterComponentImpl.this.chatAuthErrorHandlerInteractorProvider;
      Provider<ChatAuthScreenEventsProvider> chatAuthScreenEventsProvider = ScreenPresenterComponentImpl.this.chatAuthScreenEventsProvider;
      // The billing repository type is written with its full package name. Because of that, it
      // cannot be confused with any other BillingRepository type in this file.
      Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider = ScreenPresenterComponentImpl.this.provideBillingRepositoryProvider;
      Provider<ChangeAuthDataErrorInteractor> changeAuthDataErrorInteractorProvider = ScreenPresenterComponentImpl.this.changeAuthDataErrorInteractorProvider;
      Provider<ChatChangeAuthDataScreenEventsProvider> chatChangeAuthDataScreenEventsProvider = ScreenPresenterComponentImpl.this.chatChangeAuthDataScreenEventsProvider;
      Provider<ChatChangePaymentMethodScreenEventsProvider> chatChangePaymentMethodScreenEventsProvider = ScreenPresenterComponentImpl.this.chatChangePaymentMethodScreenEventsProvider;
      Provider<ChatToolbarStateInteractor> chatToolbarStateInteractorProvider = ScreenPresenterComponentImpl.this.chatToolbarStateInteractorProvider;
      Provider<ChatCodeLoginAfterAuthInteractor> chatCodeLoginAfterAuthInteractorProvider = ScreenPresenterComponentImpl.this.chatCodeLoginAfterAuthInteractorProvider;
      Provider<ChatCodeLoginErrorInteractor> chatCodeLoginErrorInteractorProvider = ScreenPresenterComponentImpl.this.chatCodeLoginErrorInteractorProvider;
      Provider<ConnectionController> connectionControllerProvider = ScreenPresenterComponentImpl.this.connectionControllerProvider;
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider3 = ScreenPresenterComponentImpl.this.chatContextDataInteractorProvider;
      Provider<ChatCreateProfileAdvancedScreenEventsProvider> chatCreateProfileAdvancedScreenEventsProvider = ScreenPresenterComponentImpl.this.chatCreateProfileAdvancedScreenEventsProvider;
      Provider<ChatCreateProfileScreenEventsProvider> chatCreateProfileScreenEventsProvider = ScreenPresenterComponentImpl.this.chatCreateProfileScreenEventsProvider;
      Provider<ChatDeleteAccountErrorInteractor> chatDeleteAccountErrorInteractorProvider = ScreenPresenterComponentImpl.this.chatDeleteAccountErrorInteractorProvider;
      Provider<ChatDeleteAccountScreenEventsProvider> chatDeleteAccountScreenEventsProvider = ScreenPresenterComponentImpl.this.chatDeleteAccountScreenEventsProvider;
      Provider<ChatEditProfileNameScreenEventsProvider> chatEditProfileNameScreenEventsProvider = ScreenPresenterComponentImpl.this.chatEditProfileNameScreenEventsProvider;
      Provider<ChatEnablePincodeInteractor> chatEnablePincodeInteractorProvider = ScreenPresenterComponentImpl.this.chatEnablePincodeInteractorProvider;
      Provider<ChatEventInteractor> chatEventInteractorProvider = ScreenPresenterComponentImpl.this.chatEventInteractorProvider;
      Provider<FraudTrialInteractor> fraudTrialInteractorProvider = ScreenPresenterComponentImpl.this.fraudTrialInteractorProvider;
      Provider<ChatLinkSbpScreenEventsProvider> chatLinkSbpScreenEventsProvider = ScreenPresenterComponentImpl.this.chatLinkSbpScreenEventsProvider;
      Provider<ChatCodeLoginScreenEventsProvider> chatCodeLoginScreenEventsProvider = ScreenPresenterComponentImpl.this.chatCodeLoginScreenEventsProvider;
      Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> chatMoveToAcceptSubscriptionInvitationInteractorProvider2 = ScreenPresenterComponentImpl.this.chatMoveToAcceptSubscriptionInvitationInteractorProvider;
      Provider<ChatMoveToPaymentContentInteractor> chatMoveToPaymentContentInteractorProvider2 = ScreenPresenterComponentImpl.this.chatMoveToPaymentContentInteractorProvider;
      Provider<ChatMoveToPaymentSubscriptionInteractor> chatMoveToPaymentSubscriptionInteractorProvider2 = ScreenPresenterComponentImpl.this.chatMoveToPaymentSubscriptionInteractorProvider;
      Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider = ScreenPresenterComponentImpl.this.chatNavigatorInteractorProvider;
      Provider<NotificationsController> notificationsControllerProvider = ScreenPresenterComponentImpl.this.notificationsControllerProvider;
      Provider<ChatPaymentContentScreenEventsProvider> chatPaymentContentScreenEventsProvider = ScreenPresenterComponentImpl.this.chatPaymentContentScreenEventsProvider;
      Provider<ChatPaymentErrorInteractor> chatPaymentErrorInteractorProvider = ScreenPresenterComponentImpl.this.chatPaymentErrorInteractorProvider;
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider = ScreenPresenterComponentImpl.this.paymentMethodsInteractorProvider;
      Provider<ChatPaymentSubscriptionResultInteractor> chatPaymentSubscriptionResultInteractorProvider = ScreenPresenterComponentImpl.this.chatPaymentSubscriptionResultInteractorProvider;
      Provider<ChatPaymentSubscriptionScreenEventsProvider> chatPaymentSubscriptionScreenEventsProvider = ScreenPresenterComponentImpl.this.chatPaymentSubscriptionScreenEventsProvider;
      Provider<ProfileAdvancedInputNameInteractor> profileAdvancedInputNameInteractorProvider2 = ScreenPresenterComponentImpl.this.profileAdvancedInputNameInteractorProvider;
      Provider<ProfileCreateErrorInteractor> profileCreateErrorInteractorProvider = ScreenPresenterComponentImpl.this.profileCreateErrorInteractorProvider;
      Provider<ProfileEditNameErrorInteractor> profileEditNameErrorInteractorProvider = ScreenPresenterComponentImpl.this.profileEditNameErrorInteractorProvider;
      Provider<ChatRecyclerBatchGenerator> chatRecyclerBatchGeneratorProvider = ScreenPresenterComponentImpl.this.chatRecyclerBatchGeneratorProvider;
      Provider<ResourcesWrapper> resourcesWrapperProvider = ScreenPresenterComponentImpl.this.resourcesWrapperProvider;
      Provider<ChatResultScreenEventsProvider> chatResultScreenEventsProvider = ScreenPresenterComponentImpl.this.chatResultScreenEventsProvider;
      Provider<RocketAcceptSubscriptionInvitationInteractor> rocketAcceptSubscriptionInvitationInteractorProvider = ScreenPresenterComponentImpl.this.rocketAcceptSubscriptionInvitationInteractorProvider;
      Provider<RocketCertificateActivationInteractor> rocketCertificateActivationInteractorProvider = ScreenPresenterComponentImpl.this.rocketCertificateActivationInteractorProvider;
      Provider<RocketAuthInteractor> rocketAuthInteractorProvider = ScreenPresenterComponentImpl.this.rocketAuthInteractorProvider;
      Provider<RocketBackInteractor> rocketBackInteractorProvider = ScreenPresenterComponentImpl.this.rocketBackInteractorProvider;
      Provider<RocketChangePaymentMethodInteractor> rocketChangePaymentMethodInteractorProvider = ScreenPresenterComponentImpl.this.rocketChangePaymentMethodInteractorProvider;
      Provider<RocketChatInteractor> rocketChatInteractorProvider = ScreenPresenterComponentImpl.this.rocketChatInteractorProvider;
      Provider<RocketCodeLoginInteractor> rocketCodeLoginInteractorProvider = ScreenPresenterComponentImpl.this.rocketCodeLoginInteractorProvider;
      Provider<RocketCurrentChatStateInteractor> rocketCurrentChatStateInteractorProvider = ScreenPresenterComponentImpl.this.rocketCurrentChatStateInteractorProvider;
      Provider<RocketLinkPaymentMethodInteractor> rocketLinkPaymentMethodInteractorProvider = ScreenPresenterComponentImpl.this.rocketLinkPaymentMethodInteractorProvider;
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider = ScreenPresenterComponentImpl.this.rocketPaymentContentInteractorProvider;
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider = ScreenPresenterComponentImpl.this.rocketPaymentSubscriptionInteractorProvider;
      Provider<RocketProfilesInteractor> rocketProfilesInteractorProvider = ScreenPresenterComponentImpl.this.rocketProfilesInteractorProvider;
      Provider<ChatSendSubscriptionInvitationEventsProvider> chatSendSubscriptionInvitationEventsProvider = ScreenPresenterComponentImpl.this.chatSendSubscriptionInvitationEventsProvider;
      Provider<ChatSetPincodeEventsProvider> chatSetPincodeEventsProvider = ScreenPresenterComponentImpl.this.chatSetPincodeEventsProvider;
      // This read sees the DoubleCheck provider assigned above, so the presenter and any other
      // holder share one state machine interactor.
      Provider<ChatSetupFsmInteractor> chatSetupFsmInteractorProvider = ScreenPresenterComponentImpl.this.chatSetupFsmInteractorProvider;
      Provider<SmsRetrieverController> smsRetrieverControllerProvider2 = ScreenPresenterComponentImpl.this.smsRetrieverControllerProvider;
      // This local is left as a raw Provider, so the compiler does not check its element type
      // against the presenter factory's parameter. A mismatch would only show as a
      // ClassCastException when the value is used.
      Provider chatSmsRetrieverInteractorProvider = ScreenPresenterComponentImpl.this.chatSmsRetrieverInteractorProvider;
      Provider<SubscriptionController> subscriptionControllerProvider = ScreenPresenterComponentImpl.this.subscriptionControllerProvider;
      Provider<TimeProvider> serverTimeSynchronizerProvider2 = ScreenPresenterComponentImpl.this.serverTimeSynchronizerProvider;
      Provider<UserController> userControllerProvider2 = ScreenPresenterComponentImpl.this.userControllerProvider;
      Provider<UserSettings> userSettingsProvider = ScreenPresenterComponentImpl.this.userSettingsProvider;
      Provider<VersionInfoProvider.Runner> versionInfoProvider2 = ScreenPresenterComponentImpl.this.versionInfoProvider;
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider = ScreenPresenterComponentImpl.this.whoAmIProvider;
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider = ScreenPresenterComponentImpl.this.baseScreenDependenciesProvider;
      Provider<Navigator> navigatorProvider = ScreenPresenterComponentImpl.this.navigatorProvider;
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider = ScreenPresenterComponentImpl.this.presenterErrorHandlerProvider;
      Provider<ScreenResultProvider> screenResultProvider = ScreenPresenterComponentImpl.this.screenResultProvider;
      // This is one scoped ChatPresenter per component instance, built on the first get(). The
      // roughly 70 arguments must stay in the exact order of the ChatPresenter_Factory
      // constructor. Typed providers catch a swap between different types at compile time. Two
      // providers of the same type, or the raw SMS interactor provider, would not be caught.
      this.chatPresenterProvider = DoubleCheck.provider(new ChatPresenter_Factory(chatAcceptSubscriptionInvitationScreenEventsProvider, chatAcceptSubscriptionInvitationUniversalInteractorProvider2, chatAcceptSubscriptionInvitationUniversalScreenEventsProvider, chatCertificateActivationInteractorProvider2, chatActivateCertificateScreenEventsProvider, chatAuthContextMessageInteractorProvider, chatAuthErrorHandlerInteractorProvider, chatAuthScreenEventsProvider, provideBillingRepositoryProvider, changeAuthDataErrorInteractorProvider, chatChangeAuthDataScreenEventsProvider, chatChangePaymentMethodScreenEventsProvider, chatToolbarStateInteractorProvider, chatCodeLoginAfterAuthInteractorProvider, chatCodeLoginErrorInteractorProvider, connectionControllerProvider, chatContextDataInteractorProvider3, chatCreateProfileAdvancedScreenEventsProvider, chatCreateProfileScreenEventsProvider, chatDeleteAccountErrorInteractorProvider, chatDeleteAccountScreenEventsProvider, chatEditProfileNameScreenEventsProvider, chatEnablePincodeInteractorProvider, chatEventInteractorProvider, fraudTrialInteractorProvider, chatLinkSbpScreenEventsProvider, chatCodeLoginScreenEventsProvider, chatMoveToAcceptSubscriptionInvitationInteractorProvider2, chatMoveToPaymentContentInteractorProvider2, chatMoveToPaymentSubscriptionInteractorProvider2, chatNavigatorInteractorProvider, notificationsControllerProvider, chatPaymentContentScreenEventsProvider, chatPaymentErrorInteractorProvider, paymentMethodsInteractorProvider, chatPaymentSubscriptionResultInteractorProvider, chatPaymentSubscriptionScreenEventsProvider, profileAdvancedInputNameInteractorProvider2, profileCreateErrorInteractorProvider, profileEditNameErrorInteractorProvider, chatRecyclerBatchGeneratorProvider, resourcesWrapperProvider, chatResultScreenEventsProvider, rocketAcceptSubscriptionInvitationInteractorProvider, rocketCertificateActivationInteractorProvider, rocketAuthInteractorProvider, rocketBackInteractorProvider, rocketChangePaymentMethodInteractorProvider, rocketChatInteractorProvider, rocketCodeLoginInteractorProvider, rocketCurrentChatStateInteractorProvider, rocketLinkPaymentMethodInteractorProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, rocketProfilesInteractorProvider, chatSendSubscriptionInvitationEventsProvider, chatSetPincodeEventsProvider, chatSetupFsmInteractorProvider, smsRetrieverControllerProvider2, chatSmsRetrieverInteractorProvider, subscriptionControllerProvider, serverTimeSynchronizerProvider2, userControllerProvider2, userSettingsProvider, versionInfoProvider2, whoAmIProvider, baseScreenDependenciesProvider, navigatorProvider, presenterErrorHandlerProvider, screenResultProvider));
      Provider<Navigator> navigatorProvider2 = ScreenPresenterComponentImpl.this.navigatorProvider;
      Provider<DialogsController> dialogsControllerProvider = ScreenPresenterComponentImpl.this.dialogsControllerProvider;
      Provider<DownloadStorageHandler> downloadStorageProvider = ScreenPresenterComponentImpl.this.downloadStorageProvider;
      // This navigation interactor is scoped, so the download start presenter below always gets
      // the same one.
      this.downloadStartNavigationInteractorProvider = DoubleCheck.provider(new DownloadStartNavigationInteractor_Factory(navigatorProvider2, dialogsControllerProvider, downloadStorageProvider));
      Provider<PreferencesManager> preferencesManagerProvider2 = ScreenPresenterComponentImpl.this.preferencesManagerProvider;
      // It is scoped and assigned before the raw read two lines down. DownloadStartRepository
      // therefore always gets this single repository.
      this.downloadRepositoryProvider = DoubleCheck.provider(new DownloadRepository_Factory(preferencesManagerProvider2));
      Provider<VersionInfoProvider.Runner> versionInfoProvider3 = ScreenPresenterComponentImpl.this.versionInfoProvider;
      // This local is raw, so its type is not checked against the DownloadStartRepository_Factory
      // parameter.
      Provider downloadRepositoryProvider = ScreenPresenterComponentImpl.this.downloadRepositoryProvider;
      // The repository is built from the field assigned on the line above. Moving this line above
      // that one would pass a null provider.
      this.downloadStartRepositoryProvider = DoubleCheck.provider(new DownloadStartRepository_Factory(versionInfoProvider3, downloadRepositoryProvider));
      // Like the SMS controller, this comes from the MainComponent and gets no DoubleCheck
      // wrapper. It must be set before the four factories below that read it: download start,
      // offline files, serial start and download progress.
      this.contentDownloaderProvider = new ContentDownloaderProvider(component);
      Provider<ICacheManager> cacheManagerProvider = ScreenPresenterComponentImpl.this.cacheManagerProvider;
      // This is scoped, and it is read back through `this` on the next lines, so the safe request
      // interactor gets this exact cached provider.
      this.contentRequestRepositoryProvider = DoubleCheck.provider(new ContentRequestRepository_Factory(cacheManagerProvider));
      Provider<VersionInfoProvider.Runner> versionInfoProvider4 = ScreenPresenterComponentImpl.this.versionInfoProvider;
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider2 = ScreenPresenterComponentImpl.this.whoAmIProvider;
      Provider contentRequestRepositoryProvider = this.contentRequestRepositoryProvider;
      // This interactor is scoped, so download start and serial download start share one
      // ContentSafeRequestInteractor rather than getting one each.
      this.contentSafeRequestInteractorProvider = DoubleCheck.provider(new ContentSafeRequestInteractor_Factory(versionInfoProvider4, whoAmIProvider2, contentRequestRepositoryProvider));
      Provider<DownloadStartRepository> downloadStartRepositoryProvider2 = ScreenPresenterComponentImpl.this.downloadStartRepositoryProvider;
      Provider<ContentDownloader> contentDownloaderProvider = this.contentDownloaderProvider;
      Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider = ScreenPresenterComponentImpl.this.contentSafeRequestInteractorProvider;
      // It reads three providers assigned earlier in this method: the start repository, the
      // content downloader and the safe request interactor. Its line must stay below all three.
      this.downloadStartInteractorProvider = DoubleCheck.provider(new DownloadStartInteractor_Factory(downloadStartRepositoryProvider2, contentDownloaderProvider, contentSafeRequestInteractorProvider));
      // This also comes from the MainComponent without caching. It is read three times below: by
      // the choose interactor, by the download start presenter and by the serial choose
      // interactor.
      this.downloadSettingsProvider = new DownloadSettingsProviderProvider(component);
      Provider<StringResourceWrapper> stringResourceWrapperProvider = ScreenPresenterComponentImpl.this.stringResourceWrapperProvider;
      Provider<DownloadsSettingsProvider> downloadSettingsProvider = this.downloadSettingsProvider;
      Provider<PreferencesManager> preferencesManagerProvider3 = ScreenPresenterComponentImpl.this.preferencesManagerProvider;
      // This is scoped on its own. It is not the same object as the serial choose interactor, even
      // though both are built from the same three inputs.
      this.downloadChooseInteractorProvider = DoubleCheck.provider(new DownloadChooseInteractor_Factory(stringResourceWrapperProvider, downloadSettingsProvider, preferencesManagerProvider3));
      // This factory takes no dependencies, so it can be built anywhere in this method.
      // DoubleCheck still keeps a single instance.
      this.downloadStartRocketInteractorProvider = DoubleCheck.provider(DownloadStartRocketInteractor_Factory.create());
      Provider<StringResourceWrapper> stringResourceWrapperProvider2 = ScreenPresenterComponentImpl.this.stringResourceWrapperProvider;
      Provider<ConnectionController> connectionControllerProvider2 = ScreenPresenterComponentImpl.this.connectionControllerProvider;
      Provider<UiKitInformerController> provideUiKitInformerControllerProvider = ScreenPresenterComponentImpl.this.provideUiKitInformerControllerProvider;
      Provider<UserSettings> userSettingsProvider2 = ScreenPresenterComponentImpl.this.userSettingsProvider;
      Provider<Navigator> navigatorProvider3 = ScreenPresenterComponentImpl.this.navigatorProvider;
      // This is unscoped, so each get() makes a new interactor. Its only reader in this method is
      // the download start presenter factory.
      this.clickWhenNoConnectionInteractorProvider = new ClickWhenNoConnectionInteractor_Factory(stringResourceWrapperProvider2, connectionControllerProvider2, provideUiKitInformerControllerProvider, userSettingsProvider2, navigatorProvider3);
      Provider<Rocket> rocketProvider = ScreenPresenterComponentImpl.this.rocketProvider;
      Provider<ScreenResultProvider> screenResultProvider2 = ScreenPresenterComponentImpl.this.screenResultProvider;
      Provider<VersionInfoProvider.Runner> versionInfoProvider5 = ScreenPresenterComponentImpl.this.versionInfoProvider;
      Provider<DownloadStartNavigationInteractor> downloadStartNavigationInteractorProvider = ScreenPresenterComponentImpl.this.downloadStartNavigationInteractorProvider;
      Provider<DownloadStartInteractor> downloadStartInteractorProvider = ScreenPresenterComponentImpl.this.downloadStartInteractorProvider;
      Provider<DownloadChooseInteractor> downloadChooseInteractorProvider = ScreenPresenterComponentImpl.this.downloadChooseInteractorProvider;
      Provider<DownloadStartRocketInteractor> downloadStartRocketInteractorProvider = ScreenPresenterComponentImpl.this.downloadStartRocketInteractorProvider;
      Provider<StringResourceWrapper> stringResourceWrapperProvider3 = ScreenPresenterComponentImpl.this.stringResourceWrapperProvider;
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider2 = ScreenPresenterComponentImpl.this.baseScreenDependenciesProvider;
      // This local is raw, so its type against the presenter factory is not checked at compile
      // time.
      Provider clickWhenNoConnectionInteractorProvider = this.clickWhenNoConnectionInteractorProvider;
      Provider<DownloadsSettingsProvider> downloadSettingsProvider2 = this.downloadSettingsProvider;
      // It has 11 arguments in the order of the DownloadStartScreenPresenter_Factory constructor.
      // Every provider it reads, from the navigation interactor to the settings provider, is
      // assigned above, so this line cannot move higher.
      this.downloadStartScreenPresenterProvider = DoubleCheck.provider(new DownloadStartScreenPresenter_Factory(rocketProvider, screenResultProvider2, versionInfoProvider5, downloadStartNavigationInteractorProvider, downloadStartInteractorProvider, downloadChooseInteractorProvider, downloadStartRocketInteractorProvider, stringResourceWrapperProvider3, baseScreenDependenciesProvider2, clickWhenNoConnectionInteractorProvider, downloadSettingsProvider2));
      Provider<OfflineCatalogManager> offlineCatalogProvider = ScreenPresenterComponentImpl.this.offlineCatalogProvider;
      Provider<ContentDownloader> contentDownloaderProvider2 = this.contentDownloaderProvider;
      Provider<UserController> userControllerProvider3 = ScreenPresenterComponentImpl.this.userControllerProvider;
      // This is scoped and shared. The serial download start and download progress factories below
      // both read this same field and get one OfflineFilesInteractor.
      this.offlineFilesInteractorProvider = DoubleCheck.provider(new OfflineFilesInteractor_Factory(offlineCatalogProvider, contentDownloaderProvider2, userControllerProvider3));
      Provider<ContentDownloader> contentDownloaderProvider3 = this.contentDownloaderProvider;
      Provider<OfflineFilesInteractor> offlineFilesInteractorProvider = ScreenPresenterComponentImpl.this.offlineFilesInteractorProvider;
      Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider2 = ScreenPresenterComponentImpl.this.provideBillingRepositoryProvider;
      Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider2 = ScreenPresenterComponentImpl.this.contentSafeRequestInteractorProvider;
      // It shares the content downloader, offline files and safe request providers with the
      // download start side. Replacing any of them changes both screens.
      this.downloadStartSerialInteractorProvider = DoubleCheck.provider(new DownloadStartSerialInteractor_Factory(contentDownloaderProvider3, offlineFilesInteractorProvider, provideBillingRepositoryProvider2, contentSafeRequestInteractorProvider2));
      Provider<StringResourceWrapper> stringResourceWrapperProvider4 = ScreenPresenterComponentImpl.this.stringResourceWrapperProvider;
      Provider<DownloadsSettingsProvider> downloadSettingsProvider3 = this.downloadSettingsProvider;
      Provider<PreferencesManager> preferencesManagerProvider4 = ScreenPresenterComponentImpl.this.preferencesManagerProvider;
      // This is a separate scoped instance from downloadChooseInteractorProvider, built from the
      // same string, settings and preferences providers.
      this.downloadChooseSerialInteractorProvider = DoubleCheck.provider(new DownloadChooseSerialInteractor_Factory(stringResourceWrapperProvider4, downloadSettingsProvider3, preferencesManagerProvider4));
      Provider<ICacheManager> cacheManagerProvider2 = ScreenPresenterComponentImpl.this.cacheManagerProvider;
      // This module factory is not cached, so each get() calls the RepositoriesModule method again
      // with the cache manager.
      RepositoriesModule_ProvideMovieDetailsRepositoryFactory provideMovieDetailsRepositoryFactory = new RepositoriesModule_ProvideMovieDetailsRepositoryFactory(module, cacheManagerProvider2);
      this.provideMovieDetailsRepositoryProvider = provideMovieDetailsRepositoryFactory;
      // The factory object itself is passed rather than a field read. So every compilations
      // repository that get() returns also asks for a fresh movie details repository.
      RepositoriesModule_CompilationsRepositoryFactory compilationsRepositoryFactory = new RepositoriesModule_CompilationsRepositoryFactory(module, provideMovieDetailsRepositoryFactory);
      this.compilationsRepositoryProvider = compilationsRepositoryFactory;
      Provider<VersionInfoProvider.Runner> versionInfoProvider6 = ScreenPresenterComponentImpl.this.versionInfoProvider;
      // DoubleCheck caches the episodes repository. The compilations repository it asks for when
      // it is built is therefore obtained once, not on every later get().
      this.getSerialEpisodesRepositoryProvider = DoubleCheck.provider(new GetSerialEpisodesRepository_Factory(versionInfoProvider6, compilationsRepositoryFactory));
      // The unqualified name is the field assigned on the line above; there is no local with that
      // name. Swapping these two lines would pass a null provider.
      this.getSerialEpisodesInteractorProvider = DoubleCheck.provider(new GetSerialEpisodesInteractor_Factory(getSerialEpisodesRepositoryProvider));
      Provider<ContentDownloader> contentDownloaderProvider4 = this.contentDownloaderProvider;
      Provider<OfflineFilesInteractor> offlineFilesInteractorProvider2 = ScreenPresenterComponentImpl.this.offlineFilesInteractorProvider;
      Provider<ConnectionController> connectionControllerProvider3 = ScreenPresenterComponentImpl.this.connectionControllerProvider;
      // This is the last reader of the content downloader, offline files and connection providers
      // in this method. All of them must already be assigned at this point.
      this.downloadProgressInteractorProvider = DoubleCheck.provider(new DownloadProgressInteractor_Factory(contentDownloaderProvider4, offlineFilesInteractorProvider2, connectionControllerProvider3));
    }
  }
}
