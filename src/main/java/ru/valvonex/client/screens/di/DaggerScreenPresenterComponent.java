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
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor;
import ru.valvonex.client.appcore.interactor.badadvice.CheckInBadAdviceListInteractor;
import ru.valvonex.client.appcore.repository.badadvice.CheckInBadAdviceListRepository;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.CollectionItemsInteractor;
import ru.valvonex.client.screens.repository.CheckContentRateRepository;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screensimpl.chat.ChatPresenter;
import ru.valvonex.client.screensimpl.chat.ChatRecyclerBatchGenerator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthErrorHandlerInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatLoginEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterPhoneInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatResetPasswordInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupFsmInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSmsRetrieverInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatToolbarStateInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatUpsaleTrialIziToIviInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatMoveToAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginAfterAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginSetupInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatConfirmLoginCodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatOneClickPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByGooglePlayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByIviAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodByNewPaymentOptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewErrorResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewRepeatInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAgeRestrictionsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.quality.ChatQualityWarningInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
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
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarPresenter;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarRocketInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.CheckContentRateInteractor;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.ChooseAccountPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.interactor.ChooseAccountRocketInteractor;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.ChooseContentQualityScreenPresenter;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor.ChooseContentQualityRocketInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionInfoInteractor;
import ru.valvonex.client.screensimpl.screencollection.repository.CollectionInfoRepository;
import android.content.Context;
import ru.valvonex.appcore.entity.ConfirmEmailInformerController;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.ContentInfoRepository;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentRequestRepository;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor;
import ru.valvonex.client.screens.repository.CollectionItemsRepository;
import ru.valvonex.client.screens.repository.CompilationWatchTimeRepository;
import ru.valvonex.client.screens.repository.DownloadRepository;
import ru.valvonex.client.screens.repository.DownloadStartRepository;
import ru.valvonex.client.screensimpl.broadcast.interactor.ElseBroadcastsInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.ElseBroadcastsRocketInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileAvatarInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileSettingsInteractor;
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController;
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardPageStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodesInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentShieldStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.ContentCardAllEpisodesPopupPresenter;
import ru.valvonex.client.screensimpl.contentcard.repository.ContentCardInfoRepository;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodeInfoRepository;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreenPresenter;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterLogoutInteractor;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterNavigationInteractor;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterRocketInteractor;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsRocketInteractor;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.interactor.DownloadChooseNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalog.interactor.DownloadsCatalogNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalogserial.interactor.DownloadsCatalogSerialNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartRocketInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartErrorInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialRocketInteractor;
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreenPresenter;
import ru.valvonex.client.screensimpl.editprofile.interactor.DeleteProfileInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentActionsInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentBackgroundRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CreatorsRequestRepository;
import ru.valvonex.client.screensimpl.favourite.interactor.DownloadsFavouriteItemsInteractor;
import ru.valvonex.client.screensimpl.screencollection.CollectionScreenPresenter;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionNavigationInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionRocketInteractor;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchNavigationInteractor;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchRocketInteractor;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreenPresenter;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchStateFactory;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupRocketInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenPresenter;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.interactor.DeleteAccountResultRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.modelrepository.flow.CountryRepository;
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl;
import ru.valvonex.modelrepository.rx.CountriesRepository;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository;
import ru.valvonex.tools.ColorResourceWrapper;
import dagger.internal.DoubleCheck;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor_Factory;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor;
import ru.valvonex.client.appcore.repository.AddToFavouriteRepository_Factory;
import ru.valvonex.client.appcore.repository.GetMyRateContentRepository;
import ru.valvonex.client.appcore.repository.RemoveFromFavouriteRepository;
import ru.valvonex.client.appcore.repository.RemoveFromFavouriteRepository_Factory;
import ru.valvonex.client.screens.BaseScreenDependencies_Factory;
import ru.valvonex.client.screensimpl.bundle.interactor.BundleGetCollectionInfoInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.BundleGetMultiPurchaseOptionsInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetCollectionInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetOtherBundlesInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetOtherBundlesInteractor_Factory;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionRepository;
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.WatchLaterDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoStateInteractor;
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingRocketInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.WatchLaterFavouritesItemsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.GetNotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.repository.GetNotificationsSettingsRepository;
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.interactor.ConfirmEmailPopupInteractor;
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreenPresenter;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterItemsInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterNavigationInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterRocketInteractor;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingPresenter;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingRocketInteractor;
import ru.valvonex.di.RepositoriesModule_CategoriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl;
import ru.valvonex.modelrepository.rx.GetTextFromUrlRepositoryImpl;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PageInteractor_Factory;
import ru.valvonex.pages.repository.PageRepository;
import ru.valvonex.pages.repository.PageRepository_Factory;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaAdditionalItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaPersonsItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaPersonsItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.PromoShieldsItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.PromoShieldsItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.QualitiesItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.ThreeReasonsItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.ThreeReasonsItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.ThreeReasonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.ThreeReasonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsNavigatorInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsNavigatorInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.guides.MatchGuideInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.guides.MatchGuideInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleRocketInteractor_Factory;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;
import ru.valvonex.client.screensimpl.contentcard.interactor.BroadcastBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsProductOptionsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.SeasonWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SeasonWatchTimeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.SeasonsWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.SeasonsWatchTimeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodesInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentShieldStateInteractor_Factory;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.BankCardTemplateProvider_Factory;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor_Factory;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController_Factory;
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardPageStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerTechShieldsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailersNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.ContentCardAllEpisodesPopupPresenter_Factory;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodeItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesRocketInteractor_Factory;
import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.FraudTrialInteractor_Factory;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2_Factory;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor_Factory;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor_Factory;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatActivateCertificateScreenEventsProvider_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideSharingRepositoryFactory;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.SharingRepository;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor_Factory;
import ru.valvonex.billing.interactors.ForceRenewInteractor;
import ru.valvonex.billing.interactors.ForceRenewInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthErrorHandlerInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatLoginEmailInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterPhoneInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatResetPasswordInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChangeAuthDataErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodByNewPaymentOptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodResultInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewErrorResultInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewRepeatInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAuthScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangeAuthDataScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangePaymentMethodScreenEventsProvider_Factory;
import ru.valvonex.di.RepositoriesModule_ProfilesRepositoryFactory;
import ru.valvonex.pivi.ChangeAuthDataRequester_Factory;
import ru.valvonex.pivi.PincodePiviRequester;
import ru.valvonex.pivi.PincodePiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatToolbarStateInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginAfterAuthInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatConfirmLoginCodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAgeRestrictionsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileAvatarInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileNameInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileSettingsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileInputNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileInputNameInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.SaveProfileSettingsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.SaveProfileSettingsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileAdvancedScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatDeleteAccountScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatEditProfileNameScreenEventsProvider_Factory;
import ru.valvonex.modelrepository.rx.UserRepositoryImpl;
import ru.valvonex.modelrepository.rx.UserRepositoryImpl_Factory;
import ru.valvonex.pivi.ZenvirenRequester;
import ru.valvonex.pivi.ZenvirenRequester_Factory;
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor;
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor_Factory;
import ru.valvonex.billing.interactors.PlayPurchaser;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor_Factory;
import ru.valvonex.client.screens.interactor.collisions.PaymentContentCollisionsInteractor_Factory;
import ru.valvonex.client.screens.interactor.collisions.PaymentSubscriptionCollisionsInteractor;
import ru.valvonex.client.screens.interactor.collisions.PaymentSubscriptionCollisionsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatUpsaleTrialIziToIviInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatMoveToAcceptSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByGooglePlayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByIviAccountInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketSendSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketUpsaleTrialIziToIviInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCodeLoginScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatLinkSbpScreenEventsProvider_Factory;
import ru.valvonex.billing.interactors.CertificateActivationInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionsManagementInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionsManagementInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.ChatRecyclerBatchGenerator_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkBankCardInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSberPayInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatOneClickPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatPaymentContentInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileAdvancedInputNameInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileCreateErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileEditNameErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.quality.ChatQualityWarningInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketBackInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCurrentChatStateInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentContentScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentSubscriptionScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatResultScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSendSubscriptionInvitationEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSetPincodeEventsProvider_Factory;
import ru.valvonex.client.appcore.entity.SmsRetrieverController;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor_Factory;
import ru.valvonex.client.screens.interactor.ContentRequestRepository_Factory;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor_Factory;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor_Factory;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor_Factory;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor_Factory;
import ru.valvonex.client.screens.repository.DownloadRepository_Factory;
import ru.valvonex.client.screens.repository.DownloadStartRepository_Factory;
import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository_Factory;
import ru.valvonex.client.screensimpl.chat.ChatPresenter_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupFsmInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSmsRetrieverInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginSetupInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileAdvancedInputNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileCreateErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileEditNameErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketBackInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCurrentChatStateInteractor;
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseSerialInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor_Factory;
import ru.valvonex.di.RepositoriesModule_CompilationsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideMovieDetailsRepositoryFactory;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.client.appcore.entity.LogController;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor;
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor;
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.about.AboutNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.about.AboutScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadchoose.interactor.DownloadChooseNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.faq.FaqScreenPresenter;
import ru.valvonex.client.screensimpl.faq.FaqScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.faq.interactor.FaqInteractor;
import ru.valvonex.client.screensimpl.faq.interactor.FaqInteractor_Factory;
import ru.valvonex.client.screensimpl.faq.interactor.FaqNavigationInteractor;
import ru.valvonex.client.screensimpl.faq.interactor.FaqNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.faq.interactor.FaqRocketInteractor;
import ru.valvonex.client.screensimpl.faq.interactor.FaqRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.faq.repository.FaqRepository;
import ru.valvonex.client.screensimpl.faq.repository.FaqRepository_Factory;
import ru.valvonex.client.screensimpl.help.HelpScreenPresenter;
import ru.valvonex.client.screensimpl.help.HelpScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.help.interactor.HelpNavigationInteractor;
import ru.valvonex.client.screensimpl.help.interactor.HelpNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.help.interactor.HelpRocketInteractor;
import ru.valvonex.client.screensimpl.help.interactor.HelpRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.help.interactor.LogHelpInteractor;
import ru.valvonex.client.screensimpl.help.interactor.LogHelpInteractor_Factory;
import ru.valvonex.client.screensimpl.htmltext.HtmlTextScreenPresenter;
import ru.valvonex.client.screensimpl.htmltext.HtmlTextScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextNavigationInteractor;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextRocketInteractor;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.reportproblem.interactor.ReportProblemNavigationInteractor;
import ru.valvonex.client.screensimpl.reportproblem.interactor.ReportProblemNavigationInteractor_Factory;
import ru.valvonex.modelrepository.rx.GetTextFromUrlRepositoryImpl_Factory;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler_Factory;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor_Factory;
import ru.valvonex.client.screens.interactor.HandleDownloadRocketInteractor;
import ru.valvonex.client.screens.interactor.HandleDownloadRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideLightCollectionInfoRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvidePersonRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideTvChannelsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.rx.LightCollectionInfoRepository;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor_Factory;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PagesInteractorFactory_Factory;
import ru.valvonex.pages.interactor.PreviewInteractor;
import ru.valvonex.pages.interactor.PreviewInteractor_Factory;
import ru.valvonex.pages.interactor.rocket.BlocksCarouselRocketInteractor_Factory;
import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor;
import ru.valvonex.billing.interactors.PlayRenewSubscriptionInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository_Factory;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.player.FlowPreloadController;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor_Factory;
import ru.valvonex.client.screensimpl.flow.FlowNavigationInteractor;
import ru.valvonex.client.screensimpl.flow.FlowNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.flow.FlowScreenPresenter;
import ru.valvonex.client.screensimpl.flow.FlowScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.flow.FlowScreenRocketInteractor;
import ru.valvonex.client.screensimpl.flow.FlowScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.flow.flow.FlowInteractor;
import ru.valvonex.client.screensimpl.flow.flow.FlowInteractor_Factory;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscription.SubscriptionScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscription.SubscriptionScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensubscription.interactor.GetSubscriptionStateInteractor;
import ru.valvonex.client.screensimpl.screensubscription.interactor.GetSubscriptionStateInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.settings.SettingsScreenPresenter;
import ru.valvonex.client.screensimpl.settings.SettingsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsNavigationInteractor;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsRocketInteractor;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule_CountryRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProfilesRepositoryFlowFactory;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFlowFactory;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.modelrepository.flow.ProfilesRepository;
import ru.valvonex.modelrepository.flow.UserRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.pivi.FlowPiviRequester;
import ru.valvonex.pivi.FlowPiviRequester_Factory;
import ru.valvonex.pivi.PullerPiviRequester;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor_Factory;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor_Factory;
import ru.valvonex.client.screens.interactor.SendStatementInteractor;
import ru.valvonex.client.screens.interactor.SendStatementInteractor_Factory;
import ru.valvonex.client.screens.interactor.TabCheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.TabCheckedItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadscatalog.interactor.DownloadsCatalogNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadscatalogserial.interactor.DownloadsCatalogSerialNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.foreigncountry.ForeignCountryScreenPresenter;
import ru.valvonex.client.screensimpl.foreigncountry.ForeignCountryScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.foreigncountry.interactor.ForeignCountryNavigationInteractor;
import ru.valvonex.client.screensimpl.foreigncountry.interactor.ForeignCountryNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprAgreementNavigationInteractor;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprAgreementNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsNavigationInteractor;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsRocketInteractor;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlanding.LandingScreenPresenter;
import ru.valvonex.client.screensimpl.screenlanding.LandingScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlanding.interactor.LandingRocketInteractor;
import ru.valvonex.client.screensimpl.screenlanding.interactor.LandingRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpopupconstructor.PopupConstructorScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupconstructor.PopupConstructorScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorRocketInteractor;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSvpkPollScreenRocketInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSvpkPollScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreenPresenter;
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.statementpopup.interactor.SavePaymentCredentialsInteractor;
import ru.valvonex.client.screensimpl.statementpopup.interactor.SavePaymentCredentialsInteractor_Factory;
import ru.valvonex.client.screensimpl.statementpopup.interactor.StatementPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.statementpopup.interactor.StatementPopupNavigationInteractor_Factory;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor_Factory;
import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor;
import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor_Factory;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor_Factory;
import ru.valvonex.client.screens.interactor.InformerInteractor;
import ru.valvonex.client.screens.interactor.InformerInteractor_Factory;
import ru.valvonex.client.screens.repository.CompilationWatchTimeRepository_Factory;
import ru.valvonex.client.screens.repository.VideoWatchTimeRepository;
import ru.valvonex.client.screens.repository.VideoWatchTimeRepository_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.RecommendationsRequestInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.RecommendationsRequestInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CreatorsRequestRepository_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.repository.RecommendationsRequestRepository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.RecommendationsRequestRepository_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.repository.VideoInfoRepository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.VideoInfoRepository_Factory;
import ru.valvonex.client.screensimpl.gdpragreement.GdprAgreementScreenPresenter;
import ru.valvonex.client.screensimpl.gdpragreement.GdprAgreementScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprRocketInteractor;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.ProfileOnBoardingScreenPresenter;
import ru.valvonex.client.screensimpl.profileonboarding.ProfileOnBoardingScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingLikeInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingLikeInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingRecommendationsInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingRecommendationsInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingNavigationInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingRocketInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.repository.OnBoardingRecommendationsRepository;
import ru.valvonex.client.screensimpl.profileonboarding.repository.OnBoardingRecommendationsRepository_Factory;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingPresenter_Factory;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideVideoDescriptorRepositoryFactory;
import ru.valvonex.modelrepository.rx.VideoDescriptorRepository;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.NotificationsSettings;
import ru.valvonex.client.screensimpl.fadedcontent.FadingContentScreenPresenter;
import ru.valvonex.client.screensimpl.fadedcontent.FadingContentScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CancelPreorderInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CastInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentActionsInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.FadingEpisodeClickRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.FadingEpisodeClickRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.AdditionalButtonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentBackgroundRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonClickInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonClickInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonsSectionImpressionInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.PersonsSectionImpressionInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.SeeAlsoRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.SeeAlsoRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepository_Factory;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkNavigationInteractor;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkScreenPresenter;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensupervpk.interactor.SuperVpkRocketInteractor;
import ru.valvonex.client.screensimpl.screensupervpk.interactor.SuperVpkRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreenPresenter;
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentNavigationInteractor;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentRocketInteractor;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreenPresenter;
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernNavigationInteractor;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernRocketInteractor;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesNavigationInteractor;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesRocketInteractor;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideSuperVpkRepositoryFlowFactory;
import ru.valvonex.modelrepository.flow.SuperVpkRepository;
import android.content.res.Resources;
import ru.valvonex.appcore.entity.UserDevicesController;
import ru.valvonex.appcore.entity.UserDevicesControllerPivi;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementConfirmRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterLogoutInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.DeleteProfileInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.SaveChildSettingsInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.SaveChildSettingsInteractor_Factory;
import ru.valvonex.client.screensimpl.familymanagement.FamilyManagementScreenPresenter;
import ru.valvonex.client.screensimpl.familymanagement.FamilyManagementScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementNavigationInteractor;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementRocketInteractor;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreenPresenter;
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreenPresenter;
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesNavigationInteractor;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesRocketInteractor;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesRocketInteractor_Factory;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor;
import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor_Factory;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.SetAvatarInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.SetAvatarInteractor_Factory;
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsRocketInteractor;
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.repository.SemanticSearchRepository;
import ru.valvonex.client.screensimpl.semanticsearch.repository.SemanticSearchRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.OpenTvChannelErrorInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.OpenTvChannelErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvCategoriesInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvCategoriesInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInfoInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelPlayerInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelPlayerInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelProgramInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelProgramInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.RocketInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.RocketInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvCategoriesRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvCategoriesRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelInfoRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelInfoRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelPlayerStreamRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelPlayerStreamRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelsRepository_Factory;
import ru.valvonex.client.appcore.interactor.broadcasts.BroadcastAdditionalMaterialsInteractor_Factory;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor_Factory;
import ru.valvonex.client.screensimpl.adultprofile.interactor.AdultProfileNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.adultprofile.interactor.RocketAdultProfileInteractor;
import ru.valvonex.client.screensimpl.adultprofile.interactor.RocketAdultProfileInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.ElseBroadcastsInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastButtonRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastMaterialsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastPageInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastShareRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.ElseBroadcastsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarPresenter_Factory;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.recommendations.RecommendationsScreenPresenter;
import ru.valvonex.client.screensimpl.recommendations.RecommendationsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsInteractor;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsInteractor_Factory;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsNavigationInteractor;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsRocketInteractor;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.recommendations.repository.RecommendationsRepository;
import ru.valvonex.client.screensimpl.recommendations.repository.RecommendationsRepository_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.SemanticSearchPresenter;
import ru.valvonex.client.screensimpl.semanticsearch.SemanticSearchPresenter_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchInteractor;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchInteractor_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchNavigationInteractor;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchRocketInteractor;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule_BroadcastsRepositoryFactory;
import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.client.appcore.interactor.VerifyCaptchaTokenInteractor;
import ru.valvonex.client.appcore.interactor.VerifyCaptchaTokenInteractor_Factory;
import ru.valvonex.client.appcore.interactor.badadvice.CheckInBadAdviceListInteractor_Factory;
import ru.valvonex.client.appcore.repository.VerifyCaptchaTokenRepository;
import ru.valvonex.client.appcore.repository.VerifyCaptchaTokenRepository_Factory;
import ru.valvonex.client.appcore.repository.badadvice.CheckInBadAdviceListRepository_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow_Factory;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor_Factory;
import ru.valvonex.client.screens.repository.CheckContentRateRepository_Factory;
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.captcha.CaptchaScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.captcha.interactor.CaptchaRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.CheckContentRateInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentCardInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentCardInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentNavigationInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickDropdownStatesInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickDropdownStatesInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentDropdownClicksRocketInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentDropdownClicksRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRateInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRateInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRocketSectionInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRocketSectionInteractor_Factory;
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreenPresenter;
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramNavigationInteractor;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramRocketInteractor;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor.SubscriptionsManagementRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor.SubscriptionsManagementRocketInteractor_Factory;
import ru.valvonex.client.appcore.tipguide.TipGuideController;
import ru.valvonex.client.appcore.tipguide.interactor.TipGuideRocketInteractor;
import ru.valvonex.client.appcore.tipguide.interactor.TipGuideRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.favourite.interactor.HistoryFavouritesItemsInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.HistoryFavouritesItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.favourite.interactor.WatchLaterFavouritesItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.LongClickContentScreenPresenter;
import ru.valvonex.client.screensimpl.longclickcontent.LongClickContentScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.main.interactor.LongClickTipGuideInteractor;
import ru.valvonex.client.screensimpl.pincode.PincodeNavigationInteractor;
import ru.valvonex.client.screensimpl.pincode.PincodeNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.pincode.PincodeScreenPresenter;
import ru.valvonex.client.screensimpl.pincode.PincodeScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.pincode.interactor.PincodeRocketInteractor;
import ru.valvonex.client.screensimpl.pincode.interactor.PincodeRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.pincode.interactor.SendPincodeInteractor;
import ru.valvonex.client.screensimpl.pincode.interactor.SendPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor;
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.ReceiptInfoPopupScreenPresenter;
import ru.valvonex.client.screensimpl.receiptinfo.ReceiptInfoPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoInteractor;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoNavigationInteractor;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoRocketInteractor;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptinfo.repository.ReceiptInfoRepository;
import ru.valvonex.client.screensimpl.receiptinfo.repository.ReceiptInfoRepository_Factory;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListNavigationInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.MetaGenresInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.MetaGenresInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SuggestionsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SuggestionsInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.MetaGenresRepository;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.MetaGenresRepository_Factory;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.SuggestionsRepository;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.SuggestionsRepository_Factory;
import ru.valvonex.client.screensimpl.tvplus.TvPlusPageInteractor;
import ru.valvonex.client.screensimpl.tvplus.TvPlusPageInteractor_Factory;
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreenRocketInteractor;
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreenRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule_BlocksRepositoryFactory;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptslist.ReceiptsListScreenPresenter;
import ru.valvonex.client.screensimpl.receiptslist.ReceiptsListScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.receiptslist.interactor.PaymentStatementInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.PaymentStatementInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListRocketInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.receiptslist.repository.ReceiptsListRepository;
import ru.valvonex.client.screensimpl.receiptslist.repository.ReceiptsListRepository_Factory;
import ru.valvonex.client.screensimpl.remotewarning.RemoteWarningScreenPresenter;
import ru.valvonex.client.screensimpl.remotewarning.RemoteWarningScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningNavigationInteractor;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningRocketInteractor;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.CancelAutoRenewalResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.UnsubscribeSvpkFlowResultScreenPresenter;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.UnsubscribeSvpkFlowResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.UnsubscribeSvpkFlowResultRocketInteractor;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.UnsubscribeSvpkFlowResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultStateInteractor_Factory;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.ChooseAccountPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.interactor.ChooseAccountRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.LinkPaymentMethodResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.LinkPaymentMethodResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor.LinkPaymentMethodResultRocketInteractor;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor.LinkPaymentMethodResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethod.PaymentMethodScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentmethod.PaymentMethodScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodRocketInteractor;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpaymentmethods.interactors.PaymentMethodsRocketInteractor;
import ru.valvonex.client.screensimpl.screenpaymentmethods.interactors.PaymentMethodsRocketInteractor_Factory;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.client.appcore.interactor.person.PersonInfoInteractor;
import ru.valvonex.client.appcore.interactor.person.PersonInfoInteractor_Factory;
import ru.valvonex.client.appcore.interactor.person.PersonVideosInteractor;
import ru.valvonex.client.appcore.interactor.person.PersonVideosInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor_Factory;
import ru.valvonex.client.interactor.pages.MenuInteractor_Factory;
import ru.valvonex.client.screensimpl.person.PersonScreenPresenter;
import ru.valvonex.client.screensimpl.person.PersonScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.person.interactor.PersonNavigationInteractor;
import ru.valvonex.client.screensimpl.person.interactor.PersonNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.person.interactor.PersonRocketInteractor;
import ru.valvonex.client.screensimpl.person.interactor.PersonRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor.ChooseContentQualityRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.interactor.PopupDeleteProfileRocketInteractor;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.interactor.PopupDeleteProfileRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogPresenter;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogPresenter_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchRocketInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchRecommendationsInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchRecommendationsInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.repository.LiveSearchRepository;
import ru.valvonex.client.screensimpl.searchcatalog.repository.LiveSearchRepository_Factory;
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.SuperVpkOnSubsResultFlowInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.SuperVpkOnSubsResultFlowInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.ContentInfoRepository_Factory;
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor;
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor_Factory;
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultRxInteractor;
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultRxInteractor_Factory;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultNavigationInteractor;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultRocketInteractor;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultScreenPresenter;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultNavigationInteractor;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultRocketInteractor;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultScreenPresenter;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.AcceptSubscriptionInvitationResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.interactor.DeleteAccountResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastRocketInteractor;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreenPresenter;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsRocketInteractor;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreenPresenter;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.SendSubscriptionInvitationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.SendSubscriptionInvitationResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.interactor.SendSubscriptionInvitationResultRocketInteractor;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.interactor.SendSubscriptionInvitationResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreenPresenter;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongNavigationInteractor;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongRocketInteractor;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongRocketInteractor_Factory;
import ru.valvonex.modelrepository.flow.ContentRepository;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchStateFactory_Factory;
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountRocketInteractor;
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreenPresenter;
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenRocketInteractor;
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenScreenPresenter;
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsRocketInteractor;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsScreenPresenter;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamBroadcastBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamBroadcastBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardWatchAlsoBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardWatchAlsoBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.repo.HomerRepository;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.repo.HomerRepository_Factory;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedRocketInteractor;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedScreenPresenter;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlogout.LogoutRocketInteractor;
import ru.valvonex.client.screensimpl.screenlogout.LogoutRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreenPresenter;
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionRocketInteractor;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionScreenPresenter;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionRocketInteractor;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionScreenPresenter;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionScreenPresenter_Factory;
import ru.valvonex.di.RepositoriesModule_CountryRepositoryFlowFactory;
import ru.valvonex.pivi.HomerPiviRequesterV2;
import ru.valvonex.pivi.HomerPiviRequesterV2_Factory;
import ru.valvonex.client.screensimpl.favourite.FavouriteRocketInteractor;
import ru.valvonex.client.screensimpl.favourite.FavouriteRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenPresenter;
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.favourite.FavouriteUnfinishedRepository;
import ru.valvonex.client.screensimpl.favourite.FavouriteUnfinishedRepository_Factory;
import ru.valvonex.client.screensimpl.favourite.interactor.DownloadsFavouriteItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.favourite.interactor.FavouriteUnfinishedInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.FavouriteUnfinishedInteractor_Factory;
import ru.valvonex.client.screensimpl.favourite.interactor.PurchasesFavouriteInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksController;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksController_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityRepository;
import ru.valvonex.client.screensimpl.infinity.InfinityRepository_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinitySaveSeenItemsInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinitySaveSeenItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionRepository;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionRepository_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardScreenPresenter;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamPlayerInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamPlayerInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamPlayerRocketInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamPlayerRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.RemindButtonStateInteractor_Factory;
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedRocketInteractor_Factory;
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedScreenPresenter_Factory;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideContentInfoRepositoryFlowFactory;
import ru.valvonex.pivi.HydraPiviRequester;
import ru.valvonex.pivi.HydraPiviRequester_Factory;
import ru.valvonex.pivi.PapirusPiviRequester;
import ru.valvonex.pivi.PapirusPiviRequester_Factory;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor;
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor_Factory;
import ru.valvonex.client.appcore.repository.SetRateContentRepository;
import ru.valvonex.client.appcore.repository.SetRateContentRepository_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenPresenter;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityFlowContentHorizontalBlockInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityFlowContentHorizontalBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityLandingInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityLandingInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityMatchRepository;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityMatchRepository_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityPromoInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityPromoInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Interactor;
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Interactor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Repository;
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Repository_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedRepository;
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedRepository_Factory;
import ru.valvonex.client.screensimpl.infinity.player.InfinityFlowVideoInteractor;
import ru.valvonex.client.screensimpl.infinity.player.InfinityFlowVideoInteractor_Factory;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuInteractor;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuInteractor_Factory;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuRocketInteractor;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenPresenter;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentRocketInteractor;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentScreenPresenter;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.interactor.ChangePaymentMethodResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionRocketInteractor;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionScreenPresenter;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionScreenPresenter_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideBadAdviceRepositoryFactory;
import ru.valvonex.modelrepository.flow.BadAdviceRepository;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.client.screensimpl.screencatalog.CatalogRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencatalog.CatalogScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.ChangePaymentMethodResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchScreenPresenter;
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchNavigationInteractor;
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screensharingerrorresult.SharingErrorResultScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingerrorresult.SharingErrorResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensharingerrorresult.interactor.SharingErrorResultRocketInteractor;
import ru.valvonex.client.screensimpl.screensharingerrorresult.interactor.SharingErrorResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensharingonboarding.SharingOnboardingScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingonboarding.SharingOnboardingScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensharingonboarding.interactor.SharingOnboardingRocketInteractor;
import ru.valvonex.client.screensimpl.screensharingonboarding.interactor.SharingOnboardingRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.SharingOnboardingFromStbScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.SharingOnboardingFromStbScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.interactor.SharingOnboardingFromStbRocketInteractor;
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.interactor.SharingOnboardingFromStbRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.SharingWhoIsAcceptingScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.SharingWhoIsAcceptingScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.interactor.SharingWhoIsAcceptingRocketInteractor;
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.interactor.SharingWhoIsAcceptingRocketInteractor_Factory;
import ru.valvonex.appcore.entity.YearsProvider_Factory;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.LocalLanguageInteractor;
import ru.valvonex.client.appcore.interactor.filter.LocalLanguageInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor_Factory;
import ru.valvonex.client.appcore.repository.FiltersRepository;
import ru.valvonex.client.appcore.repository.FiltersRepository_Factory;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.appcore.repository.SortRepository_Factory;
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFilterNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFiltersRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenresInfoInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenresItemsInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenresNavigationInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.repository.GenresInfoRepository;
import ru.valvonex.client.screensimpl.genres.repository.GenresInfoRepository_Factory;
import ru.valvonex.client.screensimpl.genres.repository.GenresItemsRepository;
import ru.valvonex.client.screensimpl.genres.repository.GenresItemsRepository_Factory;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.ChooseContentQualityScreenPresenter_Factory;
import ru.valvonex.di.RepositoriesModule_CountriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_LanguagesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFlowFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryFlowFactory;
import ru.valvonex.mapi.requester.LanguagesRequester;
import ru.valvonex.modelrepository.rx.LanguagesRepository;
import ru.valvonex.pivi.GodFatherPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.appcore.entity.ConfirmEmailInformerController_Factory;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor_Factory;
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.LanguagesInteractor;
import ru.valvonex.client.appcore.interactor.filter.LanguagesInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor_Factory;
import ru.valvonex.client.screens.interactor.CollectionItemsInteractor_Factory;
import ru.valvonex.client.screens.interactor.SortRocketInteractor;
import ru.valvonex.client.screens.interactor.SortRocketInteractor_Factory;
import ru.valvonex.client.screens.repository.CollectionItemsRepository_Factory;
import ru.valvonex.client.screensimpl.genres.GenresScreenPresenter;
import ru.valvonex.client.screensimpl.genres.GenresScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenreBannerAuditInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenreBannerAuditInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenresRocketInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencollection.CollectionScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencollection.repository.CollectionInfoRepository_Factory;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideLandingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideLoginRepositoryImplFactory;
import ru.valvonex.pivi.AuthPiviRequester_Factory;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.RabbiRequester;
import ru.valvonex.pivi.RabbiRequester_Factory;
import ru.valvonex.client.appcore.interactor.SupportInfoStateInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor_Factory;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor_Factory;
import ru.valvonex.client.screens.interactor.GetPurchasesInteractor;
import ru.valvonex.client.screens.interactor.GetPurchasesInteractor_Factory;
import ru.valvonex.client.screens.interactor.ProfilesInteractor_Factory;
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor;
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor_Factory;
import ru.valvonex.client.screensimpl.history.HistoryScreenPresenter;
import ru.valvonex.client.screensimpl.history.HistoryScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.history.interactor.HistoryItemsInteractor;
import ru.valvonex.client.screensimpl.history.interactor.HistoryItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.history.interactor.HistoryNavigationInteractor;
import ru.valvonex.client.screensimpl.history.interactor.HistoryNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.history.interactor.HistoryScreenRocketInteractor;
import ru.valvonex.client.screensimpl.history.interactor.HistoryScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.profile.ProfileScreenPresenter;
import ru.valvonex.client.screensimpl.profile.ProfileScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.profile.interactor.NotificationsInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileScreenRocketInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor_Factory;
import ru.valvonex.client.screensimpl.profile.selectlanguage.SelectLanguageRocketInteractor;
import ru.valvonex.client.screensimpl.profile.selectlanguage.SelectLanguageRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpurchases.interactors.PurchasesNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpurchases.interactors.PurchasesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterRocketInteractor_Factory;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.WatchLaterDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.repository.ContentCardInfoRepository_Factory;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodeInfoRepository_Factory;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodesRepository;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodesRepository_Factory;
import ru.valvonex.client.screensimpl.screenpurchases.PurchasesScreenPresenter;
import ru.valvonex.client.screensimpl.screenpurchases.PurchasesScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpurchases.interactor.PurchasesScreenRocketInteractor;
import ru.valvonex.client.screensimpl.screenpurchases.interactor.PurchasesScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerAuditInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.HomerButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.HomerButtonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.repository.HomerContentCardButtonsRepository;
import ru.valvonex.client.screensimpl.contentcard.repository.HomerContentCardButtonsRepository_Factory;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor_Factory;
import ru.valvonex.client.appcore.repository.GetMyRateContentRepository_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaAdditionalItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaRatingItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaRatingItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.QualitiesItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonButtonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsStateInteractor_Factory;
import ru.valvonex.client.screens.interactor.NotificationsReadInteractor;
import ru.valvonex.client.screensimpl.bundle.repository.MultiPurchaseOptionsRepository;
import ru.valvonex.client.screensimpl.favourite.interactor.PurchasesFavouriteInteractor;
import ru.valvonex.client.screensimpl.main.MainPageRocketInteractor;
import ru.valvonex.client.screensimpl.main.interactor.MainScreenRocketInteractor;
import ru.valvonex.client.screensimpl.main.interactor.MainScreenStateInteractor;
import ru.valvonex.client.screensimpl.modalinformer.interactor.ModalInformerNavigationInteractor;
import ru.valvonex.client.screensimpl.modalinformer.interactor.ModalInformerRocketInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.NotificationsSettingsRocketInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.SetNotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.repository.SetNotificationsSettingsRepository;
import ru.valvonex.client.screensimpl.pages.PagesRocketInteractor;
import ru.valvonex.client.screensimpl.pages.interactor.PagesScreenRocketInteractor;
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsNavigatorInteractor;
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppNavigationInteractor;
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.OnboardingContentUserPreferenceInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.RecommendsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SubscriptionOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.MetaGenresRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.RecommendsRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionOnboardingRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionResultRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SuggestionsRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.OnboardingContentUserPreferenceRepository;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.RecommendsRepository;
import ru.valvonex.client.screensimpl.screenwebview.interactors.WebViewNavigationInteractor;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.MemoryInfoInteractor;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.TargetStorageNavigationInteractor;
import ru.valvonex.client.screensimpl.tvplus.TvPlusRocketInteractor;
import ru.valvonex.modelrepository.flow.PollRepository;
import ru.valvonex.modelrepository.flow.PollRepositoryImpl;
import ru.valvonex.modelrepository.rx.LandingRepositoryImpl;
import ru.valvonex.modelrepository.rx.LoginRepositoryImpl;
import ru.valvonex.modelrepository.rx.NotificationsRepositoryImpl;
import ru.valvonex.client.screensimpl.about.AboutScreenPresenter;
import ru.valvonex.client.screensimpl.adultprofile.AdultProfileScreenPresenter;
import ru.valvonex.client.screensimpl.bundle.BundlePresenter;
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.ConfirmEmailPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.DeleteAccountPopupScreenPresenter;
import ru.valvonex.client.screensimpl.downloadsonboarding.DownloadsOnboardingScreenPresenter;
import ru.valvonex.client.screensimpl.main.MainScreenPresenter;
import ru.valvonex.client.screensimpl.modalinformer.ModalInformerScreenPresenter;
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreenPresenter;
import ru.valvonex.client.screensimpl.notifications.NotificationsScreenPresenter;
import ru.valvonex.client.screensimpl.notificationssettings.NotificationsSettingsScreenPresenter;
import ru.valvonex.client.screensimpl.pages.PagesScreenPresenter;
import ru.valvonex.client.screensimpl.profile.selectlanguage.SelectLanguagePresenter;
import ru.valvonex.client.screensimpl.reportproblem.ReportProblemScreenPresenter;
import ru.valvonex.client.screensimpl.reportplayerproblem.PlayerProblemPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribePollScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribePollScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribePollInteractor_Factory;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribePollNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSurveyRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.UnsubscribeTrimSubscriptionTimeScreenPresenter;
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.UnsubscribeTrimSubscriptionTimeScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.interactor.UnsubscribeTrimSubscriptionTimeRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule_PollsRepositoryFactory;
import ru.valvonex.client.screens.groot.SubscriptionManagementRocketInteractor_Factory;
import ru.valvonex.client.screens.interactor.GetSubscriptionManagementStateInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor.SubscriptionManagementNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.purchaseoptions.PurchaseOptionsScreenPresenter;
import ru.valvonex.client.screensimpl.purchaseoptions.PurchaseOptionsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.purchaseoptions.PurchaseParams;
import ru.valvonex.client.screensimpl.purchaseoptions.PurchaseParams_Factory;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsActionsInteractor_Factory;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsScreenNavigationInteractor;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsScreenNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.reportplayerproblem.PlayerProblemPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.LogReportInteractor_Factory;
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemsInteractor_Factory;
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.PopupDeleteProfileScreenPresenter;
import ru.valvonex.client.screensimpl.screenrateapppopup.RateAppPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenratecontentpopup.RateContentPopupScreenPresenter;
import ru.valvonex.client.appcore.entity.SubscriptionOnboardingController;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.SubscriptionsManagementScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribeSvpkPollScreenPresenter;
import ru.valvonex.client.screensimpl.screenwebview.WebViewScreenPresenter;
import ru.valvonex.client.screensimpl.supportphones.SupportPhonesScreenPresenter;
import ru.valvonex.client.screensimpl.targetstorageselection.TargetStorageSelectionScreenPresenter;
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedScreenPresenter;
import ru.valvonex.billing.interactors.AmountExceedActionsInteractor_Factory;
import ru.valvonex.billing.interactors.CertificatePaymentMethodsInteractor_Factory;
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor_Factory;
import ru.valvonex.client.SberPayController_Factory;
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultInteractor_Factory;
import ru.valvonex.client.screensimpl.linksberpay.LinkSberPayScreenPresenter;
import ru.valvonex.client.screensimpl.linksberpay.LinkSberPayScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.linksberpay.interactor.LinkSberPayRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenamountexceed.AmountExceedScreenPresenter;
import ru.valvonex.client.screensimpl.screenamountexceed.AmountExceedScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenamountexceed.interactor.AmountExceedRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.ChoosePaymentMethodScreenPresenter;
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.ChoosePaymentMethodScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.interactor.ChoosePaymentMethodRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screendownsale.DownsaleScreenPresenter;
import ru.valvonex.client.screensimpl.screendownsale.DownsaleScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screendownsale.interactor.DownsaleNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screendownsale.interactor.DownsaleRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlinksbp.LinkSbpScreenPresenter;
import ru.valvonex.client.screensimpl.screenlinksbp.LinkSbpScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlinksbp.interactor.LinkSbpRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.PaymentContentResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.PaymentContentResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.interactor.PaymentContentResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.PaymentSubscriptionResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.PaymentSubscriptionResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor.PaymentSubscriptionResultNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor.PaymentSubscriptionResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenproblemcategories.ProblemCategoriesScreenPresenter;
import ru.valvonex.client.screensimpl.screenproblemcategories.ProblemCategoriesScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenproblemcategories.interactor.ProblemCategoriesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenproblemcategories.interactor.ProblemCategoriesRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenproblemcategories.repository.ProblemCategoriesRepository_Factory;
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.SubscriptionRenewResultScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.SubscriptionRenewResultScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.interactor.SubscriptionRenewResultRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.audioplayer.error.AudioPlayerErrorRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.audioplayer.error.AudioPlayerErrorScreenPresenter;
import ru.valvonex.client.screensimpl.audioplayer.error.AudioPlayerErrorScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenonboardingupdate.OnBoardingUpdateScreenPresenter;
import ru.valvonex.client.screensimpl.screenonboardingupdate.interactor.OnBoardingUpdateNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.PopupUpdateFirmwareScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.PopupUpdateFirmwareScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.interactor.PopupUpdateFirmwareRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.SimpleQuestionPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.SimpleQuestionPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor.ButtonVisibilityInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor.SimplePopupRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.timerfinished.TimerFinishedScreenPresenter;
import ru.valvonex.client.screensimpl.timerfinished.TimerFinishedScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.timerfinished.interactor.TimerFinishedNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.timerfinished.interactor.TimerFinishedRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlinkbankcard.LinkBankCardScreenPresenter;
import ru.valvonex.client.screensimpl.screenlinkbankcard.LinkBankCardScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlinkbankcard.interactor.LinkBankCardRocketInteractor_Factory;

import ru.valvonex.client.screensimpl.sport.SportScreenPresenter;
import ru.valvonex.client.screensimpl.sport.SportScreenPresenter_Factory;
import ru.valvonex.client.utils.RestrictProvider;
import ru.valvonex.pages.interactor.old.BlockInteractor;
import ru.valvonex.pages.interactor.old.BundleInteractor;
import ru.valvonex.pages.interactor.old.CategoryInfoInteractor;
import ru.valvonex.pages.interactor.old.CollectionInteractor;
import ru.valvonex.pages.interactor.old.ContinueWatchInteractor;
import ru.valvonex.pages.interactor.old.GenresInteractor;
import ru.valvonex.pages.interactor.old.LastWatchedRecommendationsInteractor;
import ru.valvonex.pages.interactor.old.MiniPromoInteractor;
import ru.valvonex.pages.interactor.old.PagesNavigationInteractor;
import ru.valvonex.pages.interactor.old.PersonInteractor;
import ru.valvonex.pages.interactor.old.PopularFilterInteractor;
import ru.valvonex.pages.interactor.old.ProfileAvatarsInteractor;
import ru.valvonex.pages.interactor.old.PromoInteractor;
import ru.valvonex.pages.interactor.old.PromoNavigationInteractor;
import ru.valvonex.pages.interactor.old.QuickLinksInteractor;
import ru.valvonex.pages.interactor.old.SearchPersonInteractor;
import ru.valvonex.pages.interactor.old.SearchPresetsInteractor;
import ru.valvonex.pages.interactor.old.SearchRecommendationInteractor;
import ru.valvonex.pages.interactor.old.SearchSemanticInteractor;
import ru.valvonex.pages.interactor.old.SearchVideoInteractor;
import ru.valvonex.pages.interactor.old.SportBroadcastsInteractor;
import ru.valvonex.pages.interactor.old.WatchLaterInteractor;
import ru.valvonex.pages.repository.old.CategoryInfoRepository;
import ru.valvonex.pages.repository.old.CollectionsRepository;
import ru.valvonex.pages.repository.old.ContinueWatchRepository;
import ru.valvonex.pages.repository.old.PopularFilterRepository;
import ru.valvonex.pages.repository.old.ProfileAvatarGroupRepository;
import ru.valvonex.pages.repository.old.PromoRepository;
import ru.valvonex.pages.repository.old.SearchPresetsRepository;
import ru.valvonex.client.screensimpl.timerpopup.TimerPopupScreenPresenter;
import ru.valvonex.client.screensimpl.timerpopup.TimerPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.timerpopup.interactor.TimerNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.timerpopup.interactor.TimerRocketInteractor_Factory;
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator;
import ru.valvonex.client.screensimpl.audioplayer.AudioCompilationDataInteractor_Factory;
import ru.valvonex.client.screensimpl.audioplayer.AudioPaywallDataInteractor_Factory;
import ru.valvonex.client.screensimpl.audioplayer.AudioPlayerRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.audioplayer.AudioPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.audioplayer.AudioPlayerScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.audiotableofcontents.AudioTableOfContentsScreenPresenter;
import ru.valvonex.client.screensimpl.audiotableofcontents.AudioTableOfContentsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.audiotableofcontents.interactor.AudioContentsInteractor_Factory;
import ru.valvonex.client.screensimpl.audiotableofcontents.interactor.AudioTableOfContentsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.audiotableofcontents.interactor.ProductOptionsInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CompilationInfoRepository_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.VerticalSeriesItemsRepository_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.WatchTimeRepository_Factory;
import ru.valvonex.client.di.ExtractableComponentKt;
import ru.valvonex.di.LifecycleComponent;
import ru.valvonex.di.LifecycleComponentHolder;
import ru.valvonex.mapi.requester.RequesterContentCardFlow;
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerRocketInteractor;
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesInformerProcessorImpl_Factory;
import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesLocalizationSelectorImpl_Factory;
import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesPlayerDataInteractor_Factory;
import ru.valvonex.client.player.endscreen.paywall.PlayerPaywallDataInteractor_Factory;
import ru.valvonex.client.player.endscreen.paywall.PlayerPaywallRocketInteractor;
import ru.valvonex.client.player.endscreen.paywall.PlayerPaywallScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.UnsubscribePopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.UnsubscribePopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor.UnsubscribePopupNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor.UnsubscribePopupRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.specialoffer.SpecialOfferScreenPresenter;
import ru.valvonex.client.screensimpl.specialoffer.SpecialOfferScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.specialoffer.interactor.SpecialOfferNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.specialoffer.interactor.SpecialOfferRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.SeasonsAndEpisodesPopupScreenPresenter;
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.SeasonsAndEpisodesPopupScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.SeasonsAndEpisodesInteractor_Factory;
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.SeasonsAndEpisodesPopupRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.FavouriteRepository_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.NotificationsRepository_Factory;
/**
 * Holds only the static builder factory. The working component is ScreenPresenterComponentImpl,
 * which is returned by Builder.build().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
   * The fields are public and are set by the caller before build(), directly or, for the main
   * component, through mainComponent(...). Nothing checks a value when it is assigned. Any null is
   * only handled inside build().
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
     * Sets the main component the presenters' dependencies come from, as the presenter factories
     * call it.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      return this;
    }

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
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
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

    // Assigned in the initialize methods below.
    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerTechShieldsStateInteractor> trailerTechShieldsStateInteractorProvider;
    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerStateInteractor> trailerStateInteractorProvider;
    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailersNavigationInteractor> trailersNavigationInteractorProvider;
    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerBlockInteractor> trailerBlockInteractorProvider;
    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoDataInteractor> watchAlsoDataInteractorProvider;
    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoBlockInteractor> watchAlsoBlockInteractorProvider;
    private Provider<ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketUpsaleTrialIziToIviInteractor> rocketUpsaleTrialIziToIviInteractorProvider;
    private Provider<ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketSendSubscriptionInvitationInteractor> rocketSendSubscriptionInvitationInteractorProvider;
    private Provider<ProfileAdvancedInputNameInteractor> profileAdvancedInputNameInteractorProvider;
    private Provider<ProfileCreateErrorInteractor> profileCreateErrorInteractorProvider;
    private Provider<ProfileEditNameErrorInteractor> profileEditNameErrorInteractorProvider;
    private Provider<RocketBackInteractor> rocketBackInteractorProvider;
    private Provider<RocketCurrentChatStateInteractor> rocketCurrentChatStateInteractorProvider;
    private Provider<ru.valvonex.client.screens.repository.GetSerialEpisodesRepository> getSerialEpisodesRepositoryProvider;
    private Provider<ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.RemindButtonStateInteractor> remindButtonStateInteractorProvider;
    private Provider<PurchasesFavouriteInteractor> purchasesFavouriteInteractorProvider;
    private Provider<ru.valvonex.client.screensimple.screensessiondied.SessionDiedRocketInteractor> sessionDiedRocketInteractorProvider;
    private Provider<SmsRetrieverController> smsRetrieverControllerProvider;
    private Provider<ru.valvonex.modelrepository.rx.MovieDetailsRepository> provideMovieDetailsRepositoryProvider;

    private Provider<Auth> authProvider;

    /**
     * Field names do not always match their types. This field yields Rocket,
     * castControllerProvider yields CastUiSdkHelper, and channelStatisticsProvider yields
     * ChannelsStatistics. When wiring or searching, go by the type parameter, not the field name.
     */
    /**
     * This differs from rocketProvider below. It comes from mainComponentParam, and only
     * SelectLanguageRocketInteractor is given it here.
     */
    private Provider<Rocket> cachedRocketProvider;

    private Provider<BaseNavigationInteractor> baseNavigationInteractorProvider;

    private Provider<AddToFavouriteRepository> addToFavouriteRepositoryProvider;

    private Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

    private Provider<ApprovalGdprInteractor> approvalGdprInteractorProvider;

    /**
     * Shared by the AdultProfile, Bundle and ConfirmEmailPopup presenters, so changing what it
     * supplies affects all three.
     */
    /**
         * These provider fields are not final and start as null. Each must be assigned before any
         * method that reads it runs, or that call fails with a NullPointerException.
         */
    /**
         * Presenters and interactors that are handed out through these providers are obtained with
         * get(). Whether each call gives a fresh object depends on the provider behind the field,
         * not on this class.
         */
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

    /**
         * These provider fields are not final because they are assigned inside the initialize
         * steps, not directly in the constructor. Each is set once during construction and never
         * reassigned in this code.
         */
    /**
     * Provider fields are null until an initialize method assigns them. A factory keeps the
     * field's value at the moment it is built, so assignment order matters.
     */
    /**
     * These fields are assigned once during initialization and are then only read. A field is safe
     * to read in a factory constructor only after its own assignment has run.
     */
    /**
     * These fields stay null until an initialize method assigns them. A factory built from a field
     * that is still null stores that null and fails only later, when get() is first called.
     */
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

    /**
     * Fields are listed by name, not by dependency. The order that matters is the assignment order
     * inside the initialize method.
     */
    /**
         * A field holds null until its initialize step assigns it. Any factory built from it
         * earlier would keep that null.
         */
    /**
     * Each provider field is null until an initialize step assigns it. The scoped ones hold a
     * DoubleCheck wrapper, so they give out one instance for the life of this component.
     */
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

    /**
     * None of the provider fields is final, so each must be assigned before any accessor that
     * reads it runs. If a field is still null, that accessor throws NullPointerException at get().
     */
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
    /**
     * Not wrapped in DoubleCheck, so every get() goes to mainComponent and nothing is cached at
     * this level.
     */
    private Provider<CastUiSdkHelper> castControllerProvider;

    private Provider<AcceptSubscriptionInvitationResultScreenPresenter> acceptSubscriptionInvitationResultScreenPresenterProvider;

    private Provider<AcceptSubscriptionInvitationResultRocketInteractor> acceptSubscriptionInvitationResultRocketInteractorProvider;

    /**
     * Each field is written once during initialization and then passed into factories created
     * afterwards. A factory keeps the Provider reference it was given, so reassigning a field
     * later does not reach factories already built.
     */
    private Provider<AcceptSubscriptionInvitationResultNavigationInteractor> acceptSubscriptionInvitationResultNavigationInteractorProvider;

    private Provider<CertificateActivationResultScreenPresenter> certificateActivationResultScreenPresenterProvider;

    private Provider<CertificateActivationResultStateInteractor> certificateActivationResultStateInteractorProvider;

    private Provider<CertificateActivationResultRocketInteractor> certificateActivationResultRocketInteractorProvider;

    private Provider<AccountManagementConfirmScreenPresenter> accountManagementConfirmScreenPresenterProvider;

    private Provider<AccountManagementConfirmRocketInteractor> accountManagementConfirmRocketInteractorProvider;

    private Provider<AccountManagementNavigationInteractor> accountManagementNavigationInteractorProvider;

    private Provider<ChangePaymentMethodResultRocketInteractor> changePaymentMethodResultRocketInteractorProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    /**
     * Each field is named after its bound type in lower camel case, with a "Provider" suffix, and
     * get() on it returns an instance of that type. Keep to that pattern when a binding is
     * renamed, so the field can still be found by its type.
     */
    private Provider<CheckedItemsInteractor> checkedItemsInteractorProvider;

    private Provider<CollectionItemsInteractor> collectionItemsInteractorProvider;

    private Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

    private Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

    private Provider<CollectionInfoRepository> collectionInfoRepositoryProvider;

    private Provider<CollectionInfoInteractor> collectionInfoInteractorProvider;

    private Provider<CheckSegmentInteractor> checkSegmentInteractorProvider;

    private Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider;

    private Provider<CheckInBadAdviceListRepository> checkInBadAdviceListRepositoryProvider;

    private Provider<CheckInBadAdviceListInteractor> checkInBadAdviceListInteractorProvider;

    private Provider<CheckEmailConfirmInteractor> checkEmailConfirmInteractorProvider;

    private Provider<CheckContentRateRepository> checkContentRateRepositoryProvider;

    private Provider<CheckContentRateInteractor> checkContentRateInteractorProvider;

    /**
     * CheckPsAccountAddedInteractorV2 is its own type, so it has its own provider beside
     * checkPsAccountAddedInteractorProvider. A Provider of one cannot be assigned where the other
     * is expected.
     */
    private Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorV2Provider;

    private Provider<ChatRecyclerBatchGenerator> chatRecyclerBatchGeneratorProvider;

    private Provider<ChatAuthContextMessageInteractor> chatAuthContextMessageInteractorProvider;

    private Provider<ChatRegisterEmailInteractor> chatRegisterEmailInteractorProvider;

    private Provider<ChatLoginEmailInteractor> chatLoginEmailInteractorProvider;

    private Provider<ChatCodeLoginErrorInteractor> chatCodeLoginErrorInteractorProvider;

    private Provider<ChatEnablePincodeInteractor> chatEnablePincodeInteractorProvider;

    private Provider<ChatSetPincodeInteractor> chatSetPincodeInteractorProvider;

    private Provider<ChatCertificateActivationInteractor> chatCertificateActivationInteractorProvider;

    private Provider<ChatChangeAuthDataInteractor> chatChangeAuthDataInteractorProvider;

    private Provider<ChatCodeLoginAfterAuthInteractor> chatCodeLoginAfterAuthInteractorProvider;

    private Provider<ChatConfirmLoginCodeInteractor> chatConfirmLoginCodeInteractorProvider;

    private Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider;

    private Provider<ChatMoveToPaymentContentInteractor> chatMoveToPaymentContentInteractorProvider;

    private Provider<ChatAgeRestrictionsInteractor> chatAgeRestrictionsInteractorProvider;

    private Provider<ChatPaymentErrorInteractor> chatPaymentErrorInteractorProvider;

    private Provider<ChatResetPasswordInteractor> chatResetPasswordInteractorProvider;

    private Provider<ChatDeleteAccountErrorInteractor> chatDeleteAccountErrorInteractorProvider;

    private Provider<ChatAuthErrorHandlerInteractor> chatAuthErrorHandlerInteractorProvider;

    private Provider<ChatSmsRetrieverInteractor> chatSmsRetrieverInteractorProvider;

    private Provider<ChatPhoneLoginInteractor> chatPhoneLoginInteractorProvider;

    private Provider<ChatQualityWarningInteractor> chatQualityWarningInteractorProvider;

    private Provider<ChatRegisterPhoneInteractor> chatRegisterPhoneInteractorProvider;

    private Provider<ChatValidateEmailOrPhoneInteractor> chatValidateEmailOrPhoneInteractorProvider;

    /**
     * When the bound type's name already ends in "Provider", the field keeps that name without a
     * second suffix. This field is still a Provider, and its get() returns a
     * ChatAuthScreenEventsProvider. The same rule applies to every other ScreenEventsProvider and
     * EventsProvider field below.
     */
    private Provider<ChatAuthScreenEventsProvider> chatAuthScreenEventsProvider;

    private Provider<ChatSendPincodeInteractor> chatSendPincodeInteractorProvider;

    private Provider<ChatSendSubscriptionInvitationInteractor> chatSendSubscriptionInvitationInteractorProvider;

    private Provider<ChatSendSubscriptionInvitationEventsProvider> chatSendSubscriptionInvitationEventsProvider;

    private Provider<ChatDeleteAccountScreenEventsProvider> chatDeleteAccountScreenEventsProvider;

    private Provider<ChatDeleteAccountInteractor> chatDeleteAccountInteractorProvider;

    private Provider<ChatResultScreenEventsProvider> chatResultScreenEventsProvider;

    private Provider<ChatActivateCertificateScreenEventsProvider> chatActivateCertificateScreenEventsProvider;

    private Provider<ChatCodeLoginInteractor> chatCodeLoginInteractorProvider;

    private Provider<ChatCodeLoginScreenEventsProvider> chatCodeLoginScreenEventsProvider;

    private Provider<ChatChangeAuthDataScreenEventsProvider> chatChangeAuthDataScreenEventsProvider;

    private Provider<ChatCodeLoginSetupInteractor> chatCodeLoginSetupInteractorProvider;

    private Provider<ChatSetupFsmInteractor> chatSetupFsmInteractorProvider;

    private Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

    private Provider<ChatPaymentContentInteractor> chatPaymentContentInteractorProvider;

    private Provider<ChatSetPincodeEventsProvider> chatSetPincodeEventsProvider;

    private Provider<ChatPaymentContentResultInteractor> chatPaymentContentResultInteractorProvider;

    private Provider<ChatPaymentContentScreenEventsProvider> chatPaymentContentScreenEventsProvider;

    private Provider<ChatLinkBankCardInteractor> chatLinkBankCardInteractorProvider;

    private Provider<ChatToolbarStateInteractor> chatToolbarStateInteractorProvider;

    private Provider<ChatChangePaymentMethodScreenEventsProvider> chatChangePaymentMethodScreenEventsProvider;

    private Provider<ChatSetupPaymentContentInteractor> chatSetupPaymentContentInteractorProvider;

    private Provider<ChatUpsaleTrialIziToIviInteractor> chatUpsaleTrialIziToIviInteractorProvider;

    private Provider<ChatPaymentByExistingBankCardInteractor> chatPaymentByExistingBankCardInteractorProvider;

    private Provider<ChatPaymentByNewBankCardInteractor> chatPaymentByNewBankCardInteractorProvider;

    private Provider<ChatPaymentByIviAccountInteractor> chatPaymentByIviAccountInteractorProvider;

    private Provider<ChatPaymentByGooglePlayInteractor> chatPaymentByGooglePlayInteractorProvider;

    private Provider<ChatLinkSberPayInteractor> chatLinkSberPayInteractorProvider;

    private Provider<ChatPaymentByExistingSberPayInteractor> chatPaymentByExistingSberPayInteractorProvider;

    private Provider<ChatPaymentByNewSberPayInteractor> chatPaymentByNewSberPayInteractorProvider;

    private Provider<ChatChangePaymentMethodToSberPayInteractor> chatChangePaymentMethodToSberPayInteractorProvider;

    private Provider<ChatChangePaymentMethodToBankCardInteractor> chatChangePaymentMethodToBankCardInteractorProvider;

    private Provider<ChatChangePaymentMethodResultInteractor> chatChangePaymentMethodResultInteractorProvider;

    private Provider<ChatForceRenewErrorResultInteractor> chatForceRenewErrorResultInteractorProvider;

    private Provider<ChatChangePaymentMethodByNewPaymentOptionInteractor> chatChangePaymentMethodByNewPaymentOptionInteractorProvider;

    private Provider<ChatChangePaymentMethodInteractor> chatChangePaymentMethodInteractorProvider;

    private Provider<ChatForceRenewRepeatInteractor> chatForceRenewRepeatInteractorProvider;

    private Provider<ChatSetupPaymentSubscriptionInteractor> chatSetupPaymentSubscriptionInteractorProvider;

    private Provider<ChatPaymentSubscriptionInteractor> chatPaymentSubscriptionInteractorProvider;

    private Provider<ChatPaymentSubscriptionResultInteractor> chatPaymentSubscriptionResultInteractorProvider;

    private Provider<ChatPaymentSubscriptionScreenEventsProvider> chatPaymentSubscriptionScreenEventsProvider;

    private Provider<ChatMoveToPaymentSubscriptionInteractor> chatMoveToPaymentSubscriptionInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor> chatAcceptSubscriptionInvitationUniversalLinkSberPayInteractorProvider;

    private Provider<ChatCreateProfileScreenEventsProvider> chatCreateProfileScreenEventsProvider;

    private Provider<ChatCreateProfileAdvancedScreenEventsProvider> chatCreateProfileAdvancedScreenEventsProvider;

    private Provider<ChatEditProfileNameScreenEventsProvider> chatEditProfileNameScreenEventsProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor> chatAcceptSubscriptionInvitationUniversalLinkSbpInteractorProvider;

    private Provider<ChatMoveToAcceptSubscriptionInvitationInteractor> chatMoveToAcceptSubscriptionInvitationInteractorProvider;

    private Provider<ChatAvatarsInteractor> chatAvatarsInteractorProvider;

    private Provider<ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider> chatAcceptSubscriptionInvitationUniversalScreenEventsProvider;

    private Provider<ChatEventInteractor> chatEventInteractorProvider;

    /**
     * The presenter fields here and for the choose-account, choose-avatar and content-quality
     * screens are Providers like the rest. Each get() hands out whatever instance the binding's
     * scope allows, which may be new on each call or shared.
     */
    private Provider<ChatPresenter> chatPresenterProvider;

    private Provider<ChatPaymentByExistingSbpInteractor> chatPaymentByExistingSbpInteractorProvider;

    private Provider<ChatPaymentByNewSbpInteractor> chatPaymentByNewSbpInteractorProvider;

    private Provider<ChatLinkSbpInteractor> chatLinkSbpInteractorProvider;

    private Provider<ChatLinkSbpScreenEventsProvider> chatLinkSbpScreenEventsProvider;

    private Provider<ChatChangePaymentMethodToSbpInteractor> chatChangePaymentMethodToSbpInteractorProvider;

    private Provider<ChatOneClickPaymentSubscriptionInteractor> chatOneClickPaymentSubscriptionInteractorProvider;

    private Provider<ChooseAccountRocketInteractor> chooseAccountRocketInteractorProvider;

    private Provider<ChooseAccountPopupScreenPresenter> chooseAccountPopupScreenPresenterProvider;

    private Provider<ChooseAvatarRocketInteractor> chooseAvatarRocketInteractorProvider;

    private Provider<ChooseAvatarPresenter> chooseAvatarPresenterProvider;

    private Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider;

    private Provider<ChooseContentQualityRocketInteractor> chooseContentQualityRocketInteractorProvider;

    private Provider<ChooseContentQualityScreenPresenter> chooseContentQualityScreenPresenterProvider;

    /**
     * Each Provider field either caches one instance for the life of this component, when wrapped
     * by DoubleCheck, or creates a new instance on every get().
     */
    private Provider<ChatStateMachineRepository> chatStateMachineRepositoryProvider;

    /**
     * None of these fields is final or has an initializer. Each one therefore stays null until it
     * is assigned, and calling get() on it before then throws a NullPointerException. Declaration
     * order does not affect wiring: the fields are grouped neither by screen nor by type. Every
     * field is typed as dagger.internal.Provider, not javax.inject.Provider, so any value assigned
     * here must be of that type.
     */
    private Provider<EditProfileSettingsInteractor> editProfileSettingsInteractorProvider;

    private Provider<ContentCardAllEpisodesPopupPresenter> contentCardAllEpisodesPopupPresenterProvider;

    private Provider<EditProfileAvatarInteractor> editProfileAvatarInteractorProvider;

    /**
     * The bound type's name already ends in Provider, so this field has no extra Provider suffix.
     * deviceSettingsProvider follows the same pattern.
     */
    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<DeleteProfileInteractor> deleteProfileInteractorProvider;

    private Provider<EditProfileNavigationInteractor> editProfileNavigationInteractorProvider;

    private Provider<EditProfileRocketInteractor> editProfileRocketInteractorProvider;

    private Provider<EditProfileNameInteractor> editProfileNameInteractorProvider;

    private Provider<CreateProfileInteractor> createProfileInteractorProvider;

    private Provider<EditProfileScreenPresenter> editProfileScreenPresenterProvider;

    private Provider<DeleteAccountPopupNavigationInteractor> deleteAccountPopupNavigationInteractorProvider;

    private Provider<DeleteAccountPopupRocketInteractor> deleteAccountPopupRocketInteractorProvider;

    private Provider<DeleteAccountResultRocketInteractor> deleteAccountResultRocketInteractorProvider;

    private Provider<DeleteAccountResultScreenPresenter> deleteAccountResultScreenPresenterProvider;

    private Provider<DownloadProgressInteractor> downloadProgressInteractorProvider;

    private Provider<ContentCardPageStateInteractor> contentCardPageStateInteractorProvider;

    private Provider<ConnectionController> connectionControllerProvider;

    private Provider<ContentButtonsBlockInteractor> contentButtonsBlockInteractorProvider;

    private Provider<Context> contextProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<ContentButtonsNavigationInteractor> contentButtonsNavigationInteractorProvider;

    private Provider<ContentRequestInteractor> contentRequestInteractorProvider;

    private Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider;

    private Provider<EpisodesBySeasonsProductOptionsInteractor> episodesBySeasonsProductOptionsInteractorProvider;

    /**
     * Typed to the concrete ContentRepositoryImpl rather than an interface, so consumers of this
     * provider get that exact class.
     */
    private Provider<ContentRepositoryImpl> contentRepositoryImplProvider;

    private Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<CompilationWatchTimeRepository> compilationWatchTimeRepositoryProvider;

    private Provider<ContentCardMuteStateController> contentCardMuteStateControllerProvider;

    private Provider<EpisodesBySeasonsInteractor> episodesBySeasonsInteractorProvider;

    private Provider<ContentCardInfoRepository> contentCardInfoRepositoryProvider;

    private Provider<ContentShieldStateInteractor> contentShieldStateInteractorProvider;

    private Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

    private Provider<CreatorsDataInteractor> creatorsDataInteractorProvider;

    private Provider<ContentCardInteractorsController> contentCardInteractorsControllerProvider;

    private Provider<CompilationButtonsNavigationInteractor> compilationButtonsNavigationInteractorProvider;

    /**
     * Two different classes share the simple name EpisodeProductOptionsInteractor. This field
     * holds the imported one from contentcard.interactor.
     */
    private Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider;

    /**
     * This is the compose.newseasons EpisodeProductOptionsInteractor. It is fully qualified
     * because the import already claims the simple name. The 2 suffix only keeps the field names
     * apart. Swapping this field with the one above would fail type checking wherever either is
     * read.
     */
    /**
     * Two different EpisodeProductOptionsInteractor types share a simple name, so this one is
     * fully qualified and its field carries a numeric suffix. The all-episodes interactors below
     * take the unsuffixed contentcard.interactor type, not this one.
     */
    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider2;

    private Provider<CompilationButtonsBlockInteractor> compilationButtonsBlockInteractorProvider;

    private Provider<EpisodeWatchTimeDataInteractor> episodeWatchTimeDataInteractorProvider;

    private Provider<DetailsBlockInteractor> detailsBlockInteractorProvider;

    private Provider<ContentRequestRepository> contentRequestRepositoryProvider;

    private Provider<DetailsStateInteractor> detailsStateInteractorProvider;

    private Provider<EpisodeInfoInteractor> episodeInfoInteractorProvider;

    private Provider<DetailsNavigationInteractor> detailsNavigationInteractorProvider;

    private Provider<DetailsRocketInteractor> detailsRocketInteractorProvider;

    private Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider;

    private Provider<EpisodeInfoRepository> episodeInfoRepositoryProvider;

    private Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider;

    private Provider<ColorResourceWrapper> colorResourceWrapperProvider;

    private Provider<CompilationsRepository> compilationsRepositoryProvider;

    private Provider<DownloadRepository> downloadRepositoryProvider;

    /**
     * The imported EpisodesBlockInteractor from contentcard.interactor.episodes, which is a
     * different class from the field below.
     */
    private Provider<EpisodesBlockInteractor> episodesBlockInteractorProvider;

    /**
     * EpisodesBlockInteractor from screenlivestreamcontentcard. It is fully qualified because of
     * the name clash with the imported class, and the 2 suffix exists only for a unique field
     * name.
     */
    private Provider<ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.EpisodesBlockInteractor> episodesBlockInteractorProvider2;

    private Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

    private Provider<EpisodesNavigationInteractor> episodesNavigationInteractorProvider;

    private Provider<ContentCardScreenPresenter> contentCardScreenPresenterProvider;

    private Provider<ContentCardInteractor> contentCardInteractorProvider;

    private Provider<ContentDownloader> contentDownloaderProvider;

    /**
     * Holds the CountryRepository from the flow package, which is imported under the simple name.
     * "Flow" in the field name comes from that package, not from the class name. The rx-package
     * class with the same simple name is held by countryRepositoryProvider.
     */
    private Provider<CountryRepository> countryRepositoryFlowProvider;

    /**
     * This ContentInfoRepository lives in
     * ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository, a package whose path
     * repeats another full package name. It is not a class in ru.valvonex.client.screens.repository.
     */
    private Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    /**
     * DeviceSettingsProviderFlow is a separate binding from DeviceSettingsProvider held by
     * deviceSettingsProvider. Changing one does not affect the other.
     */
    private Provider<DeviceSettingsProviderFlow> deviceSettingsProviderFlowProvider;

    private Provider<ContentRocketInteractor> contentRocketInteractorProvider;

    private Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

    private Provider<CreatorsStateInteractor> creatorsStateInteractorProvider;

    private Provider<DownloadStartRepository> downloadStartRepositoryProvider;

    /**
     * Despite the field name, the bound type is DownloadStorageHandler.
     */
    private Provider<DownloadStorageHandler> downloadStorageProvider;

    /**
     * The bound type is DownloadsSettingsProvider, plural "Downloads", although the field name is
     * singular.
     */
    private Provider<DownloadsSettingsProvider> downloadSettingsProvider;

    private Provider<CreatorsNavigationInteractor> creatorsNavigationInteractorProvider;

    private Provider<CreatorsRocketInteractor> creatorsRocketInteractorProvider;

    private Provider<DownloadStartErrorInteractor> downloadStartErrorInteractorProvider;

    private Provider<CreatorsBlockInteractor> creatorsBlockInteractorProvider;

    private Provider<DownloadChooseInteractor> downloadChooseInteractorProvider;

    private Provider<ElseBroadcastsInteractor> elseBroadcastsInteractorProvider;

    private Provider<ConfirmEmailRocketInteractor> confirmEmailRocketInteractorProvider;

    private Provider<DownloadStartSerialInteractor> downloadStartSerialInteractorProvider;

    private Provider<DownloadStartSerialRocketInteractor> downloadStartSerialRocketInteractorProvider;

    private Provider<DownloadStartSerialScreenPresenter> downloadStartSerialScreenPresenterProvider;

    private Provider<DownloadChooseSerialInteractor> downloadChooseSerialInteractorProvider;

    private Provider<DownloadChooseNavigationInteractor> downloadChooseNavigationInteractorProvider;

    private Provider<DownloadChooseScreenPresenter> downloadChooseScreenPresenterProvider;

    private Provider<CollectionNavigationInteractor> collectionNavigationInteractorProvider;

    private Provider<DownloadStartInteractor> downloadStartInteractorProvider;

    private Provider<CollectionRocketInteractor> collectionRocketInteractorProvider;

    private Provider<DownloadStartNavigationInteractor> downloadStartNavigationInteractorProvider;

    private Provider<DownloadStartRocketInteractor> downloadStartRocketInteractorProvider;

    private Provider<DownloadStartScreenPresenter> downloadStartScreenPresenterProvider;

    private Provider<DownloadsCatalogNavigationInteractor> downloadsCatalogNavigationInteractorProvider;

    private Provider<DownloadsCatalogRocketInteractor> downloadsCatalogRocketInteractorProvider;

    private Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider;

    private Provider<DownloadsCatalogScreenPresenter> downloadsCatalogScreenPresenterProvider;

    private Provider<DownloadsCatalogSerialNavigationInteractor> downloadsCatalogSerialNavigationInteractorProvider;

    private Provider<DownloadsCatalogSerialScreenPresenter> downloadsCatalogSerialScreenPresenterProvider;

    /**
     * CollectionItemsRepositoryFlow comes from the arch.statefactory package path. It is a
     * separate type from CollectionItemsRepository in the next field, and each has its own
     * provider.
     */
    private Provider<CollectionItemsRepositoryFlow> collectionItemsRepositoryFlowProvider;

    /**
     * CollectionItemsRepository from ru.valvonex.client.screens.repository, distinct from the Flow type
     * held just above.
     */
    private Provider<CollectionItemsRepository> collectionItemsRepositoryProvider;

    private Provider<CollectionScreenPresenter> collectionScreenPresenterProvider;

    private Provider<DeviceLimiterNavigationInteractor> deviceLimiterNavigationInteractorProvider;

    private Provider<DeviceLimiterRocketInteractor> deviceLimiterRocketInteractorProvider;

    private Provider<DeviceLimitOrShareSubsRocketInteractor> deviceLimitOrShareSubsRocketInteractorProvider;

    private Provider<DeviceLimitOrShareSubsScreenPresenter> deviceLimitOrShareSubsScreenPresenterProvider;

    private Provider<DeviceLimiterScreenPresenter> deviceLimiterScreenPresenterProvider;

    private Provider<DeviceLimiterLogoutInteractor> deviceLimiterLogoutInteractorProvider;

    /**
     * CountriesRepository (plural) is its own type. It is not either of the two CountryRepository
     * classes held by countryRepositoryFlowProvider and countryRepositoryProvider.
     */
    private Provider<CountriesRepository> countriesRepositoryProvider;

    private Provider<CreatorsRequestRepository> creatorsRequestRepositoryProvider;

    private Provider<ContentActionsInteractor> contentActionsInteractorProvider;

    private Provider<CreatorsRequestInteractor> creatorsRequestInteractorProvider;

    private Provider<ContentNavigationInteractor> contentNavigationInteractorProvider;

    /**
     * The rx-package CountryRepository. It must be fully qualified because the flow-package class
     * of the same simple name is the one imported.
     */
    private Provider<ru.valvonex.modelrepository.rx.CountryRepository> countryRepositoryProvider;

    private Provider<ContentBackgroundRocketInteractor> contentBackgroundRocketInteractorProvider;

    private Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider;

    private Provider<ConfirmEmailInformerController> confirmEmailInformerControllerProvider;

    private Provider<EpisodesInteractor> episodesInteractorProvider;

    private Provider<ContinueWatchStateFactory> continueWatchStateFactoryProvider;

    private Provider<ContinueWatchNavigationInteractor> continueWatchNavigationInteractorProvider;

    private Provider<DeviceSettingsProvider> deviceSettingsProvider;

    private Provider<ElseBroadcastsRocketInteractor> elseBroadcastsRocketInteractorProvider;

    private Provider<ContinueWatchRocketInteractor> continueWatchRocketInteractorProvider;

    private Provider<ContinueWatchScreenPresenter> continueWatchScreenPresenterProvider;

    private Provider<CollectionsInteractor> collectionsInteractorProvider;

    private Provider<DownloadsFavouriteItemsInteractor> downloadsFavouriteItemsInteractorProvider;

        private Provider<GetOtherBundlesInteractor> getOtherBundlesInteractorProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<PageInteractor> pageInteractorProvider;

        private Provider<PageRepository> pageRepositoryProvider;

        private Provider<Prefetcher> prefetcherProvider;

        private Provider<ru.valvonex.modelrepository.rx.ContentRepository> provideContentRepositoryImplProvider;

        private Provider<UiKitInformerController> provideUiKitInformerControllerProvider;

        private Provider<RemoveFromFavouriteRepository> removeFromFavouriteRepositoryProvider;

        private Provider<ResourcesWrapper> resourcesWrapperProvider;

        private Provider<Rocket> rocketProvider;

        /**
     * This is typed as TimeProvider. ProfilesInteractor receives it in the slot after the second
     * userControllerProvider argument.
     */
        private Provider<TimeProvider> serverTimeSynchronizerProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<SuperVpkController> superVpkControllerModuleProvider;

        private Provider<UserController> userControllerProvider;

        /**
     * Typed as VersionInfoProvider.Runner. Consumers receive a Runner, not a VersionInfoProvider.
     */
        /**
     * Runner nested in VersionInfoProvider, passed to most repository factories below together
     * with the cache manager.
     */
        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<WatchAlsoNavigationInteractor> watchAlsoNavigationInteractorProvider;

        private Provider<WatchAlsoRocketInteractor> watchAlsoRocketInteractorProvider;

        private Provider<WatchAlsoStateInteractor> watchAlsoStateInteractorProvider;

        private Provider<WatchHistoryController> watchHistoryControllerProvider;

        private Provider<WatchLaterController> watchLaterControllerProvider;

        private Provider<WatchLaterDataInteractor> watchLaterDataInteractorProvider;

        private Provider<WatchLaterFavouritesItemsInteractor> watchLaterFavouritesItemsInteractorProvider;

        private Provider<WatchLaterItemsInteractor> watchLaterItemsInteractorProvider;

        private Provider<WatchLaterNavigationInteractor> watchLaterNavigationInteractorProvider;

        private Provider<WatchLaterRocketInteractor> watchLaterRocketInteractorProvider;

        private Provider<WatchLaterScreenPresenter> watchLaterScreenPresenterProvider;

        private Provider<WatchTimeInteractor> watchTimeInteractorProvider;

        private Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

        private Provider<WhoIsWatchingNavigationInteractor> whoIsWatchingNavigationInteractorProvider;

        private Provider<WhoIsWatchingPresenter> whoIsWatchingPresenterProvider;

        private Provider<WhoIsWatchingRocketInteractor> whoIsWatchingRocketInteractorProvider;

        private Provider<YearsProvider> yearsProvider;

        private final ScreenPresenterComponentImpl screenPresenterComponentImpl = this;

        /**
         * This is kept for the on-demand factory methods, which ask the parent component for
         * runner, cache manager, navigator and similar objects on each call instead of holding
         * providers for them.
         */
        /**
   * The sole source of app-wide objects in the methods below. Each accessor is re-read and
   * null-checked on every factory call rather than once per component.
   */
        /**
     * Final, and read on every direct construction below. Each value taken from it goes through
     * checkNotNullFromComponent before use.
     */
        /**
     * All app-wide dependencies are read through this component at the moment a presenter is
     * built, not cached here. A presenter created later sees whatever mainComponent returns then.
     */
        /**
         * This is the single source of app-wide dependencies for every presenter built here. It is
         * final, so one component instance always uses the same MainComponent.
         */
        /**
         * Sole link to the parent component. Every dependency below that isn't a provider field or
         * a local helper is fetched through it on each call.
         */
        /**
     * Parent component that every dependency exposed here is ultimately read from.
     */
        private final MainComponent mainComponent;

        private final RepositoriesModule repositoriesModule;

        /**
         * The marker value is never read. The extra int only gives this public constructor a
         * signature that differs from the private one it delegates to.
         */
        public ScreenPresenterComponentImpl(RepositoriesModule repositoriesModuleParam, LongClickOnBoardingModule longClickOnBoardingModuleParam, MainComponent mainComponentParam, int marker) {
            this(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
        }

        /**
         * The two fields are set before any initialize step runs. The on-demand factory methods
         * below read mainComponent, so they can be called as soon as construction finishes.
         */
        private ScreenPresenterComponentImpl(RepositoriesModule repositoriesModuleParam, LongClickOnBoardingModule longClickOnBoardingModuleParam, MainComponent mainComponentParam) {

            this.mainComponent = mainComponentParam;
            this.repositoriesModule = repositoriesModuleParam;
            // Keep these steps in numbered order. A provider can only be wired to providers that
            // are already assigned, as initialize below shows. Moving a step earlier than the
            // fields it reads would leave null providers inside the factories.
            initialize(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize2(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize3(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize4(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize5(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize6(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize7(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize8(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize9(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize10(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize11(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize12(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize13(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize14(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize15(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize16(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize17(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize18(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize19(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize20(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize21(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize22(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize23(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize24(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize25(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize26(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize27(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize28(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize29(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize30(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize31(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize32(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize33(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize34(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
        }

        /**
         * Nothing is cached here. Each call builds a new GetMyRateContentRepository around the
         * parent's current runner.
         */
        private GetMyRateContentRepository getMyRateContentRepository() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            // checkNotNullFromComponent throws a NullPointerException if the parent component
            // returns null, so a missing VersionInfoProvider.Runner fails here during construction
            // and not later inside the repository.
            Preconditions.checkNotNullFromComponent(runner);
            return new GetMyRateContentRepository(runner);
        }

        /**
         * Each call creates its own repository through getMyRateContentRepository, so no two
         * interactors share one.
         */
        private GetMyRateContentInteractor getMyRateContentInteractor() {
            return new GetMyRateContentInteractor(getMyRateContentRepository());
        }

        /**
         * Both the runner and the cache manager are null-checked before construction. A null from
         * the parent component throws here.
         */
        private ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository collectionInfoRepository() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            ICacheManager manager = mainComponent.cacheManager();
            Preconditions.checkNotNullFromComponent(manager);
            return new ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository(runner, manager);
        }

        /**
         * A new CollectionRepository is built per call. GetCollectionInteractor below therefore
         * never shares a repository with another caller.
         */
        private CollectionRepository collectionRepository() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            ICacheManager manager = mainComponent.cacheManager();
            Preconditions.checkNotNullFromComponent(manager);
            return new CollectionRepository(runner, manager);
        }

        private GetCollectionInteractor getCollectionInteractor() {
            return new GetCollectionInteractor(collectionRepository());
        }

        /**
         * Each requester method calls piviRetrofitClient() again and wraps the result in a new
         * requester instance.
         */
        private AuthPiviRequester authPiviRequester() {
            return new AuthPiviRequester(piviRetrofitClient());
        }

        private HomerPiviRequester homerPiviRequester() {
            return new HomerPiviRequester(piviRetrofitClient());
        }

        private GodFatherPiviRequester godFatherPiviRequester() {
            return new GodFatherPiviRequester(piviRetrofitClient());
        }

        private HermesPiviRequester hermesPiviRequester() {
            return new HermesPiviRequester(piviRetrofitClient());
        }

        /**
         * This is the rx BillingRepository, which is different from the imported flow
         * BillingRepository returned by billingRepository2. It takes the cache manager and the
         * Hermes requester. A new instance, with new requesters, is built on every call.
         */
        private ru.valvonex.modelrepository.rx.BillingRepository billingRepository() {
            ICacheManager manager = mainComponent.cacheManager();
            Preconditions.checkNotNullFromComponent(manager);
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            // The requesters are passed in the order homer, profit, hermes. The constructor
            // parameters are positional, so swapping two of them would still compile only if their
            // types matched.
            ru.valvonex.modelrepository.rx.BillingRepository billingRepository = new BillingRepositoryImpl(manager, runner, homerPiviRequester(), profitPiviRequester(), hermesPiviRequester());
            return billingRepository;
        }

        /**
         * This is the flow variant. It has no cache manager and uses the GodFather requester where
         * the rx variant uses Hermes. Like the rx variant, it builds new requesters on each call.
         */
        private BillingRepository billingRepository2() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            BillingRepository billingRepository = new ru.valvonex.modelrepository.flow.BillingRepositoryImpl(runner, homerPiviRequester(), profitPiviRequester(), godFatherPiviRequester());
            return billingRepository;
        }

        private BundleGetCollectionInfoInteractor bundleGetCollectionInfoInteractor() {
            return new BundleGetCollectionInfoInteractor(collectionInfoRepository());
        }

        private BundleGetMultiPurchaseOptionsInteractor bundleGetMultiPurchaseOptionsInteractor() {
            return new BundleGetMultiPurchaseOptionsInteractor(multiPurchaseOptionsRepository());
        }

        /**
         * Both the runner and the cache manager must be non-null. Each call returns a new
         * repository, and getNotificationsSettingsInteractor below builds one per interactor.
         */
        private GetNotificationsSettingsRepository getNotificationsSettingsRepository() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            ICacheManager manager = mainComponent.cacheManager();
            Preconditions.checkNotNullFromComponent(manager);
            return new GetNotificationsSettingsRepository(runner, manager);
        }

        private GetNotificationsSettingsInteractor getNotificationsSettingsInteractor() {
            return new GetNotificationsSettingsInteractor(getNotificationsSettingsRepository());
        }

        /**
         * This method is not cached. Each call wraps the parent's navigator in a new
         * BaseNavigationInteractor.
         */
        private BaseNavigationInteractor baseNavigationInteractor() {
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            return new BaseNavigationInteractor(navigator);
        }

        private GetTextFromUrlInteractor getTextFromUrlInteractor() {
            // The text repository has no dependencies and is created inline. Every interactor gets
            // its own repository.
            return new GetTextFromUrlInteractor(new GetTextFromUrlRepositoryImpl());
        }

        private ConfirmEmailInteractor confirmEmailInteractor() {
            return new ConfirmEmailInteractor(loginRepository());
        }

        /**
         * The alive runner is null-checked first. The confirm-email interactor is then built
         * fresh, with a new login repository, for each popup interactor.
         */
        private ConfirmEmailPopupInteractor confirmEmailPopupInteractor() {
            AliveRunner runner = mainComponent.aliveRunner();
            Preconditions.checkNotNullFromComponent(runner);
            return new ConfirmEmailPopupInteractor(runner, confirmEmailInteractor());
        }

        private ConfirmEmailRocketInteractor confirmEmailRocketInteractor() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            return new ConfirmEmailRocketInteractor(rocket);
        }

        /**
         * Both the navigator and the string resource wrapper must be non-null. A null from the
         * parent component throws before the interactor exists.
         */
        private DownloadsOnboardingNavigationInteractor downloadsOnboardingNavigationInteractor() {
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(wrapper);
            return new DownloadsOnboardingNavigationInteractor(navigator, wrapper);
        }

        /**
         * The rocket and the subscription controller are each checked against null. The interactor
         * receives them in that order.
         */
        private DownloadsOnboardingRocketInteractor downloadsOnboardingRocketInteractor() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            SubscriptionController controller = mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(controller);
            return new DownloadsOnboardingRocketInteractor(rocket, controller);
        }

        private void initialize(RepositoriesModule repositoriesModuleParam, LongClickOnBoardingModule longClickOnBoardingModuleParam, MainComponent mainComponentParam) {
            // These wrappers take the parent component so its objects are reached through it. The
            // cached factories below hold onto these wrappers, not onto copies of the objects.
            this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
            this.connectionControllerProvider = new ConnectionControllerProvider(mainComponentParam);
            this.navigatorProvider = new NavigatorProvider(mainComponentParam);
            // DoubleCheck makes this provider lazy and cached: the first get() builds
            // BaseScreenDependencies, and every later get() on this component returns that same
            // instance. Its three inputs must be assigned above this line, or the factory would
            // capture null providers.
            this.baseScreenDependenciesProvider = DoubleCheck.provider(new BaseScreenDependencies_Factory(appStatesGraphProvider, connectionControllerProvider, navigatorProvider));
            // This is assigned before every factory that reads it, namely the content, bundles,
            // page, categories and favourite repositories.
            this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
            this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
            // This provider has no DoubleCheck wrapper. Each get() calls the module's provide
            // method again, so callers do not share one ContentRepository unless a cached consumer
            // holds it.
            this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, cacheManagerProvider);
            // This interactor is cached, so it keeps the single ContentRepository obtained on its
            // first get(). The content repository provider itself is not cached and would give a
            // new instance on every other get().
            this.getOtherBundlesInteractorProvider = DoubleCheck.provider(new GetOtherBundlesInteractor_Factory(versionInfoProvider, provideContentRepositoryImplProvider));
            this.pageRepositoryProvider = DoubleCheck.provider(new PageRepository_Factory(versionInfoProvider, cacheManagerProvider));
            // pageRepositoryProvider must already be assigned on the line above. The page
            // interactor and its repository are both cached, so the interactor always sees the one
            // PageRepository of this component.
            this.pageInteractorProvider = DoubleCheck.provider(new PageInteractor_Factory(pageRepositoryProvider));
            this.abTestsManagerProvider = new AbTestsManagerProvider(mainComponentParam);
            this.rocketProvider = new RocketProvider(mainComponentParam);
            this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
            this.userControllerProvider = new UserControllerProvider(mainComponentParam);
            this.resourcesWrapperProvider = new ResourcesWrapperProvider(mainComponentParam);
            this.appBuildConfigurationProvider = new AppBuildConfigurationProvider(mainComponentParam);
            // Not cached: each get() asks the module for a categories repository built from the
            // current version info and cache manager providers.
            this.categoriesRepositoryProvider = new RepositoriesModule_CategoriesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
            this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
            this.prefetcherProvider = new PrefetcherProvider(mainComponentParam);
            this.watchLaterControllerProvider = new WatchLaterControllerProvider(mainComponentParam);
            this.provideUiKitInformerControllerProvider = new ProvideUiKitInformerControllerProvider(mainComponentParam);
            // Both favourite repository factories depend only on the version info provider. Each
            // get() gives a new repository.
            this.addToFavouriteRepositoryProvider = new AddToFavouriteRepository_Factory(versionInfoProvider);
            this.removeFromFavouriteRepositoryProvider = new RemoveFromFavouriteRepository_Factory(versionInfoProvider);
            this.superVpkControllerModuleProvider = new SuperVpkControllerModuleProvider(mainComponentParam);
            // This provider is not cached. Every get() builds a new
            // AddOrRemoveFavouriteInteractor, and it receives fresh add and remove repositories
            // from the two unscoped factories above.
            this.addOrRemoveFavouriteInteractorProvider = new AddOrRemoveFavouriteInteractor_Factory(addToFavouriteRepositoryProvider, removeFromFavouriteRepositoryProvider, watchLaterControllerProvider, superVpkControllerModuleProvider);
        }

    private Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

    private Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

    private Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

    private Provider<EpisodesStateInteractor> episodesStateInteractorProvider;

    private Provider<SeasonDataInteractor> seasonDataInteractorProvider;

    private Provider<EpisodesRocketInteractor> episodesRocketInteractorProvider;

    private Provider<MainBlockRocketInteractor> mainBlockRocketInteractorProvider;

    private Provider<QualitiesItemStateInteractor> qualitiesItemStateInteractorProvider;

    private Provider<MatchDataInteractor> matchDataInteractorProvider;

    private Provider<MetaAdditionalItemStateInteractor> metaAdditionalItemStateInteractorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<MetaPersonsItemStateInteractor> metaPersonsItemStateInteractorProvider;

    private Provider<PromoShieldsItemStateInteractor> promoShieldsItemStateInteractorProvider;

    private Provider<SoleaPrefetcher> soleaPrefetcherProvider;

    private Provider<MainStateInteractor> mainStateInteractorProvider;

    private Provider<ThreeReasonsItemStateInteractor> threeReasonsItemStateInteractorProvider;

    private Provider<ThreeReasonsRocketInteractor> threeReasonsRocketInteractorProvider;

    private Provider<TitleRocketInteractor> titleRocketInteractorProvider;

    private Provider<MainBlockInteractor> mainBlockInteractorProvider;

    private Provider<MedallionsDataInteractor> medallionsDataInteractorProvider;

    private Provider<MatchGuideInteractor> matchGuideInteractorProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<MedallionsStateInteractor> medallionsStateInteractorProvider;

    private Provider<MedallionsNavigationInteractor> medallionsNavigationInteractorProvider;

    private Provider<MedallionsRocketInteractor> medallionsRocketInteractorProvider;

    private Provider<MedallionsBlockInteractor> medallionsBlockInteractorProvider;

    private Provider<MetaStateInteractor> metaStateInteractorProvider;

    private Provider<MetaBlockInteractor> metaBlockInteractorProvider;

    private Provider<PersonsDataInteractor> personsDataInteractorProvider;

    private Provider<PersonsNavigatorInteractor> personsNavigatorInteractorProvider;

    private Provider<PersonsRocketInteractor> personsRocketInteractorProvider;

    private Provider<PersonsStateInteractor> personsStateInteractorProvider;

    /**
     * The order of lines in this method is a dependency order. Each factory receives the current
     * value of the provider fields it names, so a field must be assigned above every line that
     * passes it on. Fields this method reads but never assigns, such as
     * contentCardRocketInteractorProvider, contentParamsHolderProvider, rocketProvider and
     * navigatorProvider, must already be set before it runs.
     */
    private void initialize10(RepositoriesModule repositoriesModuleParam, LongClickOnBoardingModule longClickOnBoardingModuleParam, MainComponent mainComponentParam) {
      // DoubleCheck.provider memoizes the binding: the first get() builds the interactor, and
      // later calls on this component return that same instance, with thread-safe double-checked
      // creation. All fifteen dependencies are passed as providers, so no instance is created at
      // this point.
      this.episodesNavigationInteractorProvider = DoubleCheck.provider(new EpisodesNavigationInteractor_Factory(handleDownloadInteractorProvider, dialogsControllerProvider, downloadStorageProvider, castBlockInteractorProvider, resourcesWrapperProvider, homerContentCardButtonsInteractorProvider, episodesDataInteractorProvider, navigatorProvider, contentCardInfoInteractorProvider, subscribeDataInteractorProvider, episodesStateInteractorProvider, currentEpisodeInteractorProvider, episodeProductOptionsInteractorProvider, seasonDataInteractorProvider, appBuildConfigurationProvider));
      // Uses the same two providers as the match and persons data interactors, but each binding
      // gets its own memoized instance.
      this.episodeWatchTimeDataInteractorProvider = DoubleCheck.provider(new EpisodeWatchTimeDataInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      this.episodesRocketInteractorProvider = DoubleCheck.provider(new EpisodesRocketInteractor_Factory(homerContentCardButtonsInteractorProvider, contentParamsHolderProvider, episodesDataInteractorProvider, contentCardRocketInteractorProvider, subscribeDataInteractorProvider, resourcesWrapperProvider, contentCardInfoInteractorProvider, appBuildConfigurationProvider));
      // Must stay below the three lines above it. It takes episodesNavigationInteractorProvider,
      // episodeWatchTimeDataInteractorProvider and episodesRocketInteractorProvider, which are
      // assigned only there.
      this.episodesBlockInteractorProvider = DoubleCheck.provider(new EpisodesBlockInteractor_Factory(homerContentCardButtonsInteractorProvider, seasonDataInteractorProvider, episodesStateInteractorProvider, episodesDataInteractorProvider, episodesNavigationInteractorProvider, episodeWatchTimeDataInteractorProvider, prefetcherProvider, contentCardInfoInteractorProvider, subscribeDataInteractorProvider, currentEpisodeInteractorProvider, episodeProductOptionsInteractorProvider, episodesRocketInteractorProvider, contentParamsHolderProvider));
      this.mainBlockRocketInteractorProvider = DoubleCheck.provider(new MainBlockRocketInteractor_Factory(contentCardRocketInteractorProvider));
      this.matchDataInteractorProvider = DoubleCheck.provider(new MatchDataInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      this.metaPersonsItemStateInteractorProvider = DoubleCheck.provider(new MetaPersonsItemStateInteractor_Factory(stringResourceWrapperProvider));
      // This factory has no dependencies, so the shared create() factory is used instead of a new
      // one. Wrapping it still yields one interactor per component.
      this.promoShieldsItemStateInteractorProvider = DoubleCheck.provider(PromoShieldsItemStateInteractor_Factory.create());
      this.mainStateInteractorProvider = DoubleCheck.provider(new MainStateInteractor_Factory(contentParamsHolderProvider));
      this.threeReasonsItemStateInteractorProvider = DoubleCheck.provider(ThreeReasonsItemStateInteractor_Factory.create());
      // Needs matchDataInteractorProvider, which is assigned a few lines above.
      this.threeReasonsRocketInteractorProvider = DoubleCheck.provider(new ThreeReasonsRocketInteractor_Factory(matchDataInteractorProvider, contentCardRocketInteractorProvider));
      this.titleRocketInteractorProvider = DoubleCheck.provider(new TitleRocketInteractor_Factory(contentCardInfoInteractorProvider, contentCardRocketInteractorProvider));
      // Reads eight providers assigned earlier in this method: mainBlockRocket, matchData,
      // metaPersonsItemState, promoShieldsItemState, mainState, threeReasonsItemState,
      // threeReasonsRocket and titleRocket. Moving this line higher would hand the factory null
      // fields.
      this.mainBlockInteractorProvider = DoubleCheck.provider(new MainBlockInteractor_Factory(appBuildConfigurationProvider, contentCardInfoInteractorProvider, mainBlockRocketInteractorProvider, matchDataInteractorProvider, metaAdditionalItemStateInteractorProvider, creatorsDataInteractorProvider, metaPersonsItemStateInteractorProvider, promoShieldsItemStateInteractorProvider, qualitiesItemStateInteractorProvider, resourcesWrapperProvider, soleaPrefetcherProvider, mainStateInteractorProvider, threeReasonsItemStateInteractorProvider, threeReasonsRocketInteractorProvider, titleRocketInteractorProvider, contentParamsHolderProvider));
      // medallionsDataInteractorProvider must come before the matchGuide,
      // medallionsState-dependent navigation, rocket and block lines below, because all of them
      // consume it.
      this.medallionsDataInteractorProvider = DoubleCheck.provider(new MedallionsDataInteractor_Factory(contentCardInfoInteractorProvider, creatorsDataInteractorProvider, matchDataInteractorProvider, appStatesGraphProvider));
      // Forms a chain with the lines around it: medallionsData, then matchGuide, then
      // medallionsNavigation. Each link needs the one before it.
      this.matchGuideInteractorProvider = DoubleCheck.provider(new MatchGuideInteractor_Factory(medallionsDataInteractorProvider, preferencesManagerProvider, contentParamsHolderProvider));
      this.medallionsStateInteractorProvider = DoubleCheck.provider(new MedallionsStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider));
      this.medallionsNavigationInteractorProvider = DoubleCheck.provider(new MedallionsNavigationInteractor_Factory(contentCardInfoInteractorProvider, medallionsDataInteractorProvider, matchGuideInteractorProvider, navigatorProvider));
      // Unscoped: every get() creates a new instance
      this.medallionsRocketInteractorProvider = new MedallionsRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, medallionsDataInteractorProvider, matchDataInteractorProvider, stringResourceWrapperProvider);
      // medallionsRocketInteractorProvider is the unscoped factory from the line above. Any get()
      // made through it produces a fresh rocket interactor, even though this block interactor is
      // shared.
      this.medallionsBlockInteractorProvider = DoubleCheck.provider(new MedallionsBlockInteractor_Factory(medallionsDataInteractorProvider, medallionsStateInteractorProvider, medallionsNavigationInteractorProvider, medallionsRocketInteractorProvider, contentParamsHolderProvider));
      this.metaStateInteractorProvider = DoubleCheck.provider(new MetaStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider));
      this.metaBlockInteractorProvider = DoubleCheck.provider(new MetaBlockInteractor_Factory(contentCardInfoInteractorProvider, metaStateInteractorProvider, contentParamsHolderProvider));
      // Takes the same two dependencies as the episode watch-time and match data factories, but in
      // the opposite order. Argument order follows each factory's constructor. Because the two
      // provider types differ, a swapped pair fails to compile instead of miswiring.
      this.personsDataInteractorProvider = DoubleCheck.provider(new PersonsDataInteractor_Factory(cacheManagerProvider, versionInfoProvider));
      this.personsNavigatorInteractorProvider = DoubleCheck.provider(new PersonsNavigatorInteractor_Factory(navigatorProvider));
      this.personsRocketInteractorProvider = DoubleCheck.provider(new PersonsRocketInteractor_Factory(contentCardRocketInteractorProvider));
      // Unscoped: every get() creates a new instance
      this.personsStateInteractorProvider = new PersonsStateInteractor_Factory(stringResourceWrapperProvider, contentParamsHolderProvider);
    }

    private Provider<NewSeasonsBlockInteractor> newSeasonsBlockInteractorProvider;

    private Provider<NewSeasonsStateInteractor> newSeasonsStateInteractorProvider;

    private Provider<PersonsBlockInteractor> personsBlockInteractorProvider;

    /**
     * The rx BillingRepository is written in full because the flow BillingRepository is imported
     * under the same simple name. The two fields hold different types and cannot stand in for each
     * other.
     */
    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<RatingBlockInteractor> ratingBlockInteractorProvider;

    private Provider<RatingNavigationInteractor> ratingNavigationInteractorProvider;

    private Provider<RatingRocketInteractor> ratingRocketInteractorProvider;

    private Provider<RatingStateInteractor> ratingStateInteractorProvider;

    private Provider<SeasonButtonsStateInteractor> seasonButtonsStateInteractorProvider;

    private Provider<SeasonWatchTimeDataInteractor> seasonWatchTimeDataInteractorProvider;

    private Provider<SeasonsBlockInteractor> seasonsBlockInteractorProvider;

    private Provider<SeasonsRocketInteractor> seasonsRocketInteractorProvider;

    private Provider<SeasonsStateInteractor> seasonsStateInteractorProvider;

    private Provider<SeasonsWatchTimeDataInteractor> seasonsWatchTimeDataInteractorProvider;

    private Provider<SynopsisBlockInteractor> synopsisBlockInteractorProvider;

    private Provider<SynopsisRocketInteractor> synopsisRocketInteractorProvider;

    private Provider<SynopsisStateInteractor> synopsisStateInteractorProvider;

    private Provider<TechShieldsBlockInteractor> techShieldsBlockInteractorProvider;

    private Provider<TechShieldsStateInteractor> techShieldsStateInteractorProvider;

    private Provider<TitleBlockInteractor> titleBlockInteractorProvider;

    private Provider<TitleStateInteractor> titleStateInteractorProvider;

    /**
     * Wires the content-card block interactors. Each provider is built by passing the current
     * value of other provider fields, not an instance. Every field read here must therefore be
     * assigned before this method runs, or earlier in this method. A field assigned only
     * afterwards would be seen here as null.
     */
    private void initialize11(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // DoubleCheck.provider memoizes the factory's result, so every consumer of this component
      // gets the same interactor instance. The factory builds only on the first get(), so wiring
      // here creates no interactor.
      this.personsBlockInteractorProvider = DoubleCheck.provider(new PersonsBlockInteractor_Factory(contentCardInfoInteractorProvider, personsDataInteractorProvider, personsNavigatorInteractorProvider, prefetcherProvider, personsRocketInteractorProvider, personsStateInteractorProvider, contentParamsHolderProvider));
      this.ratingStateInteractorProvider = DoubleCheck.provider(new RatingStateInteractor_Factory(contentParamsHolderProvider, resourcesWrapperProvider));
      this.ratingNavigationInteractorProvider = DoubleCheck.provider(new RatingNavigationInteractor_Factory(navigatorProvider, contentCardInfoInteractorProvider));
      this.ratingRocketInteractorProvider = DoubleCheck.provider(new RatingRocketInteractor_Factory(contentCardRocketInteractorProvider, stringResourceWrapperProvider));
      // Must stay after the three rating providers assigned just above. Moving it earlier would
      // pass their fields while still unset.
      this.ratingBlockInteractorProvider = DoubleCheck.provider(new RatingBlockInteractor_Factory(contentCardInfoInteractorProvider, ratingStateInteractorProvider, ratingNavigationInteractorProvider, ratingRocketInteractorProvider, contentParamsHolderProvider));
      // Only the billing repository is needed here, so this may be placed anywhere after
      // provideBillingRepositoryProvider is set.
      this.episodesBySeasonsProductOptionsInteractorProvider = DoubleCheck.provider(new EpisodesBySeasonsProductOptionsInteractor_Factory(provideBillingRepositoryProvider));
      // Shares episodesDataInteractorProvider with episodesInteractorProvider. Both read whatever
      // instance that provider yields.
      this.episodesBySeasonsInteractorProvider = DoubleCheck.provider(new EpisodesBySeasonsInteractor_Factory(episodesDataInteractorProvider));
      this.seasonsRocketInteractorProvider = DoubleCheck.provider(new SeasonsRocketInteractor_Factory(contentParamsHolderProvider, contentCardInfoInteractorProvider, contentCardRocketInteractorProvider, stringResourceWrapperProvider, episodesDataInteractorProvider));
      // The season buttons state and the subscription controller are read from fields not assigned
      // in this method, so both must already be set.
      this.seasonsStateInteractorProvider = DoubleCheck.provider(new SeasonsStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider, seasonButtonsStateInteractorProvider, subscriptionControllerProvider));
      // Takes the cache manager as well as version info, unlike
      // seasonWatchTimeDataInteractorProvider below.
      this.seasonsWatchTimeDataInteractorProvider = DoubleCheck.provider(new SeasonsWatchTimeDataInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      // Takes fourteen providers, five of them assigned earlier in this method. Any reordering
      // must keep this line below those five assignments.
      this.seasonsBlockInteractorProvider = DoubleCheck.provider(new SeasonsBlockInteractor_Factory(contentCardInfoInteractorProvider, episodeWatchTimeDataInteractorProvider, episodesBySeasonsProductOptionsInteractorProvider, episodesBySeasonsInteractorProvider, episodesNavigationInteractorProvider, prefetcherProvider, seasonsRocketInteractorProvider, seasonDataInteractorProvider, seasonsStateInteractorProvider, seasonsWatchTimeDataInteractorProvider, subscribeDataInteractorProvider, homerContentCardButtonsInteractorProvider, watchTimeInteractorProvider, contentParamsHolderProvider));
      this.episodesInteractorProvider = DoubleCheck.provider(new EpisodesInteractor_Factory(episodesDataInteractorProvider));
      // Same inputs as seasonsStateInteractorProvider minus the season buttons state. Both produce
      // separate memoized instances.
      this.newSeasonsStateInteractorProvider = DoubleCheck.provider(new NewSeasonsStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider, subscriptionControllerProvider));
      // This is a separate memoized instance from
      // episodesBySeasonsProductOptionsInteractorProvider, even though both are built from the
      // same billing repository provider. State held by one is not visible through the other.
      this.episodeProductOptionsInteractorProvider2 = DoubleCheck.provider(new ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodeProductOptionsInteractor_Factory(provideBillingRepositoryProvider));
      // Not the same binding as seasonsWatchTimeDataInteractorProvider despite the near-identical
      // name. This one takes only versionInfoProvider, while the other also takes
      // cacheManagerProvider.
      this.seasonWatchTimeDataInteractorProvider = DoubleCheck.provider(new SeasonWatchTimeDataInteractor_Factory(versionInfoProvider));
      // Depends on seven providers assigned earlier in this method, from
      // seasonsRocketInteractorProvider down to seasonWatchTimeDataInteractorProvider, so it must
      // stay below them. It reuses the seasons rocket interactor rather than having its own.
      this.newSeasonsBlockInteractorProvider = DoubleCheck.provider(new NewSeasonsBlockInteractor_Factory(contentCardInfoInteractorProvider, seasonDataInteractorProvider, episodesInteractorProvider, newSeasonsStateInteractorProvider, episodeProductOptionsInteractorProvider2, episodeWatchTimeDataInteractorProvider, seasonWatchTimeDataInteractorProvider, episodesNavigationInteractorProvider, homerContentCardButtonsInteractorProvider, seasonsRocketInteractorProvider, contentParamsHolderProvider));
      this.synopsisRocketInteractorProvider = DoubleCheck.provider(new SynopsisRocketInteractor_Factory(contentCardRocketInteractorProvider));
      // synopsisStateInteractorProvider is not assigned in this method, so it must already hold a
      // provider when this runs. synopsisRocketInteractorProvider is assigned on the line above
      // and must stay there.
      this.synopsisBlockInteractorProvider = DoubleCheck.provider(new SynopsisBlockInteractor_Factory(contentCardInfoInteractorProvider, synopsisStateInteractorProvider, synopsisRocketInteractorProvider, contentParamsHolderProvider));
      // techShieldsStateInteractorProvider is not assigned in this method and must already be set.
      this.techShieldsBlockInteractorProvider = DoubleCheck.provider(new TechShieldsBlockInteractor_Factory(contentCardInfoInteractorProvider, techShieldsStateInteractorProvider, contentParamsHolderProvider));
      this.titleStateInteractorProvider = DoubleCheck.provider(new TitleStateInteractor_Factory(contentParamsHolderProvider, appBuildConfigurationProvider, resourcesWrapperProvider));
      // Needs titleStateInteractorProvider from the line above. titleRocketInteractorProvider is
      // not assigned in this method and must already be set.
      this.titleBlockInteractorProvider = DoubleCheck.provider(new TitleBlockInteractor_Factory(contentCardInfoInteractorProvider, titleStateInteractorProvider, titleRocketInteractorProvider, contentParamsHolderProvider));
      this.broadcastsStateInteractorProvider = DoubleCheck.provider(new BroadcastsStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider));
      this.broadcastsRocketInteractorProvider = DoubleCheck.provider(new BroadcastsRocketInteractor_Factory(contentCardRocketInteractorProvider));
      // Must come after the broadcasts state and rocket providers on the two lines above.
      this.broadcastBlockInteractorProvider = DoubleCheck.provider(new BroadcastBlockInteractor_Factory(versionInfoProvider, prefetcherProvider, broadcastsStateInteractorProvider, contentCardInfoInteractorProvider, navigatorProvider, broadcastsRocketInteractorProvider, stringResourceWrapperProvider, contentParamsHolderProvider));
      // The time source comes from serverTimeSynchronizerProvider, which is typed as TimeProvider.
      this.contentShieldStateInteractorProvider = DoubleCheck.provider(new ContentShieldStateInteractor_Factory(stringResourceWrapperProvider, serverTimeSynchronizerProvider));
    }

    private Provider<KeepScreenController> keepScreenControllerProvider;

    private Provider<PaymentMethodController> paymentMethodControllerProvider;

    /**
     * Read by both the About and DeleteAccountPopup presenters.
     */
    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    /**
     * Assigns part of the provider graph for the content card screen, its all-episodes popup and
     * the billing helpers. Callers must run it after every provider it reads has been assigned,
     * since none of them are checked for null here.
     */
    @SuppressWarnings("unchecked")
    private void initialize12(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule,
        final MainComponent mainComponent) {
      // Order matters throughout this method. A factory keeps the provider references it receives
      // in its constructor, so a provider field read here before it has been assigned would be
      // stored as null and fail only at the first get(). Each field is therefore assigned before
      // any line that passes it on.
      this.trailerTechShieldsStateInteractorProvider = DoubleCheck.provider(new TrailerTechShieldsStateInteractor_Factory(stringResourceWrapperProvider));
      // Reads trailerTechShieldsStateInteractorProvider, so it must follow the line that assigns
      // it.
      this.trailerStateInteractorProvider = DoubleCheck.provider(new TrailerStateInteractor_Factory(contentShieldStateInteractorProvider, trailerTechShieldsStateInteractorProvider));
      this.trailersNavigationInteractorProvider = DoubleCheck.provider(new TrailersNavigationInteractor_Factory(navigatorProvider, trailerDataInteractorProvider, contentCardInfoInteractorProvider));
      // Each get() on these adapters goes back to mainComponent. Nothing is cached at this level.
      this.embeddedPlayerProvider = new EmbeddedPlayerProvider(mainComponent);
      this.contentCardMuteStateControllerProvider = new ContentCardMuteStateControllerProvider(mainComponent);
      this.keepScreenControllerProvider = new KeepScreenControllerProvider(mainComponent);
      // Depends on the three mainComponent-backed providers assigned just above. Those are not
      // wrapped in DoubleCheck, so their instance lifetime is whatever mainComponent hands out,
      // not this component's cache.
      this.trailerBlockInteractorProvider = DoubleCheck.provider(new TrailerBlockInteractor_Factory(contentCardInfoInteractorProvider, trailerDataInteractorProvider, trailerStateInteractorProvider, trailersNavigationInteractorProvider, embeddedPlayerProvider, castBlockInteractorProvider, contentCardMuteStateControllerProvider, trailerRocketInteractorProvider, keepScreenControllerProvider, soleaPrefetcherProvider, versionInfoProvider, deviceIdProvider, rocketProvider, contentParamsHolderProvider));
      // Cached, because the rocket, navigation and block interactors below all read the same
      // watch-also data and must see one shared instance.
      this.watchAlsoDataInteractorProvider = DoubleCheck.provider(new WatchAlsoDataInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      // Left unscoped, so each get() creates a new rocket interactor. The navigation and block
      // interactors built below are each cached once, so they can end up holding two different
      // rocket interactor instances rather than one shared object.
      this.watchAlsoRocketInteractorProvider = new WatchAlsoRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, watchAlsoDataInteractorProvider, stringResourceWrapperProvider);
      this.watchAlsoNavigationInteractorProvider = DoubleCheck.provider(new WatchAlsoNavigationInteractor_Factory(watchAlsoDataInteractorProvider, navigatorProvider, watchAlsoRocketInteractorProvider));
      this.watchAlsoStateInteractorProvider = DoubleCheck.provider(new WatchAlsoStateInteractor_Factory(contentParamsHolderProvider, appBuildConfigurationProvider, stringResourceWrapperProvider, subscriptionControllerProvider));
      this.watchAlsoBlockInteractorProvider = DoubleCheck.provider(new WatchAlsoBlockInteractor_Factory(contentCardInfoInteractorProvider, watchAlsoDataInteractorProvider, watchAlsoNavigationInteractorProvider, prefetcherProvider, watchAlsoRocketInteractorProvider, watchAlsoStateInteractorProvider, contentParamsHolderProvider));
      // Not wrapped in DoubleCheck, so each get() builds a new controller over the shared block
      // interactors. Both trailerBlockInteractorProvider and watchAlsoBlockInteractorProvider must
      // be assigned before this line, or the controller factory would hold null for them.
      this.contentCardInteractorsControllerProvider = new ContentCardInteractorsController_Factory(actionsBlockInteractorProvider, additionalMaterialsBlockInteractorProvider, bannerBlockInteractorProvider, bundleBlockInteractorProvider, buttonsRowBlockInteractorProvider, castBlockInteractorProvider, compilationButtonsBlockInteractorProvider, contentButtonsBlockInteractorProvider, creatorsBlockInteractorProvider, detailsBlockInteractorProvider, episodesBlockInteractorProvider, mainBlockInteractorProvider, matchGuideInteractorProvider, medallionsBlockInteractorProvider, metaBlockInteractorProvider, personsBlockInteractorProvider, ratingBlockInteractorProvider, seasonsBlockInteractorProvider, newSeasonsBlockInteractorProvider, synopsisBlockInteractorProvider, techShieldsBlockInteractorProvider, titleBlockInteractorProvider, broadcastBlockInteractorProvider, trailerBlockInteractorProvider, watchAlsoBlockInteractorProvider, appBuildConfigurationProvider);
      this.contentCardPageStateInteractorProvider = DoubleCheck.provider(new ContentCardPageStateInteractor_Factory(contentParamsHolderProvider));
      this.baseNavigationInteractorProvider = new BaseNavigationInteractor_Factory(navigatorProvider);
      // the screen result provider is passed twice, as two distinct constructor arguments
      this.contentCardScreenPresenterProvider = DoubleCheck.provider(new ContentCardScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, navigatorProvider, castBlockInteractorProvider, contentCardInteractorsControllerProvider, contentCardInfoInteractorProvider, contentCardPageStateInteractorProvider, contentParamsHolderProvider, handleDownloadInteractorProvider, baseNavigationInteractorProvider, contentCardRocketInteractorProvider, screenResultProvider, prefetcherProvider));
      // Unscoped like the rocket factory above. The popup presenter is cached, so it calls get()
      // once and keeps one items interactor. Any other caller would get a separate instance.
      this.allEpisodeItemsInteractorProvider = new AllEpisodeItemsInteractor_Factory(seasonDataInteractorProvider, contentCardInfoInteractorProvider, resourcesWrapperProvider, episodesDataInteractorProvider, episodeProductOptionsInteractorProvider, episodeWatchTimeDataInteractorProvider, prefetcherProvider, subscriptionControllerProvider);
      this.allEpisodesNavigationInteractorProvider = DoubleCheck.provider(new AllEpisodesNavigationInteractor_Factory(handleDownloadInteractorProvider, dialogsControllerProvider, downloadStorageProvider, castBlockInteractorProvider, resourcesWrapperProvider, navigatorProvider, episodesDataInteractorProvider, episodeWatchTimeDataInteractorProvider, contentCardInfoInteractorProvider, episodeProductOptionsInteractorProvider, seasonDataInteractorProvider, homerContentCardButtonsInteractorProvider));
      this.allEpisodesRocketInteractorProvider = DoubleCheck.provider(new AllEpisodesRocketInteractor_Factory(episodesDataInteractorProvider, stringResourceWrapperProvider, episodeProductOptionsInteractorProvider, contentCardInfoInteractorProvider, seasonDataInteractorProvider, rocketProvider));
      // Built from the three all-episodes interactors assigned on the lines directly above. Moving
      // this line earlier would hand the factory null providers.
      this.contentCardAllEpisodesPopupPresenterProvider = DoubleCheck.provider(new ContentCardAllEpisodesPopupPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, allEpisodeItemsInteractorProvider, allEpisodesNavigationInteractorProvider, allEpisodesRocketInteractorProvider));
      this.activityProvider = new ActivityProvider(mainComponent);
      // Takes activityProvider, so the ActivityProvider assignment on the previous line has to
      // stay ahead of it.
      this.bankCardTemplateProvider = new BankCardTemplateProvider_Factory(activityProvider);
      // This factory needs no dependencies, so it comes from the static create() rather than a
      // constructor. DoubleCheck still limits it to one instance per component.
      this.chatContextDataInteractorProvider = DoubleCheck.provider(ChatContextDataInteractor_Factory.create());
      // The billing repository provider must already be assigned when this runs. This factory is
      // unscoped, so every get() returns a fresh interactor.
      this.checkPsAccountAddedInteractorProvider = new CheckPsAccountAddedInteractor_Factory(provideBillingRepositoryProvider);
      // Assigned last because nothing in this method reads it. A later consumer still needs it set
      // before its own factory is built.
      this.paymentMethodControllerProvider = new PaymentMethodControllerProvider(mainComponent);
    }

    private Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

    private Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

    /**
     * Unscoped like castControllerProvider; each get() asks mainComponent again.
     */
    private Provider<IntentStarter> intentStarterProvider;

    private Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

    private Provider<LoginRepository> provideLoginRepositoryImplProvider;

    private Provider<SharingRepository> provideSharingRepositoryProvider;

    private Provider<ru.valvonex.modelrepository.rx.LandingRepository> provideSubscriptionRepositoryProvider;

    private Provider<RocketAcceptSubscriptionInvitationInteractor> rocketAcceptSubscriptionInvitationInteractorProvider;

    private Provider<RocketAuthInteractor> rocketAuthInteractorProvider;

    private Provider<RocketCertificateActivationInteractor> rocketCertificateActivationInteractorProvider;

    private Provider<RocketCodeLoginInteractor> rocketCodeLoginInteractorProvider;

    private Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

    private Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

    /**
     * Wires the chat, certificate and subscription-invitation graph. Some fields read here are not
     * assigned here, such as abTestsManagerProvider, rocketProvider,
     * chatContextDataInteractorProvider, navigatorProvider and provideBillingRepositoryProvider.
     * They must already be set when this runs. Otherwise the factories keep a null provider and
     * only fail on their first get().
     */
    private void initialize13(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // Unscoped, so each get() builds a fresh PaymentMethodsInteractor. It comes first because
      // the invitation, SBP, universal and certificate interactors below all take this field.
      this.paymentMethodsInteractorProvider = new PaymentMethodsInteractor_Factory(abTestsManagerProvider, paymentMethodControllerProvider, stringResourceWrapperProvider);
      // Must be assigned before the state machine repository, which takes it as a constructor
      // dependency.
      this.chatAuthContextMessageInteractorProvider = DoubleCheck.provider(new ChatAuthContextMessageInteractor_Factory(resourcesWrapperProvider));
      // Scoped, so every chat interactor below shares one ChatStateMachineRepository within this
      // component. Dropping DoubleCheck here would give each consumer its own instance.
      this.chatStateMachineRepositoryProvider = DoubleCheck.provider(new ChatStateMachineRepository_Factory(resourcesWrapperProvider, versionInfoProvider, chatAuthContextMessageInteractorProvider, chatContextDataInteractorProvider, abTestsManagerProvider, userControllerProvider));
      // One shared instance for the invitation interactors, the screen events providers and
      // rocketAuthInteractorProvider. It must precede all of them.
      this.rocketAcceptSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new RocketAcceptSubscriptionInvitationInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Scoped. Both paymentMethodsInteractorProvider and chatStateMachineRepositoryProvider have
      // to be assigned above this point.
      this.chatAcceptSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationInteractor_Factory(abTestsManagerProvider, bankCardTemplateProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, checkPsAccountAddedInteractorProvider, godFatherPiviRequesterProvider, intentStarterProvider, navigatorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider, stringResourceWrapperProvider, versionInfoProvider));
      // Unscoped events provider, so each request gets a new one. All of them share the single
      // scoped invitation interactor built just above.
      this.chatAcceptSubscriptionInvitationScreenEventsProvider = new ChatAcceptSubscriptionInvitationScreenEventsProvider_Factory(chatAcceptSubscriptionInvitationInteractorProvider, paymentMethodControllerProvider, rocketAcceptSubscriptionInvitationInteractorProvider);
      this.chatAcceptSubscriptionInvitationUniversalLinkBankCardInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor_Factory(bankCardTemplateProvider, provideBillingRepositoryProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider, stringResourceWrapperProvider));
      // Unscoped. It must precede the SberPay and SBP link interactors, which both take it.
      this.checkPsAccountAddedInteractorV2Provider = new CheckPsAccountAddedInteractorV2_Factory(provideBillingRepositoryProvider);
      this.chatAcceptSubscriptionInvitationUniversalLinkSberPayInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor_Factory(provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, paymentMethodControllerProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider));
      this.chatAcceptSubscriptionInvitationUniversalLinkSbpInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor_Factory(abTestsManagerProvider, provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider));
      // Composes the bank card, SberPay and SBP link interactors, so those three have to be
      // assigned first.
      this.chatAcceptSubscriptionInvitationUniversalLinkInteractorProvider = DoubleCheck.provider(new ChatAcceptSubscriptionInvitationUniversalLinkInteractor_Factory(chatAcceptSubscriptionInvitationUniversalLinkBankCardInteractorProvider, chatAcceptSubscriptionInvitationUniversalLinkSberPayInteractorProvider, chatAcceptSubscriptionInvitationUniversalLinkSbpInteractorProvider));
      // Module-backed and unscoped: every get() goes back to repositoriesModule rather than
      // reusing a result.
      this.provideSharingRepositoryProvider = (Provider) new RepositoriesModule_ProvideSharingRepositoryFactory(repositoriesModule, godFatherPiviRequesterProvider, versionInfoProvider);
      // Unscoped, although most of its dependencies are scoped. It needs the universal link
      // interactor and the sharing repository assigned before it.
      this.chatAcceptSubscriptionInvitationUniversalInteractorProvider = new ChatAcceptSubscriptionInvitationUniversalInteractor_Factory(abTestsManagerProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, provideSubscriptionRepositoryProvider, chatAcceptSubscriptionInvitationUniversalLinkInteractorProvider, navigatorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketAcceptSubscriptionInvitationInteractorProvider, provideSharingRepositoryProvider, stringResourceWrapperProvider);
      // The certificate, code login, payment content and payment subscription rocket interactors
      // are assigned ahead of rocketAuthInteractorProvider. It takes all four of them.
      this.rocketCertificateActivationInteractorProvider = DoubleCheck.provider(new RocketCertificateActivationInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.rocketCodeLoginInteractorProvider = DoubleCheck.provider(new RocketCodeLoginInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.rocketPaymentContentInteractorProvider = DoubleCheck.provider(new RocketPaymentContentInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.rocketPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new RocketPaymentSubscriptionInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Aggregates the four rocket interactors above plus the invitation one. Moving any of their
      // assignments below this line would hand it a null provider.
      this.rocketAuthInteractorProvider = DoubleCheck.provider(new RocketAuthInteractor_Factory(rocketProvider, rocketCertificateActivationInteractorProvider, rocketCodeLoginInteractorProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, rocketAcceptSubscriptionInvitationInteractorProvider, stringResourceWrapperProvider, chatContextDataInteractorProvider));
      // Needs rocketAuthInteractorProvider and the universal interactor, so it follows both.
      this.chatAcceptSubscriptionInvitationUniversalScreenEventsProvider = new ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider_Factory(chatAcceptSubscriptionInvitationUniversalInteractorProvider, appStatesGraphProvider, chatContextDataInteractorProvider, navigatorProvider, paymentMethodControllerProvider, chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, rocketAcceptSubscriptionInvitationInteractorProvider);
      // Unscoped. It must exist before the certificate activation interactor, which takes it.
      this.fraudTrialInteractorProvider = new FraudTrialInteractor_Factory(preferencesManagerProvider, userControllerProvider, subscriptionControllerProvider, rocketProvider);
      // Scoped. It uses both CheckPsAccountAdded variants, so
      // checkPsAccountAddedInteractorV2Provider and checkPsAccountAddedInteractorProvider must
      // both be set.
      this.chatCertificateActivationInteractorProvider = DoubleCheck.provider(new ChatCertificateActivationInteractor_Factory(abTestsManagerProvider, bankCardTemplateProvider, provideBillingRepositoryProvider, rocketCertificateActivationInteractorProvider, chatContextDataInteractorProvider, chatStateMachineRepositoryProvider, checkPsAccountAddedInteractorProvider, checkPsAccountAddedInteractorV2Provider, fraudTrialInteractorProvider, intentStarterProvider, navigatorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, stringResourceWrapperProvider, subscriptionControllerProvider, userControllerProvider));
      // Built directly from mainComponent. It has to precede chatNavigatorInteractorProvider, its
      // only consumer here.
      this.whoAmIProvider = new WhoAmIProviderProvider(mainComponent);
      this.chatNavigatorInteractorProvider = DoubleCheck.provider(new ChatNavigatorInteractor_Factory(navigatorProvider, resourcesWrapperProvider, versionInfoProvider, whoAmIProvider, chatContextDataInteractorProvider, intentStarterProvider, appStatesGraphProvider, subscriptionControllerProvider));
      // Needs both certificate interactors, the navigator interactor and
      // rocketAuthInteractorProvider, so it comes after all of them.
      this.chatActivateCertificateScreenEventsProvider = new ChatActivateCertificateScreenEventsProvider_Factory(rocketCertificateActivationInteractorProvider, chatCertificateActivationInteractorProvider, chatNavigatorInteractorProvider, rocketAuthInteractorProvider, paymentMethodControllerProvider);
      // Scoped. It shares the single state machine repository with the other chat interactors.
      this.chatRegisterEmailInteractorProvider = DoubleCheck.provider(new ChatRegisterEmailInteractor_Factory(chatStateMachineRepositoryProvider, authProvider, provideLoginRepositoryImplProvider, chatContextDataInteractorProvider));
    }

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<PincodePiviRequester> pincodePiviRequesterProvider;

    private Provider<ru.valvonex.modelrepository.rx.ProfilesRepository> profilesRepositoryProvider;

    private Provider<RocketChangePaymentMethodInteractor> rocketChangePaymentMethodInteractorProvider;

    private Provider<ForceRenewInteractor> forceRenewInteractorProvider;

    // Wires the chat auth, change-auth-data, payment method and force renew providers.
    private void initialize14(RepositoriesModule repositoriesModuleParam,
        LongClickOnBoardingModule longClickOnBoardingModuleParam,
        MainComponent mainComponent) {
      // Each factory below stores the Provider fields it is given at the moment it is built. A
      // field that is still unassigned at that point is passed as null, and a later assignment
      // does not reach the factory. So every field these lines read but do not assign must be set
      // before this method runs. The assignments here must also stay in their order: each one has
      // to come above every factory that takes it. DoubleCheck makes this interactor lazy and
      // single per component: the first get() builds it, and later calls return the same object.
      this.chatLoginEmailInteractorProvider = DoubleCheck.provider(new ChatLoginEmailInteractor_Factory(chatStateMachineRepositoryProvider, chatContextDataInteractorProvider, authProvider));
      // Takes chatLoginEmailInteractorProvider, assigned just above. If this line is moved above
      // that assignment, it captures the field's earlier value instead. Because the handler is
      // scoped, its eight dependencies are resolved once, when it is first built.
      this.chatAuthErrorHandlerInteractorProvider = DoubleCheck.provider(new ChatAuthErrorHandlerInteractor_Factory(chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, chatRegisterEmailInteractorProvider, chatLoginEmailInteractorProvider, rocketCodeLoginInteractorProvider, rocketCertificateActivationInteractorProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider));
      // Unscoped, so every get() creates a new requester. It must stay above the profiles
      // repository factory, which captures it.
      this.pincodePiviRequesterProvider = new PincodePiviRequester_Factory(piviRetrofitClientProvider);
      // Passes the module instance itself, so each get() calls that RepositoriesModule method
      // again. There is no DoubleCheck here, so no repository instance is cached by this
      // component.
      this.profilesRepositoryProvider = new RepositoriesModule_ProfilesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, userControllerProvider, pincodePiviRequesterProvider, deviceIdProvider, cacheManagerProvider);
      // Must be assigned before the change-auth-data interactor factory below, which takes it
      // along with profilesRepositoryProvider.
      this.changeAuthDataRequesterProvider = new ChangeAuthDataRequester_Factory(piviRetrofitClientProvider);
      // Unscoped. The auth screen events provider and the change-auth-data screen events provider
      // therefore each get their own interactor instance, not a shared one.
      this.chatChangeAuthDataInteractorProvider = new ChatChangeAuthDataInteractor_Factory(versionInfoProvider, chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, profilesRepositoryProvider, provideLoginRepositoryImplProvider, chatContextDataInteractorProvider, authProvider, userControllerProvider, deviceIdProvider, changeAuthDataRequesterProvider);
      // Scoped. Every consumer in this component, including both screen events providers, shares
      // one event interactor.
      this.chatEventInteractorProvider = DoubleCheck.provider(new ChatEventInteractor_Factory(chatStateMachineRepositoryProvider));
      this.chatPhoneLoginInteractorProvider = DoubleCheck.provider(new ChatPhoneLoginInteractor_Factory(chatStateMachineRepositoryProvider, authProvider, rocketAuthInteractorProvider, abTestsManagerProvider, userControllerProvider, chatContextDataInteractorProvider, versionInfoProvider, authPiviRequesterProvider));
      // Unscoped. The scoped validator below keeps the single instance it receives when first
      // built, while each get() through the auth screen events provider yields a new one.
      this.chatRegisterPhoneInteractorProvider = new ChatRegisterPhoneInteractor_Factory(provideLoginRepositoryImplProvider, chatContextDataInteractorProvider, chatStateMachineRepositoryProvider);
      this.chatResetPasswordInteractorProvider = DoubleCheck.provider(new ChatResetPasswordInteractor_Factory(chatStateMachineRepositoryProvider, provideLoginRepositoryImplProvider));
      this.chatValidateEmailOrPhoneInteractorProvider = DoubleCheck.provider(new ChatValidateEmailOrPhoneInteractor_Factory(abTestsManagerProvider, authPiviRequesterProvider, chatAcceptSubscriptionInvitationUniversalInteractorProvider, chatRegisterEmailInteractorProvider, chatRegisterPhoneInteractorProvider, chatContextDataInteractorProvider, chatStateMachineRepositoryProvider, versionInfoProvider));
      // Takes thirteen providers, all assigned above or before this method runs. Being unscoped,
      // it builds a new events provider with fresh unscoped dependencies on every get().
      this.chatAuthScreenEventsProvider = new ChatAuthScreenEventsProvider_Factory(chatChangeAuthDataInteractorProvider, chatEventInteractorProvider, chatLoginEmailInteractorProvider, chatNavigatorInteractorProvider, chatPhoneLoginInteractorProvider, chatRegisterEmailInteractorProvider, chatRegisterPhoneInteractorProvider, chatResetPasswordInteractorProvider, chatValidateEmailOrPhoneInteractorProvider, chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, userControllerProvider, stringResourceWrapperProvider);
      // Unscoped, and nothing in this method passes it on. It is only reachable through the field.
      this.changeAuthDataErrorInteractorProvider = new ChangeAuthDataErrorInteractor_Factory(chatStateMachineRepositoryProvider, rocketAuthInteractorProvider);
      this.chatChangeAuthDataScreenEventsProvider = new ChatChangeAuthDataScreenEventsProvider_Factory(chatEventInteractorProvider, chatChangeAuthDataInteractorProvider);
      // Scoped. The result interactor, the SBP and bank card interactors and the payment method
      // screen events provider all receive this one instance.
      this.rocketChangePaymentMethodInteractorProvider = DoubleCheck.provider(new RocketChangePaymentMethodInteractor_Factory(resourcesWrapperProvider, rocketProvider, paymentMethodsInteractorProvider));
      // Unscoped. The SberPay, SBP and bank card interactors below each get a separate result
      // interactor from their own get() calls. Any state held in it is not shared between payment
      // routes.
      this.chatChangePaymentMethodResultInteractorProvider = new ChatChangePaymentMethodResultInteractor_Factory(provideBillingRepositoryProvider, chatContextDataInteractorProvider, navigatorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, resourcesWrapperProvider, rocketChangePaymentMethodInteractorProvider);
      // Must stay above the SberPay, SBP and bank card factories, which all take it. Unscoped, so
      // each of them gets its own checker.
      this.checkCreditStatusInteractorProvider = new CheckCreditStatusInteractor_Factory(provideBillingRepositoryProvider);
      this.chatChangePaymentMethodToSberPayInteractorProvider = new ChatChangePaymentMethodToSberPayInteractor_Factory(provideBillingRepositoryProvider, chatChangePaymentMethodResultInteractorProvider, chatContextDataInteractorProvider, checkCreditStatusInteractorProvider, paymentMethodControllerProvider, chatStateMachineRepositoryProvider);
      this.chatChangePaymentMethodToSbpInteractorProvider = new ChatChangePaymentMethodToSbpInteractor_Factory(provideBillingRepositoryProvider, chatChangePaymentMethodResultInteractorProvider, chatContextDataInteractorProvider, checkCreditStatusInteractorProvider, intentStarterProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketChangePaymentMethodInteractorProvider, stringResourceWrapperProvider);
      this.chatChangePaymentMethodToBankCardInteractorProvider = new ChatChangePaymentMethodToBankCardInteractor_Factory(provideBillingRepositoryProvider, bankCardTemplateProvider, chatStateMachineRepositoryProvider, chatChangePaymentMethodResultInteractorProvider, checkCreditStatusInteractorProvider, rocketChangePaymentMethodInteractorProvider, stringResourceWrapperProvider, chatContextDataInteractorProvider);
      // Scoped and built from the three unscoped payment route interactors. It keeps the instances
      // it received on first use. The screen events provider below requests the same three types
      // separately and so gets different instances from these.
      this.chatChangePaymentMethodByNewPaymentOptionInteractorProvider = DoubleCheck.provider(new ChatChangePaymentMethodByNewPaymentOptionInteractor_Factory(chatChangePaymentMethodToSberPayInteractorProvider, chatChangePaymentMethodToSbpInteractorProvider, chatChangePaymentMethodToBankCardInteractorProvider));
      // Must be assigned before the repeat interactor factory, together with
      // forceRenewInteractorProvider on the next line.
      this.chatForceRenewErrorResultInteractorProvider = new ChatForceRenewErrorResultInteractor_Factory(navigatorProvider, chatContextDataInteractorProvider);
      this.forceRenewInteractorProvider = new ForceRenewInteractor_Factory(provideBillingRepositoryProvider);
      // Unscoped, so a new repeat interactor, with a new error result and force renew interactor,
      // is built on each get().
      this.chatForceRenewRepeatInteractorProvider = new ChatForceRenewRepeatInteractor_Factory(chatContextDataInteractorProvider, chatForceRenewErrorResultInteractorProvider, forceRenewInteractorProvider, chatNavigatorInteractorProvider);
      // Last step of this method. It depends on the scoped by-new-option interactor and the scoped
      // rocket interactor above, plus unscoped route interactors that are created anew on each
      // get().
      this.chatChangePaymentMethodScreenEventsProvider = new ChatChangePaymentMethodScreenEventsProvider_Factory(paymentMethodControllerProvider, chatChangePaymentMethodByNewPaymentOptionInteractorProvider, chatChangePaymentMethodToBankCardInteractorProvider, chatChangePaymentMethodToSberPayInteractorProvider, chatChangePaymentMethodToSbpInteractorProvider, chatForceRenewRepeatInteractorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketChangePaymentMethodInteractorProvider);
    }

    private Provider<RocketProfilesInteractor> rocketProfilesInteractorProvider;

    private Provider<ProfilesController> profilesControllerProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<ProfilesInteractor> profilesInteractorProvider;

    private Provider<RocketPincodeInteractor> rocketPincodeInteractorProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<SaveProfileSettingsInteractor> saveProfileSettingsInteractorProvider;

    private Provider<ProfileInputNameInteractor> profileInputNameInteractorProvider;

    private Provider<ZenvirenRequester> zenvirenRequesterProvider;

    /**
     * Assigns the chat provider fields. Order matters: each factory keeps the Provider reference
     * it receives at construction, so a field must be assigned before any line that passes it on.
     * A field assigned later would be captured as null and fail only when get() is called. Fields
     * used here but not assigned here must already be set before this method runs.
     */
    private void initialize15(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule,
        final MainComponent mainComponent) {
      // DoubleCheck.provider wraps the factory so that the first get() builds the instance and
      // every later get() on this component returns the same one. Creation is guarded by
      // double-checked locking, so concurrent first calls still yield a single instance.
      this.chatToolbarStateInteractorProvider = DoubleCheck.provider(new ChatToolbarStateInteractor_Factory(stringResourceWrapperProvider, userControllerProvider, chatContextDataInteractorProvider));
      this.chatConfirmLoginCodeInteractorProvider = DoubleCheck.provider(new ChatConfirmLoginCodeInteractor_Factory(chatStateMachineRepositoryProvider, versionInfoProvider, deviceIdProvider, authPiviRequesterProvider));
      // Must follow the assignment of chatConfirmLoginCodeInteractorProvider above, since that
      // reference is captured here. Being wrapped in DoubleCheck, one login interactor is shared
      // by everything in this component that depends on it.
      this.chatCodeLoginInteractorProvider = DoubleCheck.provider(new ChatCodeLoginInteractor_Factory(chatConfirmLoginCodeInteractorProvider, rocketCodeLoginInteractorProvider, chatStateMachineRepositoryProvider, chatContextDataInteractorProvider, userControllerProvider));
      // Not wrapped, so each get() creates a new instance. All of those instances still receive
      // the single shared ChatCodeLoginInteractor.
      this.chatCodeLoginAfterAuthInteractorProvider = new ChatCodeLoginAfterAuthInteractor_Factory(chatCodeLoginInteractorProvider);
      this.chatCodeLoginErrorInteractorProvider = new ChatCodeLoginErrorInteractor_Factory(chatStateMachineRepositoryProvider);
      this.rocketProfilesInteractorProvider = DoubleCheck.provider(new RocketProfilesInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.profilesControllerProvider = new ProfilesControllerProvider(mainComponent);
      this.createProfileInteractorProvider = new CreateProfileInteractor_Factory(rocketProfilesInteractorProvider, profilesControllerProvider, chatContextDataInteractorProvider, userControllerProvider, userSettingsProvider);
      this.chatEnablePincodeInteractorProvider = new ChatEnablePincodeInteractor_Factory(chatStateMachineRepositoryProvider, profilesInteractorProvider, versionInfoProvider, chatContextDataInteractorProvider, userControllerProvider, profilesControllerProvider);
      this.rocketPincodeInteractorProvider = DoubleCheck.provider(new RocketPincodeInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.userRepositoryImplProvider = new UserRepositoryImpl_Factory(cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
      this.chatAvatarsInteractorProvider = new ChatAvatarsInteractor_Factory(pageInteractorProvider, userRepositoryImplProvider, versionInfoProvider);
      this.chatAgeRestrictionsInteractorProvider = new ChatAgeRestrictionsInteractor_Factory(profilesRepositoryProvider);
      this.editProfileAvatarInteractorProvider = new EditProfileAvatarInteractor_Factory(profilesControllerProvider);
      this.editProfileSettingsInteractorProvider = new EditProfileSettingsInteractor_Factory(profilesControllerProvider);
      this.saveProfileSettingsInteractorProvider = new SaveProfileSettingsInteractor_Factory(profilesControllerProvider);
      this.chatCreateProfileAdvancedScreenEventsProvider = new ChatCreateProfileAdvancedScreenEventsProvider_Factory(chatEventInteractorProvider, createProfileInteractorProvider, chatEnablePincodeInteractorProvider, rocketProfilesInteractorProvider, rocketPincodeInteractorProvider, chatAvatarsInteractorProvider, chatAgeRestrictionsInteractorProvider, editProfileAvatarInteractorProvider, editProfileSettingsInteractorProvider, chatContextDataInteractorProvider, stringResourceWrapperProvider, navigatorProvider, userControllerProvider, saveProfileSettingsInteractorProvider, profilesControllerProvider);
      this.profileInputNameInteractorProvider = DoubleCheck.provider(new ProfileInputNameInteractor_Factory(userControllerProvider, chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider, appBuildConfigurationProvider));
      this.chatCreateProfileScreenEventsProvider = new ChatCreateProfileScreenEventsProvider_Factory(chatEventInteractorProvider, createProfileInteractorProvider, profileInputNameInteractorProvider, rocketProfilesInteractorProvider, chatContextDataInteractorProvider, navigatorProvider, stringResourceWrapperProvider, userControllerProvider, chatStateMachineRepositoryProvider, profilesControllerProvider);
      this.chatDeleteAccountErrorInteractorProvider = new ChatDeleteAccountErrorInteractor_Factory(chatStateMachineRepositoryProvider);
      this.zenvirenRequesterProvider = new ZenvirenRequester_Factory(piviRetrofitClientProvider);
      // Receives nine providers in this order. If the factory's parameter list changes, this call
      // must change with it. Not scoped, so each get() creates a new interactor.
      this.chatDeleteAccountInteractorProvider = new ChatDeleteAccountInteractor_Factory(versionInfoProvider, chatStateMachineRepositoryProvider, chatContextDataInteractorProvider, userControllerProvider, subscriptionControllerProvider, deviceIdProvider, changeAuthDataRequesterProvider, zenvirenRequesterProvider, resourcesWrapperProvider);
      this.chatDeleteAccountScreenEventsProvider = new ChatDeleteAccountScreenEventsProvider_Factory(chatDeleteAccountInteractorProvider, navigatorProvider);
      this.editProfileNameInteractorProvider = new EditProfileNameInteractor_Factory(profilesControllerProvider, chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider);
      this.chatEditProfileNameScreenEventsProvider = new ChatEditProfileNameScreenEventsProvider_Factory(chatEventInteractorProvider, editProfileNameInteractorProvider, chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider, userControllerProvider);
    }

    /**
     * A factory captures the provider reference it is given when it is constructed. A field still
     * null at that moment stays null inside that factory even if it is assigned later.
     */
    private Provider<PaymentSubscriptionCollisionsInteractor> paymentSubscriptionCollisionsInteractorProvider;

    private Provider<PlayBillingProblemResolverInteractor> playBillingProblemResolverInteractorProvider;

    private Provider<PlayPurchaser> playPurchaserProvider;

    private Provider<RocketLinkPaymentMethodInteractor> rocketLinkPaymentMethodInteractorProvider;

    private Provider<NotificationsController> notificationsControllerProvider;

    private Provider<RocketChatInteractor> rocketChatInteractorProvider;

    // Wires the chat payment, subscription and Rocket interactors and their screen event providers.
    private void initialize16(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam,
        final MainComponent mainComponent) {
      // Scoped: DoubleCheck creates the instance lazily on the first get() and returns the same
      // one afterwards. Assigned before the next two lines so both receive the wrapped provider.
      this.rocketLinkPaymentMethodInteractorProvider = DoubleCheck.provider(new RocketLinkPaymentMethodInteractor_Factory(rocketProvider));
      // Scoped, so every consumer shares one link-SBP interactor with the screen events provider
      // on the next line.
      this.chatLinkSbpInteractorProvider = DoubleCheck.provider(new ChatLinkSbpInteractor_Factory(provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, chatContextDataInteractorProvider, navigatorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketLinkPaymentMethodInteractorProvider, stringResourceWrapperProvider));
      // Unscoped: each get() builds a new events provider. The interactors it wraps stay shared
      // because their providers are DoubleCheck-wrapped.
      this.chatLinkSbpScreenEventsProvider = new ChatLinkSbpScreenEventsProvider_Factory(chatLinkSbpInteractorProvider, paymentMethodControllerProvider, rocketLinkPaymentMethodInteractorProvider);
      // rocketAuth, rocketCodeLogin, chatCodeLogin and the informer controller providers are not
      // assigned in this method, so they must already be set when it runs.
      this.chatCodeLoginScreenEventsProvider = new ChatCodeLoginScreenEventsProvider_Factory(rocketAuthInteractorProvider, rocketCodeLoginInteractorProvider, chatCodeLoginInteractorProvider, provideUiKitInformerControllerProvider, chatContextDataInteractorProvider);
      // chatAcceptSubscriptionInvitationInteractorProvider is only read here, so it must already
      // be set when this method runs.
      this.chatMoveToAcceptSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new ChatMoveToAcceptSubscriptionInvitationInteractor_Factory(chatContextDataInteractorProvider, chatAcceptSubscriptionInvitationInteractorProvider, chatStateMachineRepositoryProvider));
      // Scoped, and assigned before the payment-by-* factories below, which all take it; they
      // share one content-result instance.
      this.chatPaymentContentResultInteractorProvider = DoubleCheck.provider(new ChatPaymentContentResultInteractor_Factory(chatContextDataInteractorProvider, chatNavigatorInteractorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, resourcesWrapperProvider, rocketPaymentContentInteractorProvider));
      // Must precede the next line, which passes this provider into the upsale interactor factory.
      this.rocketUpsaleTrialIziToIviInteractorProvider = DoubleCheck.provider(new RocketUpsaleTrialIziToIviInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Scoped; assigned before the subscription-result factory on the next line, which depends on
      // it.
      this.chatUpsaleTrialIziToIviInteractorProvider = DoubleCheck.provider(new ChatUpsaleTrialIziToIviInteractor_Factory(chatContextDataInteractorProvider, provideSubscriptionRepositoryProvider, chatEventInteractorProvider, rocketUpsaleTrialIziToIviInteractorProvider, provideBillingRepositoryProvider, chatNavigatorInteractorProvider, notificationsControllerProvider, chatEventInteractorProvider));
      // Scoped result handler shared by every payment-by-* interactor below. Two get() calls from
      // different payment flows return the same instance.
      this.chatPaymentSubscriptionResultInteractorProvider = DoubleCheck.provider(new ChatPaymentSubscriptionResultInteractor_Factory(provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatEventInteractorProvider, chatContextDataInteractorProvider, fraudTrialInteractorProvider, provideSubscriptionRepositoryProvider, chatNavigatorInteractorProvider, notificationsControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, resourcesWrapperProvider, rocketPaymentSubscriptionInteractorProvider, screenResultProvider, stringResourceWrapperProvider, subscriptionControllerProvider, abTestsManagerProvider, chatUpsaleTrialIziToIviInteractorProvider));
      // Unscoped: every get() returns a new new-bank-card interactor. Both result interactors it
      // receives are the shared scoped ones.
      this.chatPaymentByNewBankCardInteractorProvider = new ChatPaymentByNewBankCardInteractor_Factory(bankCardTemplateProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider, chatStateMachineRepositoryProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, stringResourceWrapperProvider);
      // Scoped, unlike the new-card and new-SBP factories around it, so every setup interactor
      // that takes it reuses one SberPay interactor.
      this.chatPaymentByNewSberPayInteractorProvider = DoubleCheck.provider(new ChatPaymentByNewSberPayInteractor_Factory(chatStateMachineRepositoryProvider, paymentMethodControllerProvider, chatContextDataInteractorProvider, checkCreditStatusInteractorProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider, provideBillingRepositoryProvider));
      // Unscoped; a new instance on each get().
      this.chatPaymentByNewSbpInteractorProvider = new ChatPaymentByNewSbpInteractor_Factory(provideBillingRepositoryProvider, chatContextDataInteractorProvider, checkCreditStatusInteractorProvider, paymentMethodsInteractorProvider, chatPaymentContentResultInteractorProvider, paymentMethodControllerProvider, chatPaymentSubscriptionResultInteractorProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, chatStateMachineRepositoryProvider);
      // Scoped and assigned before rocketChatInteractorProvider, which takes it as a dependency.
      this.rocketSendSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new RocketSendSubscriptionInvitationInteractor_Factory(rocketProvider));
      // Scoped Rocket chat interactor. It must be built before both setup interactors below, which
      // take it.
      this.rocketChatInteractorProvider = DoubleCheck.provider(new RocketChatInteractor_Factory(chatContextDataInteractorProvider, rocketProvider, rocketAcceptSubscriptionInvitationInteractorProvider, rocketCertificateActivationInteractorProvider, rocketAuthInteractorProvider, rocketChangePaymentMethodInteractorProvider, rocketCodeLoginInteractorProvider, rocketLinkPaymentMethodInteractorProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, rocketPincodeInteractorProvider, rocketProfilesInteractorProvider, rocketSendSubscriptionInvitationInteractorProvider, stringResourceWrapperProvider));
      // Unscoped, so chatMoveToPaymentContentInteractor receives a fresh setup interactor each
      // time it obtains one. It needs the three new-payment providers assigned above.
      this.chatSetupPaymentContentInteractorProvider = new ChatSetupPaymentContentInteractor_Factory(abTestsManagerProvider, paymentMethodControllerProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatPaymentByNewBankCardInteractorProvider, chatPaymentByNewSberPayInteractorProvider, chatPaymentByNewSbpInteractorProvider, provideContentRepositoryImplProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketChatInteractorProvider, rocketPaymentContentInteractorProvider, stringResourceWrapperProvider, versionInfoProvider);
      // The content collisions interactor comes from a static create() with no dependencies, so it
      // needs no field of its own.
      this.chatMoveToPaymentContentInteractorProvider = new ChatMoveToPaymentContentInteractor_Factory(provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatPaymentContentResultInteractorProvider, chatSetupPaymentContentInteractorProvider, PaymentContentCollisionsInteractor_Factory.create(), rocketChatInteractorProvider);
      // Scoped, in contrast to the content setup interactor two lines up, so subscription setup
      // state is shared within this component.
      this.chatSetupPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new ChatSetupPaymentSubscriptionInteractor_Factory(abTestsManagerProvider, paymentMethodControllerProvider, provideBillingRepositoryProvider, chatContextDataInteractorProvider, chatPaymentByNewBankCardInteractorProvider, chatPaymentByNewSberPayInteractorProvider, chatPaymentByNewSbpInteractorProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, resourcesWrapperProvider, rocketChatInteractorProvider, rocketPaymentSubscriptionInteractorProvider, subscriptionControllerProvider, serverTimeSynchronizerProvider, userControllerProvider));
      // userControllerProvider and subscriptionControllerProvider are read, not assigned, here;
      // they must already be set.
      this.paymentSubscriptionCollisionsInteractorProvider = new PaymentSubscriptionCollisionsInteractor_Factory(userControllerProvider, subscriptionControllerProvider);
      // Depends on activityProvider, so this resolver cannot be created until that provider has
      // been assigned.
      this.playBillingProblemResolverInteractorProvider = new PlayBillingProblemResolverInteractor_Factory(activityProvider);
      // PlayPurchaser is taken from mainComponent, not built from providers in this component.
      this.playPurchaserProvider = new PlayPurchaserProvider(mainComponent);
      // Its problem-resolver and purchaser providers are assigned on the two lines just above,
      // which must stay ahead of this call.
      this.chatPaymentByGooglePlayInteractorProvider = new ChatPaymentByGooglePlayInteractor_Factory(chatContextDataInteractorProvider, chatEventInteractorProvider, navigatorProvider, chatPaymentContentResultInteractorProvider, paymentMethodControllerProvider, chatPaymentSubscriptionResultInteractorProvider, playBillingProblemResolverInteractorProvider, playPurchaserProvider, subscriptionControllerProvider, serverTimeSynchronizerProvider);
      // Unscoped; only needs the billing repository and the two shared result interactors.
      this.chatPaymentByIviAccountInteractorProvider = new ChatPaymentByIviAccountInteractor_Factory(provideBillingRepositoryProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider);
      // Unscoped. It reuses the shared result interactors, so a payment outcome reaches the same
      // handlers as the new-card flow.
      this.chatPaymentByExistingBankCardInteractorProvider = new ChatPaymentByExistingBankCardInteractor_Factory(bankCardTemplateProvider, provideBillingRepositoryProvider, rocketPaymentContentInteractorProvider, rocketPaymentSubscriptionInteractorProvider, checkCreditStatusInteractorProvider, chatStateMachineRepositoryProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider);
      // Same three dependencies as the account and SberPay variants; each get() builds a new
      // instance.
      this.chatPaymentByExistingSbpInteractorProvider = new ChatPaymentByExistingSbpInteractor_Factory(provideBillingRepositoryProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider);
      // Last assignment in this method; nothing here reads this field, so its position in the
      // sequence is not constrained by this method.
      this.chatPaymentByExistingSberPayInteractorProvider = new ChatPaymentByExistingSberPayInteractor_Factory(provideBillingRepositoryProvider, chatPaymentContentResultInteractorProvider, chatPaymentSubscriptionResultInteractorProvider);
    }

    private Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

    /**
     * Runs as one step of the component's wiring and assumes that every provider field it reads
     * but does not assign here already holds its provider. Each factory keeps the provider
     * references it is given when it is constructed. A field that is still null at that point
     * stays null inside that factory, and the factory's get() then throws a NullPointerException.
     */
    private void initialize17(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // DoubleCheck memoizes the factory, so every dependant of this component shares one
      // ChatPaymentSubscriptionInteractor, created on the first get(). The nine payment-route
      // providers are passed by position. Their order follows this factory's constructor, which
      // takes the new-Sbp provider before the new-SberPay one.
      this.chatPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new ChatPaymentSubscriptionInteractor_Factory(chatContextDataInteractorProvider, chatPaymentByGooglePlayInteractorProvider, chatPaymentByIviAccountInteractorProvider, chatPaymentByNewBankCardInteractorProvider, chatPaymentByNewSbpInteractorProvider, chatPaymentByNewSberPayInteractorProvider, chatPaymentByExistingBankCardInteractorProvider, chatPaymentByExistingSbpInteractorProvider, chatPaymentByExistingSberPayInteractorProvider, resourcesWrapperProvider, subscriptionControllerProvider, serverTimeSynchronizerProvider));
      this.openSubscriptionsManagementInteractorProvider = new OpenSubscriptionsManagementInteractor_Factory(navigatorProvider);
      this.chatOneClickPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new ChatOneClickPaymentSubscriptionInteractor_Factory(chatContextDataInteractorProvider, chatSetupPaymentSubscriptionInteractorProvider, chatPaymentSubscriptionInteractorProvider, subscriptionControllerProvider, openSubscriptionsManagementInteractorProvider));
      this.chatMoveToPaymentSubscriptionInteractorProvider = DoubleCheck.provider(new ChatMoveToPaymentSubscriptionInteractor_Factory(chatContextDataInteractorProvider, chatSetupPaymentSubscriptionInteractorProvider, paymentSubscriptionCollisionsInteractorProvider, provideBillingRepositoryProvider, chatPaymentSubscriptionResultInteractorProvider, chatOneClickPaymentSubscriptionInteractorProvider));
      this.chatPaymentContentInteractorProvider = DoubleCheck.provider(new ChatPaymentContentInteractor_Factory(chatContextDataInteractorProvider, chatPaymentByGooglePlayInteractorProvider, chatPaymentByIviAccountInteractorProvider, chatPaymentByNewBankCardInteractorProvider, chatPaymentByNewSberPayInteractorProvider, chatPaymentByNewSbpInteractorProvider, chatPaymentByExistingBankCardInteractorProvider, chatPaymentByExistingSberPayInteractorProvider, chatPaymentByExistingSbpInteractorProvider, resourcesWrapperProvider));
      this.chatPaymentContentScreenEventsProvider = new ChatPaymentContentScreenEventsProvider_Factory(chatEventInteractorProvider, chatMoveToPaymentContentInteractorProvider, chatPaymentContentInteractorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketPaymentContentInteractorProvider, stringResourceWrapperProvider, userControllerProvider);
      // Unscoped, so a new error interactor is built on each get(). It routes to both the
      // subscription result provider and the content result provider, so both must be assigned
      // before this line.
      this.chatPaymentErrorInteractorProvider = new ChatPaymentErrorInteractor_Factory(chatPaymentSubscriptionResultInteractorProvider, chatPaymentContentResultInteractorProvider);
      this.certificateActivationInteractorProvider = new CertificateActivationInteractor_Factory(subscriptionControllerProvider, provideBillingRepositoryProvider, fraudTrialInteractorProvider);
      this.chatPaymentSubscriptionScreenEventsProvider = new ChatPaymentSubscriptionScreenEventsProvider_Factory(paymentMethodControllerProvider, chatContextDataInteractorProvider, chatEventInteractorProvider, chatMoveToPaymentSubscriptionInteractorProvider, chatNavigatorInteractorProvider, paymentMethodsInteractorProvider, chatPaymentSubscriptionInteractorProvider, chatStateMachineRepositoryProvider, rocketAuthInteractorProvider, rocketPaymentSubscriptionInteractorProvider, subscriptionControllerProvider, superVpkControllerModuleProvider, serverTimeSynchronizerProvider, userControllerProvider, certificateActivationInteractorProvider, notificationsControllerProvider, provideBillingRepositoryProvider, rocketUpsaleTrialIziToIviInteractorProvider);
      this.profileAdvancedInputNameInteractorProvider = new ProfileAdvancedInputNameInteractor_Factory(userControllerProvider, chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider, chatContextDataInteractorProvider, versionInfoProvider, chatNavigatorInteractorProvider);
      this.profileCreateErrorInteractorProvider = new ProfileCreateErrorInteractor_Factory(chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider);
      this.profileEditNameErrorInteractorProvider = new ProfileEditNameErrorInteractor_Factory(chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider);
      // Memoized, so a single batch generator is kept for the lifetime of this component.
      this.chatRecyclerBatchGeneratorProvider = DoubleCheck.provider(new ChatRecyclerBatchGenerator_Factory(resourcesWrapperProvider));
      this.chatResultScreenEventsProvider = new ChatResultScreenEventsProvider_Factory(chatNavigatorInteractorProvider, chatStateMachineRepositoryProvider, rocketLinkPaymentMethodInteractorProvider, rocketPincodeInteractorProvider, screenResultProvider);
      this.rocketBackInteractorProvider = DoubleCheck.provider(new RocketBackInteractor_Factory(rocketProvider));
      this.rocketCurrentChatStateInteractorProvider = DoubleCheck.provider(new RocketCurrentChatStateInteractor_Factory(rocketCertificateActivationInteractorProvider, rocketAuthInteractorProvider, rocketCodeLoginInteractorProvider, rocketProfilesInteractorProvider, rocketPincodeInteractorProvider));
      this.chatSendSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new ChatSendSubscriptionInvitationInteractor_Factory(godFatherPiviRequesterProvider, versionInfoProvider, chatContextDataInteractorProvider, chatStateMachineRepositoryProvider, authPiviRequesterProvider, versionInfoProvider, userControllerProvider, navigatorProvider, rocketSendSubscriptionInvitationInteractorProvider));
      this.chatSendSubscriptionInvitationEventsProvider = new ChatSendSubscriptionInvitationEventsProvider_Factory(chatSendSubscriptionInvitationInteractorProvider, rocketSendSubscriptionInvitationInteractorProvider);
      this.chatSetPincodeInteractorProvider = new ChatSetPincodeInteractor_Factory(userControllerProvider, rocketPincodeInteractorProvider, versionInfoProvider, pincodePiviRequesterProvider);
      this.chatSendPincodeInteractorProvider = new ChatSendPincodeInteractor_Factory(provideUserRepositoryProvider);
      this.chatSetPincodeEventsProvider = new ChatSetPincodeEventsProvider_Factory(chatStateMachineRepositoryProvider, chatSetPincodeInteractorProvider, chatSendPincodeInteractorProvider, chatContextDataInteractorProvider, chatNavigatorInteractorProvider, confirmEmailInteractorProvider, userControllerProvider, versionInfoProvider, userSettingsProvider, provideUiKitInformerControllerProvider, stringResourceWrapperProvider, rocketPincodeInteractorProvider, rocketProfilesInteractorProvider);
      // Memoized, so card linking keeps one interactor instance for the life of this component.
      this.chatLinkBankCardInteractorProvider = DoubleCheck.provider(new ChatLinkBankCardInteractor_Factory(chatStateMachineRepositoryProvider, provideBillingRepositoryProvider, navigatorProvider, checkPsAccountAddedInteractorProvider, bankCardTemplateProvider, stringResourceWrapperProvider, chatContextDataInteractorProvider));
      this.chatQualityWarningInteractorProvider = DoubleCheck.provider(new ChatQualityWarningInteractor_Factory(chatContextDataInteractorProvider, chatStateMachineRepositoryProvider, rocketPaymentContentInteractorProvider, stringResourceWrapperProvider));
      this.chatLinkSberPayInteractorProvider = DoubleCheck.provider(new ChatLinkSberPayInteractor_Factory(provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, chatContextDataInteractorProvider, navigatorProvider, paymentMethodControllerProvider, chatStateMachineRepositoryProvider, rocketLinkPaymentMethodInteractorProvider));
      // This is the last assignment in the method, and nothing below it depends on it. Its
      // dependencies, including chatChangePaymentMethodByNewPaymentOptionInteractorProvider, must
      // already be set when this line runs.
      this.chatChangePaymentMethodInteractorProvider = DoubleCheck.provider(new ChatChangePaymentMethodInteractor_Factory(abTestsManagerProvider, provideBillingRepositoryProvider, chatChangePaymentMethodByNewPaymentOptionInteractorProvider, chatContextDataInteractorProvider, paymentMethodControllerProvider, paymentMethodsInteractorProvider, chatStateMachineRepositoryProvider, rocketChatInteractorProvider, rocketChangePaymentMethodInteractorProvider, subscriptionControllerProvider));
    }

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

    /**
     * Fields are not final because the init methods fill them in after construction. Any one of
     * them is null until its assignment has run.
     */
    private Provider<ZenvirenChatController> zenvirenChatControllerProvider;

    private Provider<LogController> logControllerProvider;

    private Provider<HelpRocketInteractor> helpRocketInteractorProvider;

    private Provider<ReportProblemNavigationInteractor> reportProblemNavigationInteractorProvider;

    private Provider<HelpNavigationInteractor> helpNavigationInteractorProvider;

    private Provider<HelpScreenPresenter> helpScreenPresenterProvider;

    private Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider;

    private Provider<FaqNavigationInteractor> faqNavigationInteractorProvider;

    private Provider<FaqScreenPresenter> faqScreenPresenterProvider;

    private Provider<FaqInteractor> faqInteractorProvider;

    private Provider<FaqRocketInteractor> faqRocketInteractorProvider;

    private Provider<SeasonInfoInteractor> seasonInfoInteractorProvider;

    private Provider<HtmlTextNavigationInteractor> htmlTextNavigationInteractorProvider;

    private Provider<LogHelpInteractor> logHelpInteractorProvider;

    private Provider<GetTextFromUrlInteractor> getTextFromUrlInteractorProvider;

    private Provider<HtmlTextScreenPresenter> htmlTextScreenPresenterProvider;

    private Provider<HtmlTextRocketInteractor> htmlTextRocketInteractorProvider;

    private Provider<SupportInfoInteractor> supportInfoInteractorProvider;

    private Provider<FaqRepository> faqRepositoryProvider;

    /**
     * Wires the download, help, FAQ, HTML text and about screens. Factory constructors read each
     * provider field when they run, so a field read here must already be set. Fields read but not
     * set in this method (navigatorProvider, rocketProvider, screenResultProvider,
     * versionInfoProvider and others) must be set before this method is called, or the factory
     * keeps a null. Setting such a field later does not reach factories already built here.
     */
    private void initialize19(RepositoriesModule repositoriesModule,
        LongClickOnBoardingModule longClickOnBoardingModule, MainComponent mainComponent) {
      // DoubleCheck.provider caches the first instance, so every get() on this component returns
      // the same interactor, even across threads. This factory takes no dependencies, hence
      // create().
      this.downloadStartSerialRocketInteractorProvider = DoubleCheck.provider(DownloadStartSerialRocketInteractor_Factory.create());
      // Not wrapped in DoubleCheck, so each get() builds a new error interactor. It must be set
      // before the next-but-one line, which passes it to the serial presenter factory.
      this.downloadStartErrorInteractorProvider = new DownloadStartErrorInteractor_Factory(navigatorProvider);
      // Also unscoped, and set before the serial presenter factory reads it below. Moving this
      // line after that constructor would hand the factory a null.
      this.seasonInfoInteractorProvider = new SeasonInfoInteractor_Factory(versionInfoProvider, provideContentRepositoryImplProvider);
      // Arguments are positional and must match the factory constructor's parameter order exactly.
      // Several share a type, such as the interactor providers, so a swap may still compile and
      // only fail at runtime.
      this.downloadStartSerialScreenPresenterProvider = DoubleCheck.provider(new DownloadStartSerialScreenPresenter_Factory(rocketProvider, screenResultProvider, downloadStartNavigationInteractorProvider, versionInfoProvider, downloadStartSerialInteractorProvider, downloadChooseSerialInteractorProvider, getSerialEpisodesInteractorProvider, downloadProgressInteractorProvider, downloadStartSerialRocketInteractorProvider, downloadStartErrorInteractorProvider, stringResourceWrapperProvider, userControllerProvider, baseScreenDependenciesProvider, clickWhenNoConnectionInteractorProvider, downloadSettingsProvider, subscriptionControllerProvider, seasonInfoInteractorProvider));
      // Set before the following line, which captures it for the choose presenter.
      this.downloadChooseNavigationInteractorProvider = DoubleCheck.provider(new DownloadChooseNavigationInteractor_Factory(navigatorProvider));
      this.downloadChooseScreenPresenterProvider = DoubleCheck.provider(new DownloadChooseScreenPresenter_Factory(rocketProvider, screenResultProvider, downloadChooseNavigationInteractorProvider, baseScreenDependenciesProvider, preferencesManagerProvider, stringResourceWrapperProvider));
      // The log controller comes from mainComponent and is not wrapped here, so any reuse depends
      // on what mainComponent hands out. It has to come before LogHelpInteractor_Factory, which
      // captures it on the next line.
      this.logControllerProvider = new LogControllerProvider(mainComponent);
      // Unscoped, so a new LogHelpInteractor is made on each get().
      this.logHelpInteractorProvider = new LogHelpInteractor_Factory(logControllerProvider);
      this.helpNavigationInteractorProvider = DoubleCheck.provider(new HelpNavigationInteractor_Factory(navigatorProvider));
      // Comes from mainComponent, like the log controller, and is set before the help presenter
      // factory reads it.
      this.zenvirenChatControllerProvider = new ZenvirenChatControllerProvider(mainComponent);
      this.helpRocketInteractorProvider = DoubleCheck.provider(new HelpRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
      // Comes from mainComponent and is needed by the help presenter below.
      this.supportInfoInteractorProvider = new SupportInfoInteractorProvider(mainComponent);
      // The help presenter takes 18 providers by position. appBuildConfigurationProvider and
      // stringResourceWrapperProvider each appear twice because the constructor has two parameters
      // fed by each. Keep every argument in its slot when the constructor changes.
      this.helpScreenPresenterProvider = DoubleCheck.provider(new HelpScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, appBuildConfigurationProvider, contextProvider, deviceIdProvider, logHelpInteractorProvider, provideUiKitInformerControllerProvider, navigatorProvider, helpNavigationInteractorProvider, zenvirenChatControllerProvider, helpRocketInteractorProvider, versionInfoProvider, stringResourceWrapperProvider, supportInfoInteractorProvider, userControllerProvider, dialogsControllerProvider, appBuildConfigurationProvider, stringResourceWrapperProvider));
      // Built here so that one scoped instance exists per component.
      this.reportProblemNavigationInteractorProvider = DoubleCheck.provider(new ReportProblemNavigationInteractor_Factory(navigatorProvider));
      this.faqRocketInteractorProvider = DoubleCheck.provider(new FaqRocketInteractor_Factory(rocketProvider));
      // Scoped, so FaqInteractor and anything else asking for it share one repository per
      // component. It must be set before the next line.
      this.faqRepositoryProvider = DoubleCheck.provider(new FaqRepository_Factory(versionInfoProvider, cacheManagerProvider));
      // Captures faqRepositoryProvider, so this line must stay after the repository line.
      this.faqInteractorProvider = DoubleCheck.provider(new FaqInteractor_Factory(faqRepositoryProvider));
      this.faqNavigationInteractorProvider = DoubleCheck.provider(new FaqNavigationInteractor_Factory(navigatorProvider, stringResourceWrapperProvider));
      // Reads the three FAQ providers set just above. Reordering those lines below this one would
      // pass nulls.
      this.faqScreenPresenterProvider = DoubleCheck.provider(new FaqScreenPresenter_Factory(screenResultProvider, faqRocketInteractorProvider, presenterErrorHandlerProvider, navigatorProvider, faqInteractorProvider, faqNavigationInteractorProvider));
      this.htmlTextRocketInteractorProvider = DoubleCheck.provider(new HtmlTextRocketInteractor_Factory(rocketProvider));
      // Unscoped, so a new GetTextFromUrlInteractor is made on each get(). The repository factory
      // has no dependencies, hence create().
      this.getTextFromUrlInteractorProvider = new GetTextFromUrlInteractor_Factory(GetTextFromUrlRepositoryImpl_Factory.create());
      this.htmlTextNavigationInteractorProvider = DoubleCheck.provider(new HtmlTextNavigationInteractor_Factory(navigatorProvider));
      // Needs htmlTextRocketInteractorProvider, getTextFromUrlInteractorProvider and
      // htmlTextNavigationInteractorProvider to be assigned above.
      this.htmlTextScreenPresenterProvider = DoubleCheck.provider(new HtmlTextScreenPresenter_Factory(navigatorProvider, presenterErrorHandlerProvider, htmlTextRocketInteractorProvider, screenResultProvider, getTextFromUrlInteractorProvider, htmlTextNavigationInteractorProvider));
      this.aboutNavigationInteractorProvider = DoubleCheck.provider(new AboutNavigationInteractor_Factory(navigatorProvider));
      this.aboutScreenRocketInteractorProvider = DoubleCheck.provider(new AboutScreenRocketInteractor_Factory(rocketProvider));
    }

        private Provider<OfflineCatalogManager> offlineCatalogProvider;

        private Provider<HandleDownloadRocketInteractor> handleDownloadRocketInteractorProvider;

        private Provider<PersonRepository> providePersonRepositoryProvider;

        /**
     * Holds the rx TvChannelsRepository from modelrepository. The availability-status interactor
     * reads this one, not the screen-level repository above.
     */
        private Provider<TvChannelsRepository> provideTvChannelsRepositoryProvider;

        private Provider<LightCollectionInfoRepository> provideLightCollectionInfoRepositoryProvider;

        private Provider<PerfSettingsController> perfSettingsControllerProvider;

        private Provider<PreviewInteractor> previewInteractorProvider;

        private Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

        private Provider<ru.valvonex.modelrepository.rx.UserRepository> provideUserRepositoryProvider;

        /**
         * Fields used here but not assigned here, such as rocketProvider, userControllerProvider
         * and versionInfoProvider, must already be set before this runs. Each factory keeps the
         * Provider reference it is given, so one that is still null now stays null and fails only
         * when get() is called later.
         */
        private void initialize2(final RepositoriesModule repositoriesModuleParam, final LongClickOnBoardingModule longClickOnBoardingModuleParam, final MainComponent mainComponent) {
            // Providers built from mainComponent are created ahead of the local factories that are
            // handed them below.
            this.userSettingsProvider = new UserSettingsProvider(mainComponent);
            this.notificationsControllerProvider = new NotificationsControllerProvider(mainComponent);
            this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponent);
            // Not wrapped in DoubleCheck, so every get() builds a new
            // BlocksCarouselRocketInteractor. It needs stringResourceWrapperProvider, which is why
            // that provider is assigned on the line above.
            this.blocksCarouselRocketInteractorProvider = new BlocksCarouselRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider);
            this.blocksCarouselControllerProvider = new BlocksCarouselControllerProvider(mainComponent);
            // DoubleCheck creates the instance on the first get() and returns that same instance
            // on every later call. Its double-checked locking means concurrent first calls still
            // create only one.
            this.blocksCarouselStoreInteractorProvider = DoubleCheck.provider(BlocksCarouselStoreInteractor_Factory.create());
            this.offlineCatalogProvider = new OfflineCatalogProvider(mainComponent);
            this.downloadStorageProvider = new DownloadStorageProvider(mainComponent);
            this.deviceSettingsProvider = new DeviceSettingsProviderProvider(mainComponent);
            this.handleDownloadRocketInteractorProvider = DoubleCheck.provider(new HandleDownloadRocketInteractor_Factory(rocketProvider));
            // Needs stringResourceWrapperProvider and handleDownloadRocketInteractorProvider, so
            // both are assigned above it. Because it is scoped, every consumer in this component
            // shares one HandleDownloadInteractor.
            this.handleDownloadInteractorProvider = DoubleCheck.provider(new HandleDownloadInteractor_Factory(stringResourceWrapperProvider, userControllerProvider, subscriptionControllerProvider, provideUiKitInformerControllerProvider, offlineCatalogProvider, downloadStorageProvider, navigatorProvider, deviceSettingsProvider, handleDownloadRocketInteractorProvider, connectionControllerProvider));
            this.dialogsControllerProvider = new DialogsControllerProvider(mainComponent);
            // The repository factories are unscoped: each get() calls the RepositoriesModule
            // method again with freshly resolved dependencies.
            this.provideSubscriptionRepositoryProvider = new RepositoriesModule_ProvideSubscriptionRepositoryFactory(repositoriesModuleParam, versionInfoProvider);
            this.providePersonRepositoryProvider = new RepositoriesModule_ProvidePersonRepositoryFactory(repositoriesModuleParam, cacheManagerProvider);
            this.provideTvChannelsRepositoryProvider = new RepositoriesModule_ProvideTvChannelsRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
            this.provideLightCollectionInfoRepositoryProvider = (Provider) new RepositoriesModule_ProvideLightCollectionInfoRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
            this.perfSettingsControllerProvider = new PerfSettingsControllerProvider(mainComponent);
            // Needs perfSettingsControllerProvider, so it follows that assignment. Scoped, so one
            // PreviewInteractor is shared within this component.
            this.previewInteractorProvider = DoubleCheck.provider(new PreviewInteractor_Factory(cacheManagerProvider, versionInfoProvider, perfSettingsControllerProvider, abTestsManagerProvider));
            this.aliveRunnerProvider = new AliveRunnerProvider(mainComponent);
            this.deviceIdProvider = new DeviceIdProviderProvider(mainComponent);
            this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponent);
            // Must be assigned before checkSegmentInteractorProvider, which takes it as a
            // dependency.
            this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
            // Unscoped, so each get() builds its own CheckSegmentInteractor. It is assigned before
            // pagesInteractorFactoryProvider, which consumes it.
            this.checkSegmentInteractorProvider = new CheckSegmentInteractor_Factory(versionInfoProvider, provideUserRepositoryProvider, preferencesManagerProvider, serverTimeSynchronizerProvider);
            // Comes last because it takes almost every provider built above, and moving it earlier
            // would hand it null references. DoubleCheck makes one PagesInteractorFactory per
            // component, built on the first get(). Its dependencies are resolved at that point,
            // not here.
            this.pagesInteractorFactoryProvider = DoubleCheck.provider(new PagesInteractorFactory_Factory(abTestsManagerProvider, rocketProvider, versionInfoProvider, cacheManagerProvider, navigatorProvider, subscriptionControllerProvider, userControllerProvider, resourcesWrapperProvider, appBuildConfigurationProvider, categoriesRepositoryProvider, appStatesGraphProvider, serverTimeSynchronizerProvider, prefetcherProvider, watchLaterControllerProvider, provideUiKitInformerControllerProvider, addOrRemoveFavouriteInteractorProvider, userSettingsProvider, notificationsControllerProvider, blocksCarouselRocketInteractorProvider, blocksCarouselControllerProvider, blocksCarouselStoreInteractorProvider, handleDownloadInteractorProvider, downloadStorageProvider, dialogsControllerProvider, provideSubscriptionRepositoryProvider, providePersonRepositoryProvider, provideTvChannelsRepositoryProvider, provideLightCollectionInfoRepositoryProvider, previewInteractorProvider, perfSettingsControllerProvider, aliveRunnerProvider, checkSegmentInteractorProvider));
            // Scoped, so one PresenterErrorHandler is shared by every consumer of this component.
            this.presenterErrorHandlerProvider = DoubleCheck.provider(new PresenterErrorHandler_Factory(connectionControllerProvider, appStatesGraphProvider));
        }

    private Provider<FlowInteractor> flowInteractorProvider;

    private Provider<FlowItemsRepository> flowItemsRepositoryProvider;

    private Provider<FlowNavigationInteractor> flowNavigationInteractorProvider;

    private Provider<FlowPiviRequester> flowPiviRequesterProvider;

    private Provider<FlowPreloadController> flowPreloadControllerProvider;

    private Provider<FlowScreenPresenter> flowScreenPresenterProvider;

    private Provider<FlowScreenRocketInteractor> flowScreenRocketInteractorProvider;

    private Provider<GetSubscriptionStateInteractor> getSubscriptionStateInteractorProvider;

    private Provider<ActivityCallbacksProvider> lifecycleProvider;

    private Provider<MenuInteractor> menuInteractorProvider;

    /**
         * The full package name here keeps this type distinct from any other
         * NotificationsInteractor.
         */
    private Provider<ru.valvonex.client.screensimpl.notifications.interactor.NotificationsInteractor> notificationsInteractorProvider2;

    private Provider<PlayChangeSubscriptionInteractor> playChangeSubscriptionInteractorProvider;

    private Provider<PlayRenewSubscriptionInteractor> playRenewSubscriptionInteractorProvider;

    private Provider<ProfilesRepository> profilesRepositoryFlowProvider;

    /**
     * This is the flow BillingRepository, which GetPurchasesInteractor uses. The rx one on the
     * next field is a different type and goes to ProfileScreenPresenter.
     */
    private Provider<BillingRepository> provideBillingRepositoryFlowProvider;

    private Provider<LandingRepository> provideLandingRepositoryProvider;

    private Provider<NotificationsRepository> provideNotificationRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryFlowProvider;

    private Provider<PullerPiviRequester> pullerPiviRequesterProvider;

    private Provider<SettingsNavigationInteractor> settingsNavigationInteractorProvider;

    private Provider<SettingsRocketInteractor> settingsRocketInteractorProvider;

    private Provider<SettingsScreenPresenter> settingsScreenPresenterProvider;

    private Provider<SubscriptionForceRenewInteractor> subscriptionForceRenewInteractorProvider;

    private Provider<SubscriptionRocketInteractor> subscriptionRocketInteractorProvider;

    private Provider<SubscriptionScreenPresenter> subscriptionScreenPresenterProvider;

    private Provider<UserAccountsController> userAccountsControllerProvider;

    private Provider<UserDonorController> userDonorControllerProvider;

    /**
     * Each factory below receives the value its provider fields hold at the moment of the call.
     * Every field read here must therefore already be assigned before this method runs, or the
     * factory gets null. The assignments inside the method also follow dependency order. For
     * example, countryRepositoryProvider and flowPiviRequesterProvider are set before
     * flowItemsRepositoryProvider, which is set before flowInteractorProvider, which is set before
     * flowScreenPresenterProvider. Moving a line above the line that sets its input passes null
     * instead.
     */
    private void initialize20(RepositoriesModule repositoriesModule,
        LongClickOnBoardingModule longClickOnBoardingModule, MainComponent mainComponent) {
      // Assigned before flowScreenPresenterProvider, which takes it as an argument.
      this.flowNavigationInteractorProvider = DoubleCheck.provider(new FlowNavigationInteractor_Factory(navigatorProvider, connectionControllerProvider, dialogsControllerProvider, appStatesGraphProvider));
      this.flowScreenRocketInteractorProvider = DoubleCheck.provider(new FlowScreenRocketInteractor_Factory(rocketProvider));
      // Built from mainComponent rather than from a factory here. It is not wrapped in
      // DoubleCheck, so each get() goes back to that provider.
      this.lifecycleProvider = new LifecycleProviderProvider(mainComponent);
      // Not wrapped in DoubleCheck, so each get() runs the module factory again. Whether that
      // yields a new repository is up to RepositoriesModule.
      this.countryRepositoryProvider = new RepositoriesModule_CountryRepositoryFactory(repositoriesModule, cacheManagerProvider);
      this.flowPiviRequesterProvider = new FlowPiviRequester_Factory(piviRetrofitClientProvider);
      // Needs countryRepositoryProvider and flowPiviRequesterProvider from the two lines above.
      this.flowItemsRepositoryProvider = DoubleCheck.provider(new FlowItemsRepository_Factory(versionInfoProvider, userControllerProvider, countryRepositoryProvider, flowPiviRequesterProvider));
      this.flowPreloadControllerProvider = new FlowPreloadControllerProvider(mainComponent);
      // Needs flowItemsRepositoryProvider and flowPreloadControllerProvider, so it must stay after
      // both.
      this.flowInteractorProvider = DoubleCheck.provider(new FlowInteractor_Factory(flowItemsRepositoryProvider, aliveRunnerProvider, flowPreloadControllerProvider, checkInFavouriteRepositoryProvider, appBuildConfigurationProvider));
      // The arguments are positional and must follow the order of the factory's constructor
      // parameters. A provider of a different type in a slot fails to compile. Because the
      // interactor providers passed in are DoubleCheck-wrapped, the presenter and any other user
      // of them within this component get the same instances.
      this.flowScreenPresenterProvider = DoubleCheck.provider(new FlowScreenPresenter_Factory(screenResultProvider, flowNavigationInteractorProvider, presenterErrorHandlerProvider, flowScreenRocketInteractorProvider, navigatorProvider, activityProvider, rocketProvider, deviceIdProvider, prefetcherProvider, aliveRunnerProvider, lifecycleProvider, keepScreenControllerProvider, embeddedPlayerProvider, addOrRemoveFavouriteInteractorProvider, flowInteractorProvider, subscriptionControllerProvider, versionInfoProvider, appStatesGraphProvider, userSettingsProvider, appBuildConfigurationProvider, menuInteractorProvider, provideContentRepositoryImplProvider, abTestsManagerProvider, userControllerProvider, provideBillingRepositoryFlowProvider));
      // Set here, just ahead of getSubscriptionStateInteractorProvider, its only user in this
      // method.
      this.provideUserRepositoryFlowProvider = new RepositoriesModule_ProvideUserRepositoryFlowFactory(repositoriesModule, versionInfoProvider);
      // Reads both the landing and billing flow repositories. Those fields must already be set
      // before this method runs.
      this.getSubscriptionStateInteractorProvider = DoubleCheck.provider(new GetSubscriptionStateInteractor_Factory(stringResourceWrapperProvider, versionInfoProvider, provideLandingRepositoryProvider, provideBillingRepositoryFlowProvider, provideUserRepositoryFlowProvider, subscriptionControllerProvider, userControllerProvider));
      this.playChangeSubscriptionInteractorProvider = new PlayChangeSubscriptionInteractorProvider(mainComponent);
      this.playRenewSubscriptionInteractorProvider = new PlayRenewSubscriptionInteractorProvider(mainComponent);
      this.subscriptionRocketInteractorProvider = DoubleCheck.provider(new SubscriptionRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Not wrapped in DoubleCheck, so the presenter's factory gets a fresh pass through this
      // factory on every get().
      this.subscriptionForceRenewInteractorProvider = new SubscriptionForceRenewInteractor_Factory(navigatorProvider, forceRenewInteractorProvider, rocketProvider, provideBillingRepositoryProvider);
      // Every subscription-specific provider it takes is assigned above: state, play change, play
      // renew, rocket and force renew. Keep it after them.
      this.subscriptionScreenPresenterProvider = DoubleCheck.provider(new SubscriptionScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, appBuildConfigurationProvider, provideBillingRepositoryFlowProvider, connectionControllerProvider, getSubscriptionStateInteractorProvider, provideLandingRepositoryProvider, navigatorProvider, playChangeSubscriptionInteractorProvider, playRenewSubscriptionInteractorProvider, resourcesWrapperProvider, subscriptionRocketInteractorProvider, subscriptionForceRenewInteractorProvider, serverTimeSynchronizerProvider, userControllerProvider, appStatesGraphProvider));
      // Only settingsScreenPresenterProvider reads this in this method. It has to be assigned
      // before that line.
      this.appIconControllerProvider = new AppIconControllerProvider(mainComponent);
      this.settingsRocketInteractorProvider = DoubleCheck.provider(new SettingsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.deviceSettingsProviderFlowProvider = new DeviceSettingsProviderFlowProvider(mainComponent);
      this.settingsNavigationInteractorProvider = DoubleCheck.provider(new SettingsNavigationInteractor_Factory(navigatorProvider));
      // Feeds settingsScreenPresenterProvider. It shares versionInfoProvider,
      // userControllerProvider, deviceIdProvider and cacheManagerProvider with other bindings but
      // is not cached itself.
      this.profilesRepositoryFlowProvider = new RepositoriesModule_ProfilesRepositoryFlowFactory(repositoriesModule, versionInfoProvider, userControllerProvider, deviceIdProvider, cacheManagerProvider);
      // Every settings-specific provider it takes is assigned above: app icon, rocket, device
      // settings, navigation and profiles. Keep it after them.
      this.settingsScreenPresenterProvider = DoubleCheck.provider(new SettingsScreenPresenter_Factory(screenResultProvider, navigatorProvider, presenterErrorHandlerProvider, appIconControllerProvider, settingsRocketInteractorProvider, contentDownloaderProvider, deviceSettingsProviderFlowProvider, downloadSettingsProvider, stringResourceWrapperProvider, settingsNavigationInteractorProvider, preferencesManagerProvider, appBuildConfigurationProvider, userControllerProvider, profilesRepositoryFlowProvider));
      // Also built on piviRetrofitClientProvider, like flowPiviRequesterProvider, but as a
      // separate binding.
      this.pullerPiviRequesterProvider = new PullerPiviRequester_Factory(piviRetrofitClientProvider);
      // Needs pullerPiviRequesterProvider from the line above.
      this.provideNotificationRepositoryProvider = new RepositoriesModule_ProvideNotificationRepositoryFactory(repositoriesModule, versionInfoProvider, pullerPiviRequesterProvider, userControllerProvider, deviceIdProvider);
      // Cached per component, so every request for the notifications interactor within this
      // component returns one instance. That instance is tied to the notification repository
      // obtained when it is first built.
      this.notificationsInteractorProvider2 = DoubleCheck.provider(new NotificationsInteractor_Factory(provideNotificationRepositoryProvider, userDonorControllerProvider, userControllerProvider, userAccountsControllerProvider, subscriptionControllerProvider));
    }

        private Provider<ForeignCountryNavigationInteractor> foreignCountryNavigationInteractorProvider;
        private Provider<ForeignCountryScreenPresenter> foreignCountryScreenPresenterProvider;
        private Provider<GdprAgreementNavigationInteractor> gdprAgreementNavigationInteractorProvider;
        private Provider<LandingRocketInteractor> landingRocketInteractorProvider;
        private Provider<LandingScreenPresenter> landingScreenPresenterProvider;
        private Provider<NotificationsNavigationInteractor> notificationsNavigationInteractorProvider;
        private Provider<NotificationsRocketInteractor> notificationsRocketInteractorProvider;
        private Provider<OfflineFilesInteractor> offlineFilesInteractorProvider;
        private Provider<PopupConstructorNavigationInteractor> popupConstructorNavigationInteractorProvider;
        private Provider<PopupConstructorRocketInteractor> popupConstructorRocketInteractorProvider;
        private Provider<PopupConstructorScreenPresenter> popupConstructorScreenPresenterProvider;
        private Provider<ConnectionAwareResultRetrier> retrierProvider;
        private Provider<SavePaymentCredentialsInteractor> savePaymentCredentialsInteractorProvider;
        private Provider<SendStatementInteractor> sendStatementInteractorProvider;
        private Provider<StatementPopupNavigationInteractor> statementPopupNavigationInteractorProvider;
        private Provider<StatementPopupScreenPresenter> statementPopupScreenPresenterProvider;
        private Provider<TabCheckedItemsInteractor> tabCheckedItemsInteractorProvider;
        private Provider<UnsubscribeSvpkPollScreenRocketInteractor> unsubscribeSvpkPollScreenRocketInteractorProvider;

        /**
         * Each factory keeps the provider references it is given at construction. Every field read
         * here must already be assigned when this method runs. A field that is still null would
         * stay null inside the factory, and the failure would only show on the first get(). Inside
         * this method, each provider is assigned before any later line passes it on.
         */
        private void initialize21(RepositoriesModule repositoriesModule, LongClickOnBoardingModule longClickOnBoardingModule, MainComponent mainComponent) {
            // DoubleCheck makes the first get() build the interactor and every later get() return
            // that same object. This also holds across threads, because the check is made under a
            // lock.
            this.notificationsNavigationInteractorProvider = DoubleCheck.provider(new NotificationsNavigationInteractor_Factory(this.navigatorProvider,
                    this.appStatesGraphProvider));
            this.notificationsRocketInteractorProvider = DoubleCheck.provider(new NotificationsRocketInteractor_Factory(this.rocketProvider,
                    this.stringResourceWrapperProvider));
            // These two are left unscoped, so each get() creates a fresh interactor. The presenter
            // below is scoped, so it asks for them once, and that single presenter keeps one pair
            // for its lifetime.
            this.popupConstructorNavigationInteractorProvider = new PopupConstructorNavigationInteractor_Factory(this.navigatorProvider);
            this.popupConstructorRocketInteractorProvider = new PopupConstructorRocketInteractor_Factory(this.rocketProvider,
                    this.stringResourceWrapperProvider);
            // The presenter is scoped. Reopening the popup within the same component reuses this
            // instance and whatever state it holds.
            this.popupConstructorScreenPresenterProvider = DoubleCheck.provider(new PopupConstructorScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.popupConstructorNavigationInteractorProvider, this.resourcesWrapperProvider,
                    this.intentStarterProvider, this.baseScreenDependenciesProvider, this.popupConstructorRocketInteractorProvider,
                    this.userSettingsProvider));
            this.downloadsCatalogNavigationInteractorProvider = DoubleCheck.provider(new DownloadsCatalogNavigationInteractor_Factory(this.navigatorProvider,
                    this.dialogsControllerProvider, this.downloadStorageProvider, this.stringResourceWrapperProvider));
            // This is one shared instance. The catalog presenter and the serial catalog presenter
            // both receive this provider, so both screens see the same catalog interactor. The
            // rocket interactor on the next line is shared in the same way.
            this.downloadsCatalogInteractorProvider = DoubleCheck.provider(new DownloadsCatalogInteractor_Factory(this.offlineFilesInteractorProvider));
            this.downloadsCatalogRocketInteractorProvider = DoubleCheck.provider(new DownloadsCatalogRocketInteractor_Factory(this.rocketProvider,
                    this.stringResourceWrapperProvider));
            // Arguments go in the order of the factory constructor's parameters. Several of them
            // share a type (Provider of different classes), so reordering them must follow that
            // constructor exactly.
            this.downloadsCatalogScreenPresenterProvider = DoubleCheck.provider(new DownloadsCatalogScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.downloadsCatalogNavigationInteractorProvider, this.checkedItemsInteractorProvider,
                    this.downloadsCatalogInteractorProvider, this.downloadProgressInteractorProvider, this.downloadsCatalogRocketInteractorProvider,
                    this.stringResourceWrapperProvider, this.baseScreenDependenciesProvider,
                    this.clickWhenNoConnectionInteractorProvider, this.userControllerProvider, this.subscriptionControllerProvider,
                    this.deviceSettingsProvider, this.connectionControllerProvider, this.offlineCatalogProvider,
                    this.preferencesManagerProvider));
            this.deleteAccountPopupNavigationInteractorProvider = DoubleCheck.provider(new DeleteAccountPopupNavigationInteractor_Factory(this.navigatorProvider));
            // The string wrapper comes before rocket here, unlike in the other rocket interactor
            // factories. The order follows this factory's own constructor.
            this.deleteAccountPopupRocketInteractorProvider = DoubleCheck.provider(new DeleteAccountPopupRocketInteractor_Factory(this.stringResourceWrapperProvider,
                    this.rocketProvider));
            this.downloadsCatalogSerialNavigationInteractorProvider = DoubleCheck.provider(new DownloadsCatalogSerialNavigationInteractor_Factory(this.navigatorProvider,
                    this.dialogsControllerProvider, this.downloadStorageProvider));
            // This interactor has no dependencies, so the factory is obtained through create()
            // instead of a constructor. Scoping still makes it one instance per component.
            this.tabCheckedItemsInteractorProvider = DoubleCheck.provider(TabCheckedItemsInteractor_Factory.create());
            // This presenter uses the tab variant of the checked items interactor, where the plain
            // catalog presenter uses checkedItemsInteractorProvider. The two screens keep separate
            // selection state. Unlike the catalog presenter, it takes no offline catalog or
            // preferences provider.
            this.downloadsCatalogSerialScreenPresenterProvider = DoubleCheck.provider(new DownloadsCatalogSerialScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.downloadsCatalogSerialNavigationInteractorProvider, this.tabCheckedItemsInteractorProvider,
                    this.downloadsCatalogInteractorProvider, this.downloadProgressInteractorProvider,
                    this.downloadsCatalogRocketInteractorProvider, this.stringResourceWrapperProvider,
                    this.baseScreenDependenciesProvider, this.clickWhenNoConnectionInteractorProvider, this.userControllerProvider,
                    this.subscriptionControllerProvider, this.deviceSettingsProvider, this.connectionControllerProvider));
            this.statementPopupNavigationInteractorProvider = DoubleCheck.provider(new StatementPopupNavigationInteractor_Factory(this.navigatorProvider));
            // This line and the next both read versionInfoProvider and draw on different
            // repositories. They must be assigned before the statement popup presenter, which
            // receives both.
            this.sendStatementInteractorProvider = DoubleCheck.provider(new SendStatementInteractor_Factory(this.versionInfoProvider,
                    this.provideBillingRepositoryProvider));
            this.savePaymentCredentialsInteractorProvider = DoubleCheck.provider(new SavePaymentCredentialsInteractor_Factory(this.versionInfoProvider,
                    this.provideUserRepositoryProvider));
            this.statementPopupScreenPresenterProvider = DoubleCheck.provider(new StatementPopupScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.resourcesWrapperProvider, this.statementPopupNavigationInteractorProvider,
                    this.sendStatementInteractorProvider, this.savePaymentCredentialsInteractorProvider, this.baseScreenDependenciesProvider));
            this.foreignCountryNavigationInteractorProvider = DoubleCheck.provider(new ForeignCountryNavigationInteractor_Factory(this.navigatorProvider));
            this.foreignCountryScreenPresenterProvider = DoubleCheck.provider(new ForeignCountryScreenPresenter_Factory(this.rocketProvider,
                    this.screenResultProvider, this.stringResourceWrapperProvider, this.foreignCountryNavigationInteractorProvider,
                    this.baseScreenDependenciesProvider));
            this.unsubscribeSvpkPollScreenRocketInteractorProvider = DoubleCheck.provider(new UnsubscribeSvpkPollScreenRocketInteractor_Factory(this.rocketProvider,
                    this.stringResourceWrapperProvider));
            // This factory is unscoped. The landing presenter is scoped, so in practice it
            // receives one rocket interactor. Any other consumer would get a new one.
            this.landingRocketInteractorProvider = new LandingRocketInteractor_Factory(this.rocketProvider);
            this.landingScreenPresenterProvider = DoubleCheck.provider(new LandingScreenPresenter_Factory(this.baseScreenDependenciesProvider,
                    this.userControllerProvider, this.landingRocketInteractorProvider, this.authProvider, this.embeddedPlayerProvider,
                    this.resourcesWrapperProvider, this.provideBillingRepositoryProvider, this.provideLandingRepositoryProvider,
                    this.subscriptionControllerProvider, this.screenResultProvider, this.presenterErrorHandlerProvider,
                    this.navigatorProvider));
            // This factory is unscoped. Each injection of the GDPR navigation interactor gets a
            // new instance that reads whoAmIProvider, and no state is shared between them.
            this.gdprAgreementNavigationInteractorProvider = new GdprAgreementNavigationInteractor_Factory(this.navigatorProvider,
                    this.stringResourceWrapperProvider, this.whoAmIProvider);
            // This provider comes straight from mainComponent and is not wrapped in DoubleCheck,
            // so each get() goes through RetrierProvider. Nothing earlier in this method reads
            // retrierProvider. Any factory that takes it must be built after this assignment.
            this.retrierProvider = new RetrierProvider(mainComponent);
        }

    private Provider<GdprAgreementScreenPresenter> gdprAgreementScreenPresenterProvider;

    private Provider<GdprRocketInteractor> gdprRocketInteractorProvider;

    private Provider<GetVideoDescriptorInteractor> getVideoDescriptorInteractorProvider;

    private Provider<InformerInteractor> informerInteractorProvider;

    private Provider<UiKitLoaderController> loaderControllerProvider;

    private Provider<OnBoardingLikeInteractor> onBoardingLikeInteractorProvider;

    private Provider<OnBoardingRecommendationsInteractor> onBoardingRecommendationsInteractorProvider;

    private Provider<OnBoardingRecommendationsRepository> onBoardingRecommendationsRepositoryProvider;

    private Provider<ProfileOnBoardingNavigationInteractor> profileOnBoardingNavigationInteractorProvider;

    private Provider<ProfileOnBoardingRocketInteractor> profileOnBoardingRocketInteractorProvider;

    private Provider<ProfileOnBoardingScreenPresenter> profileOnBoardingScreenPresenterProvider;

    private Provider<VideoDescriptorRepository> provideVideoDescriptorRepositoryProvider;

    private Provider<RecommendationsRequestInteractor> recommendationsRequestInteractorProvider;

    private Provider<RecommendationsRequestRepository> recommendationsRequestRepositoryProvider;

    private Provider<VideoInfoRepository> videoInfoRepositoryProvider;

    private Provider<VideoWatchTimeRepository> videoWatchTimeRepositoryProvider;

    // Builds the gdpr, profile onboarding, who-is-watching and content card providers.
    private void initialize22(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule,
        final MainComponent mainComponent) {
      // Unscoped, so every get() builds a new ApprovalGdprInteractor. It must be assigned before
      // the presenter factory below captures it. Fields read in this method but not assigned here,
      // such as screenResultProvider, rocketProvider or versionInfoProvider, must already be set
      // when the method runs.
      this.approvalGdprInteractorProvider = new ApprovalGdprInteractor_Factory(provideUserRepositoryProvider, aliveRunnerProvider, retrierProvider, versionInfoProvider);
      // DoubleCheck.provider creates the instance on the first get() and returns that same
      // instance afterwards, with locking so that concurrent first calls still share one object.
      // The cache sits in this field, so there is one instance per component object.
      this.gdprRocketInteractorProvider = DoubleCheck.provider(new GdprRocketInteractor_Factory(rocketProvider));
      // Scoped, so every request through this component gets the same
      // GdprAgreementScreenPresenter. Its unscoped approval interactor is therefore resolved only
      // once for it.
      this.gdprAgreementScreenPresenterProvider = DoubleCheck.provider(new GdprAgreementScreenPresenter_Factory(screenResultProvider, navigatorProvider, presenterErrorHandlerProvider, gdprAgreementNavigationInteractorProvider, approvalGdprInteractorProvider, gdprRocketInteractorProvider, appStatesGraphProvider, userControllerProvider));
      this.profileOnBoardingNavigationInteractorProvider = DoubleCheck.provider(new ProfileOnBoardingNavigationInteractor_Factory(navigatorProvider));
      this.profileOnBoardingRocketInteractorProvider = DoubleCheck.provider(new ProfileOnBoardingRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Unscoped repository. The scoped recommendations interactor below keeps the single instance
      // it receives on first creation, while any other consumer would get a fresh one.
      this.onBoardingRecommendationsRepositoryProvider = new OnBoardingRecommendationsRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.onBoardingRecommendationsInteractorProvider = DoubleCheck.provider(new OnBoardingRecommendationsInteractor_Factory(onBoardingRecommendationsRepositoryProvider, prefetcherProvider));
      this.onBoardingLikeInteractorProvider = DoubleCheck.provider(new OnBoardingLikeInteractor_Factory(provideUserRepositoryProvider, versionInfoProvider));
      // Needs its navigation, rocket, recommendations and like interactor providers assigned
      // first, which the preceding lines do. Moving this line above them would hand the factory
      // null providers.
      this.profileOnBoardingScreenPresenterProvider = DoubleCheck.provider(new ProfileOnBoardingScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, profileOnBoardingNavigationInteractorProvider, stringResourceWrapperProvider, profileOnBoardingRocketInteractorProvider, onBoardingRecommendationsInteractorProvider, onBoardingLikeInteractorProvider, loaderControllerProvider));
      this.whoIsWatchingNavigationInteractorProvider = DoubleCheck.provider(new WhoIsWatchingNavigationInteractor_Factory(navigatorProvider));
      this.whoIsWatchingRocketInteractorProvider = DoubleCheck.provider(new WhoIsWatchingRocketInteractor_Factory(rocketProvider, userControllerProvider, stringResourceWrapperProvider, subscriptionControllerProvider));
      // Arguments are positional and must follow the factory constructor's parameter order. The
      // navigation and rocket interactor providers are assigned just above. The rest must be set
      // outside this method.
      this.whoIsWatchingPresenterProvider = DoubleCheck.provider(new WhoIsWatchingPresenter_Factory(aliveRunnerProvider, appBuildConfigurationProvider, appStatesGraphProvider, authProvider, whoIsWatchingNavigationInteractorProvider, preferencesManagerProvider, profilesInteractorProvider, profilesRepositoryFlowProvider, resourcesWrapperProvider, serverTimeSynchronizerProvider, userControllerProvider, userSettingsProvider, versionInfoProvider, whoIsWatchingRocketInteractorProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      // Scoped, unlike the compilation watch-time repository on the next line. Both read the same
      // version info and cache manager providers.
      this.videoWatchTimeRepositoryProvider = DoubleCheck.provider(new VideoWatchTimeRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.compilationWatchTimeRepositoryProvider = new CompilationWatchTimeRepository_Factory(versionInfoProvider, cacheManagerProvider);
      // Both watch-time repository providers must be assigned before this line. The compilation
      // one is unscoped, so this scoped interactor holds the single instance it got on creation.
      this.contentWatchTimeInteractorProvider = DoubleCheck.provider(new ContentWatchTimeInteractor_Factory(videoWatchTimeRepositoryProvider, compilationWatchTimeRepositoryProvider));
      this.videoInfoRepositoryProvider = DoubleCheck.provider(new VideoInfoRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.recommendationsRequestRepositoryProvider = DoubleCheck.provider(new RecommendationsRequestRepository_Factory(versionInfoProvider));
      this.recommendationsRequestInteractorProvider = DoubleCheck.provider(new RecommendationsRequestInteractor_Factory(recommendationsRequestRepositoryProvider));
      // Each get() asks repositoriesModule for a repository using the preferences manager. No
      // result is cached here, so callers may receive different instances.
      this.provideVideoDescriptorRepositoryProvider = new RepositoriesModule_ProvideVideoDescriptorRepositoryFactory(repositoriesModule, preferencesManagerProvider);
      // Unscoped, so each get() yields a new interactor. It depends on the descriptor repository
      // provider assigned on the line above.
      this.getVideoDescriptorInteractorProvider = new GetVideoDescriptorInteractor_Factory(versionInfoProvider, provideVideoDescriptorRepositoryProvider);
      this.informerInteractorProvider = new InformerInteractor_Factory(provideSubscriptionRepositoryProvider);
      // Takes ten providers. Five of them are assigned earlier in this method: watch time, video
      // info, recommendations, video descriptor and informer. The version info, content safe
      // request, billing, serial episodes and favourite check providers must already be set
      // elsewhere. Because this interactor is scoped, the unscoped descriptor and informer
      // interactors are created only once for it.
      this.contentCardInteractorProvider = DoubleCheck.provider(new ContentCardInteractor_Factory(versionInfoProvider, contentSafeRequestInteractorProvider, provideBillingRepositoryProvider, contentWatchTimeInteractorProvider, videoInfoRepositoryProvider, getSerialEpisodesInteractorProvider, checkInFavouriteRepositoryProvider, recommendationsRequestInteractorProvider, getVideoDescriptorInteractorProvider, informerInteractorProvider));
      this.creatorsRequestRepositoryProvider = DoubleCheck.provider(new CreatorsRequestRepository_Factory(versionInfoProvider, cacheManagerProvider));
      // The creators repository provider must be assigned first, as the previous line does.
      this.creatorsRequestInteractorProvider = DoubleCheck.provider(new CreatorsRequestInteractor_Factory(creatorsRequestRepositoryProvider, appBuildConfigurationProvider));
      // Reads only providers that are not assigned in this method, so they must all be non-null
      // before it runs.
      this.contentNavigationInteractorProvider = DoubleCheck.provider(new ContentNavigationInteractor_Factory(navigatorProvider, dialogsControllerProvider, downloadStorageProvider, stringResourceWrapperProvider, appBuildConfigurationProvider));
    }

        private Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider;

        private Provider<PersonClickInteractor> personClickInteractorProvider;

        private Provider<FadingEpisodeClickRocketInteractor> fadingEpisodeClickRocketInteractorProvider;

        private Provider<SeeAlsoRocketInteractor> seeAlsoRocketInteractorProvider;

        private Provider<NotificationsSettings> notificationsListenerProvider;

        private Provider<LongClickContentController> longClickContentControllerProvider;

        private Provider<FadingContentScreenPresenter> fadingContentScreenPresenterProvider;

        private Provider<SuperVpkNavigationInteractor> superVpkNavigationInteractorProvider;

        private Provider<SuperVpkRocketInteractor> superVpkRocketInteractorProvider;

        private Provider<SuperVpkRepository> provideSuperVpkRepositoryFlowProvider;

        private Provider<SuperVpkScreenPresenter> superVpkScreenPresenterProvider;

        private Provider<SuperVpkModernRocketInteractor> superVpkModernRocketInteractorProvider;

        private Provider<SuperVpkModernNavigationInteractor> superVpkModernNavigationInteractorProvider;

        private Provider<SuperVpkModernScreenPresenter> superVpkModernScreenPresenterProvider;

        private Provider<ShareContentRocketInteractor> shareContentRocketInteractorProvider;

        private Provider<ShareContentNavigationInteractor> shareContentNavigationInteractorProvider;

        private Provider<ShareContentScreenPresenter> shareContentScreenPresenterProvider;

        private Provider<SuperVpkStoriesRocketInteractor> superVpkStoriesRocketInteractorProvider;

        private Provider<SuperVpkStoriesNavigationInteractor> superVpkStoriesNavigationInteractorProvider;

        /**
         * Assigns the providers for the faded-content, SuperVpk, share-content and
         * SuperVpk-stories screens. Fields such as rocketProvider, navigatorProvider and
         * versionInfoProvider are read here but not set, so they must already be assigned before
         * this runs. Each factory keeps the provider reference it is given at construction, so a
         * field that is still null here stays null inside that factory.
         */
        private void initialize23(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
            // Not wrapped in DoubleCheck, so every get() builds a new ContentRocketInteractor. The
            // fading presenter below is memoized and asks for it only when it is created.
            this.contentRocketInteractorProvider = new ContentRocketInteractor_Factory(rocketProvider, RocketContentPage_Factory.create());
            this.contentBackgroundRocketInteractorProvider = new ContentBackgroundRocketInteractor_Factory(rocketProvider, RocketContentPage_Factory.create());
            // The repository is memoized but the interactor on the next line is not. Every
            // CancelPreorderInteractor made by this component therefore shares one
            // CancelPreorderRepository.
            this.cancelPreorderRepositoryProvider = DoubleCheck.provider(new CancelPreorderRepository_Factory(versionInfoProvider));
            this.cancelPreorderInteractorProvider = new CancelPreorderInteractor_Factory(cancelPreorderRepositoryProvider);
            this.castInteractorProvider = new CastInteractor_Factory(subscriptionControllerProvider, navigatorProvider, castControllerProvider);
            // Must be assigned before personClickInteractorProvider on the next line, which
            // captures this field. Both are memoized, so the click interactor and the fading
            // presenter share the same impression interactor instance.
            this.personsSectionImpressionInteractorProvider = DoubleCheck.provider(new PersonsSectionImpressionInteractor_Factory(rocketProvider, RocketContentPage_Factory.create()));
            this.personClickInteractorProvider = DoubleCheck.provider(new PersonClickInteractor_Factory(rocketProvider, personsSectionImpressionInteractorProvider, RocketContentPage_Factory.create()));
            this.fadingEpisodeClickRocketInteractorProvider = DoubleCheck.provider(new FadingEpisodeClickRocketInteractor_Factory(rocketProvider, RocketContentPage_Factory.create()));
            // Unlike the neighbouring rocket interactors, this one is not memoized, so each get()
            // yields a fresh instance.
            this.additionalButtonsRocketInteractorProvider = new AdditionalButtonsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, RocketContentPage_Factory.create());
            this.seeAlsoRocketInteractorProvider = DoubleCheck.provider(new SeeAlsoRocketInteractor_Factory(rocketProvider, RocketContentPage_Factory.create()));
            // Reads from mainComponent and is not wrapped in DoubleCheck here, so no value is
            // cached at this level.
            this.notificationsListenerProvider = new NotificationsListenerProvider(mainComponent);
            // Depends on contentNavigationInteractorProvider, which is only read here. It must be
            // set before this method runs.
            this.contentActionsInteractorProvider = DoubleCheck.provider(new ContentActionsInteractor_Factory(contentNavigationInteractorProvider));
            // Every provider passed here must be assigned first, which is why this line comes
            // after all the interactor providers above. The arguments follow the factory's
            // constructor order, one per presenter dependency, and DoubleCheck gives one presenter
            // per component instance.
            this.fadingContentScreenPresenterProvider = DoubleCheck.provider(new FadingContentScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, contentCardInteractorProvider, creatorsRequestInteractorProvider, recommendationsRequestInteractorProvider, contentNavigationInteractorProvider, resourcesWrapperProvider, userControllerProvider, navigatorProvider, addOrRemoveFavouriteInteractorProvider, contentRocketInteractorProvider, contentBackgroundRocketInteractorProvider, RocketContentPage_Factory.create(), notificationsControllerProvider, intentStarterProvider, handleDownloadInteractorProvider, cancelPreorderInteractorProvider, castInteractorProvider, personsSectionImpressionInteractorProvider, personClickInteractorProvider, fadingEpisodeClickRocketInteractorProvider, additionalButtonsRocketInteractorProvider, seeAlsoRocketInteractorProvider, notificationsListenerProvider, contentActionsInteractorProvider, longClickContentControllerProvider, embeddedPlayerProvider, subscriptionControllerProvider));
            this.superVpkNavigationInteractorProvider = DoubleCheck.provider(new SuperVpkNavigationInteractor_Factory(navigatorProvider));
            this.superVpkRocketInteractorProvider = DoubleCheck.provider(new SuperVpkRocketInteractor_Factory(rocketProvider));
            // Not memoized, so each get() calls the RepositoriesModule provision method again. Any
            // reuse of the SuperVpkRepository depends on that method.
            this.provideSuperVpkRepositoryFlowProvider = (Provider) new RepositoriesModule_ProvideSuperVpkRepositoryFlowFactory(repositoriesModule);
            // Both SuperVpk interactor providers must be assigned above this line.
            // aliveRunnerProvider and screenResultProvider are only read here and must be set
            // before this method.
            this.superVpkScreenPresenterProvider = DoubleCheck.provider(new SuperVpkScreenPresenter_Factory(appStatesGraphProvider, superVpkNavigationInteractorProvider, superVpkRocketInteractorProvider, versionInfoProvider, aliveRunnerProvider, provideSuperVpkRepositoryFlowProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
            // The modern rocket interactor takes navigatorProvider as well as rocketProvider,
            // unlike the plain SuperVpk rocket interactor.
            this.superVpkModernRocketInteractorProvider = DoubleCheck.provider(new SuperVpkModernRocketInteractor_Factory(rocketProvider, navigatorProvider));
            this.superVpkModernNavigationInteractorProvider = DoubleCheck.provider(new SuperVpkModernNavigationInteractor_Factory(navigatorProvider, resourcesWrapperProvider, userControllerProvider));
            // Consumes the two providers assigned just above, so those lines must stay before this
            // one.
            this.superVpkModernScreenPresenterProvider = DoubleCheck.provider(new SuperVpkModernScreenPresenter_Factory(superVpkModernRocketInteractorProvider, superVpkModernNavigationInteractorProvider, appStatesGraphProvider, embeddedPlayerProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
            this.shareContentRocketInteractorProvider = DoubleCheck.provider(new ShareContentRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
            this.shareContentNavigationInteractorProvider = DoubleCheck.provider(new ShareContentNavigationInteractor_Factory(navigatorProvider, resourcesWrapperProvider, userControllerProvider));
            // contextProvider and activityProvider are only read here. They must be assigned
            // before this method runs, or the factory keeps a null reference.
            this.shareContentScreenPresenterProvider = DoubleCheck.provider(new ShareContentScreenPresenter_Factory(shareContentRocketInteractorProvider, shareContentNavigationInteractorProvider, intentStarterProvider, stringResourceWrapperProvider, contextProvider, activityProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
            // The stories interactors are assigned here, but no presenter in this method uses
            // them.
            this.superVpkStoriesRocketInteractorProvider = DoubleCheck.provider(new SuperVpkStoriesRocketInteractor_Factory(rocketProvider));
            this.superVpkStoriesNavigationInteractorProvider = DoubleCheck.provider(new SuperVpkStoriesNavigationInteractor_Factory(navigatorProvider, resourcesWrapperProvider, userControllerProvider));
        }

    private Provider<FamilyManagementScreenPresenter> familyManagementScreenPresenterProvider;

    private Provider<SuperVpkStoriesScreenPresenter> superVpkStoriesScreenPresenterProvider;

    private Provider<UserDevicesScreenPresenter> userDevicesScreenPresenterProvider;

    private Provider<UserDevicesControllerPivi> userDevicesControllerPiviProvider;

    private Provider<UserDevicesController> userDevicesControllerProvider;

    private Provider<UserDevicesRocketInteractor> userDevicesRocketInteractorProvider;

    private Provider<UserDevicesNavigationInteractor> userDevicesNavigationInteractorProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

    private Provider<FeatureToggleInteractor> featureToggleInteractorProvider;

    private Provider<FamilyManagementNavigationInteractor> familyManagementNavigationInteractorProvider;

    private Provider<FamilyManagementRocketInteractor> familyManagementRocketInteractorProvider;

    private Provider<SaveChildSettingsInteractor> saveChildSettingsInteractorProvider;

    /**
     * Factories keep the Provider reference they are handed when constructed, so every field
     * passed below must already be assigned at that point. Fields read but never assigned in this
     * method (for example appStatesGraphProvider, navigatorProvider, rocketProvider) must be set
     * before this method runs. Otherwise the factory keeps null and fails only when a presenter is
     * first requested.
     */
    private void initialize24(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam,
        final MainComponent mainComponentParam) {
      // DoubleCheck.provider memoizes the factory. The first get() builds the presenter under a
      // lock, and every later get() on this component returns that same instance instead of a new
      // one per screen opening.
      this.superVpkStoriesScreenPresenterProvider = DoubleCheck.provider(new SuperVpkStoriesScreenPresenter_Factory(superVpkStoriesRocketInteractorProvider, superVpkStoriesNavigationInteractorProvider, appStatesGraphProvider, embeddedPlayerProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.deviceLimiterRocketInteractorProvider = DoubleCheck.provider(new DeviceLimiterRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
      this.deviceLimiterNavigationInteractorProvider = DoubleCheck.provider(new DeviceLimiterNavigationInteractor_Factory(navigatorProvider, stringResourceWrapperProvider));
      // Not wrapped in DoubleCheck, so no caching happens here. Each get() goes through this
      // provider again, and any reuse of the controller depends on that provider, not on this
      // component.
      this.userDevicesControllerPiviProvider = new UserDevicesControllerPiviProvider(mainComponentParam);
      this.deviceLimiterLogoutInteractorProvider = DoubleCheck.provider(new DeviceLimiterLogoutInteractor_Factory(provideLoginRepositoryImplProvider));
      // Depends on userDevicesControllerPiviProvider and deviceLimiterLogoutInteractorProvider
      // being assigned above it. Moving this line up would capture null for both.
      this.deviceLimiterScreenPresenterProvider = DoubleCheck.provider(new DeviceLimiterScreenPresenter_Factory(deviceLimiterRocketInteractorProvider, deviceLimiterNavigationInteractorProvider, userDevicesControllerPiviProvider, subscriptionControllerProvider, provideLoginRepositoryImplProvider, appStatesGraphProvider, stringResourceWrapperProvider, deviceLimiterLogoutInteractorProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.deviceLimitOrShareSubsRocketInteractorProvider = DoubleCheck.provider(new DeviceLimitOrShareSubsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Shared by the device-limit-or-share-subscriptions presenter and the user devices
      // presenter. Both must come after this assignment.
      this.userDevicesControllerProvider = new UserDevicesControllerProvider(mainComponentParam);
      this.deviceLimitOrShareSubsScreenPresenterProvider = DoubleCheck.provider(new DeviceLimitOrShareSubsScreenPresenter_Factory(deviceLimitOrShareSubsRocketInteractorProvider, userDevicesControllerProvider, subscriptionControllerProvider, appStatesGraphProvider, screenResultProvider, navigatorProvider, stringResourceWrapperProvider, presenterErrorHandlerProvider));
      this.userDevicesRocketInteractorProvider = DoubleCheck.provider(new UserDevicesRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
      this.userDevicesNavigationInteractorProvider = DoubleCheck.provider(new UserDevicesNavigationInteractor_Factory(navigatorProvider));
      // Like the other providers built from mainComponentParam, these two are uncached at this
      // level. They must be assigned before the user devices presenter factory on the next line
      // captures them.
      this.adjustResizeControllerProvider = new AdjustResizeControllerProvider(mainComponentParam);
      this.resourcesProvider = new ResourcesProvider(mainComponentParam);
      // Argument order must match the constructor parameters of
      // UserDevicesScreenPresenter_Factory. Two providers of the same type swapped here would
      // still compile but inject the wrong dependency.
      this.userDevicesScreenPresenterProvider = DoubleCheck.provider(new UserDevicesScreenPresenter_Factory(userDevicesRocketInteractorProvider, userDevicesNavigationInteractorProvider, userDevicesControllerProvider, provideLoginRepositoryImplProvider, adjustResizeControllerProvider, appBuildConfigurationProvider, resourcesProvider, turkDiziStateInteractorProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.familyManagementNavigationInteractorProvider = DoubleCheck.provider(new FamilyManagementNavigationInteractor_Factory(navigatorProvider, userControllerProvider, appStatesGraphProvider));
      this.familyManagementRocketInteractorProvider = DoubleCheck.provider(new FamilyManagementRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider, userControllerProvider, subscriptionControllerProvider));
      // Uses the memoized navigation and rocket interactors built just above. The presenter
      // therefore shares those instances with anything else resolved from this component.
      this.familyManagementScreenPresenterProvider = DoubleCheck.provider(new FamilyManagementScreenPresenter_Factory(appStatesGraphProvider, authProvider, featureToggleInteractorProvider, familyManagementNavigationInteractorProvider, profilesInteractorProvider, familyManagementRocketInteractorProvider, userControllerProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.accountManagementRocketInteractorProvider = DoubleCheck.provider(new AccountManagementRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider, userControllerProvider, subscriptionControllerProvider));
      this.accountManagementNavigationInteractorProvider = DoubleCheck.provider(new AccountManagementNavigationInteractor_Factory(navigatorProvider));
      // Receives serverTimeSynchronizerProvider, whose declared type is TimeProvider. What is
      // injected follows the type, not the field name.
      this.accountManagementScreenPresenterProvider = DoubleCheck.provider(new AccountManagementScreenPresenter_Factory(accountManagementRocketInteractorProvider, accountManagementNavigationInteractorProvider, userControllerProvider, serverTimeSynchronizerProvider, authProvider, profilesInteractorProvider, userAccountsControllerProvider, versionInfoProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.accountManagementConfirmRocketInteractorProvider = DoubleCheck.provider(new AccountManagementConfirmRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider, userControllerProvider));
      // Reuses accountManagementNavigationInteractorProvider from the account management screen.
      // Since that provider is memoized, both presenters receive the same navigation interactor
      // instance within one component.
      this.accountManagementConfirmScreenPresenterProvider = DoubleCheck.provider(new AccountManagementConfirmScreenPresenter_Factory(accountManagementConfirmRocketInteractorProvider, accountManagementNavigationInteractorProvider, userControllerProvider, profilesControllerProvider, serverTimeSynchronizerProvider, godFatherPiviRequesterProvider, appStatesGraphProvider, versionInfoProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      // These last three interactors have no presenter wired in this method. They are still
      // memoized, so each resolves to one instance per component once requested.
      this.editProfileNavigationInteractorProvider = DoubleCheck.provider(new EditProfileNavigationInteractor_Factory(navigatorProvider, appBuildConfigurationProvider, screenResultProvider));
      this.deleteProfileInteractorProvider = DoubleCheck.provider(new DeleteProfileInteractor_Factory(profilesControllerProvider, userControllerProvider));
      this.saveChildSettingsInteractorProvider = DoubleCheck.provider(new SaveChildSettingsInteractor_Factory(profilesControllerProvider, userControllerProvider));
    }

    private Provider<SetAvatarInteractor> setAvatarInteractorProvider;

    private Provider<TvChannelInfoRepository> tvChannelInfoRepositoryProvider;

    private Provider<TvChannelInfoInteractor> tvChannelInfoInteractorProvider;

    private Provider<TvCategoriesRepository> tvCategoriesRepositoryProvider;

    private Provider<TvCategoriesInteractor> tvCategoriesInteractorProvider;

    /**
     * This is the screen-level TvChannelsRepository from the tvchannels package. It is a different
     * type from the rx repository held in provideTvChannelsRepositoryProvider, despite the shared
     * simple name.
     */
    private Provider<ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelsRepository> tvChannelsRepositoryProvider;

    private Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider;

    private Provider<TvChannelsInteractor> tvChannelsInteractorProvider;

    private Provider<TvChannelsNavigationInteractor> tvChannelsNavigationInteractorProvider;

    private Provider<TvChannelInteractor> tvChannelInteractorProvider;

    private Provider<TvChannelPlayerStreamRepository> tvChannelPlayerStreamRepositoryProvider;

    private Provider<TvChannelPlayerInteractor> tvChannelPlayerInteractorProvider;

    private Provider<PlayerModeInteractor> playerModeInteractorProvider;

    private Provider<TvChannelProgramInteractor> tvChannelProgramInteractorProvider;

    private Provider<PixelStatistics> pixelStatisticsProvider;

    private Provider<GetTvChannelAvailabilityStatusInteractor> getTvChannelAvailabilityStatusInteractorProvider;

    private Provider<OpenTvChannelErrorInteractor> openTvChannelErrorInteractorProvider;

    private Provider<RocketInteractor> rocketInteractorProvider;

    private Provider<TvChannelPlayerScreenPresenter> tvChannelPlayerScreenPresenterProvider;

    private Provider<PlayerErrorsRocketInteractor> playerErrorsRocketInteractorProvider;

    private Provider<SemanticSearchRepository> semanticSearchRepositoryProvider;

    /**
     * Builds the screen-presenter providers in dependency order. Every field passed into a factory
     * must already be assigned when that factory is constructed, because the factory keeps the
     * Provider reference it is given. A field still null at that moment stays null inside the
     * factory, and the first get() through it fails. Reordering these assignments is only safe if
     * each provider is still assigned before any line that reads it.
     */
    private void initialize25(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam, final MainComponent mainComponentParam) {
      // Wrapped in DoubleCheck, so every consumer of this provider shares one lazily created
      // instance per component. It must be assigned before the edit-profile presenter factory
      // below captures it.
      this.setAvatarInteractorProvider = DoubleCheck.provider(new SetAvatarInteractor_Factory(profilesControllerProvider, userControllerProvider));
      this.editProfileRocketInteractorProvider = DoubleCheck.provider(new EditProfileRocketInteractor_Factory(rocketProvider));
      // Left unscoped, so each get() builds a new CheckEmailConfirmInteractor rather than reusing
      // one.
      this.checkEmailConfirmInteractorProvider = new CheckEmailConfirmInteractor_Factory(provideLoginRepositoryImplProvider, userControllerProvider);
      // The presenter is scoped. Repeated requests from this component return the same presenter,
      // and it keeps the interactors it received on first creation, even the unscoped ones.
      this.editProfileScreenPresenterProvider = DoubleCheck.provider(new EditProfileScreenPresenter_Factory(baseScreenDependenciesProvider, userControllerProvider, editProfileNavigationInteractorProvider, deleteProfileInteractorProvider, saveChildSettingsInteractorProvider, setAvatarInteractorProvider, stringResourceWrapperProvider, editProfileRocketInteractorProvider, loaderControllerProvider, appBuildConfigurationProvider, versionInfoProvider, checkEmailConfirmInteractorProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.tvChannelInfoRepositoryProvider = new TvChannelInfoRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.tvChannelInfoInteractorProvider = new TvChannelInfoInteractor_Factory(tvChannelInfoRepositoryProvider);
      this.tvCategoriesRepositoryProvider = new TvCategoriesRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.tvCategoriesInteractorProvider = new TvCategoriesInteractor_Factory(tvCategoriesRepositoryProvider);
      this.tvChannelsRepositoryProvider = new TvChannelsRepository_Factory(versionInfoProvider, cacheManagerProvider);
      // The cast repository is unscoped but shared by three factories (channels, single channel,
      // program). Each interactor therefore gets its own repository instance, not a common one.
      this.tvChannelCastRepositoryProvider = new TvChannelCastRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.tvChannelsInteractorProvider = new TvChannelsInteractor_Factory(tvChannelsRepositoryProvider, tvChannelCastRepositoryProvider);
      // Scoped, and read by both the error interactor and the player presenter below. Both receive
      // the same navigation interactor, so it must be assigned before either of them.
      this.tvChannelsNavigationInteractorProvider = DoubleCheck.provider(new TvChannelsNavigationInteractor_Factory(navigatorProvider, userControllerProvider));
      this.tvChannelInteractorProvider = new TvChannelInteractor_Factory(tvChannelCastRepositoryProvider);
      this.tvChannelPlayerStreamRepositoryProvider = new TvChannelPlayerStreamRepository_Factory(versionInfoProvider);
      this.tvChannelPlayerInteractorProvider = new TvChannelPlayerInteractor_Factory(tvChannelPlayerStreamRepositoryProvider);
      this.playerModeInteractorProvider = new PlayerModeInteractor_Factory(activityProvider);
      this.tvChannelProgramInteractorProvider = new TvChannelProgramInteractor_Factory(tvChannelCastRepositoryProvider, serverTimeSynchronizerProvider);
      // Both statistics providers are built directly from mainComponentParam instead of through a
      // generated factory. Their values therefore come from the main component on each get().
      this.channelStatisticsProvider = new ChannelStatisticsProvider(mainComponentParam);
      this.pixelStatisticsProvider = new PixelStatisticsProvider(mainComponentParam);
      // Uses the rx repository field. Pointing it at tvChannelsRepositoryProvider instead would
      // not compile, because the two Provider types differ.
      this.getTvChannelAvailabilityStatusInteractorProvider = new GetTvChannelAvailabilityStatusInteractor_Factory(provideTvChannelsRepositoryProvider);
      this.openTvChannelErrorInteractorProvider = new OpenTvChannelErrorInteractor_Factory(tvChannelsNavigationInteractorProvider);
      this.rocketInteractorProvider = new RocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, serverTimeSynchronizerProvider);
      // Scoped presenter with a fixed argument order that must match the factory constructor.
      // Every provider listed here, including those assigned above in this method, must be
      // non-null by this point.
      this.tvChannelPlayerScreenPresenterProvider = DoubleCheck.provider(new TvChannelPlayerScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, tvChannelInfoInteractorProvider, tvCategoriesInteractorProvider, tvChannelsInteractorProvider, tvChannelsNavigationInteractorProvider, tvChannelInteractorProvider, tvChannelPlayerInteractorProvider, playerModeInteractorProvider, tvChannelProgramInteractorProvider, stringResourceWrapperProvider, serverTimeSynchronizerProvider, channelStatisticsProvider, appStatesGraphProvider, pixelStatisticsProvider, versionInfoProvider, getTvChannelAvailabilityStatusInteractorProvider, openTvChannelErrorInteractorProvider, deviceIdProvider, rocketInteractorProvider, whoAmIProvider, embeddedPlayerProvider, subscriptionControllerProvider));
      // Scoped, so the same error-rocket interactor instance is handed to every consumer in this
      // component.
      this.playerErrorsRocketInteractorProvider = DoubleCheck.provider(new PlayerErrorsRocketInteractor_Factory(stringResourceWrapperProvider));
      // Scoped repository. Unlike the tv channel repositories above, callers share one instance
      // and any state it holds.
      this.semanticSearchRepositoryProvider = DoubleCheck.provider(new SemanticSearchRepository_Factory(versionInfoProvider, cacheManagerProvider));
    }

		private Provider<GetBroadcastStatusInteractor> getBroadcastStatusInteractorProvider;

		private Provider<RecommendationsInteractor> recommendationsInteractorProvider;

		private Provider<RecommendationsNavigationInteractor> recommendationsNavigationInteractorProvider;

		private Provider<RecommendationsRepository> recommendationsRepositoryProvider;

		private Provider<RecommendationsRocketInteractor> recommendationsRocketInteractorProvider;

		private Provider<RecommendationsScreenPresenter> recommendationsScreenPresenterProvider;

		private Provider<RocketAdultProfileInteractor> rocketAdultProfileInteractorProvider;

		private Provider<SemanticSearchInteractor> semanticSearchInteractorProvider;

		private Provider<SemanticSearchNavigationInteractor> semanticSearchNavigationInteractorProvider;

		private Provider<SemanticSearchPresenter> semanticSearchPresenterProvider;

		private Provider<SemanticSearchRocketInteractor> semanticSearchRocketInteractorProvider;

		/**
		 * Runs one step of the wiring, and the order of its statements matters. Each factory
		 * stores the provider references it receives when it is constructed, so a provider field
		 * must be assigned before any later line passes it on. Fields read here but not assigned
		 * here, such as rocketProvider, navigatorProvider and prefetcherProvider, must already be
		 * set when this method runs; a field still null at this point stays null inside every
		 * factory built from it.
		 */
		private void initialize26(RepositoriesModule repositoriesModule, LongClickOnBoardingModule longClickOnBoardingModule, MainComponent component) {
    // DoubleCheck.provider memoizes: the first get() builds the interactor and every later get()
    // on this component returns that same instance. Factories that are not wrapped this way build
    // a new object on each get().
    this.semanticSearchInteractorProvider = DoubleCheck.provider(new SemanticSearchInteractor_Factory(this.subscriptionControllerProvider, this.prefetcherProvider, semanticSearchRepositoryProvider));
    this.semanticSearchNavigationInteractorProvider = DoubleCheck.provider(new SemanticSearchNavigationInteractor_Factory(this.navigatorProvider));
    this.semanticSearchRocketInteractorProvider = DoubleCheck.provider(new SemanticSearchRocketInteractor_Factory(this.rocketProvider));
    // Reads semanticSearchInteractorProvider, semanticSearchNavigationInteractorProvider and
    // semanticSearchRocketInteractorProvider, so those three must be assigned first. Because the
    // presenter is memoized, every request for it on this component gets the same presenter.
    this.semanticSearchPresenterProvider = DoubleCheck.provider(new SemanticSearchPresenter_Factory(this.rocketProvider, this.baseScreenDependenciesProvider, this.screenResultProvider, this.semanticSearchInteractorProvider, this.semanticSearchNavigationInteractorProvider, this.navigatorProvider, this.semanticSearchRocketInteractorProvider, this.userControllerProvider, this.appBuildConfigurationProvider));
    this.recommendationsRepositoryProvider = DoubleCheck.provider(new RecommendationsRepository_Factory(this.versionInfoProvider, this.cacheManagerProvider));
    this.recommendationsInteractorProvider = DoubleCheck.provider(new RecommendationsInteractor_Factory(this.recommendationsRepositoryProvider, this.prefetcherProvider));
    this.recommendationsNavigationInteractorProvider = DoubleCheck.provider(new RecommendationsNavigationInteractor_Factory(this.navigatorProvider));
    this.recommendationsRocketInteractorProvider = DoubleCheck.provider(new RecommendationsRocketInteractor_Factory(this.rocketProvider));
    // Shares recommendationsRepositoryProvider through recommendationsInteractorProvider. Both are
    // memoized, so one repository instance serves the recommendations screen for the lifetime of
    // this component.
    this.recommendationsScreenPresenterProvider = DoubleCheck.provider(new RecommendationsScreenPresenter_Factory(this.rocketProvider, this.baseScreenDependenciesProvider, this.screenResultProvider, this.recommendationsInteractorProvider, this.recommendationsNavigationInteractorProvider, this.navigatorProvider, this.recommendationsRocketInteractorProvider, this.userControllerProvider, this.appBuildConfigurationProvider, this.stringResourceWrapperProvider, this.subscriptionControllerProvider));
    this.adultProfileNavigationInteractorProvider = DoubleCheck.provider(new AdultProfileNavigationInteractor_Factory(this.navigatorProvider));
    this.rocketAdultProfileInteractorProvider = DoubleCheck.provider(new RocketAdultProfileInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider));
    // Left unscoped, so each get() constructs a new rocket interactor. The memoized presenter on
    // the next line receives this factory itself, not a single instance.
    this.chooseAvatarRocketInteractorProvider = new ChooseAvatarRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider);
    // Sixteen dependencies are passed in constructor order. Reordering them breaks the call, or
    // silently swaps two arguments of the same type. chooseAvatarRocketInteractorProvider from the
    // previous line must already be set.
    this.chooseAvatarPresenterProvider = DoubleCheck.provider(new ChooseAvatarPresenter_Factory(this.pageInteractorProvider, this.pagesInteractorFactoryProvider, this.appBuildConfigurationProvider, this.longClickContentControllerProvider, this.blocksCarouselStoreInteractorProvider, this.previewInteractorProvider, this.profilesControllerProvider, this.screenResultProvider, this.loaderControllerProvider, this.stringResourceWrapperProvider, this.baseNavigationInteractorProvider, this.userControllerProvider, this.navigatorProvider, this.presenterErrorHandlerProvider, this.chooseAvatarRocketInteractorProvider, this.abTestsManagerProvider));
    // Unscoped: every get() creates a new navigation interactor bound to the shared navigator and
    // states graph providers.
    this.broadcastNavigationInteractorProvider = new BroadcastNavigationInteractor_Factory(this.navigatorProvider, this.appStatesGraphProvider);
    // Not wrapped in DoubleCheck, so each get() goes through RepositoriesModule again. Whether
    // that yields a shared repository is up to the module, not this component. It must be assigned
    // here, before the broadcast interactors below that capture it.
    this.broadcastsRepositoryProvider = new RepositoriesModule_BroadcastsRepositoryFactory(repositoriesModule, this.versionInfoProvider, this.cacheManagerProvider);
    // The only memoized broadcast interactor in this block. The other broadcast factories below
    // are unscoped and hand out a fresh object per get().
    this.elseBroadcastsInteractorProvider = DoubleCheck.provider(new ElseBroadcastsInteractor_Factory(this.broadcastsRepositoryProvider, this.prefetcherProvider, this.serverTimeSynchronizerProvider));
    this.broadcastInfoInteractorProvider = new BroadcastInfoInteractor_Factory(this.broadcastsRepositoryProvider, this.prefetcherProvider, this.resourcesWrapperProvider);
    // Takes broadcastInfoInteractorProvider, which is unscoped. Each screen interactor built
    // therefore gets its own info interactor rather than a shared one.
    this.broadcastScreenInteractorProvider = new BroadcastScreenInteractor_Factory(this.provideBillingRepositoryProvider, this.broadcastInfoInteractorProvider, this.broadcastsRepositoryProvider, this.informerInteractorProvider);
    this.getBroadcastStatusInteractorProvider = new GetBroadcastStatusInteractor_Factory(this.broadcastsRepositoryProvider, this.versionInfoProvider);
    // Depends on getBroadcastStatusInteractorProvider from the line above, so these two lines must
    // stay in this order.
    this.broadcastUpdatingInteractorProvider = new BroadcastUpdatingInteractor_Factory(this.provideBillingRepositoryProvider, this.getBroadcastStatusInteractorProvider, this.informerInteractorProvider);
    this.broadcastAdditionalMaterialsInteractorProvider = new BroadcastAdditionalMaterialsInteractor_Factory(this.broadcastsRepositoryProvider, this.versionInfoProvider);
    // Each of these four rocket interactor factories receives its own
    // BroadcastPageInteractor_Factory.create() result. None of the four is memoized.
    this.broadcastButtonRocketInteractorProvider = new BroadcastButtonRocketInteractor_Factory(this.rocketProvider, BroadcastPageInteractor_Factory.create());
    this.broadcastMaterialsRocketInteractorProvider = new BroadcastMaterialsRocketInteractor_Factory(this.rocketProvider, BroadcastPageInteractor_Factory.create());
    this.elseBroadcastsRocketInteractorProvider = new ElseBroadcastsRocketInteractor_Factory(this.rocketProvider, BroadcastPageInteractor_Factory.create());
    this.broadcastShareRocketInteractorProvider = new BroadcastShareRocketInteractor_Factory(this.rocketProvider, BroadcastPageInteractor_Factory.create());
  }

    private Provider<LiveStatistics> liveStatisticsProvider;

    private Provider<LongClickContentCardInteractor> longClickContentCardInteractorProvider;

    private Provider<LongClickContentDropdownClicksRocketInteractor> longClickContentDropdownClicksRocketInteractorProvider;

    private Provider<LongClickContentNavigationInteractor> longClickContentNavigationInteractorProvider;

    private Provider<LongClickContentRateInteractor> longClickContentRateInteractorProvider;

    private Provider<LongClickContentRocketSectionInteractor> longClickContentRocketSectionInteractorProvider;

    private Provider<LongClickDropdownStatesInteractor> longClickDropdownStatesInteractorProvider;

    private Provider<ReferralProgramController> referralProgramControllerProvider;

    private Provider<ReferralProgramNavigationInteractor> referralProgramNavigationInteractorProvider;

    private Provider<ReferralProgramRocketInteractor> referralProgramRocketInteractorProvider;

    private Provider<ReferralProgramScreenPresenter> referralProgramScreenPresenterProvider;

    private Provider<SubscriptionsManagementRocketInteractor> subscriptionsManagementRocketInteractorProvider;

    private Provider<VerifyCaptchaTokenInteractor> verifyCaptchaTokenInteractorProvider;

    private Provider<VerifyCaptchaTokenRepository> verifyCaptchaTokenRepositoryProvider;

    /**
     * Fields read here but never assigned here, such as rocketProvider, navigatorProvider and
     * versionInfoProvider, must already be set before this method runs. Otherwise the factories
     * built here capture null. Within the method, each provider is assigned before the first line
     * that passes it on.
     */
    private void initialize27(RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam,
        final MainComponent mainComponentParamParam) {
      // DoubleCheck memoizes the presenter, so every get() on this component returns the same
      // instance. BroadcastPageInteractor_Factory.create() takes no dependencies and is passed
      // inline because no other factory here uses it.
      this.broadcastScreenPresenterProvider = DoubleCheck.provider(new BroadcastScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, resourcesWrapperProvider, broadcastNavigationInteractorProvider, elseBroadcastsInteractorProvider, userControllerProvider, broadcastScreenInteractorProvider, broadcastUpdatingInteractorProvider, broadcastAdditionalMaterialsInteractorProvider, BroadcastPageInteractor_Factory.create(), broadcastButtonRocketInteractorProvider, broadcastMaterialsRocketInteractorProvider, elseBroadcastsRocketInteractorProvider, broadcastShareRocketInteractorProvider, versionInfoProvider, subscriptionControllerProvider));
      // Must come before the broadcast player presenter factory below, which captures this field.
      // If it were moved after that line, the factory would hold null.
      this.liveStatisticsProvider = new LiveStatisticsProvider(mainComponentParamParam);
      // Scoped like the other presenters. The player, keep-screen and statistics dependencies are
      // resolved only on the first get(), not here.
      this.broadcastPlayerScreenPresenterProvider = DoubleCheck.provider(new BroadcastPlayerScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, pixelStatisticsProvider, broadcastsRepositoryProvider, playerModeInteractorProvider, getBroadcastStatusInteractorProvider, navigatorProvider, liveStatisticsProvider, versionInfoProvider, keepScreenControllerProvider, embeddedPlayerProvider));
      // Assigned before the captcha presenter factory that reads it. The value comes from the main
      // component rather than being built in this graph.
      this.captchaProvider = new CaptchaProviderProvider(mainComponentParamParam);
      // Unscoped, so each get() builds a new repository. The interactor on the next line therefore
      // gets a fresh one whenever it is itself created.
      this.verifyCaptchaTokenRepositoryProvider = new VerifyCaptchaTokenRepository_Factory(versionInfoProvider);
      // Depends on the repository provider set just above, so these two lines must keep this
      // order.
      this.verifyCaptchaTokenInteractorProvider = new VerifyCaptchaTokenInteractor_Factory(verifyCaptchaTokenRepositoryProvider);
      this.captchaRocketInteractorProvider = new CaptchaRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider);
      // Reads captchaProvider, verifyCaptchaTokenInteractorProvider and
      // captchaRocketInteractorProvider, which are all set earlier in this method. Moving this
      // line above any of them would wire in null.
      this.captchaScreenPresenterProvider = DoubleCheck.provider(new CaptchaScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, navigatorProvider, captchaProvider, verifyCaptchaTokenInteractorProvider, captchaRocketInteractorProvider, connectionControllerProvider));
      // Scoped, so all users in this component share one instance and therefore one view of the
      // collection items.
      this.collectionItemsRepositoryFlowProvider = DoubleCheck.provider(new CollectionItemsRepositoryFlow_Factory(versionInfoProvider, cacheManagerProvider));
      // Scoped, unlike the other rocket interactors in this method, which are created anew per
      // injection.
      this.subscriptionsManagementRocketInteractorProvider = DoubleCheck.provider(new SubscriptionsManagementRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // The navigation and rocket interactors for the referral screen must both be set before the
      // presenter factory two lines down.
      this.referralProgramNavigationInteractorProvider = new ReferralProgramNavigationInteractor_Factory(navigatorProvider);
      this.referralProgramRocketInteractorProvider = new ReferralProgramRocketInteractor_Factory(rocketProvider);
      this.referralProgramScreenPresenterProvider = DoubleCheck.provider(new ReferralProgramScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, stringResourceWrapperProvider, referralProgramNavigationInteractorProvider, referralProgramRocketInteractorProvider, referralProgramControllerProvider, userControllerProvider, subscriptionControllerProvider, provideSubscriptionRepositoryProvider));
      // Nothing else in this method reads this provider, so its position among these lines is free
      // as long as it stays inside the method.
      this.longClickContentNavigationInteractorProvider = new LongClickContentNavigationInteractor_Factory(navigatorProvider);
      // This chain has a fixed order: the rate repository, then the rate interactor, then the
      // bad-advice repository and interactor, and finally the dropdown states interactor that
      // takes both interactors.
      this.checkContentRateRepositoryProvider = new CheckContentRateRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.checkContentRateInteractorProvider = new CheckContentRateInteractor_Factory(checkContentRateRepositoryProvider);
      this.checkInBadAdviceListRepositoryProvider = new CheckInBadAdviceListRepository_Factory(versionInfoProvider);
      this.checkInBadAdviceListInteractorProvider = new CheckInBadAdviceListInteractor_Factory(checkInBadAdviceListRepositoryProvider);
      // checkInFavouriteRepositoryProvider is not set in this method, so it must be assigned
      // before this method runs.
      this.longClickDropdownStatesInteractorProvider = new LongClickDropdownStatesInteractor_Factory(checkInFavouriteRepositoryProvider, checkContentRateInteractorProvider, checkInBadAdviceListInteractorProvider);
      // Unscoped, so each injection gets its own card interactor, built from whoAmIProvider and
      // contentRequestRepositoryProvider, which must already be set.
      this.longClickContentCardInteractorProvider = new LongClickContentCardInteractor_Factory(whoAmIProvider, contentRequestRepositoryProvider);
      // Scoped, so one ContentRequestInteractor is shared per component even though the card
      // interactor above is unscoped.
      this.contentRequestInteractorProvider = DoubleCheck.provider(new ContentRequestInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      // Unscoped, and passed to the two factories below. Each get() creates a new section
      // interactor, so the dropdown-clicks and rate interactors never share one instance.
      this.longClickContentRocketSectionInteractorProvider = new LongClickContentRocketSectionInteractor_Factory(rocketProvider);
      // Must follow the section interactor provider above, which it captures as a dependency.
      this.longClickContentDropdownClicksRocketInteractorProvider = new LongClickContentDropdownClicksRocketInteractor_Factory(rocketProvider, longClickContentRocketSectionInteractorProvider, stringResourceWrapperProvider);
      this.longClickContentRateInteractorProvider = new LongClickContentRateInteractor_Factory(rocketProvider, stringResourceWrapperProvider, longClickContentRocketSectionInteractorProvider);
      // Taken from the main component. Nothing in this method reads it, so its place at the end
      // matters only to anything that uses the field after this method returns.
      this.activityContentViewProvider = new ActivityContentViewProvider(mainComponentParamParam);
    }

        /**
     * These provider fields are not final and have no initializer here. Each must be assigned
     * before the getter that uses it runs, or get() throws NullPointerException.
     */
        private Provider<HistoryFavouritesItemsInteractor> historyFavouritesItemsInteractorProvider;
        private Provider<LongClickContentScreenPresenter> longClickContentScreenPresenterProvider;
        private Provider<MetaGenresInteractor> metaGenresInteractorProvider;
        private Provider<MetaGenresRepository> metaGenresRepositoryProvider;
        private Provider<PincodeNavigationInteractor> pincodeNavigationInteractorProvider;
        private Provider<PincodeRocketInteractor> pincodeRocketInteractorProvider;
        private Provider<PincodeScreenPresenter> pincodeScreenPresenterProvider;
        private Provider<ReceiptInfoInteractor> receiptInfoInteractorProvider;
        private Provider<ReceiptInfoNavigationInteractor> receiptInfoNavigationInteractorProvider;
        private Provider<ReceiptInfoPopupScreenPresenter> receiptInfoPopupScreenPresenterProvider;
        private Provider<ReceiptInfoRepository> receiptInfoRepositoryProvider;
        private Provider<ReceiptInfoRocketInteractor> receiptInfoRocketInteractorProvider;
        private Provider<ReceiptsListNavigationInteractor> receiptsListNavigationInteractorProvider;
        private Provider<SendPincodeInteractor> sendPincodeInteractorProvider;
        private Provider<SetPincodeInteractor> setPincodeInteractorProvider;
        private Provider<SuggestionsInteractor> suggestionsInteractorProvider;
        private Provider<SuggestionsRepository> suggestionsRepositoryProvider;
        private Provider<TipGuideController> tipGuideControllerProvider;
        private Provider<LongClickTipGuideInteractor> tipGuideInteractorProvider;
        private Provider<TipGuideRocketInteractor> tipGuideRocketInteractorProvider;
        private Provider<TvPlusPageInteractor> tvPlusPageInteractorProvider;
        /**
   * Not final, so it must be assigned before tvPlusRocketInteractor() runs; if it is still null,
   * get() throws NullPointerException.
   */
        private Provider<TvPlusScreenRocketInteractor> tvPlusScreenRocketInteractorProvider;

        /**
         * Order matters throughout this method. Each factory constructor receives the current
         * value of the provider fields passed to it, so every provider must be assigned before the
         * line that passes it on. Providers read here but not assigned here, such as
         * rocketProvider and versionInfoProvider, must already be set when this method runs.
         */
        private void initialize28(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
            tipGuideRocketInteractorProvider = new TipGuideRocketInteractor_Factory(this.rocketProvider);
            // Not wrapped in DoubleCheck, so every get() goes straight to this provider and the
            // component caches nothing.
            tipGuideControllerProvider = new TipGuideControllerProvider(mainComponent);
            // Relies on tipGuideRocketInteractorProvider and tipGuideControllerProvider from the
            // two lines above. If they were moved below, this factory would hold null.
            tipGuideInteractorProvider = new LongClickOnBoardingModule_TipGuideInteractorFactory(longClickOnBoardingModule, resourcesWrapperProvider, activityContentViewProvider, tipGuideRocketInteractorProvider, preferencesManagerProvider, userControllerProvider, tipGuideControllerProvider);
            // DoubleCheck.provider memoizes the first instance behind a lock. Two get() calls on
            // this component return the same presenter, and its fifteen dependencies are resolved
            // only once. The argument order must match the factory's constructor exactly, because
            // several parameters are providers of unrelated types.
            this.longClickContentScreenPresenterProvider = DoubleCheck.provider(new LongClickContentScreenPresenter_Factory(this.rocketProvider, this.baseScreenDependenciesProvider, this.screenResultProvider, this.stringResourceWrapperProvider, this.longClickContentNavigationInteractorProvider, this.longClickContentControllerProvider, this.subscriptionControllerProvider, this.longClickDropdownStatesInteractorProvider, this.longClickContentCardInteractorProvider, this.contentRequestInteractorProvider, this.longClickContentRocketSectionInteractorProvider, this.longClickContentDropdownClicksRocketInteractorProvider, this.longClickContentRateInteractorProvider, this.tipGuideInteractorProvider, this.watchHistoryControllerProvider));
            this.blocksRepositoryProvider = new RepositoriesModule_BlocksRepositoryFactory(repositoriesModule);
            // Scoped, so the TvPlus screen shares one page interactor per component.
            this.tvPlusPageInteractorProvider = DoubleCheck.provider(new TvPlusPageInteractor_Factory(this.blocksRepositoryProvider, this.versionInfoProvider));
            this.tvPlusScreenRocketInteractorProvider = DoubleCheck.provider(new TvPlusScreenRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider));
            // The watch-later and history interactors take the same two inputs but are separate
            // bindings. Each is scoped on its own, so they never share an instance.
            this.watchLaterFavouritesItemsInteractorProvider = DoubleCheck.provider(new WatchLaterFavouritesItemsInteractor_Factory(this.prefetcherProvider, this.versionInfoProvider));
            this.historyFavouritesItemsInteractorProvider = DoubleCheck.provider(new HistoryFavouritesItemsInteractor_Factory(this.prefetcherProvider, this.versionInfoProvider));
            // Left unscoped. The scoped pincode presenter calls get() once, so it holds a single
            // instance. Any other consumer of this provider gets a fresh one on every get().
            pincodeNavigationInteractorProvider = new PincodeNavigationInteractor_Factory(navigatorProvider, authProvider, loaderControllerProvider, userSettingsProvider, dialogsControllerProvider, aliveRunnerProvider, screenResultProvider, appStatesGraphProvider, userControllerProvider);
            sendPincodeInteractorProvider = new SendPincodeInteractor_Factory(this.provideUserRepositoryProvider);
            // This is the only pincode interactor wrapped in DoubleCheck, so all its consumers
            // share one instance. The send and set interactors are rebuilt on every get().
            pincodeRocketInteractorProvider = DoubleCheck.provider(new PincodeRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider, this.userControllerProvider));
            setPincodeInteractorProvider = new SetPincodeInteractor_Factory(this.userControllerProvider, this.versionInfoProvider, this.pincodePiviRequesterProvider);
            this.pincodeScreenPresenterProvider = DoubleCheck.provider(new PincodeScreenPresenter_Factory(this.userControllerProvider, this.pincodeNavigationInteractorProvider, this.stringResourceWrapperProvider, this.aliveRunnerProvider, this.sendPincodeInteractorProvider, this.confirmEmailInteractorProvider, this.pincodeRocketInteractorProvider, this.setPincodeInteractorProvider, this.appBuildConfigurationProvider, this.navigatorProvider, this.userSettingsProvider, this.versionInfoProvider, this.screenResultProvider, this.presenterErrorHandlerProvider));
            metaGenresRepositoryProvider = new MetaGenresRepository_Factory(cacheManagerProvider);
            metaGenresInteractorProvider = DoubleCheck.provider(new MetaGenresInteractor_Factory(versionInfoProvider, metaGenresRepositoryProvider, prefetcherProvider));
            suggestionsRepositoryProvider = new SuggestionsRepository_Factory(versionInfoProvider);
            this.suggestionsInteractorProvider = DoubleCheck.provider(new SuggestionsInteractor_Factory(suggestionsRepositoryProvider, prefetcherProvider));
            // Takes the content repository through provideContentRepositoryImplProvider, which
            // this method reads but does not assign.
            this.collectionsInteractorProvider = DoubleCheck.provider(new CollectionsInteractor_Factory(provideContentRepositoryImplProvider, prefetcherProvider, versionInfoProvider));
            this.receiptInfoNavigationInteractorProvider = new ReceiptInfoNavigationInteractor_Factory(navigatorProvider);
            this.receiptInfoRepositoryProvider = new ReceiptInfoRepository_Factory(this.versionInfoProvider, this.cacheManagerProvider);
            this.receiptInfoInteractorProvider = new ReceiptInfoInteractor_Factory(receiptInfoRepositoryProvider, this.prefetcherProvider);
            this.receiptInfoRocketInteractorProvider = new ReceiptInfoRocketInteractor_Factory(this.rocketProvider);
            this.receiptInfoPopupScreenPresenterProvider = DoubleCheck.provider(new ReceiptInfoPopupScreenPresenter_Factory(this.rocketProvider, this.screenResultProvider, this.baseScreenDependenciesProvider, this.stringResourceWrapperProvider, this.receiptInfoNavigationInteractorProvider, this.receiptInfoInteractorProvider, this.receiptInfoRocketInteractorProvider));
            // Unscoped, so each get() returns a new navigation interactor built around the current
            // navigatorProvider.
            this.receiptsListNavigationInteractorProvider = new ReceiptsListNavigationInteractor_Factory(this.navigatorProvider);
        }

    private Provider<ReceiptsListRepository> receiptsListRepositoryProvider;

    private Provider<ReceiptsListInteractor> receiptsListInteractorProvider;

    private Provider<ReceiptsListRocketInteractor> receiptsListRocketInteractorProvider;
    private Provider<PaymentStatementInteractor> paymentStatementInteractorProvider;

    private Provider<ReceiptsListScreenPresenter> receiptsListScreenPresenterProvider;

    private Provider<RemoteWarningRocketInteractor> remoteWarningRocketInteractorProvider;

    private Provider<RemoteWarningNavigationInteractor> remoteWarningNavigationInteractorProvider;

    private Provider<RemoteWarningScreenPresenter> remoteWarningScreenPresenterProvider;

    private Provider<PaymentMethodsRocketInteractor> paymentMethodsRocketInteractorProvider;

    private Provider<PaymentMethodsScreenPresenter> paymentMethodsScreenPresenterProvider;

    private Provider<PaymentMethodNavigationInteractor> paymentMethodNavigationInteractorProvider;

    private Provider<PaymentMethodRocketInteractor> paymentMethodRocketInteractorProvider;

    private Provider<PaymentMethodScreenPresenter> paymentMethodScreenPresenterProvider;

    private Provider<UnsubscribeSvpkFlowResultRocketInteractor> unsubscribeSvpkFlowResultRocketInteractorProvider;

    private Provider<UnsubscribeSvpkFlowResultScreenPresenter> unsubscribeSvpkFlowResultScreenPresenterProvider;

    private Provider<LinkPaymentMethodResultRocketInteractor> linkPaymentMethodResultRocketInteractorProvider;

    private Provider<LinkPaymentMethodResultScreenPresenter> linkPaymentMethodResultScreenPresenterProvider;

    private Provider<SuperVpkInteractor> superVpkInteractorProvider;

    // Creates the receipts, account choice, remote warning, payment method, result screen,
    // certificate activation and super VPK providers.
    private void initialize29(final RepositoriesModule repositoriesModuleParam, final LongClickOnBoardingModule longClickOnBoardingModuleParam, final MainComponent mainComponentParam) {
      // Each provider is read when the factory is built, and the factory keeps that reference, not
      // the field. Every argument must already be assigned here. A field that is still null at
      // this point stays null inside the factory even if it is set later, and fails only when
      // get() is called. So each provider is created above the first line that passes it on.
      this.receiptsListRepositoryProvider = new ReceiptsListRepository_Factory(versionInfoProvider, cacheManagerProvider);
      // DoubleCheck keeps the first instance it builds and returns it on every later get(),
      // locking so that concurrent callers still share that one instance. This interactor is
      // therefore built once per component, and it asks the unscoped repository factory above for
      // an instance only that one time.
      this.receiptsListInteractorProvider = DoubleCheck.provider(new ReceiptsListInteractor_Factory(prefetcherProvider, receiptsListRepositoryProvider));
      // Also unscoped. Each get() returns a new rocket interactor, so only the cached receipts
      // presenter keeps a single one.
      this.receiptsListRocketInteractorProvider = new ReceiptsListRocketInteractor_Factory(rocketProvider);
      // Takes the rx BillingRepository, not provideBillingRepositoryFlowProvider. Choosing between
      // the two by field name is easy to get wrong, since the names differ only by the Flow
      // suffix.
      this.paymentStatementInteractorProvider = DoubleCheck.provider(new PaymentStatementInteractor_Factory(versionInfoProvider, provideBillingRepositoryProvider));
      // Must stay after the receipts interactor, rocket interactor and payment statement providers
      // it receives. Arguments follow the factory's parameter order, and a reordering only
      // compiles where the provider types still line up.
      this.receiptsListScreenPresenterProvider = DoubleCheck.provider(new ReceiptsListScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, receiptsListNavigationInteractorProvider, stringResourceWrapperProvider, receiptsListInteractorProvider, receiptsListRocketInteractorProvider, sendStatementInteractorProvider, userControllerProvider, paymentStatementInteractorProvider));
      this.chooseAccountRocketInteractorProvider = DoubleCheck.provider(new ChooseAccountRocketInteractor_Factory(rocketProvider));
      // The account choice popup reads both the rx billing and login repositories. It must follow
      // its rocket interactor on the line above.
      this.chooseAccountPopupScreenPresenterProvider = DoubleCheck.provider(new ChooseAccountPopupScreenPresenter_Factory(chooseAccountRocketInteractorProvider, screenResultProvider, userControllerProvider, subscriptionControllerProvider, provideBillingRepositoryProvider, provideLoginRepositoryImplProvider, presenterErrorHandlerProvider, navigatorProvider, stringResourceWrapperProvider, zenvirenChatControllerProvider, profilesRepositoryProvider));
      this.remoteWarningRocketInteractorProvider = DoubleCheck.provider(new RemoteWarningRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.remoteWarningNavigationInteractorProvider = DoubleCheck.provider(new RemoteWarningNavigationInteractor_Factory(navigatorProvider));
      // The only presenter in this method that receives the Activity provider. Its rocket and
      // navigation interactors must be created first.
      this.remoteWarningScreenPresenterProvider = DoubleCheck.provider(new RemoteWarningScreenPresenter_Factory(remoteWarningRocketInteractorProvider, remoteWarningNavigationInteractorProvider, stringResourceWrapperProvider, subscriptionControllerProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider, activityProvider));
      this.paymentMethodsRocketInteractorProvider = DoubleCheck.provider(new PaymentMethodsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // The payment methods and payment method screens take the flow BillingRepository. The
      // statement, account choice and certificate activation bindings in this method take the rx
      // one.
      this.paymentMethodsScreenPresenterProvider = DoubleCheck.provider(new PaymentMethodsScreenPresenter_Factory(abTestsManagerProvider, paymentMethodControllerProvider, provideBillingRepositoryFlowProvider, stringResourceWrapperProvider, navigatorProvider, paymentMethodsRocketInteractorProvider, userControllerProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.paymentMethodNavigationInteractorProvider = DoubleCheck.provider(new PaymentMethodNavigationInteractor_Factory(navigatorProvider));
      this.paymentMethodRocketInteractorProvider = DoubleCheck.provider(new PaymentMethodRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
      // Uses the navigation and rocket interactors from the two lines above, so those three lines
      // keep this order.
      this.paymentMethodScreenPresenterProvider = DoubleCheck.provider(new PaymentMethodScreenPresenter_Factory(stringResourceWrapperProvider, paymentMethodNavigationInteractorProvider, provideBillingRepositoryFlowProvider, paymentMethodRocketInteractorProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.cancelAutoRenewalResultRocketInteractorProvider = DoubleCheck.provider(new CancelAutoRenewalResultRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.cancelAutoRenewalResultNavigationInteractorProvider = DoubleCheck.provider(new CancelAutoRenewalResultNavigationInteractor_Factory(navigatorProvider));
      // Built after its rocket and navigation interactors, which it receives as its first two
      // arguments.
      this.cancelAutoRenewalResultScreenPresenterProvider = DoubleCheck.provider(new CancelAutoRenewalResultScreenPresenter_Factory(cancelAutoRenewalResultRocketInteractorProvider, cancelAutoRenewalResultNavigationInteractorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.unsubscribeSvpkFlowResultRocketInteractorProvider = DoubleCheck.provider(new UnsubscribeSvpkFlowResultRocketInteractor_Factory(rocketProvider));
      // Needs appStatesGraphProvider besides its rocket interactor from the line above. It is the
      // only binding here that takes the states graph.
      this.unsubscribeSvpkFlowResultScreenPresenterProvider = DoubleCheck.provider(new UnsubscribeSvpkFlowResultScreenPresenter_Factory(unsubscribeSvpkFlowResultRocketInteractorProvider, appStatesGraphProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.linkPaymentMethodResultRocketInteractorProvider = DoubleCheck.provider(new LinkPaymentMethodResultRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // The rocket interactor it receives is assigned on the line above and must stay there.
      this.linkPaymentMethodResultScreenPresenterProvider = DoubleCheck.provider(new LinkPaymentMethodResultScreenPresenter_Factory(stringResourceWrapperProvider, navigatorProvider, linkPaymentMethodResultRocketInteractorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.certificateActivationResultRocketInteractorProvider = DoubleCheck.provider(new CertificateActivationResultRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Receives superVpkControllerModuleProvider, not the superVpkInteractorProvider assigned
      // below. Moving the next line does not affect this binding.
      this.certificateActivationResultStateInteractorProvider = DoubleCheck.provider(new CertificateActivationResultStateInteractor_Factory(resourcesWrapperProvider, subscriptionControllerProvider, versionInfoProvider, provideBillingRepositoryProvider, superVpkControllerModuleProvider, provideNotificationRepositoryProvider, userDonorControllerProvider, userAccountsControllerProvider, userControllerProvider));
      // Unscoped, so each get() builds a new SuperVpkInteractor with its own references to the
      // shared controllers. No provider built in this method takes it.
      this.superVpkInteractorProvider = new SuperVpkInteractor_Factory(provideNotificationRepositoryProvider, retrierProvider, preferencesManagerProvider, notificationsControllerProvider, subscriptionControllerProvider, userDevicesControllerProvider, userDonorControllerProvider, userAccountsControllerProvider, userControllerProvider);
    }

        private Provider<LiveSearchCatalogPresenter> liveSearchCatalogPresenterProvider;

        private Provider<LiveSearchInteractor> liveSearchInteractorProvider;

        private Provider<LiveSearchRecommendationsInteractor> liveSearchRecommendationsInteractorProvider;

        private Provider<LiveSearchRepository> liveSearchRepositoryProvider;

        private Provider<LiveSearchRocketInteractor> liveSearchRocketInteractorProvider;

        private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

        private Provider<PermissionManager> permissionManagerProvider;

        private Provider<PersonInfoInteractor> personInfoInteractorProvider;

        private Provider<PersonNavigationInteractor> personNavigationInteractorProvider;

        private Provider<PersonRocketInteractor> personRocketInteractorProvider;

        private Provider<PersonScreenPresenter> personScreenPresenterProvider;

        private Provider<PersonVideosInteractor> personVideosInteractorProvider;

        private Provider<PopupDeleteProfileRocketInteractor> popupDeleteProfileRocketInteractorProvider;

        private Provider<SearchCatalogNavigationInteractor> searchCatalogNavigationInteractorProvider;

        private Provider<SearchCatalogRocketInteractor> searchCatalogRocketInteractorProvider;

        /**
         * Wires one part of the provider graph. Many fields read here, such as navigatorProvider,
         * versionInfoProvider, cacheManagerProvider, rocketProvider, prefetcherProvider,
         * stringResourceWrapperProvider and userControllerProvider, are not assigned in this
         * method, so they must already hold their providers when it runs. Each factory stores the
         * field value it is given when it is built. A field that is still null at that moment
         * stays null inside the factory, and the failure only shows when get() is first called.
         */
        private void initialize3(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
            // The providers built from mainComponent are not wrapped in DoubleCheck here, so
            // whether they hand out a shared instance is decided by mainComponent, not by this
            // component.
            this.longClickContentControllerProvider = new LongClickContentControllerProvider(mainComponent);
            this.contextProvider = new ContextProvider(mainComponent);
            // DoubleCheck makes the first get() build the interactor, and every later get() on
            // this component returns that same instance.
            this.searchCatalogNavigationInteractorProvider = DoubleCheck.provider(new SearchCatalogNavigationInteractor_Factory(this.navigatorProvider));
            this.permissionManagerProvider = new PermissionManagerProvider(mainComponent);
            this.screenResultProvider = new ScreenResultProviderProvider(mainComponent);
            // This must be assigned before the next line, which passes it to
            // LiveSearchInteractor_Factory. Swapping the two lines would give that factory null.
            this.liveSearchRepositoryProvider = DoubleCheck.provider(new LiveSearchRepository_Factory(this.versionInfoProvider, this.cacheManagerProvider));
            this.liveSearchInteractorProvider = DoubleCheck.provider(new LiveSearchInteractor_Factory(this.liveSearchRepositoryProvider, this.prefetcherProvider));
            // This is not wrapped in DoubleCheck, so each get() builds a new
            // ContentRepositoryImpl. In this method its only consumer is the scoped
            // recommendations interactor on the next line, so one instance is built for it per
            // component.
            this.contentRepositoryImplProvider = new ContentRepositoryImpl_Factory(this.cacheManagerProvider);
            this.liveSearchRecommendationsInteractorProvider = DoubleCheck.provider(new LiveSearchRecommendationsInteractor_Factory(this.versionInfoProvider, this.contentRepositoryImplProvider, this.prefetcherProvider));
            // This is assigned before the next line because LiveSearchRocketInteractor_Factory
            // takes it. The rocket interactor built there is not wrapped in DoubleCheck, but all
            // its instances share this one SearchCatalogRocketInteractor.
            this.searchCatalogRocketInteractorProvider = DoubleCheck.provider(new SearchCatalogRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider));
            this.liveSearchRocketInteractorProvider = new LiveSearchRocketInteractor_Factory(this.rocketProvider, this.searchCatalogRocketInteractorProvider, this.stringResourceWrapperProvider);
            this.userAccountsControllerProvider = new UserAccountsControllerProvider(mainComponent);
            this.userDonorControllerProvider = new UserDonorControllerProvider(mainComponent);
            // This is not wrapped in DoubleCheck, so each get() builds a new MenuInteractor. Most
            // of its twelve inputs come from fields not set in this method.
            this.menuInteractorProvider = new MenuInteractor_Factory(this.versionInfoProvider, this.userControllerProvider, this.stringResourceWrapperProvider, this.notificationsControllerProvider, this.appStatesGraphProvider, this.navigatorProvider, this.rocketProvider, this.subscriptionControllerProvider, this.userAccountsControllerProvider, this.userDonorControllerProvider, this.userSettingsProvider, this.superVpkControllerModuleProvider);
            this.turkDiziStateInteractorProvider = new TurkDiziStateInteractor_Factory(this.appStatesGraphProvider);
            // The argument order must match the factory's parameter order exactly.
            // userControllerProvider appears twice because two parameters take the same binding.
            // Every provider passed here must be assigned above this line or before the method
            // runs, which is why this line comes after the live-search, menu and TurkDizi
            // providers. It is wrapped in DoubleCheck, so there is one presenter per component.
            this.liveSearchCatalogPresenterProvider = DoubleCheck.provider(new LiveSearchCatalogPresenter_Factory(this.userControllerProvider, this.pagesInteractorFactoryProvider, this.longClickContentControllerProvider, this.blocksCarouselStoreInteractorProvider, this.previewInteractorProvider, this.contextProvider, this.connectionControllerProvider, this.pageInteractorProvider, this.searchCatalogNavigationInteractorProvider, this.dialogsControllerProvider, this.permissionManagerProvider, this.appBuildConfigurationProvider, this.userControllerProvider, this.subscriptionControllerProvider, this.versionInfoProvider, this.resourcesWrapperProvider, this.screenResultProvider, this.liveSearchInteractorProvider, this.liveSearchRecommendationsInteractorProvider, this.appStatesGraphProvider, this.navigatorProvider, this.presenterErrorHandlerProvider, this.liveSearchRocketInteractorProvider, this.menuInteractorProvider, this.serverTimeSynchronizerProvider, this.turkDiziStateInteractorProvider, this.abTestsManagerProvider));
            // Both person interactors read providePersonRepositoryProvider and
            // versionInfoProvider, which must be set before this method runs.
            this.personVideosInteractorProvider = DoubleCheck.provider(new PersonVideosInteractor_Factory(this.versionInfoProvider, this.providePersonRepositoryProvider));
            this.personInfoInteractorProvider = DoubleCheck.provider(new PersonInfoInteractor_Factory(this.versionInfoProvider, this.providePersonRepositoryProvider));
            this.personNavigationInteractorProvider = DoubleCheck.provider(new PersonNavigationInteractor_Factory(this.navigatorProvider, this.aliveRunnerProvider));
            this.personRocketInteractorProvider = DoubleCheck.provider(new PersonRocketInteractor_Factory(this.rocketProvider));
            // This follows the four person providers above because it takes all of them.
            // DoubleCheck keeps one presenter per component.
            this.personScreenPresenterProvider = DoubleCheck.provider(new PersonScreenPresenter_Factory(this.personVideosInteractorProvider, this.personInfoInteractorProvider, this.subscriptionControllerProvider, this.personNavigationInteractorProvider, this.personRocketInteractorProvider, this.screenResultProvider, this.navigatorProvider, this.presenterErrorHandlerProvider));
            this.popupDeleteProfileRocketInteractorProvider = DoubleCheck.provider(new PopupDeleteProfileRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider));
            this.chooseContentQualityRocketInteractorProvider = new ChooseContentQualityRocketInteractor_Factory(this.rocketProvider);
            this.okHttpProvider = new OkHttpProviderProvider(mainComponent);
            // This must follow the previous line, which assigns okHttpProvider. It is not wrapped
            // in DoubleCheck, so each get() creates a new PiviRetrofitClient.
            this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(this.okHttpProvider, this.preferencesManagerProvider);
        }

    private Provider<NotStartedBroadcastRocketInteractor> notStartedBroadcastRocketInteractorProvider;

    private Provider<NotStartedBroadcastScreenPresenter> notStartedBroadcastScreenPresenterProvider;

    private Provider<PaymentErrorResultNavigationInteractor> paymentErrorResultNavigationInteractorProvider;

    private Provider<PaymentErrorResultRocketInteractor> paymentErrorResultRocketInteractorProvider;

    private Provider<PaymentErrorResultScreenPresenter> paymentErrorResultScreenPresenterProvider;

    private Provider<PaymentSuccessResultNavigationInteractor> paymentSuccessResultNavigationInteractorProvider;

    private Provider<PaymentSuccessResultRocketInteractor> paymentSuccessResultRocketInteractorProvider;

    private Provider<PaymentSuccessResultScreenPresenter> paymentSuccessResultScreenPresenterProvider;

    private Provider<ContentRepository> provideContentRepositoryFlowProvider;

    private Provider<PurchasedContentInteractor> purchasedContentInteractorProvider;

    private Provider<RemoveAllDownloadsRocketInteractor> removeAllDownloadsRocketInteractorProvider;

    private Provider<RemoveAllDownloadsScreenPresenter> removeAllDownloadsScreenPresenterProvider;

    private Provider<SendSubscriptionInvitationResultRocketInteractor> sendSubscriptionInvitationResultRocketInteractorProvider;

    private Provider<SendSubscriptionInvitationResultScreenPresenter> sendSubscriptionInvitationResultScreenPresenterProvider;

    private Provider<SomethingWentWrongNavigationInteractor> somethingWentWrongNavigationInteractorProvider;

    private Provider<SomethingWentWrongRocketInteractor> somethingWentWrongRocketInteractorProvider;

    private Provider<SomethingWentWrongScreenPresenter> somethingWentWrongScreenPresenterProvider;

    private Provider<SuperVpkOnSubsResultFlowInteractor> superVpkOnSubsResultFlowInteractorProvider;

    private Provider<SuperVpkOnSubsResultRxInteractor> superVpkOnSubsResultRxInteractorProvider;

    /**
     * Runs after the earlier initialization steps and relies on them. Fields such as
     * navigatorProvider, rocketProvider, versionInfoProvider, stringResourceWrapperProvider and
     * the certificate activation rocket and state interactor providers are read here but not
     * assigned. If they are still null, the factories below capture null and fail only when get()
     * is first called.
     */
    private void initialize30(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // This and the other factories not wrapped in DoubleCheck build a new instance on every
      // get(). Each presenter that depends on one therefore gets its own copy rather than a shared
      // one.
      this.superVpkOnSubsResultRxInteractorProvider = new SuperVpkOnSubsResultRxInteractor_Factory(versionInfoProvider, superVpkInteractorProvider, superVpkControllerModuleProvider, navigatorProvider);
      // Must stay after the assignment of superVpkOnSubsResultRxInteractorProvider. Java passes
      // the field's current value, so moving this line up would hand the presenter factory a null
      // provider.
      this.certificateActivationResultScreenPresenterProvider = DoubleCheck.provider(new CertificateActivationResultScreenPresenter_Factory(stringResourceWrapperProvider, certificateActivationResultRocketInteractorProvider, serverTimeSynchronizerProvider, appStatesGraphProvider, navigatorProvider, certificateActivationResultStateInteractorProvider, subscriptionControllerProvider, superVpkOnSubsResultRxInteractorProvider, aliveRunnerProvider, screenResultProvider, presenterErrorHandlerProvider));
      // Each presenter's own interactors are assigned just before the presenter that takes them.
      // Keep that order when adding a screen, or the presenter factory will capture unassigned
      // fields.
      this.somethingWentWrongNavigationInteractorProvider = DoubleCheck.provider(new SomethingWentWrongNavigationInteractor_Factory(navigatorProvider));
      this.somethingWentWrongRocketInteractorProvider = DoubleCheck.provider(new SomethingWentWrongRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // The navigation and rocket interactor providers passed here were assigned on the two lines
      // above. Argument order must match the factory constructor, which Java checks only by type.
      this.somethingWentWrongScreenPresenterProvider = DoubleCheck.provider(new SomethingWentWrongScreenPresenter_Factory(somethingWentWrongNavigationInteractorProvider, somethingWentWrongRocketInteractorProvider, stringResourceWrapperProvider, userControllerProvider, supportInfoInteractorProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.acceptSubscriptionInvitationResultRocketInteractorProvider = DoubleCheck.provider(new AcceptSubscriptionInvitationResultRocketInteractor_Factory(rocketProvider));
      this.acceptSubscriptionInvitationResultNavigationInteractorProvider = DoubleCheck.provider(new AcceptSubscriptionInvitationResultNavigationInteractor_Factory(navigatorProvider, appStatesGraphProvider));
      this.acceptSubscriptionInvitationResultScreenPresenterProvider = DoubleCheck.provider(new AcceptSubscriptionInvitationResultScreenPresenter_Factory(acceptSubscriptionInvitationResultRocketInteractorProvider, acceptSubscriptionInvitationResultNavigationInteractorProvider, stringResourceWrapperProvider, provideBillingRepositoryFlowProvider, userControllerProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.paymentErrorResultNavigationInteractorProvider = DoubleCheck.provider((Provider) new PaymentErrorResultNavigationInteractor_Factory(navigatorProvider));
      // Wrapped in DoubleCheck, so every PurchasedContentInteractor built from the unscoped
      // factory below shares one ContentInfoRepository per component.
      this.contentInfoRepositoryProvider = DoubleCheck.provider(new ContentInfoRepository_Factory(versionInfoProvider));
      // Must follow the assignment of contentInfoRepositoryProvider. It must also precede both
      // payment presenters, which receive this provider. contentWatchTimeInteractorProvider has to
      // be assigned before this method runs.
      this.purchasedContentInteractorProvider = new PurchasedContentInteractor_Factory(contentInfoRepositoryProvider, contentWatchTimeInteractorProvider);
      // Left unscoped, so every get() on this provider returns a fresh rocket interactor. Only the
      // presenter, which is scoped, holds one long-lived copy.
      this.paymentErrorResultRocketInteractorProvider = (Provider) new PaymentErrorResultRocketInteractor_Factory(rocketProvider);
      this.paymentErrorResultScreenPresenterProvider = DoubleCheck.provider((Provider) new PaymentErrorResultScreenPresenter_Factory(provideContentRepositoryFlowProvider, paymentErrorResultNavigationInteractorProvider, purchasedContentInteractorProvider, paymentErrorResultRocketInteractorProvider, stringResourceWrapperProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.paymentSuccessResultNavigationInteractorProvider = DoubleCheck.provider((Provider) new PaymentSuccessResultNavigationInteractor_Factory(navigatorProvider));
      // Unscoped like the payment error rocket interactor. The success presenter gets a single
      // copy because its own provider is wrapped in DoubleCheck.
      this.paymentSuccessResultRocketInteractorProvider = (Provider) new PaymentSuccessResultRocketInteractor_Factory(rocketProvider);
      // This is the Flow counterpart of the Rx interactor set up at the top, built from the same
      // four providers. The payment success presenter uses this one and the certificate activation
      // presenter uses the Rx one. Swapping them changes the type the presenter constructor
      // expects.
      this.superVpkOnSubsResultFlowInteractorProvider = new SuperVpkOnSubsResultFlowInteractor_Factory(versionInfoProvider, superVpkInteractorProvider, superVpkControllerModuleProvider, navigatorProvider);
      // The payment error and payment success presenters share purchasedContentInteractorProvider
      // and provideContentRepositoryFlowProvider. Because the interactor factory is unscoped, each
      // presenter still gets its own interactor instance.
      this.paymentSuccessResultScreenPresenterProvider = DoubleCheck.provider((Provider) new PaymentSuccessResultScreenPresenter_Factory(provideContentRepositoryFlowProvider, paymentSuccessResultNavigationInteractorProvider, purchasedContentInteractorProvider, paymentSuccessResultRocketInteractorProvider, screenResultProvider, stringResourceWrapperProvider, superVpkOnSubsResultFlowInteractorProvider, navigatorProvider, presenterErrorHandlerProvider));
      this.sendSubscriptionInvitationResultRocketInteractorProvider = DoubleCheck.provider(new SendSubscriptionInvitationResultRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.sendSubscriptionInvitationResultScreenPresenterProvider = DoubleCheck.provider(new SendSubscriptionInvitationResultScreenPresenter_Factory(sendSubscriptionInvitationResultRocketInteractorProvider, navigatorProvider, intentStarterProvider, stringResourceWrapperProvider, appStatesGraphProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.deleteAccountResultRocketInteractorProvider = DoubleCheck.provider(new DeleteAccountResultRocketInteractor_Factory(rocketProvider));
      this.deleteAccountResultScreenPresenterProvider = DoubleCheck.provider(new DeleteAccountResultScreenPresenter_Factory(deleteAccountResultRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.removeAllDownloadsRocketInteractorProvider = DoubleCheck.provider(new RemoveAllDownloadsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.removeAllDownloadsScreenPresenterProvider = DoubleCheck.provider(new RemoveAllDownloadsScreenPresenter_Factory(removeAllDownloadsRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.notStartedBroadcastRocketInteractorProvider = DoubleCheck.provider(new NotStartedBroadcastRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.notStartedBroadcastScreenPresenterProvider = DoubleCheck.provider(new NotStartedBroadcastScreenPresenter_Factory(notStartedBroadcastRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
    }

    private Provider<HomerRepository> homerRepositoryProvider;

    private Provider<HomerPiviRequesterV2> homerPiviRequesterV2Provider;

    private Provider<LiveStreamContentCardRocketInteractor> liveStreamContentCardRocketInteractorProvider;

    private Provider<LogoutRocketInteractor> logoutRocketInteractorProvider;

    private Provider<LogoutScreenPresenter> logoutScreenPresenterProvider;

    private Provider<NoConnectionRocketInteractor> noConnectionRocketInteractorProvider;

    private Provider<NoConnectionScreenPresenter> noConnectionScreenPresenterProvider;

    private Provider<GoToDownloadsRocketInteractor> goToDownloadsRocketInteractorProvider;

    private Provider<GoToDownloadsScreenPresenter> goToDownloadsScreenPresenterProvider;

    private Provider<LiveStreamContentCardMainBlockInteractor> liveStreamContentCardMainBlockInteractorProvider;

    private Provider<FlowKidsAccountRocketInteractor> flowKidsAccountRocketInteractorProvider;

    private Provider<FlowKidsAccountScreenPresenter> flowKidsAccountScreenPresenterProvider;

    private Provider<FlowVpnForbiddenScreenPresenter> flowVpnForbiddenScreenPresenterProvider;

    private Provider<LiveStreamBroadcastBlockInteractor> liveStreamBroadcastBlockInteractorProvider;

    private Provider<OnlyWifiDownloadRestrictionRocketInteractor> onlyWifiDownloadRestrictionRocketInteractorProvider;

    private Provider<OnlyWifiDownloadRestrictionScreenPresenter> onlyWifiDownloadRestrictionScreenPresenterProvider;

    private Provider<LiveStreamContentCardWatchAlsoBlockInteractor> liveStreamContentCardWatchAlsoBlockInteractorProvider;

    private Provider<LocationChangedRocketInteractor> locationChangedRocketInteractorProvider;

    private Provider<LocationChangedScreenPresenter> locationChangedScreenPresenterProvider;

    private Provider<FlowVpnForbiddenRocketInteractor> flowVpnForbiddenRocketInteractorProvider;

    /**
     * Builds the providers for the continue-watch, downloads, Wi-Fi restriction, logout, VPN,
     * no-connection, kids account, location and live stream screens. Each factory keeps the
     * provider reference it was given when it was constructed. So every provider read here but not
     * assigned here must already be set when this method runs. Inside the method, a provider must
     * be assigned before any later line passes it on. If a line moves above its dependency, the
     * factory gets a null provider, and that fails only on the first get().
     */
    private void initialize31(RepositoriesModule repositoriesModuleParam,
        LongClickOnBoardingModule longClickOnBoardingModuleParam,
        MainComponent mainComponentParam) {
      // DoubleCheck runs the wrapped factory at most once and returns the same instance to every
      // later get(), across threads too. The cached instance lives in this field, so it is shared
      // for the lifetime of this component, not created per screen.
      this.continueWatchStateFactoryProvider = DoubleCheck.provider(new ContinueWatchStateFactory_Factory(stringResourceWrapperProvider))
      ;
      this.continueWatchNavigationInteractorProvider = DoubleCheck.provider(new ContinueWatchNavigationInteractor_Factory(navigatorProvider, userSettingsProvider))
      ;
      this.continueWatchRocketInteractorProvider = DoubleCheck.provider(new ContinueWatchRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, continueWatchStateFactoryProvider))
      ;
      // Reads the three continue-watch providers assigned just above. This provider is cached, so
      // opening the screen again through this component returns the same presenter object, with
      // whatever state it kept.
      this.continueWatchScreenPresenterProvider = DoubleCheck.provider(new ContinueWatchScreenPresenter_Factory(continueWatchStateFactoryProvider, continueWatchNavigationInteractorProvider, continueWatchRocketInteractorProvider, navigatorProvider, presenterErrorHandlerProvider, screenResultProvider))
      ;
      this.goToDownloadsRocketInteractorProvider = DoubleCheck.provider(new GoToDownloadsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      // Each screen from here on follows the same order: its rocket interactor is assigned on the
      // line just before the presenter that takes it.
      this.goToDownloadsScreenPresenterProvider = DoubleCheck.provider(new GoToDownloadsScreenPresenter_Factory(goToDownloadsRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.onlyWifiDownloadRestrictionRocketInteractorProvider = DoubleCheck.provider(new OnlyWifiDownloadRestrictionRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.onlyWifiDownloadRestrictionScreenPresenterProvider = DoubleCheck.provider(new OnlyWifiDownloadRestrictionScreenPresenter_Factory(onlyWifiDownloadRestrictionRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.logoutRocketInteractorProvider = DoubleCheck.provider(new LogoutRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.logoutScreenPresenterProvider = DoubleCheck.provider(new LogoutScreenPresenter_Factory(authProvider, logoutRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, userControllerProvider, abTestsManagerProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.flowVpnForbiddenRocketInteractorProvider = DoubleCheck.provider(new FlowVpnForbiddenRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.countryRepositoryFlowProvider = new RepositoriesModule_CountryRepositoryFlowFactory(repositoriesModuleParam, cacheManagerProvider);
      // The presenter is cached, so the country repository is requested only when this presenter
      // is first built.
      this.flowVpnForbiddenScreenPresenterProvider = DoubleCheck.provider(new FlowVpnForbiddenScreenPresenter_Factory(flowVpnForbiddenRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, countryRepositoryFlowProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.noConnectionRocketInteractorProvider = DoubleCheck.provider(new NoConnectionRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.noConnectionScreenPresenterProvider = DoubleCheck.provider(new NoConnectionScreenPresenter_Factory(noConnectionRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, aliveRunnerProvider, connectionControllerProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.flowKidsAccountRocketInteractorProvider = DoubleCheck.provider(new FlowKidsAccountRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.flowKidsAccountScreenPresenterProvider = DoubleCheck.provider(new FlowKidsAccountScreenPresenter_Factory(flowKidsAccountRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.locationChangedRocketInteractorProvider = DoubleCheck.provider(new LocationChangedRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider))
      ;
      this.locationChangedScreenPresenterProvider = DoubleCheck.provider(new LocationChangedScreenPresenter_Factory(locationChangedRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider))
      ;
      this.liveStreamContentCardRocketInteractorProvider = DoubleCheck.provider(new LiveStreamContentCardRocketInteractor_Factory(rocketProvider))
      ;
      this.homerPiviRequesterV2Provider = new HomerPiviRequesterV2_Factory(piviRetrofitClientProvider);
      this.homerRepositoryProvider = new HomerRepository_Factory(homerPiviRequesterV2Provider);
      // This interactor is cached, so the uncached repository chain above runs once for it. Any
      // other consumer of homerRepositoryProvider would get a separate repository instance, not
      // this one.
      this.liveStreamContentCardMainBlockInteractorProvider = DoubleCheck.provider(new LiveStreamContentCardMainBlockInteractor_Factory(versionInfoProvider, cacheManagerProvider, resourcesWrapperProvider, contentParamsHolderProvider, homerRepositoryProvider, subscriptionControllerProvider))
      ;
      this.liveStreamContentCardWatchAlsoBlockInteractorProvider = DoubleCheck.provider(new LiveStreamContentCardWatchAlsoBlockInteractor_Factory(versionInfoProvider, cacheManagerProvider, resourcesWrapperProvider, subscriptionControllerProvider))
      ;
      this.liveStreamBroadcastBlockInteractorProvider = DoubleCheck.provider(new LiveStreamBroadcastBlockInteractor_Factory(versionInfoProvider, cacheManagerProvider, stringResourceWrapperProvider, prefetcherProvider))
      ;
    }

    private Provider<FavouriteRocketInteractor> favouriteRocketInteractorProvider;

    private Provider<FavouriteScreenPresenter> favouriteScreenPresenterProvider;

    private Provider<FavouriteUnfinishedInteractor> favouriteUnfinishedInteractorProvider;

    private Provider<FavouriteUnfinishedRepository> favouriteUnfinishedRepositoryProvider;

    private Provider<HydraPiviRequester> hydraPiviRequesterProvider;

    private Provider<InfinityBlocksController> infinityBlocksControllerProvider;

    private Provider<InfinityBlocksProvider> infinityBlocksProvider;

    private Provider<InfinityCollectionInteractor> infinityCollectionInteractorProvider;

    private Provider<InfinityCollectionRepository> infinityCollectionRepositoryProvider;

    private Provider<InfinityNavigationInteractor> infinityNavigationInteractorProvider;

    private Provider<InfinityRepository> infinityRepositoryProvider;

    private Provider<InfinitySaveSeenItemsInteractor> infinitySaveSeenItemsInteractorProvider;

    private Provider<InfinityScreenRocketInteractor> infinityScreenRocketInteractorProvider;

    private Provider<LiveStreamContentCardScreenPresenter> liveStreamContentCardScreenPresenterProvider;

    private Provider<LiveStreamPlayerInteractor> liveStreamPlayerInteractorProvider;

    private Provider<LiveStreamPlayerRocketInteractor> liveStreamPlayerRocketInteractorProvider;

    private Provider<PapirusPiviRequester> papirusPiviRequesterProvider;

    private Provider<ru.valvonex.modelrepository.flow.ContentInfoRepository> provideContentInfoRepositoryFlowProvider;

    /**
     * Order matters here. Each factory keeps the Provider references passed to its constructor, so
     * a field must be assigned before any line that passes it on. Otherwise the factory holds null
     * for that dependency. For example, liveStreamPlayerRocketInteractorProvider and
     * embeddedPlayerOrientationHelperProvider are set before LiveStreamPlayerInteractor_Factory
     * receives them.
     */
    private void initialize32(RepositoriesModule module, LongClickOnBoardingModule module1, MainComponent component) {
      // DoubleCheck.provider memoizes the factory. The first get() builds the instance under a
      // lock, and every later get() returns that same object for the life of this component.
      this.liveStreamPlayerRocketInteractorProvider = DoubleCheck.provider(new LiveStreamPlayerRocketInteractor_Factory(rocketProvider, preferencesManagerProvider));
      // There is no DoubleCheck wrapper, so every get() builds a new
      // EmbeddedPlayerOrientationHelper from activityProvider.
      this.embeddedPlayerOrientationHelperProvider = new EmbeddedPlayerOrientationHelper_Factory(activityProvider);
      // This binding is scoped, so it is built once. The orientation helper it receives is the one
      // instance obtained from the unscoped provider above at that first build.
      this.liveStreamPlayerInteractorProvider = DoubleCheck.provider(new LiveStreamPlayerInteractor_Factory(activityProvider, aliveRunnerProvider, rocketProvider, deviceIdProvider, lifecycleProvider, appStatesGraphProvider, navigatorProvider, embeddedPlayerProvider, pixelStatisticsProvider, liveStatisticsProvider, playerModeInteractorProvider, keepScreenControllerProvider, liveStreamPlayerRocketInteractorProvider, broadcastsRepositoryProvider, versionInfoProvider, stringResourceWrapperProvider, subscriptionControllerProvider, embeddedPlayerOrientationHelperProvider, screenResultProvider, preferencesManagerProvider, intentStarterProvider));
      // This is an unscoped module binding, so each get() yields a new flow ContentInfoRepository
      // built from the version info and cache manager providers.
      this.provideContentInfoRepositoryFlowProvider = new RepositoriesModule_ProvideContentInfoRepositoryFlowFactory(module, versionInfoProvider, cacheManagerProvider);
      // This takes the rx BillingRepository provider, not the flow BillingRepository used by
      // PurchasesFavouriteInteractor below. The two types are separate bindings with separate
      // providers.
      this.episodesBlockInteractorProvider2 = DoubleCheck.provider(new ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.EpisodesBlockInteractor_Factory(prefetcherProvider, episodesStateInteractorProvider, provideContentInfoRepositoryFlowProvider, provideBillingRepositoryProvider, episodesNavigationInteractorProvider, liveStreamContentCardRocketInteractorProvider, homerContentCardButtonsInteractorProvider));
      // This must be assigned before LiveStreamContentCardScreenPresenter_Factory on the next line
      // captures it.
      this.remindButtonStateInteractorProvider = DoubleCheck.provider(new RemindButtonStateInteractor_Factory(resourcesWrapperProvider));
      // The presenter is scoped, and it receives the scoped LiveStreamPlayerInteractor and
      // EpisodesBlockInteractor assigned above. Repeated get() calls on this component therefore
      // return one presenter that shares those instances.
      this.liveStreamContentCardScreenPresenterProvider = DoubleCheck.provider(new LiveStreamContentCardScreenPresenter_Factory(liveStreamContentCardRocketInteractorProvider, navigatorProvider, liveStreamContentCardMainBlockInteractorProvider, liveStreamContentCardWatchAlsoBlockInteractorProvider, liveStreamBroadcastBlockInteractorProvider, liveStreamPlayerInteractorProvider, episodesBlockInteractorProvider2, contentParamsHolderProvider, subscribeDataInteractorProvider, remindButtonStateInteractorProvider, appStatesGraphProvider, versionInfoProvider, aliveRunnerProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.favouriteRocketInteractorProvider = DoubleCheck.provider(new FavouriteRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // This is unscoped and fed the flow BillingRepository, so a new interactor is made per
      // get(). The scoped FavouriteScreenPresenter holds just the one it got when first built.
      this.purchasesFavouriteInteractorProvider = new PurchasesFavouriteInteractor_Factory(provideBillingRepositoryFlowProvider);
      this.downloadsFavouriteItemsInteractorProvider = DoubleCheck.provider(new DownloadsFavouriteItemsInteractor_Factory(downloadsCatalogInteractorProvider));
      // This is scoped, so FavouriteUnfinishedInteractor below, also scoped, works against a
      // single repository instance.
      this.favouriteUnfinishedRepositoryProvider = DoubleCheck.provider(new FavouriteUnfinishedRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.favouriteUnfinishedInteractorProvider = DoubleCheck.provider(new FavouriteUnfinishedInteractor_Factory(favouriteUnfinishedRepositoryProvider, resourcesWrapperProvider));
      // Every provider passed here must be non-null by this point, because the factory captures
      // them now and only calls get() on them when the presenter is first requested.
      this.favouriteScreenPresenterProvider = DoubleCheck.provider(new FavouriteScreenPresenter_Factory(favouriteRocketInteractorProvider, watchLaterFavouritesItemsInteractorProvider, purchasesFavouriteInteractorProvider, downloadsFavouriteItemsInteractorProvider, historyFavouritesItemsInteractorProvider, favouriteUnfinishedInteractorProvider, watchHistoryControllerProvider, downloadProgressInteractorProvider, dialogsControllerProvider, downloadStorageProvider, stringResourceWrapperProvider, subscriptionControllerProvider, userSettingsProvider, userControllerProvider, abTestsManagerProvider, aliveRunnerProvider, appStatesGraphProvider, navigatorProvider, resourcesWrapperProvider, screenResultProvider, connectionControllerProvider, presenterErrorHandlerProvider));
      this.sessionDiedRocketInteractorProvider = DoubleCheck.provider(new SessionDiedRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // sessionDiedRocketInteractorProvider must be assigned first, on the line above, for the
      // reason given at the top of this method.
      this.sessionDiedScreenPresenterProvider = DoubleCheck.provider(new SessionDiedScreenPresenter_Factory(sessionDiedRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
      // The factory has no dependencies. The DoubleCheck wrapper makes InfinityBlocksController
      // and InfinityCollectionInteractor share one InfinityBlocksProvider.
      this.infinityBlocksProvider = DoubleCheck.provider(InfinityBlocksProvider_Factory.create());
      // This requester is unscoped and wraps piviRetrofitClientProvider. InfinityRepository, being
      // scoped, keeps the single requester obtained at its first build.
      this.papirusPiviRequesterProvider = new PapirusPiviRequester_Factory(piviRetrofitClientProvider);
      this.infinityRepositoryProvider = DoubleCheck.provider(new InfinityRepository_Factory(papirusPiviRequesterProvider, versionInfoProvider));
      // This requester uses the same piviRetrofitClientProvider as the Papirus requester. It is
      // also unscoped and is created anew on each get().
      this.hydraPiviRequesterProvider = new HydraPiviRequester_Factory(piviRetrofitClientProvider);
      // This interactor is unscoped. InfinityBlocksController below is scoped, so it holds one
      // instance from its first build rather than a fresh one per use.
      this.infinitySaveSeenItemsInteractorProvider = new InfinitySaveSeenItemsInteractor_Factory(hydraPiviRequesterProvider, versionInfoProvider, countryRepositoryProvider, userControllerProvider, aliveRunnerProvider);
      this.infinityScreenRocketInteractorProvider = DoubleCheck.provider(new InfinityScreenRocketInteractor_Factory(abTestsManagerProvider, rocketProvider, resourcesWrapperProvider));
      // hydraPiviRequesterProvider, infinityRepositoryProvider,
      // infinitySaveSeenItemsInteractorProvider, infinityBlocksProvider and
      // infinityScreenRocketInteractorProvider must all be assigned above this line.
      this.infinityBlocksControllerProvider = DoubleCheck.provider(new InfinityBlocksController_Factory(abTestsManagerProvider, infinityRepositoryProvider, infinitySaveSeenItemsInteractorProvider, infinityBlocksProvider, resourcesWrapperProvider, infinityScreenRocketInteractorProvider));
      this.infinityCollectionRepositoryProvider = DoubleCheck.provider(new InfinityCollectionRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.infinityNavigationInteractorProvider = DoubleCheck.provider(new InfinityNavigationInteractor_Factory(navigatorProvider, appStatesGraphProvider));
      // This is unscoped, so every get() yields a new InfinityCollectionInteractor. The
      // repository, navigation interactor, rocket interactor and blocks provider it receives are
      // the shared scoped instances.
      this.infinityCollectionInteractorProvider = new InfinityCollectionInteractor_Factory(infinityCollectionRepositoryProvider, subscriptionControllerProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider, infinityBlocksProvider, prefetcherProvider);
    }

        private Provider<GetMyRateContentInteractor> getMyRateContentInteractorProvider;

        private Provider<InfinityContextMenuInteractor> infinityContextMenuInteractorProvider;

        private Provider<InfinityContextMenuRocketInteractor> infinityContextMenuRocketInteractorProvider;

        private Provider<InfinityContextMenuScreenPresenter> infinityContextMenuScreenPresenterProvider;

        private Provider<InfinityFlowContentHorizontalBlockInteractor> infinityFlowContentHorizontalBlockInteractorProvider;

        private Provider<InfinityFlowVideoInteractor> infinityFlowVideoInteractorProvider;

        private Provider<InfinityLandingInteractor> infinityLandingInteractorProvider;

        private Provider<InfinityMatchRepository> infinityMatchRepositoryProvider;

        private Provider<InfinityPromoInteractor> infinityPromoInteractorProvider;

        private Provider<InfinityRateContentRocketInteractor> infinityRateContentRocketInteractorProvider;

        private Provider<InfinityRateContentScreenPresenter> infinityRateContentScreenPresenterProvider;

        private Provider<InfinityScreenPresenter> infinityScreenPresenterProvider;

        private Provider<InfinityTop10Interactor> infinityTop10InteractorProvider;

        private Provider<InfinityTop10Repository> infinityTop10RepositoryProvider;

        private Provider<InfinityUnfinishedInteractor> infinityUnfinishedInteractorProvider;

        private Provider<InfinityUnfinishedRepository> infinityUnfinishedRepositoryProvider;

        private Provider<PerformanceMeter> performanceMeterProvider;

        private Provider<PersistTasksManager> persistTasksManagerProvider;

        private Provider<BadAdviceRepository> provideBadAdviceRepositoryProvider;

        private Provider<SetRateContentInteractor> setRateContentInteractorProvider;

        private Provider<SetRateContentRepository> setRateContentRepositoryProvider;

        private Provider<SimultaneousViewsRestrictionRocketInteractor> simultaneousViewsRestrictionRocketInteractorProvider;

        private Provider<SimultaneousViewsRestrictionScreenPresenter> simultaneousViewsRestrictionScreenPresenterProvider;

        /**
         * Fills this group of providers. Order matters: each factory keeps the Provider objects it
         * is handed at construction. A field that is still null at that moment stays null inside
         * the factory and fails only on the first get().
         */
        private void initialize33(final RepositoriesModule repositoriesModuleParam,
                final LongClickOnBoardingModule longClickOnBoardingModuleParam,
                final MainComponent mainComponentParam) {
            this.infinityMatchRepositoryProvider = DoubleCheck.provider(new InfinityMatchRepository_Factory(versionInfoProvider));
            // The horizontal-block and promo interactors receive the same scoped repository, so
            // they see the same repository state.
            this.infinityFlowContentHorizontalBlockInteractorProvider = DoubleCheck.provider(new InfinityFlowContentHorizontalBlockInteractor_Factory(infinityMatchRepositoryProvider, resourcesWrapperProvider, prefetcherProvider));
            // DoubleCheck gives one instance per component. It is created on the first get(), with
            // thread-safe double-checked locking.
            this.infinityFlowVideoInteractorProvider = DoubleCheck.provider(new InfinityFlowVideoInteractor_Factory(flowItemsRepositoryProvider, flowPreloadControllerProvider));
            // Relies on infinityNavigationInteractorProvider and
            // infinityScreenRocketInteractorProvider already being set by an earlier initialize
            // step.
            this.infinityLandingInteractorProvider = DoubleCheck.provider(new InfinityLandingInteractor_Factory(pageInteractorProvider, provideLandingRepositoryProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider));
            this.infinityPromoInteractorProvider = DoubleCheck.provider(new InfinityPromoInteractor_Factory(infinityMatchRepositoryProvider, resourcesWrapperProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider, infinityBlocksProvider, prefetcherProvider));
            // The top-10 and unfinished repositories are each scoped separately. They share
            // versionInfoProvider and cacheManagerProvider but are never the same object.
            this.infinityTop10RepositoryProvider = DoubleCheck.provider(new InfinityTop10Repository_Factory(versionInfoProvider, cacheManagerProvider));
            this.infinityTop10InteractorProvider = DoubleCheck.provider(new InfinityTop10Interactor_Factory(infinityTop10RepositoryProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider, infinityBlocksProvider, prefetcherProvider, soleaPrefetcherProvider, resourcesWrapperProvider));
            this.infinityUnfinishedRepositoryProvider = DoubleCheck.provider(new InfinityUnfinishedRepository_Factory(versionInfoProvider, cacheManagerProvider));
            this.infinityUnfinishedInteractorProvider = DoubleCheck.provider(new InfinityUnfinishedInteractor_Factory(aliveRunnerProvider, infinityUnfinishedRepositoryProvider, resourcesWrapperProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider, infinityBlocksProvider, watchHistoryControllerProvider, prefetcherProvider));
            this.performanceMeterProvider = new PerformanceMeterProvider(mainComponentParam);
            // Every provider listed here must already be assigned. The argument order must match
            // the InfinityScreenPresenter_Factory constructor exactly, because many parameters
            // could be mixed up without a compile error. Nothing is built yet; the presenter and
            // its graph are created on the first get(), once per component.
            this.infinityScreenPresenterProvider = DoubleCheck.provider(new InfinityScreenPresenter_Factory(abTestsManagerProvider, appStatesGraphProvider, infinityBlocksProvider, flowScreenRocketInteractorProvider, infinityBlocksControllerProvider, infinityCollectionInteractorProvider, infinityFlowContentHorizontalBlockInteractorProvider, infinityFlowVideoInteractorProvider, infinityLandingInteractorProvider, infinityNavigationInteractorProvider, infinityPromoInteractorProvider, infinityScreenRocketInteractorProvider, infinitySaveSeenItemsInteractorProvider, infinityTop10InteractorProvider, infinityUnfinishedInteractorProvider, turkDiziStateInteractorProvider, performanceMeterProvider, resourcesWrapperProvider, subscriptionControllerProvider, userControllerProvider, versionInfoProvider, superVpkControllerModuleProvider, activityProvider, lifecycleProvider, addOrRemoveFavouriteInteractorProvider, aliveRunnerProvider, provideBillingRepositoryFlowProvider, deviceIdProvider, embeddedPlayerProvider, flowNavigationInteractorProvider, keepScreenControllerProvider, navigatorProvider, presenterErrorHandlerProvider, rocketProvider, screenResultProvider));
            // Not wrapped in DoubleCheck, so each get() returns a new
            // InfinityContextMenuRocketInteractor.
            this.infinityContextMenuRocketInteractorProvider = new InfinityContextMenuRocketInteractor_Factory(resourcesWrapperProvider, rocketProvider);
            this.provideBadAdviceRepositoryProvider = new RepositoriesModule_ProvideBadAdviceRepositoryFactory(repositoriesModuleParam, versionInfoProvider);
            // The context-menu interactor is scoped, so the BadAdviceRepository it obtains on
            // creation is kept for the component's lifetime, even though the binding itself is
            // unscoped.
            this.infinityContextMenuInteractorProvider = DoubleCheck.provider(new InfinityContextMenuInteractor_Factory(checkInFavouriteRepositoryProvider, checkContentRateRepositoryProvider, provideBadAdviceRepositoryProvider));
            this.infinityContextMenuScreenPresenterProvider = DoubleCheck.provider(new InfinityContextMenuScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, infinityContextMenuRocketInteractorProvider, infinityContextMenuInteractorProvider, longClickContentControllerProvider, contentRequestInteractorProvider, navigatorProvider));
            // Unscoped: a new InfinityRateContentRocketInteractor for each request.
            this.infinityRateContentRocketInteractorProvider = new InfinityRateContentRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider);
            this.persistTasksManagerProvider = new PersistTasksManagerProvider(mainComponentParam);
            this.setRateContentRepositoryProvider = new SetRateContentRepository_Factory(versionInfoProvider, persistTasksManagerProvider);
            this.setRateContentInteractorProvider = new SetRateContentInteractor_Factory(setRateContentRepositoryProvider);
            // The scoped presenter takes the unscoped providers. Any fresh interactors it requests
            // later are new objects, not shared with other presenters.
            this.infinityRateContentScreenPresenterProvider = DoubleCheck.provider(new InfinityRateContentScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, infinityRateContentRocketInteractorProvider, getMyRateContentInteractorProvider, setRateContentInteractorProvider, navigatorProvider));
            this.ageConfirmationRocketInteractorProvider = DoubleCheck.provider(new AgeConfirmationRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
            // Relies on stringResourceWrapperProvider and userSettingsProvider having been
            // assigned earlier. Otherwise the factory keeps null and fails on first use.
            this.ageConfirmationScreenPresenterProvider = DoubleCheck.provider(new AgeConfirmationScreenPresenter_Factory(ageConfirmationRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, userSettingsProvider, screenResultProvider, presenterErrorHandlerProvider));
            this.simultaneousViewsRestrictionRocketInteractorProvider = DoubleCheck.provider(new SimultaneousViewsRestrictionRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
            this.simultaneousViewsRestrictionScreenPresenterProvider = DoubleCheck.provider(new SimultaneousViewsRestrictionScreenPresenter_Factory(simultaneousViewsRestrictionRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
            // Unscoped: each get() yields a new ChangePaymentMethodResultRocketInteractor. It is
            // the last binding set in this step, so later steps may depend on it.
            this.changePaymentMethodResultRocketInteractorProvider = new ChangePaymentMethodResultRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider);
        }

    private Provider<LiveSearchNavigationInteractor> liveSearchNavigationInteractorProvider;

    /**
     * These fields use fully qualified types, and their names carry a trailing 2. Keep both forms
     * as they are when matching them against the factories that consume them.
     */
    private Provider<ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchRepository> liveSearchRepositoryProvider2;

    private Provider<ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor> liveSearchInteractorProvider2;

    private Provider<ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRecommendationsInteractor> liveSearchRecommendationsInteractorProvider2;

    private Provider<ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRocketInteractor> liveSearchRocketInteractorProvider2;

    private Provider<LiveSearchScreenPresenter> liveSearchScreenPresenterProvider;

    private Provider<SharingErrorResultRocketInteractor> sharingErrorResultRocketInteractorProvider;

    private Provider<SharingErrorResultScreenPresenter> sharingErrorResultScreenPresenterProvider;

    private Provider<SharingWhoIsAcceptingRocketInteractor> sharingWhoIsAcceptingRocketInteractorProvider;

    private Provider<SharingWhoIsAcceptingScreenPresenter> sharingWhoIsAcceptingScreenPresenterProvider;

    private Provider<SharingOnboardingRocketInteractor> sharingOnboardingRocketInteractorProvider;

    private Provider<SharingOnboardingScreenPresenter> sharingOnboardingScreenPresenterProvider;

    private Provider<SharingOnboardingFromStbRocketInteractor> sharingOnboardingFromStbRocketInteractorProvider;

    private Provider<SharingOnboardingFromStbScreenPresenter> sharingOnboardingFromStbScreenPresenterProvider;

    // Wires the change-payment-method, catalog, live search and sharing presenters with their interactors.
    private void initialize34(RepositoriesModule repositoriesModuleParam,
        LongClickOnBoardingModule longClickOnBoardingModuleParam, MainComponent mainComponentParam) {
      // Order matters in this method because each factory keeps the Provider value it is handed
      // when it is constructed. A field that is still null at that point stays null inside the
      // factory, so each provider must be assigned before the line that passes it on. Fields that
      // are only read here, such as rocketProvider, navigatorProvider and screenResultProvider,
      // must already hold their providers when this method runs.
      this.changePaymentMethodResultScreenPresenterProvider = DoubleCheck.provider(new ChangePaymentMethodResultScreenPresenter_Factory(changePaymentMethodResultRocketInteractorProvider, stringResourceWrapperProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      // The catalog rocket interactor must be assigned here, before catalogScreenPresenterProvider
      // on the next line captures it.
      this.catalogRocketInteractorProvider = DoubleCheck.provider(new CatalogRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, appBuildConfigurationProvider));
      // This is a 16-argument factory, so the argument order is easy to break when a dependency is
      // added or removed.
      this.catalogScreenPresenterProvider = DoubleCheck.provider(new CatalogScreenPresenter_Factory(appBuildConfigurationProvider, userControllerProvider, catalogRocketInteractorProvider, screenResultProvider, versionInfoProvider, resourcesWrapperProvider, pageInteractorProvider, menuInteractorProvider, navigatorProvider, stringResourceWrapperProvider, presenterErrorHandlerProvider, pagesInteractorFactoryProvider, longClickContentControllerProvider, blocksCarouselStoreInteractorProvider, previewInteractorProvider, abTestsManagerProvider));
      this.liveSearchNavigationInteractorProvider = DoubleCheck.provider(new LiveSearchNavigationInteractor_Factory(navigatorProvider));
      // The four live search providers below must all be set before the presenter factory that
      // takes them. The repository also has to come before the interactor that wraps it.
      this.liveSearchRepositoryProvider2 = DoubleCheck.provider(new ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.liveSearchInteractorProvider2 = DoubleCheck.provider(new ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor_Factory(liveSearchRepositoryProvider2, prefetcherProvider));
      this.liveSearchRecommendationsInteractorProvider2 = DoubleCheck.provider(new ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRecommendationsInteractor_Factory(versionInfoProvider, contentRepositoryImplProvider, prefetcherProvider));
      this.liveSearchRocketInteractorProvider2 = DoubleCheck.provider(new ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Factory arguments are matched by position to the factory's constructor parameters.
      // userControllerProvider fills two slots here. Swapping two arguments of the same type still
      // compiles but wires the wrong dependency, so the order must track the constructor exactly.
      this.liveSearchScreenPresenterProvider = DoubleCheck.provider(new LiveSearchScreenPresenter_Factory(userControllerProvider, pagesInteractorFactoryProvider, longClickContentControllerProvider, blocksCarouselStoreInteractorProvider, previewInteractorProvider, contextProvider, connectionControllerProvider, pageInteractorProvider, liveSearchNavigationInteractorProvider, dialogsControllerProvider, permissionManagerProvider, appBuildConfigurationProvider, userControllerProvider, subscriptionControllerProvider, versionInfoProvider, resourcesWrapperProvider, screenResultProvider, liveSearchInteractorProvider2, liveSearchRecommendationsInteractorProvider2, navigatorProvider, presenterErrorHandlerProvider, liveSearchRocketInteractorProvider2, menuInteractorProvider, serverTimeSynchronizerProvider, abTestsManagerProvider));
      // No DoubleCheck wrapper here, so each get() on this provider builds a new interactor. The
      // presenter below is wrapped, so it asks for one only when it is first built.
      this.sharingErrorResultRocketInteractorProvider = new SharingErrorResultRocketInteractor_Factory(rocketProvider);
      // Each sharing presenter follows its own rocket interactor, so the interactor provider is
      // non-null when the presenter factory captures it.
      this.sharingErrorResultScreenPresenterProvider = DoubleCheck.provider(new SharingErrorResultScreenPresenter_Factory(navigatorProvider, sharingErrorResultRocketInteractorProvider, stringResourceWrapperProvider, presenterErrorHandlerProvider, screenResultProvider));
      this.sharingWhoIsAcceptingRocketInteractorProvider = new SharingWhoIsAcceptingRocketInteractor_Factory(rocketProvider);
      // The presenter is cached by DoubleCheck, so the single interactor it receives on first
      // creation is the one it keeps for the life of this component.
      this.sharingWhoIsAcceptingScreenPresenterProvider = DoubleCheck.provider(new SharingWhoIsAcceptingScreenPresenter_Factory(authProvider, navigatorProvider, profilesInteractorProvider, sharingWhoIsAcceptingRocketInteractorProvider, stringResourceWrapperProvider, userAccountsControllerProvider, userControllerProvider, presenterErrorHandlerProvider, screenResultProvider));
      this.sharingOnboardingRocketInteractorProvider = new SharingOnboardingRocketInteractor_Factory(rocketProvider);
      this.sharingOnboardingScreenPresenterProvider = DoubleCheck.provider(new SharingOnboardingScreenPresenter_Factory(navigatorProvider, sharingOnboardingRocketInteractorProvider, stringResourceWrapperProvider, userAccountsControllerProvider, userControllerProvider, presenterErrorHandlerProvider, screenResultProvider));
      this.sharingOnboardingFromStbRocketInteractorProvider = new SharingOnboardingFromStbRocketInteractor_Factory(rocketProvider);
      // superVpkControllerModuleProvider is passed in the fourth position. Only this sharing
      // presenter takes it.
      this.sharingOnboardingFromStbScreenPresenterProvider = DoubleCheck.provider(new SharingOnboardingFromStbScreenPresenter_Factory(navigatorProvider, sharingOnboardingFromStbRocketInteractorProvider, stringResourceWrapperProvider, superVpkControllerModuleProvider, userAccountsControllerProvider, userControllerProvider, presenterErrorHandlerProvider, screenResultProvider));

    }

        private Provider<FiltersDynamicInteractor> filtersDynamicInteractorProvider;

        private Provider<FiltersRepository> filtersRepositoryProvider;

        private Provider<GenresInfoInteractor> genresInfoInteractorProvider;

        private Provider<GenresInfoRepository> genresInfoRepositoryProvider;

        private Provider<GenresItemsInteractor> genresItemsInteractorProvider;

        private Provider<GenresItemsRepository> genresItemsRepositoryProvider;

        private Provider<GenresNavigationInteractor> genresNavigationInteractorProvider;

        private Provider<HomerPiviRequester> homerPiviRequesterProvider;

        private Provider<LanguagesRepository> languagesRepositoryProvider;

        private Provider<LanguagesRequester> languagesRequesterProvider;

        private Provider<LoadFilterModelInteractor> loadFilterModelInteractorProvider;

        private Provider<LocalLanguageInteractor> localLanguageInteractorProvider;

        private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

        private Provider<SaveFilterModelInteractor> saveFilterModelInteractorProvider;

        private Provider<SortRepository> sortRepositoryProvider;

        /**
         * Wires the screen presenters and their dependencies. It reads piviRetrofitClientProvider,
         * versionInfoProvider, cacheManagerProvider, navigatorProvider and the other fields it
         * never assigns as already set. It must run after those fields are assigned, because each
         * factory keeps the Provider reference it is given, and a null passed here stays null.
         */
        private void initialize4(
                RepositoriesModule repositoriesModule,
                LongClickOnBoardingModule longClickOnBoardingModule,
                MainComponent mainComponent) {
            // The three requesters share piviRetrofitClientProvider. They must be assigned before
            // the billing factory below, which takes all three as constructor arguments.
            this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider);
            this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider);
            this.godFatherPiviRequesterProvider = new GodFatherPiviRequester_Factory(piviRetrofitClientProvider);
            // Unscoped, so every get() builds a new BillingRepository.
            this.provideBillingRepositoryFlowProvider = new RepositoriesModule_ProvideBillingRepositoryFlowFactory(repositoriesModule, versionInfoProvider, homerPiviRequesterProvider, profitPiviRequesterProvider, godFatherPiviRequesterProvider);
            this.provideContentRepositoryFlowProvider = new RepositoriesModule_ProvideContentRepositoryFlowFactory(repositoriesModule, versionInfoProvider, cacheManagerProvider);
            // DoubleCheck caches the first instance and returns it on later get() calls, so the
            // component holds one presenter. Unscoped dependencies such as the billing and content
            // repositories are built once, when that first instance is created.
            this.chooseContentQualityScreenPresenterProvider = DoubleCheck.provider(new ChooseContentQualityScreenPresenter_Factory(chooseContentQualityRocketInteractorProvider, navigatorProvider, provideBillingRepositoryFlowProvider, provideContentRepositoryFlowProvider, stringResourceWrapperProvider, userControllerProvider, screenResultProvider, presenterErrorHandlerProvider));
            this.catalogFilterNavigationInteractorProvider = DoubleCheck.provider(new CatalogFilterNavigationInteractor_Factory(navigatorProvider));
            // Unscoped, but its only consumer in this method is the cached catalog filter
            // presenter, so in practice one instance is created there.
            this.filtersDynamicInteractorProvider = new FiltersDynamicInteractor_Factory(cacheManagerProvider, versionInfoProvider, subscriptionControllerProvider);
            // yearsProvider is used by four factories below and must come before all of them.
            // Because it is unscoped, each consumer gets its own YearsProvider, not a shared one.
            this.yearsProvider = new YearsProvider_Factory(serverTimeSynchronizerProvider, appBuildConfigurationProvider);
            this.countriesRepositoryProvider = new RepositoriesModule_CountriesRepositoryFactory(repositoriesModule, versionInfoProvider, cacheManagerProvider);
            this.sortRepositoryProvider = new SortRepository_Factory(stringResourceWrapperProvider);
            // Takes countriesRepositoryProvider, sortRepositoryProvider and yearsProvider, so
            // those three are assigned above it.
            this.filtersRepositoryProvider = new FiltersRepository_Factory(versionInfoProvider, subscriptionControllerProvider, stringResourceWrapperProvider, categoriesRepositoryProvider, countriesRepositoryProvider, sortRepositoryProvider, yearsProvider, appBuildConfigurationProvider);
            // Reaches into mainComponent for the requester. Only the languages repository factory
            // on the next line uses it.
            this.languagesRequesterProvider = new LanguagesRequesterProvider(mainComponent);
            // The chain here runs requester, then repository, then local-language interactor, then
            // load-filter interactor. Each step must be assigned before the next one's constructor
            // runs.
            this.languagesRepositoryProvider = new RepositoriesModule_LanguagesRepositoryFactory(repositoriesModule, versionInfoProvider, cacheManagerProvider, languagesRequesterProvider);
            this.localLanguageInteractorProvider = new LocalLanguageInteractor_Factory(versionInfoProvider, languagesRepositoryProvider);
            this.loadFilterModelInteractorProvider = new LoadFilterModelInteractor_Factory(versionInfoProvider, yearsProvider, subscriptionControllerProvider, filtersRepositoryProvider, localLanguageInteractorProvider);
            this.saveFilterModelInteractorProvider = new SaveFilterModelInteractor_Factory(versionInfoProvider, subscriptionControllerProvider, yearsProvider);
            this.applyDynamicFilterInteractorProvider = new ApplyDynamicFilterInteractor_Factory(yearsProvider, appBuildConfigurationProvider);
            this.catalogFiltersRocketInteractorProvider = DoubleCheck.provider(new CatalogFiltersRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
            // Assigned last in the catalog filter chain because it takes twelve providers, all
            // assigned above. Moving it higher would pass nulls into the factory.
            this.catalogFilterScreenPresenterProvider = DoubleCheck.provider(new CatalogFilterScreenPresenter_Factory(screenResultProvider, navigatorProvider, presenterErrorHandlerProvider, catalogFilterNavigationInteractorProvider, filtersDynamicInteractorProvider, loadFilterModelInteractorProvider, saveFilterModelInteractorProvider, applyDynamicFilterInteractorProvider, catalogFiltersRocketInteractorProvider, stringResourceWrapperProvider, appBuildConfigurationProvider, userControllerProvider));
            // The genres providers are all cached. The items and info interactors therefore each
            // wrap a single repository instance for the life of this component.
            this.genresNavigationInteractorProvider = DoubleCheck.provider(new GenresNavigationInteractor_Factory(navigatorProvider));
            // Must precede the items interactor on the next line, which captures this provider.
            this.genresItemsRepositoryProvider = DoubleCheck.provider(new GenresItemsRepository_Factory(versionInfoProvider, cacheManagerProvider));
            this.genresItemsInteractorProvider = DoubleCheck.provider(new GenresItemsInteractor_Factory(genresItemsRepositoryProvider, prefetcherProvider));
            // Must precede the info interactor on the next line, which captures this provider.
            this.genresInfoRepositoryProvider = DoubleCheck.provider(new GenresInfoRepository_Factory(versionInfoProvider, cacheManagerProvider));
            this.genresInfoInteractorProvider = DoubleCheck.provider(new GenresInfoInteractor_Factory(genresInfoRepositoryProvider));
        }

        private Provider<FilterUtils> filterUtilsProvider;
        private Provider<GenreBannerAuditInteractor> genreBannerAuditInteractorProvider;
        private Provider<GenresRocketInteractor> genresRocketInteractorProvider;
        private Provider<GenresScreenPresenter> genresScreenPresenterProvider;
        private Provider<HermesPiviRequester> hermesPiviRequesterProvider;
        private Provider<LanguagesInteractor> languagesInteractorProvider;
        private Provider<RabbiRequester> rabbiRequesterProvider;
        private Provider<SortRocketInteractor> sortRocketInteractorProvider;

        /**
         * Each factory below keeps the provider reference it is given at construction, so every
         * field read here must already hold its provider before this method runs. A field that is
         * still null at that point is captured as null and only fails when the dependent object is
         * first requested. The same rule fixes the order inside the method: for example,
         * sortRocketInteractorProvider is assigned before the genres and collection presenters
         * read it back from the field.
         */
        private void initialize5(RepositoriesModule module, LongClickOnBoardingModule module1, MainComponent component) {
            Provider<Rocket> rocketProvider = this.rocketProvider;
            // DoubleCheck.provider memoizes: the first get() builds the interactor, and every
            // later get() on this component returns that same instance. Providers not wrapped this
            // way build a new object on every get().
            this.sortRocketInteractorProvider = DoubleCheck.provider(new SortRocketInteractor_Factory(rocketProvider));
            Provider<Rocket> rocketProvider1 = this.rocketProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider = this.stringResourceWrapperProvider;
            this.genresRocketInteractorProvider = DoubleCheck.provider(new GenresRocketInteractor_Factory(rocketProvider1,
                    stringResourceWrapperProvider));
            Provider<LanguagesRepository> languagesRepositoryProvider = this.languagesRepositoryProvider;
            // This is unscoped, so every get() builds a new LanguagesInteractor over the provider
            // held in languagesRepositoryProvider.
            this.languagesInteractorProvider = new LanguagesInteractor_Factory(languagesRepositoryProvider);
            // The banner audit interactor takes no dependencies, so it has no ordering constraint.
            // It is still memoized, giving one instance per component.
            this.genreBannerAuditInteractorProvider = DoubleCheck.provider(GenreBannerAuditInteractor_Factory.create());
            // The field and the local hold the same FilterUtilsProvider object, built from
            // component. It is not memoized, so each get() goes back to component.
            FilterUtilsProvider provider = (FilterUtilsProvider) (this.filterUtilsProvider = new FilterUtilsProvider(component));
            Provider<ScreenResultProvider> screenResultProvider = this.screenResultProvider;
            Provider<Navigator> navigatorProvider = this.navigatorProvider;
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider = this.presenterErrorHandlerProvider;
            Provider<GenresNavigationInteractor> genresNavigationInteractorProvider = this.genresNavigationInteractorProvider;
            Provider<GenresItemsInteractor> genresItemsInteractorProvider = this.genresItemsInteractorProvider;
            Provider<GenresInfoInteractor> genresInfoInteractorProvider = this.genresInfoInteractorProvider;
            Provider<SortRocketInteractor> sortRocketInteractorProvider = this.sortRocketInteractorProvider;
            Provider<SortRepository> sortRepositoryProvider = this.sortRepositoryProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider1 = this.stringResourceWrapperProvider;
            Provider<ResourcesWrapper> resourcesWrapperProvider = this.resourcesWrapperProvider;
            Provider<GenresRocketInteractor> genresRocketInteractorProvider = this.genresRocketInteractorProvider;
            Provider<UserController> userControllerProvider = this.userControllerProvider;
            Provider<AppBuildConfiguration> appBuildConfigurationProvider = this.appBuildConfigurationProvider;
            Provider<LanguagesInteractor> languagesInteractorProvider = this.languagesInteractorProvider;
            Provider<GenreBannerAuditInteractor> genreBannerAuditInteractorProvider = this.genreBannerAuditInteractorProvider;
            Provider<SubscriptionController> subscriptionControllerProvider = this.subscriptionControllerProvider;
            // Arguments are positional and must follow the factory's parameter order.
            // navigatorProvider and screenResultProvider each fill two slots, so both slots draw
            // from one provider. Dropping the repeat or reordering would shift every later
            // argument into the wrong parameter.
            genresScreenPresenterProvider = DoubleCheck.provider(new GenresScreenPresenter_Factory(screenResultProvider,
                    navigatorProvider, presenterErrorHandlerProvider, genresNavigationInteractorProvider,
                    genresItemsInteractorProvider, genresInfoInteractorProvider, navigatorProvider,
                    sortRocketInteractorProvider, sortRepositoryProvider, stringResourceWrapperProvider1,
                    resourcesWrapperProvider, genresRocketInteractorProvider, screenResultProvider,
                    userControllerProvider, appBuildConfigurationProvider, languagesInteractorProvider,
                    genreBannerAuditInteractorProvider, subscriptionControllerProvider, provider));
            Provider<Navigator> navigatorProvider1 = this.navigatorProvider;
            this.collectionNavigationInteractorProvider = DoubleCheck.provider(new CollectionNavigationInteractor_Factory(navigatorProvider1));
            Provider<VersionInfoProvider.Runner> versionInfoProvider = this.versionInfoProvider;
            Provider<ICacheManager> cacheManagerProvider = this.cacheManagerProvider;
            // The raw-typed local is the same memoized provider stored in
            // collectionItemsRepositoryProvider. The interactor and any reader of the field
            // therefore share one repository instance. provider2 and provider3 below follow the
            // same pattern.
            Provider provider1 = collectionItemsRepositoryProvider = DoubleCheck.provider(new CollectionItemsRepository_Factory(versionInfoProvider,
                    cacheManagerProvider));
            Provider<Prefetcher> prefetcherProvider = this.prefetcherProvider;
            this.collectionItemsInteractorProvider = DoubleCheck.provider(new CollectionItemsInteractor_Factory(provider1,
                    prefetcherProvider));
            Provider<VersionInfoProvider.Runner> versionInfoProvider1 = this.versionInfoProvider;
            Provider<ICacheManager> cacheManagerProvider1 = this.cacheManagerProvider;
            Provider provider2 = collectionInfoRepositoryProvider = DoubleCheck.provider(new CollectionInfoRepository_Factory(versionInfoProvider1,
                    cacheManagerProvider1));
            this.collectionInfoInteractorProvider = DoubleCheck.provider(new CollectionInfoInteractor_Factory(provider2));
            Provider<Rocket> rocketProvider2 = this.rocketProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider2 = this.stringResourceWrapperProvider;
            Provider provider3 = collectionRocketInteractorProvider = DoubleCheck.provider(new CollectionRocketInteractor_Factory(rocketProvider2,
                    stringResourceWrapperProvider2));
            Provider<ScreenResultProvider> screenResultProvider1 = this.screenResultProvider;
            Provider<Navigator> navigatorProvider2 = this.navigatorProvider;
            Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider = this.turkDiziStateInteractorProvider;
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider1 = this.presenterErrorHandlerProvider;
            Provider<CollectionNavigationInteractor> collectionNavigationInteractorProvider = this.collectionNavigationInteractorProvider;
            Provider<CollectionItemsInteractor> collectionItemsInteractorProvider = this.collectionItemsInteractorProvider;
            Provider<CollectionInfoInteractor> collectionInfoInteractorProvider = this.collectionInfoInteractorProvider;
            Provider<SortRocketInteractor> sortRocketInteractorProvider1 = this.sortRocketInteractorProvider;
            Provider<SortRepository> sortRepositoryProvider1 = this.sortRepositoryProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider3 = this.stringResourceWrapperProvider;
            Provider<ResourcesWrapper> resourcesWrapperProvider1 = this.resourcesWrapperProvider;
            Provider<UserController> userControllerProvider1 = this.userControllerProvider;
            Provider<AppBuildConfiguration> appBuildConfigurationProvider1 = this.appBuildConfigurationProvider;
            Provider<SubscriptionController> subscriptionControllerProvider1 = this.subscriptionControllerProvider;
            Provider<FilterUtils> filterUtilsProvider = this.filterUtilsProvider;
            // As with the genres presenter, screenResultProvider1 fills two slots. provider3 is
            // the memoized collection rocket interactor, passed through its local rather than the
            // field. filterUtilsProvider is read back from the field set for the genres presenter,
            // so both presenters share that one FilterUtilsProvider object.
            collectionScreenPresenterProvider = DoubleCheck.provider(new CollectionScreenPresenter_Factory(screenResultProvider1,
                    navigatorProvider2, turkDiziStateInteractorProvider, presenterErrorHandlerProvider1,
                    collectionNavigationInteractorProvider, collectionItemsInteractorProvider,
                    collectionInfoInteractorProvider, sortRocketInteractorProvider1, sortRepositoryProvider1,
                    stringResourceWrapperProvider3, resourcesWrapperProvider1, provider3, screenResultProvider1,
                    userControllerProvider1, appBuildConfigurationProvider1, subscriptionControllerProvider1,
                    filterUtilsProvider));
            // AuthProvider and LoaderControllerProvider take their objects from component rather
            // than from providers built in this component. They depend on nothing assigned earlier
            // in this method.
            authProvider = new AuthProvider(component);
            Provider<PiviRetrofitClient> piviRetrofitClientProvider = this.piviRetrofitClientProvider;
            // HermesPiviRequester_Factory is not memoized. Handing the factory itself to the
            // billing repository factory means each billing repository built gets a fresh
            // HermesPiviRequester.
            HermesPiviRequester_Factory factory = (HermesPiviRequester_Factory) (hermesPiviRequesterProvider = new HermesPiviRequester_Factory(piviRetrofitClientProvider));
            Provider<ICacheManager> cacheManagerProvider2 = this.cacheManagerProvider;
            Provider<VersionInfoProvider.Runner> versionInfoProvider2 = this.versionInfoProvider;
            Provider<HomerPiviRequester> homerPiviRequesterProvider = this.homerPiviRequesterProvider;
            Provider<ProfitPiviRequester> profitPiviRequesterProvider = this.profitPiviRequesterProvider;
            // The billing, landing and login repository providers call into module on every get()
            // and are not memoized, so each consumer receives its own repository object.
            provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(module,
                    cacheManagerProvider2, versionInfoProvider2, homerPiviRequesterProvider,
                    profitPiviRequesterProvider, factory);
            Provider<AppStatesGraph> appStatesGraphProvider = this.appStatesGraphProvider;
            // featureToggleInteractorProvider is unscoped: each get() builds a new
            // FeatureToggleInteractor over the provider held in appStatesGraphProvider.
            featureToggleInteractorProvider = new FeatureToggleInteractor_Factory(appStatesGraphProvider);
            Provider<VersionInfoProvider.Runner> versionInfoProvider3 = this.versionInfoProvider;
            provideLandingRepositoryProvider = (Provider) new RepositoriesModule_ProvideLandingRepositoryFactory(module,
                    versionInfoProvider3);
            loaderControllerProvider = new LoaderControllerProvider(component);
            Provider<PiviRetrofitClient> piviRetrofitClientProvider1 = this.piviRetrofitClientProvider;
            this.authPiviRequesterProvider = new AuthPiviRequester_Factory(piviRetrofitClientProvider1);
            Provider<PiviRetrofitClient> piviRetrofitClientProvider2 = this.piviRetrofitClientProvider;
            // The auth and rabbi requester factories must exist before the login repository
            // factory below. That factory captures authPiviRequesterProvider from the field and
            // the rabbi factory from factory1.
            RabbiRequester_Factory factory1 = (RabbiRequester_Factory) (rabbiRequesterProvider = new RabbiRequester_Factory(piviRetrofitClientProvider2));
            Provider<VersionInfoProvider.Runner> versionInfoProvider4 = this.versionInfoProvider;
            Provider<DeviceIdProvider> deviceIdProvider = this.deviceIdProvider;
            Provider<UserController> userControllerProvider2 = this.userControllerProvider;
            Provider<AuthPiviRequester> authPiviRequesterProvider = this.authPiviRequesterProvider;
            RepositoriesModule_ProvideLoginRepositoryImplFactory factory2 = new RepositoriesModule_ProvideLoginRepositoryImplFactory(module,
                    versionInfoProvider4, deviceIdProvider, userControllerProvider2, authPiviRequesterProvider,
                    factory1);
            provideLoginRepositoryImplProvider = (Provider) factory2;
            // This is unscoped over the unscoped login factory. Each ConfirmEmailInteractor built
            // gets its own LoginRepository, which in turn gets new auth and rabbi requesters.
            this.confirmEmailInteractorProvider = new ConfirmEmailInteractor_Factory(provideLoginRepositoryImplProvider);
            Provider<Rocket> rocketProvider3 = this.rocketProvider;
            // The factory is stored in the field and also kept as factory3 for the informer
            // controller below. It is not memoized, so each controller gets its own
            // ConfirmEmailRocketInteractor.
            ConfirmEmailRocketInteractor_Factory factory3 = (ConfirmEmailRocketInteractor_Factory) (confirmEmailRocketInteractorProvider = new ConfirmEmailRocketInteractor_Factory(rocketProvider3));
            Provider<UiKitInformerController> provideUiKitInformerControllerProvider = this.provideUiKitInformerControllerProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider4 = this.stringResourceWrapperProvider;
            Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider = this.confirmEmailInteractorProvider;
            Provider<AliveRunner> aliveRunnerProvider = this.aliveRunnerProvider;
            Provider<UserController> userControllerProvider3 = this.userControllerProvider;
            // confirmEmailInteractorProvider is read back from the field assigned just above, so
            // that assignment has to stay ahead of this one. The informer controller provider is
            // not memoized, so each get() builds a new controller with a new interactor.
            confirmEmailInformerControllerProvider = new ConfirmEmailInformerController_Factory(provideUiKitInformerControllerProvider,
                    stringResourceWrapperProvider4, confirmEmailInteractorProvider, aliveRunnerProvider, factory3,
                    userControllerProvider3);
        }

    private Provider<SupportInfoStateInteractor> supportInfoStateInteractorProvider;

    private Provider<HistoryScreenPresenter> historyScreenPresenterProvider;

    private Provider<PurchasesNavigationInteractor> purchasesNavigationInteractorProvider;

    private Provider<HistoryNavigationInteractor> historyNavigationInteractorProvider;

    private Provider<ProfileScreenPresenter> profileScreenPresenterProvider;

    private Provider<ProfileNavigationInteractor> profileNavigationInteractorProvider;

    private Provider<NotificationsInteractor> notificationsInteractorProvider;

    private Provider<ProfileScreenRocketInteractor> profileScreenRocketInteractorProvider;

    private Provider<ProfileRocketInteractor> profileRocketInteractorProvider;

    private Provider<SelectLanguageRocketInteractor> selectLanguageRocketInteractorProvider;

    private Provider<HistoryScreenRocketInteractor> historyScreenRocketInteractorProvider;

    private Provider<GetPurchasesInteractor> getPurchasesInteractorProvider;

    private Provider<TileListInteractor> tileListInteractorProvider;

    private Provider<UserlistMotivationInteractor> userlistMotivationInteractorProvider;

    private Provider<HistoryItemsInteractor> historyItemsInteractorProvider;

    // Wires the profile, watch-later, history and purchases providers from the ones set up earlier.
    private void initialize6(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam,
        final MainComponent mainComponentParam) {
      // Wrapping with DoubleCheck.provider makes get() build the instance once per component and
      // return that same instance afterwards, including across threads.
      this.profileNavigationInteractorProvider = DoubleCheck.provider(new ProfileNavigationInteractor_Factory(abTestsManagerProvider, navigatorProvider, connectionControllerProvider, confirmEmailInformerControllerProvider));
      this.notificationsInteractorProvider = DoubleCheck.provider(new ru.valvonex.client.screensimpl.profile.interactor.NotificationsInteractor_Factory(notificationsControllerProvider));
      this.profileScreenRocketInteractorProvider = DoubleCheck.provider(new ProfileScreenRocketInteractor_Factory(rocketProvider));
      // This factory is not wrapped in DoubleCheck, so every get() builds a new
      // ProfilesInteractor. userControllerProvider fills two separate constructor slots.
      this.profilesInteractorProvider = new ProfilesInteractor_Factory(userControllerProvider, stringResourceWrapperProvider, versionInfoProvider, appBuildConfigurationProvider, authProvider, godFatherPiviRequesterProvider, userAccountsControllerProvider, userControllerProvider, serverTimeSynchronizerProvider, subscriptionControllerProvider);
      this.referralProgramControllerProvider = new ReferralProgramControllerProvider(mainComponentParam);
      this.profileRocketInteractorProvider = DoubleCheck.provider(new ProfileRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.soleaPrefetcherProvider = new SoleaPrefetcherProvider(mainComponentParam);
      this.supportInfoStateInteractorProvider = new SupportInfoStateInteractorProvider(mainComponentParam);
      this.tileListInteractorProvider = DoubleCheck.provider(new TileListInteractor_Factory(userControllerProvider, appBuildConfigurationProvider, resourcesWrapperProvider, abTestsManagerProvider, appStatesGraphProvider));
      // This reads 27 provider fields in the constructor's parameter order. Most come from earlier
      // initialize methods, and the rest are set in the lines above. Any field still null at this
      // point stays null inside the factory.
      this.profileScreenPresenterProvider = DoubleCheck.provider(new ProfileScreenPresenter_Factory(appBuildConfigurationProvider, appStatesGraphProvider, authProvider, provideBillingRepositoryProvider, cacheManagerProvider, connectionControllerProvider, featureToggleInteractorProvider, turkDiziStateInteractorProvider, provideLandingRepositoryProvider, loaderControllerProvider, menuInteractorProvider, profileNavigationInteractorProvider, navigatorProvider, notificationsInteractorProvider, profileScreenRocketInteractorProvider, profilesInteractorProvider, referralProgramControllerProvider, profileRocketInteractorProvider, screenResultProvider, soleaPrefetcherProvider, stringResourceWrapperProvider, subscriptionControllerProvider, supportInfoStateInteractorProvider, tileListInteractorProvider, userControllerProvider, versionInfoProvider, presenterErrorHandlerProvider));
      this.cachedRocketProvider = new CachedRocketProvider(mainComponentParam);
      this.selectLanguageRocketInteractorProvider = DoubleCheck.provider(new SelectLanguageRocketInteractor_Factory(cachedRocketProvider));
      this.watchLaterRocketInteractorProvider = DoubleCheck.provider(new WatchLaterRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, abTestsManagerProvider));
      this.watchLaterNavigationInteractorProvider = DoubleCheck.provider(new WatchLaterNavigationInteractor_Factory(navigatorProvider));
      this.userlistMotivationInteractorProvider = DoubleCheck.provider(new UserlistMotivationInteractor_Factory(userControllerProvider));
      this.watchLaterItemsInteractorProvider = DoubleCheck.provider(new WatchLaterItemsInteractor_Factory(watchLaterControllerProvider, prefetcherProvider));
      this.checkedItemsInteractorProvider = DoubleCheck.provider(CheckedItemsInteractor_Factory.create());
      this.watchLaterScreenPresenterProvider = DoubleCheck.provider(new WatchLaterScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, navigatorProvider, watchLaterRocketInteractorProvider, stringResourceWrapperProvider, watchLaterNavigationInteractorProvider, userlistMotivationInteractorProvider, watchLaterItemsInteractorProvider, checkedItemsInteractorProvider, subscriptionControllerProvider, profileRocketInteractorProvider, appBuildConfigurationProvider, userControllerProvider, abTestsManagerProvider));
      this.watchHistoryControllerProvider = new WatchHistoryControllerProvider(mainComponentParam);
      this.historyItemsInteractorProvider = DoubleCheck.provider(new HistoryItemsInteractor_Factory(watchHistoryControllerProvider, prefetcherProvider));
      this.historyNavigationInteractorProvider = DoubleCheck.provider(new HistoryNavigationInteractor_Factory(userSettingsProvider, navigatorProvider));
      this.historyScreenRocketInteractorProvider = DoubleCheck.provider(new HistoryScreenRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.historyScreenPresenterProvider = DoubleCheck.provider(new HistoryScreenPresenter_Factory(appBuildConfigurationProvider, checkedItemsInteractorProvider, historyItemsInteractorProvider, historyNavigationInteractorProvider, profileRocketInteractorProvider, historyScreenRocketInteractorProvider, stringResourceWrapperProvider, userControllerProvider, userSettingsProvider, userlistMotivationInteractorProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      // This is unscoped, so each get() returns a new GetPurchasesInteractor. It relies on the
      // flow billing provider having been assigned before this method runs.
      this.getPurchasesInteractorProvider = new GetPurchasesInteractor_Factory(provideBillingRepositoryFlowProvider);
      this.purchasesNavigationInteractorProvider = new PurchasesNavigationInteractor_Factory(navigatorProvider);
    }

    private Provider<PurchasesScreenPresenter> purchasesScreenPresenterProvider;

    private Provider<TrailerDataInteractor> trailerDataInteractorProvider;

    private Provider<TrailerRocketInteractor> trailerRocketInteractorProvider;

    private Provider<EpisodesRepository> episodesRepositoryProvider;

    private Provider<PurchasesScreenRocketInteractor> purchasesScreenRocketInteractorProvider;

    private Provider<ProductOptionsDataInteractor> productOptionsDataInteractorProvider;

    /**
     * Order matters: each factory reads provider fields when it is constructed, so moving a line
     * above the assignment of a field it uses would hand the factory a null provider. Fields used
     * here but not assigned here, such as rocketProvider, getPurchasesInteractorProvider,
     * navigatorProvider, cacheManagerProvider and versionInfoProvider, must already be set when
     * this runs.
     */
    private void initialize7(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // DoubleCheck makes the binding scoped: the instance is created lazily on the first get()
      // and the same one is returned afterward, even across threads.
      this.purchasesScreenRocketInteractorProvider = DoubleCheck.provider(new PurchasesScreenRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Uses purchasesScreenRocketInteractorProvider from the line above, so these two lines
      // cannot swap.
      this.purchasesScreenPresenterProvider = DoubleCheck.provider(new PurchasesScreenPresenter_Factory(getPurchasesInteractorProvider, purchasesNavigationInteractorProvider, purchasesScreenRocketInteractorProvider, stringResourceWrapperProvider, serverTimeSynchronizerProvider, userControllerProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      // Must come before castBlockInteractorProvider, which takes this provider.
      this.castControllerProvider = new CastControllerProvider(mainComponent);
      this.contentCardInfoRepositoryProvider = DoubleCheck.provider(new ContentCardInfoRepository_Factory(cacheManagerProvider, versionInfoProvider));
      // One repository instance backs this interactor, and this interactor is then shared by the
      // rocket, watch-time, season, cast-block and actions interactors below.
      this.contentCardInfoInteractorProvider = DoubleCheck.provider(new ContentCardInfoInteractor_Factory(contentCardInfoRepositoryProvider));
      // A single holder instance is shared by ContentCardRocketInteractor,
      // TrailerRocketInteractor, CastBlockInteractor and ActionsStateInteractor. A value one of
      // them stores is seen by the other three.
      this.contentParamsHolderProvider = DoubleCheck.provider(ContentParamsHolder_Factory.create());
      // Needs contentCardInfoInteractorProvider and contentParamsHolderProvider, both assigned
      // just above.
      this.contentCardRocketInteractorProvider = DoubleCheck.provider(new ContentCardRocketInteractor_Factory(rocketProvider, contentCardInfoInteractorProvider, aliveRunnerProvider, contentParamsHolderProvider));
      this.trailerDataInteractorProvider = DoubleCheck.provider(new TrailerDataInteractor_Factory(versionInfoProvider));
      // Depends on contentCardRocketInteractorProvider and trailerDataInteractorProvider, so it
      // must follow both.
      this.trailerRocketInteractorProvider = DoubleCheck.provider(new TrailerRocketInteractor_Factory(contentCardRocketInteractorProvider, trailerDataInteractorProvider, contentParamsHolderProvider));
      this.watchTimeInteractorProvider = DoubleCheck.provider(new WatchTimeInteractor_Factory(versionInfoProvider, cacheManagerProvider, contentCardInfoInteractorProvider));
      this.episodeInfoRepositoryProvider = DoubleCheck.provider(new EpisodeInfoRepository_Factory(cacheManagerProvider, versionInfoProvider));
      this.episodeInfoInteractorProvider = DoubleCheck.provider(new EpisodeInfoInteractor_Factory(episodeInfoRepositoryProvider));
      this.episodesRepositoryProvider = DoubleCheck.provider(new EpisodesRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.seasonDataInteractorProvider = DoubleCheck.provider(new SeasonDataInteractor_Factory(contentCardInfoInteractorProvider));
      // The last of four inputs: watchTime, episodeInfo, episodes and seasonData providers must
      // all be assigned above this line.
      this.currentEpisodeInteractorProvider = DoubleCheck.provider(new CurrentEpisodeInteractor_Factory(watchTimeInteractorProvider, episodeInfoInteractorProvider, episodesRepositoryProvider, seasonDataInteractorProvider));
      // Takes the same CurrentEpisodeInteractor instance that actions navigation uses later.
      this.productOptionsDataInteractorProvider = DoubleCheck.provider(new ProductOptionsDataInteractor_Factory(provideBillingRepositoryProvider, currentEpisodeInteractorProvider));
      // Assigned only after castControllerProvider, trailerRocketInteractorProvider and
      // productOptionsDataInteractorProvider are ready.
      this.castBlockInteractorProvider = DoubleCheck.provider(new CastBlockInteractor_Factory(castControllerProvider, trailerRocketInteractorProvider, subscriptionControllerProvider, navigatorProvider, contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, appBuildConfigurationProvider, contentParamsHolderProvider));
      this.checkInFavouriteRepositoryProvider = DoubleCheck.provider(new CheckInFavouriteRepository_Factory(versionInfoProvider, cacheManagerProvider));
      // This line and the next receive the same two providers, so watch-later and subscribe data
      // read one shared CheckInFavouriteRepository instance.
      this.watchLaterDataInteractorProvider = DoubleCheck.provider(new WatchLaterDataInteractor_Factory(addOrRemoveFavouriteInteractorProvider, checkInFavouriteRepositoryProvider));
      this.subscribeDataInteractorProvider = DoubleCheck.provider(new SubscribeDataInteractor_Factory(addOrRemoveFavouriteInteractorProvider, checkInFavouriteRepositoryProvider));
      this.actionsStateInteractorProvider = DoubleCheck.provider(new ActionsStateInteractor_Factory(appBuildConfigurationProvider, contentParamsHolderProvider));
      // Aggregates five scoped interactors created above; all of them must be assigned first.
      this.actionsInteractorProvider = DoubleCheck.provider(new ActionsInteractor_Factory(contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, watchLaterDataInteractorProvider, subscribeDataInteractorProvider, actionsStateInteractorProvider));
      // Has to be set before actionsNavigationInteractorProvider on the next line captures it.
      this.intentStarterProvider = new IntentStarterProvider(mainComponent);
      // Relies on handleDownloadInteractorProvider and abTestsManagerProvider being set outside
      // this method, plus eight providers assigned above.
      this.actionsNavigationInteractorProvider = DoubleCheck.provider(new ActionsNavigationInteractor_Factory(navigatorProvider, intentStarterProvider, handleDownloadInteractorProvider, contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, stringResourceWrapperProvider, abTestsManagerProvider, watchLaterDataInteractorProvider, actionsStateInteractorProvider, seasonDataInteractorProvider, currentEpisodeInteractorProvider, subscribeDataInteractorProvider));
      // Shares the content card rocket, watch-later and subscribe instances with the interactors
      // above, because every one of them is scoped.
      this.actionsRocketInteractorProvider = DoubleCheck.provider(new ActionsRocketInteractor_Factory(contentCardRocketInteractorProvider, watchLaterDataInteractorProvider, subscribeDataInteractorProvider));
    }

    private Provider<HomerContentCardButtonsRepository> homerContentCardButtonsRepositoryProvider;

    private Provider<HomerButtonsStateInteractor> homerButtonsStateInteractorProvider;

    /**
     * Wires the content card's button, additional materials, banner and bundle providers. The
     * statements run in dependency order: each factory keeps the Provider references it is handed,
     * so a field must be assigned before any later line passes it on. A field that is still null
     * at that point stays null inside the factory and fails only when get() is first called.
     */
    private void initialize8(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule,
        final MainComponent mainComponent) {
      // Reads six providers that this method never assigns, so they must already be set when
      // initialize8 runs. DoubleCheck.provider makes the result scoped to this component: the
      // instance is built lazily on the first get(), then the same one is returned, with
      // thread-safe double-checked creation.
      this.actionsBlockInteractorProvider = DoubleCheck.provider(new ActionsBlockInteractor_Factory(actionsInteractorProvider, dialogsControllerProvider, actionsNavigationInteractorProvider, actionsRocketInteractorProvider, permissionManagerProvider, contentParamsHolderProvider));
      // Not wrapped in DoubleCheck, so each get() asks mainComponent again. It must stay above the
      // next line, which captures it.
      this.colorResourceWrapperProvider = new ColorResourceWrapperProvider(mainComponent);
      this.additionalMaterialsStateInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsStateInteractor_Factory(contentParamsHolderProvider, appBuildConfigurationProvider, stringResourceWrapperProvider, colorResourceWrapperProvider));
      this.additionalMaterialsDataInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsDataInteractor_Factory(contentCardInfoInteractorProvider));
      // This factory is not wrapped in DoubleCheck, so every get() builds a new repository. Its
      // only consumer here is the scoped interactor on the next line, which makes one repository
      // per interactor instance. It must be assigned before that line.
      this.homerContentCardButtonsRepositoryProvider = new HomerContentCardButtonsRepository_Factory(versionInfoProvider, homerPiviRequesterProvider);
      this.homerContentCardButtonsInteractorProvider = DoubleCheck.provider(new HomerContentCardButtonsInteractor_Factory(homerContentCardButtonsRepositoryProvider));
      this.homerButtonsStateInteractorProvider = DoubleCheck.provider(new HomerButtonsStateInteractor_Factory(contentParamsHolderProvider, contextProvider, appBuildConfigurationProvider));
      this.buttonsStateInteractorProvider = DoubleCheck.provider(new ButtonsStateInteractor_Factory(contentParamsHolderProvider, resourcesWrapperProvider));
      this.buttonsTypeDataInteractorProvider = DoubleCheck.provider(new ButtonsTypeDataInteractor_Factory(contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, currentEpisodeInteractorProvider));
      // Needs homerContentCardButtonsInteractorProvider, buttonsStateInteractorProvider and
      // buttonsTypeDataInteractorProvider from the lines above, so it cannot move above them.
      this.contentButtonsNavigationInteractorProvider = DoubleCheck.provider(new ContentButtonsNavigationInteractor_Factory(homerContentCardButtonsInteractorProvider, contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, navigatorProvider, subscribeDataInteractorProvider, buttonsStateInteractorProvider, castBlockInteractorProvider, handleDownloadInteractorProvider, downloadStorageProvider, dialogsControllerProvider, contentParamsHolderProvider, buttonsTypeDataInteractorProvider, appStatesGraphProvider));
      // Shares the same scoped homerContentCardButtonsInteractor and buttonsTypeDataInteractor
      // instances with the navigation and block interactors, since all three receive the same
      // DoubleCheck providers.
      this.buttonsRocketInteractorProvider = DoubleCheck.provider(new ButtonsRocketInteractor_Factory(homerContentCardButtonsInteractorProvider, contentCardRocketInteractorProvider, subscribeDataInteractorProvider, buttonsTypeDataInteractorProvider, resourcesWrapperProvider, appBuildConfigurationProvider));
      // Captures the providers assigned on the six lines above plus several assigned outside this
      // method, so it must come after all of them.
      this.contentButtonsBlockInteractorProvider = DoubleCheck.provider(new ContentButtonsBlockInteractor_Factory(homerContentCardButtonsInteractorProvider, homerButtonsStateInteractorProvider, buttonsStateInteractorProvider, contentButtonsNavigationInteractorProvider, subscribeDataInteractorProvider, productOptionsDataInteractorProvider, buttonsRocketInteractorProvider, buttonsTypeDataInteractorProvider, aliveRunnerProvider, contentParamsHolderProvider));
      // Depends on contentButtonsBlockInteractorProvider, so it has to stay after that assignment.
      // Moving it up would hand the factory a null provider.
      this.additionalMaterialsNavigationInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsNavigationInteractor_Factory(additionalMaterialsDataInteractorProvider, contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, navigatorProvider, contentButtonsBlockInteractorProvider));
      this.additionalMaterialsRocketInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, appBuildConfigurationProvider, additionalMaterialsDataInteractorProvider, stringResourceWrapperProvider));
      // Must follow the state, data, navigation and rocket providers for additional materials
      // built just above.
      this.additionalMaterialsBlockInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsBlockInteractor_Factory(productOptionsDataInteractorProvider, additionalMaterialsStateInteractorProvider, additionalMaterialsDataInteractorProvider, additionalMaterialsNavigationInteractorProvider, additionalMaterialsRocketInteractorProvider, prefetcherProvider, contentParamsHolderProvider));
      // The banner data interactor comes first because the audit, navigation, rocket and block
      // factories below all capture it.
      this.bannerDataInteractorProvider = DoubleCheck.provider(new BannerDataInteractor_Factory(contentCardInfoInteractorProvider));
      this.bannerAuditInteractorProvider = DoubleCheck.provider(new BannerAuditInteractor_Factory(bannerDataInteractorProvider));
      this.bannerStateInteractorProvider = DoubleCheck.provider(new BannerStateInteractor_Factory(contentParamsHolderProvider, resourcesWrapperProvider));
      this.bannerNavigationInteractorProvider = DoubleCheck.provider(new BannerNavigationInteractor_Factory(bannerDataInteractorProvider, navigatorProvider));
      this.bannerRocketInteractorProvider = DoubleCheck.provider(new BannerRocketInteractor_Factory(bannerDataInteractorProvider, contentCardRocketInteractorProvider));
      // Built last among the banner providers because it takes the four banner interactors
      // assigned above.
      this.bannerBlockInteractorProvider = DoubleCheck.provider(new BannerBlockInteractor_Factory(bannerAuditInteractorProvider, bannerStateInteractorProvider, bannerDataInteractorProvider, bannerNavigationInteractorProvider, bannerRocketInteractorProvider, prefetcherProvider, contentParamsHolderProvider));
      this.bundleStateInteractorProvider = DoubleCheck.provider(new BundleStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider));
      // Assigned before the navigation and rocket factories below, which both capture it.
      this.bundleDataInteractorProvider = DoubleCheck.provider(new BundleDataInteractor_Factory(cacheManagerProvider, versionInfoProvider));
      this.bundleNavigationInteractorProvider = DoubleCheck.provider(new BundleNavigationInteractor_Factory(bundleDataInteractorProvider, navigatorProvider));
      this.bundleRocketInteractorProvider = DoubleCheck.provider(new BundleRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, bundleDataInteractorProvider, stringResourceWrapperProvider));
    }

    private Provider<GetMyRateContentRepository> getMyRateContentRepositoryProvider;

    private Provider<MetaRatingItemStateInteractor> metaRatingItemStateInteractorProvider;

    /**
     * Dagger splits the wiring across numbered initialize methods so no single method grows past
     * the JVM's method size limit. Every provider field read here must already be assigned when
     * this runs. A factory copies the Provider references it is given at construction, so a field
     * that is still null stays null inside that factory.
     */
    private void initialize9(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam, final MainComponent appComponentParam) {
      // DoubleCheck.provider creates the instance lazily on the first get(), using double-checked
      // locking, and returns that same instance on every later call. Each DoubleCheck binding
      // below is therefore one object per component.
      this.bundleBlockInteractorProvider = DoubleCheck.provider(new BundleBlockInteractor_Factory(bundleStateInteractorProvider, bundleDataInteractorProvider, bundleNavigationInteractorProvider, bundleRocketInteractorProvider, prefetcherProvider, contentCardInfoInteractorProvider, contentParamsHolderProvider));
      // This must be assigned before the compilation block interactor and the buttons row
      // interactor below, because both receive this field.
      this.compilationButtonsNavigationInteractorProvider = DoubleCheck.provider(new CompilationButtonsNavigationInteractor_Factory(homerContentCardButtonsInteractorProvider, navigatorProvider, subscribeDataInteractorProvider, buttonsStateInteractorProvider, castBlockInteractorProvider, handleDownloadInteractorProvider, downloadStorageProvider, dialogsControllerProvider, currentEpisodeInteractorProvider, seasonDataInteractorProvider, contentParamsHolderProvider, appStatesGraphProvider));
      // Receives the same navigation provider as the buttons row at the next step but one, so both
      // work with a single CompilationButtonsNavigationInteractor instance.
      this.compilationButtonsBlockInteractorProvider = DoubleCheck.provider(new CompilationButtonsBlockInteractor_Factory(homerContentCardButtonsInteractorProvider, homerButtonsStateInteractorProvider, contentCardInfoInteractorProvider, buttonsStateInteractorProvider, compilationButtonsNavigationInteractorProvider, subscribeDataInteractorProvider, productOptionsDataInteractorProvider, seasonDataInteractorProvider, buttonsRocketInteractorProvider, buttonsTypeDataInteractorProvider, currentEpisodeInteractorProvider, appBuildConfigurationProvider, contentParamsHolderProvider));
      // Takes no dependencies, so it can sit anywhere before the buttons row interactor that reads
      // it.
      this.buttonsRowStateInteractorProvider = DoubleCheck.provider(ButtonsRowStateInteractor_Factory.create());
      // Reads both compilation providers and the row state provider set just above. Moving this
      // line earlier would hand the factory null references.
      this.buttonsRowBlockInteractorProvider = DoubleCheck.provider(new ButtonsRowBlockInteractor_Factory(actionsInteractorProvider, actionsNavigationInteractorProvider, actionsRocketInteractorProvider, compilationButtonsBlockInteractorProvider, compilationButtonsNavigationInteractorProvider, contentButtonsBlockInteractorProvider, contentButtonsNavigationInteractorProvider, buttonsRocketInteractorProvider, soleaPrefetcherProvider, buttonsRowStateInteractorProvider, buttonsTypeDataInteractorProvider, watchTimeInteractorProvider, contentParamsHolderProvider));
      // All three creators interactors below, and the creators block, read this field. It has to
      // be set first, and they all share one CreatorsDataInteractor.
      this.creatorsDataInteractorProvider = DoubleCheck.provider(new CreatorsDataInteractor_Factory(cacheManagerProvider, versionInfoProvider));
      this.creatorsNavigationInteractorProvider = DoubleCheck.provider(new CreatorsNavigationInteractor_Factory(creatorsDataInteractorProvider, navigatorProvider));
      this.creatorsRocketInteractorProvider = DoubleCheck.provider(new CreatorsRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, creatorsDataInteractorProvider, stringResourceWrapperProvider));
      // The creators state interactor depends only on contentParamsHolderProvider. That same field
      // is passed to most block and state interactors here, so they all draw from one provider.
      this.creatorsStateInteractorProvider = DoubleCheck.provider(new CreatorsStateInteractor_Factory(contentParamsHolderProvider));
      // Comes last in the creators group because it takes the data, navigation, rocket and state
      // providers assigned above.
      this.creatorsBlockInteractorProvider = DoubleCheck.provider(new CreatorsBlockInteractor_Factory(contentCardInfoInteractorProvider, creatorsDataInteractorProvider, creatorsNavigationInteractorProvider, prefetcherProvider, creatorsRocketInteractorProvider, creatorsStateInteractorProvider, contentParamsHolderProvider));
      this.detailsNavigationInteractorProvider = DoubleCheck.provider(new DetailsNavigationInteractor_Factory(navigatorProvider));
      // This binding is not wrapped in DoubleCheck, so every get() builds a new
      // GetMyRateContentRepository.
      this.getMyRateContentRepositoryProvider = new GetMyRateContentRepository_Factory(versionInfoProvider);
      // This binding is also unscoped. Each get() yields a new interactor built around a freshly
      // created repository from the line above.
      this.getMyRateContentInteractorProvider = new GetMyRateContentInteractor_Factory(getMyRateContentRepositoryProvider);
      // The three meta and qualities item interactors must be set before the details block
      // interactor, which takes all of them.
      this.metaAdditionalItemStateInteractorProvider = DoubleCheck.provider(new MetaAdditionalItemStateInteractor_Factory(stringResourceWrapperProvider));
      // Has no dependencies, so the factory's create() is used instead of a constructor call.
      this.metaRatingItemStateInteractorProvider = DoubleCheck.provider(MetaRatingItemStateInteractor_Factory.create());
      this.qualitiesItemStateInteractorProvider = DoubleCheck.provider(new QualitiesItemStateInteractor_Factory(stringResourceWrapperProvider));
      this.detailsRocketInteractorProvider = DoubleCheck.provider(new DetailsRocketInteractor_Factory(contentCardRocketInteractorProvider));
      this.detailsStateInteractorProvider = DoubleCheck.provider(new DetailsStateInteractor_Factory(stringResourceWrapperProvider, contentParamsHolderProvider));
      // The synopsis and tech shields providers are read by the details block interactor below, so
      // they must be assigned before it.
      this.synopsisStateInteractorProvider = DoubleCheck.provider(new SynopsisStateInteractor_Factory(contentParamsHolderProvider));
      this.techShieldsStateInteractorProvider = DoubleCheck.provider(new TechShieldsStateInteractor_Factory(contentParamsHolderProvider));
      // Takes twelve providers that must all be set by now. Because this block is cached, it is
      // built once per component. At construction it receives the unscoped
      // getMyRateContentInteractorProvider, so every get() it makes on that provider returns a new
      // interactor.
      this.detailsBlockInteractorProvider = DoubleCheck.provider(new DetailsBlockInteractor_Factory(contentCardInfoInteractorProvider, detailsNavigationInteractorProvider, filtersRepositoryProvider, getMyRateContentInteractorProvider, metaAdditionalItemStateInteractorProvider, metaRatingItemStateInteractorProvider, qualitiesItemStateInteractorProvider, detailsRocketInteractorProvider, detailsStateInteractorProvider, synopsisStateInteractorProvider, techShieldsStateInteractorProvider, contentParamsHolderProvider));
      // Must precede the episodes state interactor, which takes this provider as a dependency.
      this.seasonButtonsStateInteractorProvider = DoubleCheck.provider(new SeasonButtonsStateInteractor_Factory(resourcesWrapperProvider));
      // Reads the season buttons provider from the previous step together with
      // appBuildConfigurationProvider and resourcesWrapperProvider, which are shared with other
      // bindings.
      this.episodesStateInteractorProvider = DoubleCheck.provider(new EpisodesStateInteractor_Factory(contentParamsHolderProvider, resourcesWrapperProvider, seasonButtonsStateInteractorProvider, subscriptionControllerProvider, appBuildConfigurationProvider));
      // The episodes data interactor depends only on the episodes repository provider.
      this.episodesDataInteractorProvider = DoubleCheck.provider(new EpisodesDataInteractor_Factory(episodesRepositoryProvider));
      // Receives provideBillingRepositoryProvider as is. Whether the episode interactor shares one
      // billing repository therefore depends on how that field was built, not on this line.
      this.episodeProductOptionsInteractorProvider = DoubleCheck.provider(new EpisodeProductOptionsInteractor_Factory(provideBillingRepositoryProvider));
    }

  private ProfitPiviRequester profitPiviRequester() {
    return new ProfitPiviRequester(piviRetrofitClient());
  }

  /**
   * Returns a new client on every call, so the profit, puller and rabbi requesters never share a
   * PiviRetrofitClient instance.
   */
  private PiviRetrofitClient piviRetrofitClient() {
    // checkNotNullFromComponent throws NullPointerException if mainComponent returns null. A
    // missing app-wide dependency therefore fails here, at injection time, and is never passed
    // into a constructor.
    OkHttpHolder.OkHttpProvider okHttpProvider = Preconditions.checkNotNullFromComponent(mainComponent.okHttpProvider());
    PreferencesManager preferencesManager = Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
    return new PiviRetrofitClient(okHttpProvider, preferencesManager);
  }

  private PullerPiviRequester pullerPiviRequester() {
    return new PullerPiviRequester(piviRetrofitClient());
  }

  private RabbiRequester rabbiRequester() {
    return new RabbiRequester(piviRetrofitClient());
  }

  private MultiPurchaseOptionsRepository multiPurchaseOptionsRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new MultiPurchaseOptionsRepository(runner);
  }

  private PollRepository pollRepository() {
    UserController userController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new PollRepositoryImpl(userController, runner);
  }

  /**
   * Returns the rx LandingRepository. The flow interface has the same simple name and is imported,
   * so this one is fully qualified. Swapping the two methods would hand the wrong stream type to
   * its consumer.
   */
  private ru.valvonex.modelrepository.rx.LandingRepository landingRepository(
      ) {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new LandingRepositoryImpl(runner);
  }

  /**
   * Flow-based counterpart of landingRepository(). Its implementation shares the simple name
   * LandingRepositoryImpl with the imported rx one, so it is fully qualified.
   */
  private LandingRepository landingRepository2() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new ru.valvonex.modelrepository.flow.LandingRepositoryImpl(runner);
  }

  /**
   * All three mainComponent lookups are null-checked before either requester is built. A null from
   * mainComponent therefore aborts before any PiviRetrofitClient is created.
   */
  private LoginRepository loginRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    DeviceIdProvider deviceIdProvider = Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
    UserController userController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
    // This call and rabbiRequester() are separate calls, so this repository ends up with at least
    // two requesters.
    AuthPiviRequester authRequester = authPiviRequester();
    RabbiRequester rabbiRequester = rabbiRequester();
    return new LoginRepositoryImpl(runner, deviceIdProvider, userController, authRequester, rabbiRequester);
  }

  /**
   * The local order differs from the constructor order. Only the argument list at the constructor
   * call decides which value goes where.
   */
  private NotificationsRepository notificationsRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    // Built before userController and deviceIdProvider are checked. If either check throws, this
    // requester and its client are simply discarded.
    PullerPiviRequester pullerRequester = pullerPiviRequester();
    UserController userController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
    DeviceIdProvider deviceIdProvider = Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
    // Constructor order is runner, deviceIdProvider, pullerRequester, userController. Keep it in
    // step if the constructor changes, because several parameters could share a type family.
    return new NotificationsRepositoryImpl(runner, deviceIdProvider, pullerRequester, userController);
  }

  /**
   * The billing repository is requested anew on every call, like every other factory here.
   */
  private PurchasesFavouriteInteractor purchasesFavouriteInteractor() {
    return new PurchasesFavouriteInteractor(billingRepository2());
  }

  private MainScreenStateInteractor mainScreenStateInteractor() {
    Context context = Preconditions.checkNotNullFromComponent(mainComponent.context());
    return new MainScreenStateInteractor(context);
  }

  private MainPageRocketInteractor mainPageRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    // MainScreenRocketInteractor takes no dependencies and is created directly, so each
    // MainPageRocketInteractor gets its own instance.
    return new MainPageRocketInteractor(rocket, new MainScreenRocketInteractor());
  }

  private NotificationsReadInteractor notificationsReadInteractor() {
    return new NotificationsReadInteractor(notificationsRepository());
  }

  private ModalInformerNavigationInteractor modalInformerNavigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    SubscriptionController subscriptionController = Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
    return new ModalInformerNavigationInteractor(navigator, subscriptionController);
  }

  private ModalInformerRocketInteractor modalInformerRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new ModalInformerRocketInteractor(rocket);
  }

  /**
   * Unlike the other interactors, the nested TvPlusScreenRocketInteractor comes from a Provider
   * field and is not built inline. Whether get() returns a shared instance depends on how that
   * provider was set up.
   */
  private TvPlusRocketInteractor tvPlusRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new TvPlusRocketInteractor(rocket, tvPlusScreenRocketInteractorProvider.get());
  }

  /**
   * Twelve dependencies, all taken from mainComponent and null-checked before construction. Any
   * single null aborts the whole menu interactor.
   */
  private MenuInteractor menuInteractor() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    UserController userController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
    StringResourceWrapper stringResourceWrapper = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
    NotificationsController notificationsController = Preconditions.checkNotNullFromComponent(mainComponent.notificationsController());
    AppStatesGraph appStatesGraph = Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph());
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    SubscriptionController subscriptionController = Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
    UserAccountsController userAccountsController = Preconditions.checkNotNullFromComponent(mainComponent.userAccountsController());
    UserDonorController userDonorController = Preconditions.checkNotNullFromComponent(mainComponent.userDonorController());
    UserSettings userSettings = Preconditions.checkNotNullFromComponent(mainComponent.userSettings());
    // The accessor name is superVpkControllerModule, but it yields the SuperVpkController instance
    // itself.
    SuperVpkController superVpkController = Preconditions.checkNotNullFromComponent(mainComponent.superVpkControllerModule());
    // Argument order must match the MenuInteractor constructor exactly. Several of these are
    // controllers and could be confused if that order shifts.
    return new MenuInteractor(runner, userController, stringResourceWrapper, notificationsController, appStatesGraph, navigator, rocket, subscriptionController, userAccountsController, userDonorController, userSettings, superVpkController);
  }

  /**
   * Like mainPageRocketInteractor(), this pairs the shared Rocket with a fresh dependency-free
   * screen interactor.
   */
  private PagesRocketInteractor pagesRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new PagesRocketInteractor(rocket, new PagesScreenRocketInteractor());
  }

  private WebViewNavigationInteractor webViewNavigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new WebViewNavigationInteractor(navigator);
  }

  /**
   * The repository is built inline, so each interactor owns a separate
   * OnboardingContentUserPreferenceRepository.
   */
  private OnboardingContentUserPreferenceInteractor onboardingContentUserPreferenceInteractor() {
    return new OnboardingContentUserPreferenceInteractor(onboardingContentUserPreferenceRepository());
  }

  private OnboardingContentUserPreferenceRepository onboardingContentUserPreferenceRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new OnboardingContentUserPreferenceRepository(runner);
  }

  private PlayerErrorsNavigatorInteractor playerErrorsNavigatorInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    ScreenResultProvider screenResultProvider = Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider());
    return new PlayerErrorsNavigatorInteractor(navigator, screenResultProvider);
  }

  private MemoryInfoInteractor memoryInfoInteractor() {
    DeviceSettingsProvider deviceSettingsProvider = Preconditions.checkNotNullFromComponent(mainComponent.deviceSettingsProvider());
    return new MemoryInfoInteractor(deviceSettingsProvider);
  }

  private TargetStorageNavigationInteractor targetStorageNavigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new TargetStorageNavigationInteractor(navigator);
  }

  /**
   * The repository is built before the prefetcher is checked. A null prefetcher discards the
   * already-built repository.
   */
  private RecommendsInteractor recommendsInteractor() {
    RecommendsRepository repository = recommendsRepository();
    Prefetcher prefetcher = Preconditions.checkNotNullFromComponent(mainComponent.prefetcher());
    return new RecommendsInteractor(repository, prefetcher);
  }

  private RecommendsRepository recommendsRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new RecommendsRepository(runner);
  }

  /**
   * This is called by the suggestions, recommends, meta-genres and subscription-result
   * interactors. Each of them gets its own instance rather than a shared one.
   */
  private SubscriptionOnboardingRocketInteractor subscriptionOnboardingRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    AbTestsManager abTestsManager = Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager());
    return new SubscriptionOnboardingRocketInteractor(rocket, abTestsManager);
  }

  /**
   * Wraps a new SubscriptionOnboardingRocketInteractor, so any state held there is not seen by the
   * sibling onboarding rocket interactors.
   */
  private SuggestionsRocketInteractor suggestionsRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new SuggestionsRocketInteractor(rocket, subscriptionOnboardingRocketInteractor());
  }

  private SubscriptionOnboardingNavigationInteractor subscriptionOnboardingNavigationInteractor(
      ) {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new SubscriptionOnboardingNavigationInteractor(navigator);
  }

  private RecommendsRocketInteractor recommendsRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new RecommendsRocketInteractor(rocket, subscriptionOnboardingRocketInteractor());
  }

  private MetaGenresRocketInteractor metaGenresRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new MetaGenresRocketInteractor(rocket, subscriptionOnboardingRocketInteractor());
  }

  private TurkDiziStateInteractor turkDiziStateInteractor() {
    AppStatesGraph appStatesGraph = Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph());
    return new TurkDiziStateInteractor(appStatesGraph);
  }

  private SetRateContentInteractor setRateContentInteractor() {
    return new SetRateContentInteractor(setRateContentRepository());
  }

  private SetRateContentRepository setRateContentRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    PersistTasksManager persistTasksManager = Preconditions.checkNotNullFromComponent(mainComponent.persistTasksManager());
    return new SetRateContentRepository(runner, persistTasksManager);
  }

  /**
   * The rate-content popup NavigationInteractor shares its simple name with the imported
   * notifications-settings one, hence the full name and the "2" suffix.
   */
  private ru.valvonex.client.screensimpl.screenratecontentpopup.interactor.NavigationInteractor navigationInteractor2(
      ) {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new ru.valvonex.client.screensimpl.screenratecontentpopup.interactor.NavigationInteractor(navigator);
  }

  private SubscriptionResultRocketInteractor subscriptionResultRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new SubscriptionResultRocketInteractor(rocket, subscriptionOnboardingRocketInteractor());
  }

  private SetNotificationsSettingsInteractor setNotificationsSettingsInteractor() {
    return new SetNotificationsSettingsInteractor(setNotificationsSettingsRepository());
  }

  private SetNotificationsSettingsRepository setNotificationsSettingsRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new SetNotificationsSettingsRepository(runner);
  }

  /**
   * Builds the notifications-settings NavigationInteractor, the imported type. Do not confuse it
   * with navigationInteractor2(), which builds the rate-content one.
   */
  private NavigationInteractor navigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new NavigationInteractor(navigator);
  }

  private NotificationsSettingsRocketInteractor notificationsSettingsRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new NotificationsSettingsRocketInteractor(rocket);
  }

  /**
   * This is the only rocket interactor here that also takes a Navigator and a
   * StringResourceWrapper; all three are null-checked first.
   */
  private RateAppRocketInteractor rateAppRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    StringResourceWrapper stringResourceWrapper = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
    return new RateAppRocketInteractor(rocket, navigator, stringResourceWrapper);
  }

  private RateAppNavigationInteractor rateAppNavigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    ZenvirenChatController zenvirenChatController = Preconditions.checkNotNullFromComponent(mainComponent.zenvirenChatController());
    return new RateAppNavigationInteractor(navigator, zenvirenChatController);
  }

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

    /**
     * This presenter is built directly, so each call yields a new instance. It also calls every
     * helper such as landingRepository() and billingRepository() again. The arguments are
     * positional and must follow the constructor's parameter order. Swapping two of the same type
     * still compiles but wires them wrongly.
     */
    @Override
    public DownloadsOnboardingScreenPresenter downloadsOnboardingScreenPresenter() {
      // checkNotNullFromComponent throws NullPointerException if mainComponent returns null. A
      // missing dependency therefore fails here, while the presenter is being created, rather than
      // inside it later.
      return new DownloadsOnboardingScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), baseScreenDependenciesProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.retrier()), downloadsOnboardingNavigationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.userController()), Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController()), downloadsOnboardingRocketInteractor(), landingRepository(), billingRepository(), watchLaterFavouritesItemsInteractorProvider.get(), purchasesFavouriteInteractor(), downloadsCatalogInteractorProvider.get(), historyFavouritesItemsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.userSettings()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), Preconditions.checkNotNullFromComponent(mainComponent.aliveRunner()));
    }

    /**
     * Whether repeated calls share one instance depends only on how
     * editProfileScreenPresenterProvider was bound. The same applies to every provider-backed
     * getter below.
     */
    @Override
    public EditProfileScreenPresenter editProfilePresenter() {
      return editProfileScreenPresenterProvider.get();
    }

    @Override
    public FadingContentScreenPresenter fadingContentScreenPresenter() {
      return fadingContentScreenPresenterProvider.get();
    }

    @Override
    public FamilyManagementScreenPresenter familyManagementScreenPresenter() {
      return familyManagementScreenPresenterProvider.get();
    }

    @Override
    public FaqScreenPresenter faqPresenter() {
      return faqScreenPresenterProvider.get();
    }

    @Override
    public FavouriteScreenPresenter favouriteScreenPresenter() {
      return favouriteScreenPresenterProvider.get();
    }

    @Override
    public FlowKidsAccountScreenPresenter flowKidsAccountScreenPresenter() {
      return flowKidsAccountScreenPresenterProvider.get();
    }

    @Override
    public FlowScreenPresenter flowPresenter() {
      return flowScreenPresenterProvider.get();
    }

    /**
     * Despite its name, this returns TvPlusScreenPresenter. FlowScreenPresenter comes from
     * flowPresenter() above. Callers are matched to the interface method, so renaming either one
     * breaks ScreenPresenterComponent.
     */
    @Override
    public TvPlusScreenPresenter flowScreenPresenter() {
      // Built with new on each call, like downloadsOnboardingScreenPresenter(). The
      // tvPlusRocketInteractor() and menuInteractor() helpers run once per call, while the
      // interactors taken from providers follow their own binding.
      return new TvPlusScreenPresenter(pageInteractorProvider.get(), pagesInteractorFactoryProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.userController()), Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration()), Preconditions.checkNotNullFromComponent(mainComponent.longClickContentController()), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), tvPlusPageInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()), presenterErrorHandlerProvider.get(), tvPlusRocketInteractor(), menuInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager()));
    }

    @Override
    public FlowVpnForbiddenScreenPresenter flowVpnForbiddenScreenPresenter() {
      return flowVpnForbiddenScreenPresenterProvider.get();
    }

    @Override
    public ForeignCountryScreenPresenter foreignCountryScreenPresenter() {
      return foreignCountryScreenPresenterProvider.get();
    }

    @Override
    public GdprAgreementScreenPresenter gdprAgreementScreenPresenter() {
      return gdprAgreementScreenPresenterProvider.get();
    }

    @Override
    public GenresScreenPresenter genresScreenPresenter() {
      return genresScreenPresenterProvider.get();
    }

    @Override
    public GoToDownloadsScreenPresenter goToDownloadsScreenPresenter() {
      return goToDownloadsScreenPresenterProvider.get();
    }

    @Override
    public HelpScreenPresenter helpScreenPresenter() {
      return helpScreenPresenterProvider.get();
    }

    @Override
    public HistoryScreenPresenter historyScreenPresenter() {
      return historyScreenPresenterProvider.get();
    }

    @Override
    public HtmlTextScreenPresenter htmlTextPresenter() {
      return htmlTextScreenPresenterProvider.get();
    }

    @Override
    public InfinityContextMenuScreenPresenter infinityContextMenuScreenPresenter() {
      return infinityContextMenuScreenPresenterProvider.get();
    }

    @Override
    public InfinityRateContentScreenPresenter infinityRateContentPresenter() {
      return infinityRateContentScreenPresenterProvider.get();
    }

    @Override
    public InfinityScreenPresenter infinityScreenPresenter() {
      return infinityScreenPresenterProvider.get();
    }

    @Override
    public LandingScreenPresenter landingScreenPresenter() {
      return landingScreenPresenterProvider.get();
    }

    @Override
    public LinkPaymentMethodResultScreenPresenter linkPaymentMethodResultScreenPresenter() {
      return linkPaymentMethodResultScreenPresenterProvider.get();
    }

    @Override
    public LiveSearchCatalogPresenter liveSearchCatalogPresenter() {
      return liveSearchCatalogPresenterProvider.get();
    }

    @Override
    public LiveSearchScreenPresenter liveSearchScreenPresenter() {
      return liveSearchScreenPresenterProvider.get();
    }

    @Override
    public LiveStreamContentCardScreenPresenter liveStreamContentCardScreenPresenter() {
      return liveStreamContentCardScreenPresenterProvider.get();
    }

    @Override
    public LocationChangedScreenPresenter locationChangedScreenPresenter() {
      return locationChangedScreenPresenterProvider.get();
    }

    @Override
    public LogoutScreenPresenter logoutScreenPresenter() {
      return logoutScreenPresenterProvider.get();
    }

    @Override
    public LongClickContentScreenPresenter longClickContentScreenPresenter() {
      return longClickContentScreenPresenterProvider.get();
    }

    /**
     * Built with new on every call. It shares the page, carousel and preview interactors with the
     * TvPlus presenter through the same providers.
     */
    @Override
    public MainScreenPresenter mainScreenPresenter() {
      // screenResultProvider() fills two constructor parameters, the first and the eleventh. Both
      // values come from separate calls to mainComponent. activity() is also pulled from
      // mainComponent, so this getter only works while that component can supply it.
      return new MainScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), pageInteractorProvider.get(), pagesInteractorFactoryProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.longClickContentController()), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration()), Preconditions.checkNotNullFromComponent(mainComponent.userController()), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), mainScreenStateInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.performanceMeter()), baseNavigationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()), Preconditions.checkNotNullFromComponent(mainComponent.activity()), presenterErrorHandlerProvider.get(), mainPageRocketInteractor(), menuInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager()), Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider()), Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager()), Preconditions.checkNotNullFromComponent(mainComponent.superVpkControllerModule()));
    }

    /**
     * Built with new on every call. landingRepository() is called here as well as in
     * downloadsOnboardingScreenPresenter(), once per presenter built.
     */
    @Override
    public ModalInformerScreenPresenter modalInformerPresenter() {
      return new ModalInformerScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), baseScreenDependenciesProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), modalInformerNavigationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController()), modalInformerRocketInteractor(), landingRepository());
    }

    @Override
    public NoConnectionScreenPresenter noConnectionScreenPresenter() {
      return noConnectionScreenPresenterProvider.get();
    }

    @Override
    public NotStartedBroadcastScreenPresenter notStartedBroadcastScreenPresenter() {
      return notStartedBroadcastScreenPresenterProvider.get();
    }

        @Override
        public NotificationsScreenPresenter notificationScreenPresenter() {
            // The arguments are positional and must follow the constructor's parameter order. Java
            // evaluates them left to right. For example, if mainComponent.navigator() returns
            // null, the nine earlier arguments have already been obtained when
            // checkNotNullFromComponent throws, and no presenter is returned.
            return new NotificationsScreenPresenter(notificationsInteractorProvider2.get(), notificationsReadInteractor(), notificationsNavigationInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.notificationsController()), Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration()), notificationsRocketInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), presenterErrorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()));
        }

        @Override
        public NotificationsSettingsScreenPresenter notificationsSettingsScreenPresenter() {
            // A new presenter is built on each call. Its main-component arguments are null-checked
            // again on every call, not cached.
            return new NotificationsSettingsScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), baseScreenDependenciesProvider.get(), navigationInteractor(), getNotificationsSettingsInteractor(), setNotificationsSettingsInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), notificationsSettingsRocketInteractor());
        }

        @Override
        public OnlyWifiDownloadRestrictionScreenPresenter onlyWifiDownloadRestrictionScreenPresenter() {
            // The provider decides whether repeated calls share one presenter or get new ones.
            return onlyWifiDownloadRestrictionScreenPresenterProvider.get();
        }

        @Override
        public PagesScreenPresenter pagesScreenPresenter() {
            // There are fourteen arguments in constructor order. Several of them come from
            // mainComponent and are null-checked, so any one of those returning null makes the
            // whole call throw.
            return new PagesScreenPresenter(pagesInteractorFactoryProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration()), Preconditions.checkNotNullFromComponent(mainComponent.longClickContentController()), pageInteractorProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), Preconditions.checkNotNullFromComponent(mainComponent.userController()), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), baseNavigationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()), presenterErrorHandlerProvider.get(), pagesRocketInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager()));
        }

        @Override
        public PaymentErrorResultScreenPresenter paymentErrorResultScreenPresenter() {
            return paymentErrorResultScreenPresenterProvider.get();
        }

        @Override
        public PaymentMethodScreenPresenter paymentMethodScreenPresenter() {
            return paymentMethodScreenPresenterProvider.get();
        }

        @Override
        public PaymentMethodsScreenPresenter paymentMethodsScreenPresenter() {
            return paymentMethodsScreenPresenterProvider.get();
        }

        @Override
        public PaymentSuccessResultScreenPresenter paymentSuccessResultScreenPresenter() {
            return paymentSuccessResultScreenPresenterProvider.get();
        }

        @Override
        public PersonScreenPresenter personScreenPresenter() {
            return personScreenPresenterProvider.get();
        }

        @Override
        public PincodeScreenPresenter pincodeScreenPresenter() {
            return pincodeScreenPresenterProvider.get();
        }

        @Override
        public PlayerErrorsScreenPresenter playerErrorsPresenter() {
            // Both mainComponent.rocket() and mainComponent.screenResultProvider() are checked
            // here. They are checked again independently in every other method that uses them.
            return new PlayerErrorsScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), baseScreenDependenciesProvider.get(), playerErrorsNavigatorInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor()), playerErrorsRocketInteractorProvider.get(), offlineFilesInteractorProvider.get());
        }

        @Override
        public PopupDeleteProfileScreenPresenter popupDeleteProfileScreenPresenter() {
            // Nothing in this method reads baseScreenDependenciesProvider. Its only
            // provider-backed arguments come from the rocket-interactor and error-handler
            // providers.
            return new PopupDeleteProfileScreenPresenter(baseNavigationInteractor(), popupDeleteProfileRocketInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), presenterErrorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.navigator()));
        }

        @Override
        public ProfileOnBoardingScreenPresenter profileOnBoardingScreenPresenter() {
            return profileOnBoardingScreenPresenterProvider.get();
        }

        @Override
        public ProfileScreenPresenter profileScreenPresenter() {
            return profileScreenPresenterProvider.get();
        }

        @Override
        public PurchasesScreenPresenter purchasesScreenPresenter() {
            return purchasesScreenPresenterProvider.get();
        }

        @Override
        public RateAppPopupScreenPresenter rateAppPopupScreenPresenter() {
            // mainComponent.appRater() is null-checked only in this method. A null there fails
            // only when this presenter is requested.
            return new RateAppPopupScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), rateAppNavigationInteractor(), rateAppRocketInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.appRater()), baseScreenDependenciesProvider.get());
        }

        @Override
        public RateContentPopupScreenPresenter rateContentPopupScreenPresenter() {
            // navigationInteractor2() is used here rather than navigationInteractor(). The
            // constructor receives whatever that method supplies.
            return new RateContentPopupScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), navigationInteractor2(), getMyRateContentInteractor(), setRateContentInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), baseScreenDependenciesProvider.get());
        }

        @Override
        public ReceiptInfoPopupScreenPresenter receiptInfoPopupScreenPresenter() {
            return receiptInfoPopupScreenPresenterProvider.get();
        }

        @Override
        public ReceiptsListScreenPresenter receiptsScreenPresenter() {
            return receiptsListScreenPresenterProvider.get();
        }

        @Override
        public RecommendationsScreenPresenter recommendationsScreenPresenter() {
            return recommendationsScreenPresenterProvider.get();
        }

        @Override
        public ReferralProgramScreenPresenter referralProgramScreenPresenter() {
            return referralProgramScreenPresenterProvider.get();
        }

        @Override
        public RemoteWarningScreenPresenter remoteWarningScreenPresenter() {
            return remoteWarningScreenPresenterProvider.get();
        }

        /**
         * The confirmation screen has no presenter type of its own. It is served by
         * popupConstructorScreenPresenterProvider, and that provider is read nowhere else in this
         * class.
         */
        @Override
        public PopupConstructorScreenPresenter removeAllDownloadsConfirmationScreenPresenter() {
            return popupConstructorScreenPresenterProvider.get();
        }

        @Override
        public RemoveAllDownloadsScreenPresenter removeAllDownloadsScreenPresenter() {
            return removeAllDownloadsScreenPresenterProvider.get();
        }

        @Override
        public PlayerProblemPopupScreenPresenter playerProblemPopupScreenPresenter() {
            final StringResourceWrapper strings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
            return PlayerProblemPopupScreenPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), this.baseScreenDependenciesProvider.get(), PlayerProblemNavigationInteractor_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainComponent.navigator())), PlayerProblemRocketInteractor_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainComponent.rocket()), strings), PlayerProblemsInteractor_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainComponent.userController()), strings), new TabCheckedItemsInteractor(), new SupportInfoInteractorProvider(mainComponent).get(), strings, Preconditions.checkNotNullFromComponent(mainComponent.adjustResizeController()), LogReportInteractor_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainComponent.connectionController()), Preconditions.checkNotNullFromComponent(mainComponent.logController())));
        }

        @Override
        public PurchaseOptionsScreenPresenter purchaseOptionsScreenPresenter() {
            final Provider<PurchaseOptionsScreenNavigationInteractor> navigation = DoubleCheck.provider(new PurchaseOptionsScreenNavigationInteractor_Factory(navigatorProvider, userControllerProvider));
            final Provider<PurchaseParams> purchaseParams = DoubleCheck.provider(new PurchaseParams_Factory(contentRequestInteractorProvider, seasonInfoInteractorProvider, resourcesWrapperProvider));
            return new PurchaseOptionsScreenPresenter_Factory(provideBillingRepositoryProvider, contentRequestInteractorProvider, resourcesWrapperProvider, navigation, seasonInfoInteractorProvider, rocketProvider, screenResultProvider, new PurchaseOptionsRocketInteractor_Factory(rocketProvider), baseScreenDependenciesProvider, userControllerProvider, new PurchaseOptionsActionsInteractor_Factory(navigation, purchaseParams), purchaseParams).get();
        }

        @Override
        public SubscriptionManagementScreenPresenter subscriptionManagementScreenPresenter() {
            return new SubscriptionManagementScreenPresenter_Factory(rocketProvider, screenResultProvider, new SubscriptionManagementNavigationInteractor_Factory(navigatorProvider, resourcesWrapperProvider, userControllerProvider), resourcesWrapperProvider, baseScreenDependenciesProvider, new SubscriptionManagementRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider), connectionControllerProvider, playChangeSubscriptionInteractorProvider, playRenewSubscriptionInteractorProvider, new GetSubscriptionManagementStateInteractor_Factory(resourcesWrapperProvider, versionInfoProvider, provideSubscriptionRepositoryProvider, provideBillingRepositoryProvider, provideUserRepositoryProvider, subscriptionControllerProvider), serverTimeSynchronizerProvider, provideBillingRepositoryProvider, provideSubscriptionRepositoryProvider, subscriptionForceRenewInteractorProvider, new DisableSubscriptionAutoRenewalInteractor_Factory(() -> pollRepository())).get();
        }

        @Override
        public UnsubscribeTrimSubscriptionTimeScreenPresenter unsubscribeTrimSubscriptionTimeScreenPresenter() {
            return (UnsubscribeTrimSubscriptionTimeScreenPresenter) new UnsubscribeTrimSubscriptionTimeScreenPresenter_Factory(new UnsubscribeTrimSubscriptionTimeRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider), stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider).get();
        }

        @Override
        public UnsubscribePollScreenPresenter unsubscribePollScreenPresenter() {
            return new UnsubscribePollScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, new UnsubscribePollNavigationInteractor_Factory(navigatorProvider), new UnsubscribePollInteractor_Factory(new RepositoriesModule_PollsRepositoryFactory(repositoriesModule, userControllerProvider), versionInfoProvider), stringResourceWrapperProvider, new UnsubscribeSurveyRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider)).get();
        }

        @Override
        public ReportProblemScreenPresenter reportProblemScreenPresenter() {
            // This is the only method that reads mainComponent.provideUiKitInformerController() or
            // mainComponent.reportController(). A null from either one surfaces only when this
            // presenter is requested.
            return new ReportProblemScreenPresenter(Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.navigator()), Preconditions.checkNotNullFromComponent(mainComponent.provideUiKitInformerController()), Preconditions.checkNotNullFromComponent(mainComponent.rocket()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), reportProblemNavigationInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.reportController()), Preconditions.checkNotNullFromComponent(mainComponent.userController()), baseScreenDependenciesProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()));
        }

        @Override
        public SelectLanguagePresenter selectLanguagePresenter() {
            // Here the navigator is the first argument, whereas most other constructors in this
            // class take it last. The order follows this constructor's own parameter list.
            return new SelectLanguagePresenter(Preconditions.checkNotNullFromComponent(mainComponent.navigator()), Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider()), selectLanguageRocketInteractorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper()), presenterErrorHandlerProvider.get());
        }

        @Override
        public SemanticSearchPresenter semanticSearchPresenter() {
            return semanticSearchPresenterProvider.get();
        }

        @Override
        public SendSubscriptionInvitationResultScreenPresenter sendSubscriptionInvitationResultScreenPresenter(
                ) {
            // The result comes straight from the provider, with no extra checks applied here.
            return sendSubscriptionInvitationResultScreenPresenterProvider.get();
        }

        private Provider<SessionDiedScreenPresenter> sessionDiedScreenPresenterProvider;

        @Override
        public SessionDiedScreenPresenter sessionDiedScreenPresenter() {
            return sessionDiedScreenPresenterProvider.get();
        }

        @Override
        public SettingsScreenPresenter settingsScreenPresenter() {
            return settingsScreenPresenterProvider.get();
        }

        @Override
        public ShareContentScreenPresenter shareContentScreenPresenter() {
            return shareContentScreenPresenterProvider.get();
        }

        /**
         * The name comes from the interface, but what it returns is the SharingOnboardingFromStb
         * presenter. Callers asking for the "accept subscription invitation from STB" screen get
         * that type.
         */
        @Override
        public SharingOnboardingFromStbScreenPresenter sharingAcceptSubscriptionInvitationFromStbScreenPresenter() {
            return sharingOnboardingFromStbScreenPresenterProvider.get();
        }

        /**
         * The interface name refers to accepting an invitation; the object returned is
         * SharingOnboardingScreenPresenter.
         */
        @Override
        public SharingOnboardingScreenPresenter sharingAcceptSubscriptionInvitationScreenPresenter() {
            return sharingOnboardingScreenPresenterProvider.get();
        }

        @Override
        public SharingErrorResultScreenPresenter sharingErrorResultScreenPresenter() {
            return sharingErrorResultScreenPresenterProvider.get();
        }

        @Override
        public SharingWhoIsAcceptingScreenPresenter sharingWhoIsAcceptingScreenPresenter() {
            return sharingWhoIsAcceptingScreenPresenterProvider.get();
        }

        @Override
        public SimultaneousViewsRestrictionScreenPresenter simultaneousViewsRestrictionScreenPresenter() {
            return simultaneousViewsRestrictionScreenPresenterProvider.get();
        }

        @Override
        public SomethingWentWrongScreenPresenter somethingWentWrongScreenPresenter() {
            return somethingWentWrongScreenPresenterProvider.get();
        }

        @Override
        public StatementPopupScreenPresenter statementPopupScreenPresenter() {
            return statementPopupScreenPresenterProvider.get();
        }

        @Override
        public SubscriptionScreenPresenter subscriptionScreenPresenter() {
            return subscriptionScreenPresenterProvider.get();
        }

        /**
         * Unlike the provider-backed methods above, this builds a new presenter with `new` on
         * every call. Two calls never share an instance, and each call queries MainComponent
         * again.
         */
        @Override
        public SubscriptionsManagementScreenPresenter subscriptionsManagementScreenPresenter() {
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            // Dagger's check throws NullPointerException if MainComponent handed back null. The
            // check sits right after each fetch, so the failure names the first missing dependency
            // and no presenter is built.
            Preconditions.checkNotNullFromComponent(resultProvider);
            PresenterErrorHandler errorHandler = presenterErrorHandlerProvider.get();
            AppBuildConfiguration buildConfiguration = mainComponent.appBuildConfiguration();
            Preconditions.checkNotNullFromComponent(buildConfiguration);
            // billingRepository2, landingRepository2 and turkDiziStateInteractor are methods of
            // this class rather than MainComponent getters. That is why no null check follows
            // them.
            BillingRepository billingRepository = billingRepository2();
            CollectionItemsRepositoryFlow collectionItemsRepository = collectionItemsRepositoryFlowProvider.get();
            LandingRepository landingRepository = landingRepository2();
            Prefetcher prefetcher = mainComponent.prefetcher();
            Preconditions.checkNotNullFromComponent(prefetcher);
            SubscriptionsManagementRocketInteractor rocketInteractor = subscriptionsManagementRocketInteractorProvider.get();
            StringResourceWrapper stringResourceWrapper = mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(stringResourceWrapper);
            SubscriptionController subscriptionController = mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(subscriptionController);
            UserController userController = mainComponent.userController();
            Preconditions.checkNotNullFromComponent(userController);
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            TurkDiziStateInteractor turkDiziStateInteractor = turkDiziStateInteractor();
            // Arguments are positional and must follow the constructor's parameter order exactly.
            // Types differ here, so the compiler catches a swap, but not a reorder within
            // same-typed parameters elsewhere.
            return new SubscriptionsManagementScreenPresenter(resultProvider, errorHandler, buildConfiguration,
                    billingRepository, collectionItemsRepository, landingRepository, prefetcher, rocketInteractor,
                    stringResourceWrapper, subscriptionController, userController, navigator, turkDiziStateInteractor);
        }

        @Override
        public SuperVpkModernScreenPresenter superVpkModernScreenPresenter() {
            return superVpkModernScreenPresenterProvider.get();
        }

        /**
         * The interface calls this the popup presenter; it returns SuperVpkScreenPresenter.
         */
        @Override
        public SuperVpkScreenPresenter superVpkPopupScreenPresenter() {
            return superVpkScreenPresenterProvider.get();
        }

        @Override
        public SuperVpkStoriesScreenPresenter superVpkStoriesScreenPresenter() {
            return superVpkStoriesScreenPresenterProvider.get();
        }

        /**
         * Built fresh per call. BaseScreenDependencies comes from the shared provider, while the
         * navigation interactor comes from this class's own helper and is not null-checked.
         */
        @Override
        public SupportPhonesScreenPresenter supportPhonesScreenPresenter() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            BaseScreenDependencies dependencies = baseScreenDependenciesProvider.get();
            BaseNavigationInteractor navigationInteractor = baseNavigationInteractor();
            SupportInfoInteractor supportInfoInteractor = mainComponent.supportInfoInteractor();
            Preconditions.checkNotNullFromComponent(supportInfoInteractor);
            IntentStarter intentStarter = mainComponent.intentStarter();
            Preconditions.checkNotNullFromComponent(intentStarter);
            return new SupportPhonesScreenPresenter(rocket, resultProvider, dependencies, navigationInteractor,
                    supportInfoInteractor, intentStarter);
        }

        /**
         * New presenter per call. Its two interactors come from local helpers; the remaining five
         * MainComponent dependencies are each checked for null before construction.
         */
        @Override
        public TargetStorageSelectionScreenPresenter targetStorageSelectionScreenPresenter() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            TargetStorageNavigationInteractor navigationInteractor = targetStorageNavigationInteractor();
            MemoryInfoInteractor memoryInfoInteractor = memoryInfoInteractor();
            DownloadsSettingsProvider downloadsSettingsProvider = mainComponent.downloadSettingsProvider();
            Preconditions.checkNotNullFromComponent(downloadsSettingsProvider);
            PreferencesManager preferencesManager = mainComponent.preferencesManager();
            Preconditions.checkNotNullFromComponent(preferencesManager);
            StringResourceWrapper stringResourceWrapper = mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(stringResourceWrapper);
            BaseScreenDependencies dependencies = baseScreenDependenciesProvider.get();
            return new TargetStorageSelectionScreenPresenter(rocket, resultProvider, navigationInteractor,
                    memoryInfoInteractor, downloadsSettingsProvider, preferencesManager, stringResourceWrapper,
                    dependencies);
        }

        /**
         * Returns SubscriptionOnboardingScreenPresenter despite the interface name. It takes
         * twenty-three constructor arguments, so argument order is the main risk when editing.
         */
        @Override
        public SubscriptionOnboardingScreenPresenter trialOnboardingScreenPresenter() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            BaseScreenDependencies dependencies = baseScreenDependenciesProvider.get();
            SubscriptionOnboardingNavigationInteractor navigationInteractor = subscriptionOnboardingNavigationInteractor();
            ResourcesWrapper resourcesWrapper = mainComponent.resourcesWrapper();
            Preconditions.checkNotNullFromComponent(resourcesWrapper);
            // These three come from provider fields, unlike the rocket interactors below, which
            // are created by local helper methods on every call.
            MetaGenresInteractor metaGenresInteractor = metaGenresInteractorProvider.get();
            SuggestionsInteractor suggestionsInteractor = suggestionsInteractorProvider.get();
            CollectionsInteractor collectionsInteractor = collectionsInteractorProvider.get();
            UiKitInformerController informerController = mainComponent.provideUiKitInformerController();
            Preconditions.checkNotNullFromComponent(informerController);
            OnboardingContentUserPreferenceInteractor userPreferenceInteractor = onboardingContentUserPreferenceInteractor();
            RecommendsInteractor recommendsInteractor = recommendsInteractor();
            UserController userController = mainComponent.userController();
            Preconditions.checkNotNullFromComponent(userController);
            AppBuildConfiguration buildConfiguration = mainComponent.appBuildConfiguration();
            Preconditions.checkNotNullFromComponent(buildConfiguration);
            // screenResultProvider() is called a second time on purpose: the constructor takes a
            // ScreenResultProvider in two positions (second and fourteenth). Both have the same
            // type, so swapping resultProvider and resultProvider2 compiles silently.
            ScreenResultProvider resultProvider2 = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider2);
            SubscriptionOnboardingRocketInteractor onboardingRocketInteractor = subscriptionOnboardingRocketInteractor();
            MetaGenresRocketInteractor metaGenresRocketInteractor = metaGenresRocketInteractor();
            SuggestionsRocketInteractor suggestionsRocketInteractor = suggestionsRocketInteractor();
            RecommendsRocketInteractor recommendsRocketInteractor = recommendsRocketInteractor();
            SubscriptionResultRocketInteractor resultRocketInteractor = subscriptionResultRocketInteractor();
            // The getter is named saveOnboardingPassedController, but its type is
            // SubscriptionOnboardingController. The local name follows the type.
            SubscriptionOnboardingController onboardingController = mainComponent.saveOnboardingPassedController();
            Preconditions.checkNotNullFromComponent(onboardingController);
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            SubscriptionController subscriptionController = mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(subscriptionController);
            AbTestsManager abTestsManager = mainComponent.abTestsManager();
            Preconditions.checkNotNullFromComponent(abTestsManager);
            // The order here mirrors the constructor. Moving either ScreenResultProvider or any
            // same-typed pair would not be caught at compile time.
            return new SubscriptionOnboardingScreenPresenter(rocket, resultProvider, dependencies, navigationInteractor,
                    resourcesWrapper, metaGenresInteractor, suggestionsInteractor, collectionsInteractor,
                    informerController, userPreferenceInteractor, recommendsInteractor, userController,
                    buildConfiguration, resultProvider2, onboardingRocketInteractor, metaGenresRocketInteractor,
                    suggestionsRocketInteractor, recommendsRocketInteractor, resultRocketInteractor,
                    onboardingController, navigator, subscriptionController, abTestsManager);
        }

        @Override
        public TvChannelPlayerScreenPresenter tvChannelPlayerScreenPresenter() {
            return tvChannelPlayerScreenPresenterProvider.get();
        }

        @Override
        public UnsubscribeSvpkFlowResultScreenPresenter unsubscribeSvpkFlowResultScreenPresenter() {
            return unsubscribeSvpkFlowResultScreenPresenterProvider.get();
        }

        /**
         * New presenter per call. The rocket interactor comes from a provider field while
         * PollRepository comes from a local helper; only the MainComponent values get null checks.
         */
        @Override
        public UnsubscribeSvpkPollScreenPresenter unsubscribeSvpkPollScreenPresenter() {
            // Fetched before the MainComponent lookups. If a later check throws, this interactor
            // has already been obtained but is simply dropped.
            UnsubscribeSvpkPollScreenRocketInteractor rocketInteractor = unsubscribeSvpkPollScreenRocketInteractorProvider.get();
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            PresenterErrorHandler errorHandler = presenterErrorHandlerProvider.get();
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            SubscriptionController subscriptionController = mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(subscriptionController);
            AppStatesGraph appStatesGraph = mainComponent.appStatesGraph();
            Preconditions.checkNotNullFromComponent(appStatesGraph);
            PollRepository pollRepository = pollRepository();
            return new UnsubscribeSvpkPollScreenPresenter(rocketInteractor, resultProvider, errorHandler, navigator,
                    subscriptionController, appStatesGraph, pollRepository);
        }

        @Override
        public UserDevicesScreenPresenter userDevicesScreenPresenter() {
            return userDevicesScreenPresenterProvider.get();
        }

        @Override
        public WatchLaterScreenPresenter watchLaterScreenPresenter() {
            return watchLaterScreenPresenterProvider.get();
        }

        /**
         * New presenter per call. LoginRepository and the navigation interactor are built by this
         * class, and the other five values come from MainComponent or the shared base-dependencies
         * provider.
         */
        @Override
        public WebViewScreenPresenter webViewPresenter() {
            UserController userController = mainComponent.userController();
            Preconditions.checkNotNullFromComponent(userController);
            LoginRepository loginRepository = loginRepository();
            WebViewNavigationInteractor navigationInteractor = webViewNavigationInteractor();
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            BaseScreenDependencies dependencies = baseScreenDependenciesProvider.get();
            ConnectionController connectionController = mainComponent.connectionController();
            Preconditions.checkNotNullFromComponent(connectionController);
            // userController comes first and connectionController last, matching the constructor.
            // Reordering the locals above is harmless, but reordering these arguments is not.
            return new WebViewScreenPresenter(userController, loginRepository, navigationInteractor, rocket,
                    resultProvider, dependencies, connectionController);
        }

        /**
         * The interface method is whoIsWatching; it returns WhoIsWatchingPresenter from its
         * provider field.
         */
        @Override
        public WhoIsWatchingPresenter whoIsWatching() {
            return whoIsWatchingPresenterProvider.get();
        }

        @Override
        public ChoosePaymentMethodScreenPresenter choosePaymentMethodScreenPresenter() {
            return new ChoosePaymentMethodScreenPresenter_Factory(new ChoosePaymentMethodRocketInteractor_Factory(rocketProvider), stringResourceWrapperProvider, new CertificatePaymentMethodsInteractor_Factory(stringResourceWrapperProvider, provideBillingRepositoryProvider, new SberPayController_Factory(intentStarterProvider), appBuildConfigurationProvider), screenResultProvider, presenterErrorHandlerProvider, navigatorProvider).get();
        }

        @Override
        public PaymentContentResultScreenPresenter paymentContentResultScreenPresenter() {
            return new PaymentContentResultScreenPresenter_Factory(provideContentRepositoryFlowProvider, navigatorProvider, purchasedContentInteractorProvider, new PaymentContentResultRocketInteractor_Factory(rocketProvider), screenResultProvider, stringResourceWrapperProvider, presenterErrorHandlerProvider).get();
        }

        @Override
        public PaymentSubscriptionResultScreenPresenter paymentSubscriptionResultScreenPresenter() {
            return new PaymentSubscriptionResultScreenPresenter_Factory(new PaymentSubscriptionResultRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider), new PaymentSubscriptionResultNavigationInteractor_Factory(navigatorProvider), stringResourceWrapperProvider, navigatorProvider, new SuperVpkOnSubsResultInteractor_Factory(versionInfoProvider, superVpkInteractorProvider, superVpkControllerModuleProvider, navigatorProvider), screenResultProvider, presenterErrorHandlerProvider).get();
        }

        @Override
        public SubscriptionRenewResultScreenPresenter subscriptionRenewResultScreenPresenter() {
            return SubscriptionRenewResultScreenPresenter_Factory.create(SubscriptionRenewResultRocketInteractor_Factory.create(navigatorProvider, rocketProvider, stringResourceWrapperProvider), stringResourceWrapperProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider).get();
        }

        @Override
        public LinkSbpScreenPresenter linkSbpScreenPresenter() {
            return new LinkSbpScreenPresenter_Factory(new LinkSbpRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider), stringResourceWrapperProvider, navigatorProvider, provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, whoAmIProvider, certificateActivationInteractorProvider, screenResultProvider, presenterErrorHandlerProvider).get();
        }

        @Override
        public LinkBankCardScreenPresenter linkBankCardScreenPresenter() {
            return (LinkBankCardScreenPresenter) new LinkBankCardScreenPresenter_Factory(stringResourceWrapperProvider, new LinkBankCardRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider), provideBillingRepositoryFlowProvider, navigatorProvider, intentStarterProvider, checkPsAccountAddedInteractorV2Provider, certificateActivationInteractorProvider, whoAmIProvider, screenResultProvider, presenterErrorHandlerProvider).get();
        }

        @Override
        public LinkSberPayScreenPresenter linkSberPayScreenPresenter() {
            return new LinkSberPayScreenPresenter_Factory(new LinkSberPayRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider), stringResourceWrapperProvider, navigatorProvider, provideBillingRepositoryProvider, checkPsAccountAddedInteractorV2Provider, whoAmIProvider, certificateActivationInteractorProvider, screenResultProvider, presenterErrorHandlerProvider).get();
        }

        @Override
        public DownsaleScreenPresenter downsaleScreenPresenter() {
            return new DownsaleScreenPresenter_Factory(new DownsaleRocketInteractor_Factory(rocketProvider), new DownsaleNavigationInteractor_Factory(navigatorProvider), provideBillingRepositoryFlowProvider, provideBillingRepositoryProvider, stringResourceWrapperProvider, new DisableSubscriptionAutoRenewalInteractor_Factory(() -> pollRepository()), screenResultProvider, presenterErrorHandlerProvider, navigatorProvider).get();
        }

        @Override
        public AmountExceedScreenPresenter amountExceedScreenPresenter() {
            return new AmountExceedScreenPresenter_Factory(new AmountExceedRocketInteractor_Factory(rocketProvider), stringResourceWrapperProvider, new AmountExceedActionsInteractor_Factory(stringResourceWrapperProvider, provideBillingRepositoryProvider, new SberPayController_Factory(intentStarterProvider), appBuildConfigurationProvider), screenResultProvider, presenterErrorHandlerProvider, navigatorProvider, certificateActivationInteractorProvider).get();
        }

        @Override
        public ProblemCategoriesScreenPresenter problemCategoriesScreenPresenter() {
            return new ProblemCategoriesScreenPresenter_Factory(screenResultProvider, navigatorProvider, presenterErrorHandlerProvider, new ProblemCategoriesRocketInteractor_Factory(rocketProvider), new ProblemCategoriesRepository_Factory(versionInfoProvider, cacheManagerProvider), new ProblemCategoriesNavigationInteractor_Factory(navigatorProvider)).get();
        }

        @Override
        public AudioPlayerErrorScreenPresenter audioPlayerErrorScreenPresenter() {
            return AudioPlayerErrorScreenPresenter_Factory.create(AudioPlayerErrorRocketInteractor_Factory.create(rocketProvider), stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider).get();
        }

        @Override
        public TimerFinishedScreenPresenter timerFinishedScreenPresenter() {
            return new TimerFinishedScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, new TimerFinishedNavigationInteractor_Factory(navigatorProvider), new TimerFinishedRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider)).get();
        }

        @Override
        public PopupUpdateFirmwareScreenPresenter popupUpdateFirmwareScreenPresenter() {
            return new PopupUpdateFirmwareScreenPresenter_Factory(baseNavigationInteractorProvider, intentStarterProvider, new PopupUpdateFirmwareRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider), screenResultProvider, presenterErrorHandlerProvider, navigatorProvider).get();
        }

        @Override
        public OnBoardingUpdateScreenPresenter onBoardingUpdateScreenPresenter() {
            return new OnBoardingUpdateScreenPresenter(rocketProvider.get(), screenResultProvider.get(), new OnBoardingUpdateNavigationInteractor(navigatorProvider.get(), appStatesGraphProvider.get()), baseScreenDependenciesProvider.get());
        }

        /** The activity's IntentStarterImpl is both the app's IntentStarter and appcore's, which this popup takes. */
        @Override
        public SimpleQuestionPopupScreenPresenter simpleQuestionPopupScreenPresenter() {
            return new SimpleQuestionPopupScreenPresenter_Factory(rocketProvider, screenResultProvider, new ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor.NavigationInteractor_Factory(navigatorProvider, appStatesGraphProvider), resourcesWrapperProvider, () -> (ru.valvonex.client.appcore.entity.IntentStarter) intentStarterProvider.get(), baseScreenDependenciesProvider, new ButtonVisibilityInfoInteractor_Factory(navigatorProvider), new SimplePopupRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider), userSettingsProvider).get();
        }

        @Override
        public SportScreenPresenter sportScreenPresenter() {
            return new SportScreenPresenter_Factory(this::oldPagesInteractor, stringResourceWrapperProvider, new ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor_Factory(userSettingsProvider), rocketProvider, screenResultProvider, baseScreenDependenciesProvider).get();
        }

        /** The pages interactor of the old pages (the sport page), with its block interactors, as InteractorsModule builds it. */
        private ru.valvonex.pages.interactor.old.PagesInteractor oldPagesInteractor() {
            VersionInfoProvider.Runner runner = versionInfoProvider.get();
            ICacheManager cache = cacheManagerProvider.get();
            Prefetcher prefetcher = prefetcherProvider.get();
            ResourcesWrapper resources = resourcesWrapperProvider.get();
            ru.valvonex.modelrepository.rx.ContentRepository contents = provideContentRepositoryImplProvider.get();
            RestrictProvider restrict = new RestrictProvider(preferencesManagerProvider.get(), appBuildConfigurationProvider.get());
            CollectionsRepository collections = new CollectionsRepository(runner, cache);
            PromoRepository promos = new PromoRepository(runner, cache);
            PagesNavigationInteractor pagesNavigation = new PagesNavigationInteractor(navigatorProvider.get(), appStatesGraphProvider.get());
            return new ru.valvonex.pages.interactor.old.PagesInteractor(resources, resources, resources, userControllerProvider.get(),
                    new BlockInteractor(new ru.valvonex.pages.repository.old.PageRepository(runner, cache), connectionControllerProvider.get()),
                    new PromoInteractor(promos, prefetcher),
                    new ContinueWatchInteractor(new ContinueWatchRepository(runner, cache, mainComponent.database()), mainComponent.shortcutController(), prefetcher),
                    new CollectionInteractor(new ru.valvonex.pages.repository.old.CollectionRepository(runner, cache), prefetcher),
                    new WatchLaterInteractor(watchLaterControllerProvider.get(), prefetcher),
                    new MiniPromoInteractor(promos, prefetcher),
                    new PersonInteractor(new ru.valvonex.pages.repository.old.PersonRepository(runner, cache), prefetcher),
                    new PopularFilterInteractor(new PopularFilterRepository(runner, cache)),
                    new GenresInteractor(categoriesRepositoryProvider.get(), appBuildConfigurationProvider.get()),
                    new BundleInteractor(collections, prefetcher),
                    new PromoNavigationInteractor(navigatorProvider.get(), pagesNavigation, appStatesGraphProvider.get()),
                    pagesNavigation,
                    new ru.valvonex.pages.interactor.old.PagesRocketInteractor(rocketProvider.get(), stringResourceWrapperProvider.get()),
                    new ru.valvonex.pages.interactor.old.TvChannelsInteractor(new ru.valvonex.pages.repository.old.TvChannelsRepository(runner, cache), new ru.valvonex.pages.repository.old.TvChannelCastRepository(runner, cache)),
                    appStatesGraphProvider.get(),
                    new CategoryInfoInteractor(runner, new CategoryInfoRepository()),
                    serverTimeSynchronizerProvider.get(),
                    new SearchVideoInteractor(contents, prefetcher, runner, restrict),
                    new SearchSemanticInteractor(contents, prefetcher, runner, restrict),
                    new SearchPersonInteractor(contents, prefetcher, appBuildConfigurationProvider.get(), runner, restrict),
                    new SearchRecommendationInteractor(contents, runner, prefetcher),
                    new SportBroadcastsInteractor(broadcastsRepositoryProvider.get(), prefetcher),
                    new SearchPresetsInteractor(new SearchPresetsRepository(runner, cache)),
                    new LastWatchedRecommendationsInteractor(new ru.valvonex.pages.repository.old.RecommendationsRepository(runner, cache), prefetcher),
                    new ProfileAvatarsInteractor(new ProfileAvatarGroupRepository(runner, cache), prefetcher),
                    new QuickLinksInteractor(collections),
                    restrict, appBuildConfigurationProvider.get(), runner);
        }

        @Override
        public TimerPopupScreenPresenter timerPopupScreenPresenter() {
            return (TimerPopupScreenPresenter) new TimerPopupScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, mainComponent::timerController, new TimerNavigationInteractor_Factory(navigatorProvider), new TimerRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider)).get();
        }

        @Override
        public AudioPlayerScreenPresenter audioPlayerScreenPresenter() {
            return (AudioPlayerScreenPresenter) AudioPlayerScreenPresenter_Factory.create(AudioPlayerRocketInteractor_Factory.create(rocketProvider, stringResourceWrapperProvider), screenResultProvider, stringResourceWrapperProvider, (Provider<AudioPlaybackDataMediator>) mainComponent::audioPlaybackDataMediator, AudioPaywallDataInteractor_Factory.create(provideLandingRepositoryProvider, stringResourceWrapperProvider), AudioCompilationDataInteractor_Factory.create(provideContentRepositoryFlowProvider, provideContentInfoRepositoryFlowProvider), appStatesGraphProvider, new EmbeddedPlayerOrientationHelper_Factory(activityProvider), navigatorProvider, whoAmIProvider, versionInfoProvider, presenterErrorHandlerProvider, contextProvider).get();
        }

        @Override
        public AudioTableOfContentsScreenPresenter audioTableOfContentsScreenPresenter() {
            Provider<RequesterContentCardFlow> requester = () -> RequesterContentCardFlow.INSTANCE;
            return AudioTableOfContentsScreenPresenter_Factory.create(appStatesGraphProvider, AudioContentsInteractor_Factory.create(CompilationInfoRepository_Factory.create(versionInfoProvider, requester, cacheManagerProvider), ru.valvonex.client.screensimpl.audiotableofcontents.interactor.EpisodesInteractor_Factory.create(ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.EpisodesRepository_Factory.create(versionInfoProvider, requester, cacheManagerProvider), WatchTimeRepository_Factory.create(versionInfoProvider, requester, cacheManagerProvider)), ProductOptionsInteractor_Factory.create(provideBillingRepositoryProvider)), ru.valvonex.client.screensimpl.audiotableofcontents.interactor.LandingInteractor_Factory.create(provideLandingRepositoryProvider), navigatorProvider, AudioTableOfContentsRocketInteractor_Factory.create(rocketProvider, stringResourceWrapperProvider), stringResourceWrapperProvider, subscriptionControllerProvider, mainComponent::audioPlaybackDataMediator, screenResultProvider, new EmbeddedPlayerOrientationHelper_Factory(activityProvider), presenterErrorHandlerProvider, () -> ExtractableComponentKt.blockingGet(LifecycleComponentHolder.INSTANCE).aliveRunner()).get();
        }

        @Override
        public VerticalSeriesPlayerScreenPresenter verticalSeriesPlayerScreenPresenter() {
            Provider<LifecycleComponent> lifecycle = () -> ExtractableComponentKt.blockingGet(LifecycleComponentHolder.INSTANCE);
            Provider<VerticalSeriesPlayerRocketInteractor> rocketInteractor = VerticalSeriesPlayerRocketInteractor_Factory.create(rocketProvider);
            return VerticalSeriesPlayerScreenPresenter_Factory.create(rocketInteractor, VerticalSeriesPlayerDataInteractor_Factory.create(VerticalSeriesItemsRepository_Factory.create(versionInfoProvider, mainComponent::verticalSeriesPiviRequester), () -> lifecycle.get().aliveRunner(), FavouritesRepository_Factory.create(versionInfoProvider, mainComponent::sheldonPiviRequester)), VerticalSeriesPlayerNavigationInteractor_Factory.create(navigatorProvider, connectionControllerProvider, dialogsControllerProvider, appStatesGraphProvider, rocketInteractor, versionInfoProvider), embeddedPlayerProvider, subscriptionControllerProvider, () -> lifecycle.get().activityCallbacksProvider(), keepScreenControllerProvider, resourcesWrapperProvider, versionInfoProvider, screenResultProvider, provideUiKitInformerControllerProvider, appStatesGraphProvider, new EmbeddedPlayerOrientationHelper_Factory(activityProvider), (Provider) VerticalSeriesLocalizationSelectorImpl_Factory.create(preferencesManagerProvider::get), (Provider) VerticalSeriesInformerProcessorImpl_Factory.create(userSettingsProvider), soleaPrefetcherProvider, () -> lifecycle.get().aliveRunner(), pixelStatisticsProvider, liveStatisticsProvider, contextProvider, navigatorProvider, rocketProvider, deviceIdProvider, presenterErrorHandlerProvider).get();
        }

        /** Its factory's constructor is private (and it has no create): made from its constructor. */
        @Override
        public PlayerPaywallScreenPresenter playerPaywallScreenPresenter() {
            return new PlayerPaywallScreenPresenter(screenResultProvider.get(), new PlayerPaywallRocketInteractor(rocketProvider.get()), PlayerPaywallDataInteractor_Factory.create(versionInfoProvider, cacheManagerProvider, () -> RequesterContentCardFlow.INSTANCE).get(), presenterErrorHandlerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get());
        }

        @Override
        public UnsubscribePopupScreenPresenter unsubscribePopupScreenPresenter() {
            return (UnsubscribePopupScreenPresenter) new UnsubscribePopupScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, new UnsubscribePopupNavigationInteractor_Factory(navigatorProvider), new UnsubscribePopupRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider), provideSubscriptionRepositoryProvider).get();
        }

        @Override
        public SpecialOfferScreenPresenter specialOfferScreenPresenter() {
            return (SpecialOfferScreenPresenter) new SpecialOfferScreenPresenter_Factory(provideBillingRepositoryFlowProvider, provideBillingRepositoryProvider, new SpecialOfferRocketInteractor_Factory(rocketProvider), new SpecialOfferNavigationInteractor_Factory(navigatorProvider, aliveRunnerProvider), stringResourceWrapperProvider, screenResultProvider, authProvider, provideLandingRepositoryProvider, new DisableSubscriptionAutoRenewalInteractor_Factory(() -> pollRepository()), presenterErrorHandlerProvider, navigatorProvider).get();
        }

        @Override
        public SeasonsAndEpisodesPopupScreenPresenter seasonsAndEpisodesPopupScreenPresenter() {
            Provider<RequesterContentCardFlow> requester = () -> RequesterContentCardFlow.INSTANCE;
            return SeasonsAndEpisodesPopupScreenPresenter_Factory.create(appStatesGraphProvider, navigatorProvider, prefetcherProvider, SeasonsAndEpisodesInteractor_Factory.create(ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.CompilationInfoRepository_Factory.create(versionInfoProvider, requester, cacheManagerProvider), ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.EpisodesInteractor_Factory.create(ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.EpisodesRepository_Factory.create(versionInfoProvider, requester, cacheManagerProvider), ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.WatchTimeRepository_Factory.create(versionInfoProvider, requester, cacheManagerProvider)), FavouriteRepository_Factory.create(NotificationsRepository_Factory.create(versionInfoProvider, mainComponent::sheldonPiviRequester)), ru.valvonex.modelrepository.flow.HomerRepository_Factory.create(versionInfoProvider, homerPiviRequesterV2Provider), ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.ProductOptionsInteractor_Factory.create(provideBillingRepositoryProvider)), resourcesWrapperProvider, SeasonsAndEpisodesPopupRocketInteractor_Factory.create(rocketProvider, stringResourceWrapperProvider), screenResultProvider, presenterErrorHandlerProvider).get();
        }

        /**
         * Adapters that expose a MainComponent getter as a Dagger Provider, so other bindings can
         * pull the value lazily. Nothing is cached: every get() calls MainComponent again.
         */
        public static final class AppStatesGraphProvider implements Provider {
            public final MainComponent mainComponent;

            public AppStatesGraphProvider(MainComponent component) {
                this.mainComponent = component;
            }

            /**
             * Raw Provider, so get() returns Object. A consumer that expects a different type only
             * fails when it casts the result.
             */
            @Override
            public final Object get() {
                // Null from MainComponent throws NullPointerException here, at lookup time,
                // instead of later inside the consumer.
                AppStatesGraph entity = mainComponent.appStatesGraph();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }

        public static final class ConnectionControllerProvider implements Provider {
            public final MainComponent mainComponent;

            public ConnectionControllerProvider(MainComponent component) {
                this.mainComponent = component;
            }

            @Override
            public final Object get() {
                // Same pattern: a fresh lookup and null check on each get(), with no instance kept
                // in the adapter.
                ConnectionController entity = mainComponent.connectionController();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }

        public static final class NavigatorProvider implements Provider {
            public final MainComponent mainComponent;

            public NavigatorProvider(MainComponent component) {
                this.mainComponent = component;
            }

            @Override
            public final Object get() {
                // A Navigator is re-fetched on each get(), so whatever MainComponent returns at
                // that moment is what the consumer receives.
                Navigator entity = mainComponent.navigator();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }

        public static final class VersionInfoProviderProvider implements Provider {
            public final MainComponent mainComponent;

            public VersionInfoProviderProvider(MainComponent component) {
                this.mainComponent = component;
            }

            /**
             * Despite the class name, this hands out VersionInfoProvider.Runner, not
             * VersionInfoProvider. Consumers must expect the Runner type.
             */
            @Override
            public final Object get() {
                VersionInfoProvider.Runner entity = mainComponent.versionInfoProvider();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }

        // Each provider below pulls one dependency out of the main component.
        public static final class CacheManagerProvider implements Provider {
            /**
       * Assigned once in the constructor and read on every get(). If a null component is passed
       * in, construction still succeeds, and the NullPointerException appears on the first get().
       */
            public final MainComponent mainComponent;

            /**
       * Only stores the reference and makes no call on the main component, so building a provider
       * never forces a dependency to be created.
       */
            public CacheManagerProvider(MainComponent component) {
                this.mainComponent = component;
            }

            /**
       * Each call invokes the main component's accessor again and keeps nothing. Whether callers
       * share one instance depends entirely on how the main component scopes that binding, or on a
       * caching wrapper placed around this provider.
       */
            @Override
            public final Object get() {
                // MainComponent's cacheManager() is held only as Object here. The adapter performs
                // no type check beyond rejecting null.
                Object entity = mainComponent.cacheManager();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }

    public static final class AbTestsManagerProvider implements Provider {
      public final MainComponent mainComponent;

      public AbTestsManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager());
      }
    }

    public static final class RocketProvider implements Provider {
      public final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }

    public static final class SubscriptionControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      }
    }

    public static final class UserControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userController());
      }
    }

    public static final class ResourcesWrapperProvider implements Provider {
      public final MainComponent mainComponent;

      public ResourcesWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper());
      }
    }

    public static final class AppBuildConfigurationProvider implements Provider {
      public final MainComponent mainComponent;

      public AppBuildConfigurationProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration());
      }
    }

    public static final class ServerTimeSynchronizerProvider implements Provider {
      public final MainComponent mainComponent;

      public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // This three-step form has the same effect as the single-expression form used above. The
        // result of the check is discarded, and the reference that was checked is the one
        // returned.
        TimeProvider provider = mainComponent.serverTimeSynchronizer();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class PrefetcherProvider implements Provider {
      public final MainComponent mainComponent;

      public PrefetcherProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        Prefetcher prefetcher = mainComponent.prefetcher();
        Preconditions.checkNotNullFromComponent(prefetcher);
        return prefetcher;
      }
    }

    public static final class WatchLaterControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public WatchLaterControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        WatchLaterController controller = mainComponent.watchLaterController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class ProvideUiKitInformerControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public ProvideUiKitInformerControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        UiKitInformerController controller = mainComponent.provideUiKitInformerController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class SuperVpkControllerModuleProvider implements Provider {
      public final MainComponent mainComponent;

      public SuperVpkControllerModuleProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The accessor is named like a module, but the value handed out is a SuperVpkController
        // instance.
        SuperVpkController controller = mainComponent.superVpkControllerModule();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class UserSettingsProvider implements Provider {
      public final MainComponent mainComponent;

      public UserSettingsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        UserSettings settings = mainComponent.userSettings();
        Preconditions.checkNotNullFromComponent(settings);
        return settings;
      }
    }

    public static final class NotificationsControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public NotificationsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        NotificationsController controller = mainComponent.notificationsController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class StringResourceWrapperProvider implements Provider {
      public final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
        Preconditions.checkNotNullFromComponent(wrapper);
        return wrapper;
      }
    }

    public static final class BlocksCarouselControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public BlocksCarouselControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        BlocksCarouselController controller = mainComponent.blocksCarouselController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class OfflineCatalogProvider implements Provider {
      public final MainComponent mainComponent;

      public OfflineCatalogProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        OfflineCatalogManager manager = mainComponent.offlineCatalog();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    public static final class DownloadStorageProvider implements Provider {
      public final MainComponent mainComponent;

      public DownloadStorageProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        DownloadStorageHandler handler = mainComponent.downloadStorage();
        Preconditions.checkNotNullFromComponent(handler);
        return handler;
      }
    }

    public static final class DeviceSettingsProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public DeviceSettingsProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        DeviceSettingsProvider provider = mainComponent.deviceSettingsProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class DialogsControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public DialogsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        DialogsController controller = mainComponent.dialogsController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class PerfSettingsControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public PerfSettingsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        PerfSettingsController controller = mainComponent.perfSettingsController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class AliveRunnerProvider implements Provider {
      public final MainComponent mainComponent;

      public AliveRunnerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        AliveRunner runner = mainComponent.aliveRunner();
        Preconditions.checkNotNullFromComponent(runner);
        return runner;
      }
    }

    public static final class DeviceIdProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        DeviceIdProvider provider = mainComponent.deviceIdProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class PreferencesManagerProvider implements Provider {
      public final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        PreferencesManager manager = mainComponent.preferencesManager();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    public static final class LongClickContentControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public LongClickContentControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        LongClickContentController controller = mainComponent.longClickContentController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class ContextProvider implements Provider {
      public final MainComponent mainComponent;

      public ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The context is read again on every get(). A consumer that keeps an earlier result holds
        // whatever context the main component returned at that moment.
        Context context = mainComponent.context();
        Preconditions.checkNotNullFromComponent(context);
        return context;
      }
    }

    public static final class PermissionManagerProvider implements Provider {
      public final MainComponent mainComponent;

      public PermissionManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        PermissionManager manager = mainComponent.permissionManager();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    public static final class ScreenResultProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public ScreenResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        ScreenResultProvider provider = mainComponent.screenResultProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class UserAccountsControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public UserAccountsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        UserAccountsController controller = mainComponent.userAccountsController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class UserDonorControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public UserDonorControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        UserDonorController controller = mainComponent.userDonorController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class OkHttpProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public OkHttpProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // Hands out the nested OkHttpHolder.OkHttpProvider object itself, not an HTTP client built
        // from it.
        OkHttpHolder.OkHttpProvider provider = mainComponent.okHttpProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class LanguagesRequesterProvider implements Provider {
      public final MainComponent mainComponent;

      public LanguagesRequesterProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        LanguagesRequester requester = mainComponent.languagesRequester();
        Preconditions.checkNotNullFromComponent(requester);
        return requester;
      }
    }

    public static final class FilterUtilsProvider implements Provider {
      public final MainComponent mainComponent;

      public FilterUtilsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        FilterUtils utils = mainComponent.filterUtils();
        Preconditions.checkNotNullFromComponent(utils);
        return utils;
      }
    }

    public static final class AuthProvider implements Provider {
      public final MainComponent mainComponent;

      public AuthProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        Auth auth = mainComponent.auth();
        Preconditions.checkNotNullFromComponent(auth);
        return auth;
      }
    }

    public static final class LoaderControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public LoaderControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The accessor is called loaderController, and the type bound here is
        // UiKitLoaderController.
        UiKitLoaderController controller = mainComponent.loaderController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class ReferralProgramControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public ReferralProgramControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        ReferralProgramController controller = mainComponent.referralProgramController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class SoleaPrefetcherProvider implements Provider {
      public final MainComponent mainComponent;

      public SoleaPrefetcherProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        SoleaPrefetcher prefetcher = mainComponent.soleaPrefetcher();
        Preconditions.checkNotNullFromComponent(prefetcher);
        return prefetcher;
      }
    }

    public static final class SupportInfoStateInteractorProvider implements Provider {
      public final MainComponent mainComponent;

      public SupportInfoStateInteractorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        SupportInfoStateInteractor interactor = mainComponent.supportInfoStateInteractor();
        Preconditions.checkNotNullFromComponent(interactor);
        return interactor;
      }
    }

    public static final class CachedRocketProvider implements Provider {
      public final MainComponent mainComponent;

      public CachedRocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // This reads cachedRocket(), while RocketProvider reads rocket(). The two classes consult
        // different accessors, so using one in place of the other changes which accessor supplies
        // the injected Rocket.
        Rocket rocket = mainComponent.cachedRocket();
        Preconditions.checkNotNullFromComponent(rocket);
        return rocket;
      }
    }

    public static final class WatchHistoryControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public WatchHistoryControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        WatchHistoryController controller = mainComponent.watchHistoryController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class CastControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public CastControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The accessor is named castController, but the bound type is CastUiSdkHelper, and
        // consumers cast to that type.
        CastUiSdkHelper helper = mainComponent.castController();
        Preconditions.checkNotNullFromComponent(helper);
        return helper;
      }
    }

    public static final class IntentStarterProvider implements Provider {
      public final MainComponent mainComponent;

      public IntentStarterProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        IntentStarter starter = mainComponent.intentStarter();
        Preconditions.checkNotNullFromComponent(starter);
        return starter;
      }
    }

    public static final class ColorResourceWrapperProvider implements Provider {
      public final MainComponent mainComponent;

      public ColorResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        ColorResourceWrapper wrapper = mainComponent.colorResourceWrapper();
        Preconditions.checkNotNullFromComponent(wrapper);
        return wrapper;
      }
    }

    // The embedded player may be absent, so it is passed on without a null check.
    public static final class EmbeddedPlayerProvider implements Provider {
      public final MainComponent mainComponent;

      public EmbeddedPlayerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The value is returned with no check, so null can reach the consumer. Every consumer of
        // this binding has to handle a null result.
        return mainComponent.embeddedPlayer();
      }
    }

    public static final class ContentCardMuteStateControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public ContentCardMuteStateControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        ContentCardMuteStateController controller = mainComponent.contentCardMuteStateController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class KeepScreenControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public KeepScreenControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        KeepScreenController controller = mainComponent.keepScreenController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class ActivityProvider implements Provider {
      public final MainComponent mainComponent;

      public ActivityProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The activity is re-read from the main component on each get(). Consumers that call get()
        // again see whatever the main component currently returns, while references obtained
        // earlier are not updated.
        Activity activity = mainComponent.activity();
        Preconditions.checkNotNullFromComponent(activity);
        return activity;
      }
    }

    public static final class PaymentMethodControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public PaymentMethodControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        PaymentMethodController controller = mainComponent.paymentMethodController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class WhoAmIProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public WhoAmIProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // Despite the class name, the value handed out is a VersionInfoProvider.WhoAmIRunner, read
        // from the whoAmIProvider() accessor.
        VersionInfoProvider.WhoAmIRunner runner = mainComponent.whoAmIProvider();
        Preconditions.checkNotNullFromComponent(runner);
        return runner;
      }
    }

 /**
  * Adapts one MainComponent accessor to the Provider interface, so the value is fetched only when
  * get() is called. The constructor does not check mainComponent, so a null component shows up
  * only as a NullPointerException on the first get().
  */
 public static final class ProfilesControllerProvider implements Provider<ProfilesController> {
    public final MainComponent mainComponent;

    public ProfilesControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * Nothing is cached: each get() asks mainComponent again. Whether callers share one instance
     * depends on what profilesController() returns on repeated calls.
     */
    @Override
    public final ProfilesController get() {
      // checkNotNullFromComponent throws NullPointerException when the component method returns
      // null. A missing ProfilesController therefore fails here, at lookup, not later inside
      // whatever asked for it. Every typed provider in this class keeps the same rule.
      return Preconditions.checkNotNullFromComponent(mainComponent.profilesController());
    }
  }

  public static final class PlayPurchaserProvider implements Provider<PlayPurchaser> {
    public final MainComponent mainComponent;

    public PlayPurchaserProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final PlayPurchaser get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.playPurchaser());
    }
  }

  public static final class SmsRetrieverControllerProvider implements Provider<SmsRetrieverController> {
    public final MainComponent mainComponent;

    public SmsRetrieverControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final SmsRetrieverController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.smsRetrieverController());
    }
  }

  public static final class ContentDownloaderProvider implements Provider<ContentDownloader> {
    public final MainComponent mainComponent;

    public ContentDownloaderProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ContentDownloader get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.contentDownloader());
    }
  }

  /**
   * Class and accessor are spelled DownloadSettings, while the type is DownloadsSettingsProvider.
   * Search for both spellings when renaming.
   */
  public static final class DownloadSettingsProviderProvider implements Provider<DownloadsSettingsProvider> {
    public final MainComponent mainComponent;

    public DownloadSettingsProviderProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final DownloadsSettingsProvider get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.downloadSettingsProvider());
    }
  }

  public static final class LogControllerProvider implements Provider<LogController> {
    public final MainComponent mainComponent;

    public LogControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final LogController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.logController());
    }
  }

  public static final class ZenvirenChatControllerProvider implements Provider<ZenvirenChatController> {
    public final MainComponent mainComponent;

    public ZenvirenChatControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ZenvirenChatController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.zenvirenChatController());
    }
  }

  public static final class SupportInfoInteractorProvider implements Provider<SupportInfoInteractor> {
    public final MainComponent mainComponent;

    public SupportInfoInteractorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final SupportInfoInteractor get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor());
    }
  }

  /**
   * The class name follows the accessor lifecycleProvider(), not the type it yields,
   * ActivityCallbacksProvider.
   */
  public static final class LifecycleProviderProvider implements Provider<ActivityCallbacksProvider> {
    public final MainComponent mainComponent;

    public LifecycleProviderProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ActivityCallbacksProvider get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.lifecycleProvider());
    }
  }

  public static final class FlowPreloadControllerProvider implements Provider<FlowPreloadController> {
    public final MainComponent mainComponent;

    public FlowPreloadControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final FlowPreloadController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.flowPreloadController());
    }
  }

  /**
   * Raw Provider: get() returns whatever playChangeSubscriptionInteractor() gives back, typed as
   * Object and with no null check. A null reaches the caller unchanged, and each caller must cast
   * to the type it expects.
   */
  public static final class PlayChangeSubscriptionInteractorProvider implements Provider {
    public final MainComponent mainComponent;

    public PlayChangeSubscriptionInteractorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Object get() {
      return mainComponent.playChangeSubscriptionInteractor();
    }
  }

  /**
   * Same raw, unchecked shape as PlayChangeSubscriptionInteractorProvider. A null from
   * playRenewSubscriptionInteractor() is passed through, not rejected.
   */
  public static final class PlayRenewSubscriptionInteractorProvider implements Provider {
    public final MainComponent mainComponent;

    public PlayRenewSubscriptionInteractorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Object get() {
      return mainComponent.playRenewSubscriptionInteractor();
    }
  }

  public static final class AppIconControllerProvider implements Provider<AppIconController> {
    public final MainComponent mainComponent;

    public AppIconControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final AppIconController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.appIconController());
    }
  }

  public static final class DeviceSettingsProviderFlowProvider implements Provider<DeviceSettingsProviderFlow> {
    public final MainComponent mainComponent;

    public DeviceSettingsProviderFlowProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final DeviceSettingsProviderFlow get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.deviceSettingsProviderFlow());
    }
  }

  /**
   * Yields a ConnectionAwareResultRetrier from the accessor retrier().
   */
  public static final class RetrierProvider implements Provider<ConnectionAwareResultRetrier> {
    public final MainComponent mainComponent;

    public RetrierProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ConnectionAwareResultRetrier get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.retrier());
    }
  }

  /**
   * Named after notificationsListener(), yet the value it yields is NotificationsSettings.
   */
  public static final class NotificationsListenerProvider implements Provider<NotificationsSettings> {
    public final MainComponent mainComponent;

    public NotificationsListenerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final NotificationsSettings get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.notificationsListener());
    }
  }

  public static final class UserDevicesControllerPiviProvider implements Provider<UserDevicesControllerPivi> {
    public final MainComponent mainComponent;

    public UserDevicesControllerPiviProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final UserDevicesControllerPivi get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.userDevicesControllerPivi());
    }
  }

  public static final class UserDevicesControllerProvider implements Provider<UserDevicesController> {
    public final MainComponent mainComponent;

    public UserDevicesControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final UserDevicesController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.userDevicesController());
    }
  }

  public static final class AdjustResizeControllerProvider implements Provider<AdjustResizeController> {
    public final MainComponent mainComponent;

    public AdjustResizeControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final AdjustResizeController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.adjustResizeController());
    }
  }

  /**
   * Resources are read from mainComponent.resources() on every call, not captured once.
   */
  public static final class ResourcesProvider implements Provider<Resources> {
    public final MainComponent mainComponent;

    public ResourcesProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Resources get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.resources());
    }
  }

  public static final class ChannelStatisticsProvider implements Provider<ChannelsStatistics> {
    public final MainComponent mainComponent;

    public ChannelStatisticsProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ChannelsStatistics get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.channelStatistics());
    }
  }

  /**
   * Raw and unchecked like the subscription interactor providers: the Object from
   * pixelStatistics() is returned as is, null included.
   */
  public static final class PixelStatisticsProvider implements Provider {
    public final MainComponent mainComponent;

    public PixelStatisticsProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Object get() {
      return mainComponent.pixelStatistics();
    }
  }

  /**
   * Raw and unchecked: liveStatistics() is returned as Object, null included.
   */
  public static final class LiveStatisticsProvider implements Provider {
    public final MainComponent mainComponent;

    public LiveStatisticsProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Object get() {
      return mainComponent.liveStatistics();
    }
  }

  public static final class CaptchaProviderProvider implements Provider<CaptchaProvider> {
    public final MainComponent mainComponent;

    public CaptchaProviderProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final CaptchaProvider get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.captchaProvider());
    }
  }

  public static final class ActivityContentViewProvider implements Provider<View> {
    public final MainComponent mainComponent;

    public ActivityContentViewProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final View get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.activityContentView());
    }
  }

  public static final class TipGuideControllerProvider implements Provider<TipGuideController> {
    public final MainComponent mainComponent;

    public TipGuideControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final TipGuideController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.tipGuideController());
    }
  }

  public static final class PerformanceMeterProvider implements Provider<PerformanceMeter> {
    public final MainComponent mainComponent;

    public PerformanceMeterProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final PerformanceMeter get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.performanceMeter());
    }
  }

  public static final class PersistTasksManagerProvider implements Provider<PersistTasksManager> {
    public final MainComponent mainComponent;

    public PersistTasksManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final PersistTasksManager get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.persistTasksManager());
    }
  }

  }
}
