/*
 * Routes every navigation request of the activity into FragmentsTransitionManager (mFragments),
 * which does the fragment work on the UI thread while the activity lives. Phone screens go through
 * showScreen, which builds a fragment from init data and a screen class and drops a request that
 * repeats the top screen with equal data. TV fragments are built here with their arguments and go
 * through showFragment. The player path adds version and cast arguments and waits for version info
 * and a connection check. Back presses try the captcha, then content-view handlers, then
 * onBackPressedInner, which pops the stack or asks twice before finishing.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import java.util.Collections
import java.util.IdentityHashMap

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.actions.content.ContentAction
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.ActivityCleaner
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.DeviceSettingsProvider
import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.IntentEvent
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.R
import ru.valvonex.client.activity.UiKitInformerControllerImpl
import ru.valvonex.client.screensimpl.screenunsubscribegift.UnsubscribeGiftScreen
import ru.valvonex.client.screensimpl.screenupsaleresult.UpsaleResultScreen
import ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData
import ru.valvonex.models.screen.initdata.UpsaleResultInitData
import ru.valvonex.client.arch.screen.ForceBackgroundBlurEffect
import ru.valvonex.client.arch.screen.ScreenBackgroundBlurer
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.getScreenCls
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.client.gcm.DialRemoteDevice
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import ru.valvonex.client.material.viewmodel.cast.CastExpandedControllerFragment
import ru.valvonex.client.material.viewmodel.cast.CastMiniControllerFragment
import ru.valvonex.client.player.PlayerFragment
import ru.valvonex.client.player.VideoPlayerUtils
import ru.valvonex.client.screens.ScreenFragmentFactory
import ru.valvonex.client.screens.di.CoroutinePresenterFactoryImpl
import ru.valvonex.client.screens.di.NavigatorProviderImpl
import ru.valvonex.client.screens.di.PresenterFactoryImpl
import ru.valvonex.client.screensimpl.about.AboutScreen
import ru.valvonex.client.screensimpl.screenamountexceed.AmountExceedScreen
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreen
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementScreen
import ru.valvonex.client.screensimpl.adultprofile.AdultProfileScreen
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreen
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreen
import ru.valvonex.client.screensimpl.bundle.BundleScreen
import ru.valvonex.client.screensimpl.captcha.CaptchaScreen
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterComposeScreen
import ru.valvonex.client.screensimpl.chat.ChatScreen
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarComposeScreen
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarScreen
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreen
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.ContentCardAllEpisodesScreen
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterNewScreen
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreen
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreen
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreen
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreen
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreen
import ru.valvonex.client.screensimpl.downloadsonboarding.DownloadsOnboardingScreen
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreen
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreen
import ru.valvonex.client.screensimpl.editprofile.EditProfileComposeScreen
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreen
import ru.valvonex.client.screensimpl.fadedcontent.FadedContentScreen
import ru.valvonex.client.screensimpl.familymanagement.FamilyManagementScreen
import ru.valvonex.client.screensimpl.faq.FaqScreen
import ru.valvonex.client.screensimpl.favourite.FavouriteScreen
import ru.valvonex.client.screensimpl.flow.FlowScreen
import ru.valvonex.client.screensimpl.gdpragreement.GdprAgreementScreen
import ru.valvonex.client.screensimpl.genres.GenresComposeScreen
import ru.valvonex.client.screensimpl.help.HelpScreen
import ru.valvonex.client.screensimpl.history.HistoryComposeScreen
import ru.valvonex.client.screensimpl.htmltext.HtmlTextScreen
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreen
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentScreen
import ru.valvonex.client.screensimpl.longclickcontent.LongClickContentScreen
import ru.valvonex.client.screensimpl.modalinformer.ModalInformerScreen
import ru.valvonex.client.screensimpl.notifications.NotificationsComposeScreen
import ru.valvonex.client.screensimpl.notificationssettings.NotificationsSettingsScreen
import ru.valvonex.client.screensimpl.pages.PagesScreen
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultScreen
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultScreen
import ru.valvonex.client.screensimpl.person.PersonComposeScreen
import ru.valvonex.client.screensimpl.person.PersonScreen
import ru.valvonex.client.screensimpl.pincode.PincodeScreen
import ru.valvonex.client.screensimpl.profile.ProfileComposeScreen
import ru.valvonex.client.screensimpl.profile.ProfileScreen
import ru.valvonex.client.screensimpl.profile.selectlanguage.SelectLanguageScreen
import ru.valvonex.client.screensimpl.profileonboarding.ProfileOnBoardingScreen
import ru.valvonex.client.screensimpl.receiptinfo.ReceiptInfoPopupScreen
import ru.valvonex.client.screensimpl.receiptslist.ReceiptsListScreen
import ru.valvonex.client.screensimpl.recommendations.RecommendationsScreen
import ru.valvonex.client.screensimpl.remotewarning.RemoteWarningScreen
import ru.valvonex.client.screensimpl.reportproblem.ReportProblemScreen
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.AcceptSubscriptionInvitationResultScreen
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreen
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.CancelAutoRenewalResultScreen
import ru.valvonex.client.screensimpl.RecommendationRateScreen
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.PaymentContentResultScreen
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.PaymentSubscriptionResultScreen
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData
import ru.valvonex.models.screen.initdata.RecommendationRateScreenInitData
import ru.valvonex.models.screen.initdata.TimerInitData
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.UnsubscribeSvpkFlowResultScreen
import ru.valvonex.client.screensimpl.screencatalog.CatalogScreen
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreen
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.ChangePaymentMethodResultScreen
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.ChooseAccountPopupScreen
import ru.valvonex.client.screensimpl.screenchoosecontentquality.ChooseContentQualityScreen
import ru.valvonex.client.screensimpl.screencollection.CollectionScreen
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreen
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreen
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenScreen
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsScreen
import ru.valvonex.client.screensimpl.screenlanding.LandingScreen
import ru.valvonex.client.screensimpl.linksberpay.LinkSberPayScreen
import ru.valvonex.client.screensimpl.screenlinkbankcard.LinkBankCardScreen
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.LinkPaymentMethodResultScreen
import ru.valvonex.client.screensimpl.screenlinksbp.LinkSbpScreen
import ru.valvonex.client.screensimpl.purchaseoptions.PurchaseOptionsScreen
import ru.valvonex.client.screensimpl.reportplayerproblem.PlayerProblemPopupScreen
import ru.valvonex.models.screen.initdata.ReportPlayerProblemInitData
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.SeasonsAndEpisodesPopupScreen
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData
import ru.valvonex.models.screen.initdata.SeasonsAndEpisodesPopupInitData
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchScreen
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardScreen
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreen
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionScreen
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadCastScreen
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionScreen
import ru.valvonex.client.screensimpl.screenpaymentmethod.PaymentMethodScreen
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreen
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreen
import ru.valvonex.client.screensimpl.screenpopupconstructor.PopupConstructorScreen
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.PopupDeleteProfileScreen
import ru.valvonex.client.screensimpl.screenpurchases.PurchasesScreen
import ru.valvonex.client.screensimpl.screenrateapppopup.RateAppPopupScreen
import ru.valvonex.client.screensimpl.screenratecontentpopup.RateContentPopupScreen
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreen
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreen
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.SendSubscriptionInvitationResultScreen
import ru.valvonex.client.screensimpl.screensessiondied.SessionDiedScreen
import ru.valvonex.client.screensimpl.screensharingerrorresult.SharingErrorResultScreen
import ru.valvonex.client.screensimpl.screensharingonboarding.SharingOnboardingScreen
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.SharingOnboardingFromStbScreen
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.SharingWhoIsAcceptingScreen
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionScreen
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreen
import ru.valvonex.client.screensimpl.sport.SportScreen
import ru.valvonex.client.screensimpl.screensubscription.SubscriptionScreen
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingScreen
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.SubscriptionsManagementScreen
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkScreen
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribeSvpkPollScreen
import ru.valvonex.client.screensimpl.screenwebview.WebViewScreen
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogScreen
import ru.valvonex.client.screensimpl.semanticsearch.SemanticSearchScreen
import ru.valvonex.client.screensimpl.settings.SettingsScreen
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreen
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreen
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreen
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreen
import ru.valvonex.client.screensimpl.supportphones.SupportPhonesScreen
import ru.valvonex.client.screensimpl.targetstorageselection.TargetStorageSelectionScreen
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreen
import ru.valvonex.client.screensimpl.tvplus.TvPlusComposeScreen
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreen
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreen
import ru.valvonex.client.screensimpl.watchlater.WatchLaterComposeScreen
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingScreen
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingShareSubsScreen
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingSingleProfileScreen
import ru.valvonex.client.screensimple.screendeleteaccountresult.DeleteAccountResultScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.PincodeType
import ru.valvonex.constants.PopupSubtypes
import ru.valvonex.constants.PopupTypes
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.constants.StaticConfiguration
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.modelrepository.AuditSendTaskClick
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.RocketParent
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.client.tv.ui.fragment.billing.CardBillingFragment
import ru.valvonex.models.filter.FilterType
import ru.valvonex.client.tv.ui.fragment.search.SearchFullFragment
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerLanguageInitData
import ru.valvonex.client.screensimpl.verticalseries.player.settings.VerticalSeriesPlayerLanguageScreen
import ru.valvonex.client.tv.ui.fragment.bundles.BundlesFragment
import ru.valvonex.client.tv.ui.fragment.certificate.ActivateCertificateFragment
import ru.valvonex.client.tv.ui.fragment.subscription.ManagingSubscriptionFragment
import ru.valvonex.client.tv.ui.fragment.subscription.TrialNotAvailableFragment
import ru.valvonex.models.screen.initdata.ActivateCertificateInitData
import ru.valvonex.client.screensimpl.audioplayer.AudioPlayerScreen
import ru.valvonex.client.screensimpl.audioplayer.error.AudioPlayerErrorScreen
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreen
import ru.valvonex.client.screensimpl.verticalseries.VerticalSeriesScreen
import ru.valvonex.client.screensimpl.screenyandexloginresult.YandexLoginResultScreen
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.SubscriptionRenewResultScreen
import ru.valvonex.client.screensimpl.screensecretactivationresult.SecretActivationResultScreen
import ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.ChooseSubscriptionOptionScreen
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.ChoosePaymentMethodScreen
import ru.valvonex.client.screensimpl.screenhydra.HydraScreen
import ru.valvonex.client.screensimpl.usersettingsresult.UserSettingsResultScreen
import ru.valvonex.client.screensimpl.sberpaybilling.SberpayBillingScreen
import ru.valvonex.client.screensimpl.screenforcerenewresult.ForceRenewResultScreen
import ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.PopupDrmNotSupportedScreen
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.PopupUpdateFirmwareScreen
import ru.valvonex.client.screensimpl.screenpopupsettingssaved.PopupSettingsSavedScreen
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.PopupProfileActionResultScreen
import ru.valvonex.client.screensimpl.screenproblemcategories.ProblemCategoriesScreen
import ru.valvonex.models.screen.initdata.AudioPlayerInitData
import ru.valvonex.models.screen.initdata.AudioPlayerErrorInitData
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData
import ru.valvonex.models.screen.initdata.VerticalSeriesInitData
import ru.valvonex.models.screen.initdata.YandexLoginResultInitData
import ru.valvonex.models.screen.initdata.SubscriptionRenewResultInitData
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData
import ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData
import ru.valvonex.models.screen.initdata.ChoosePaymentMethodInitData
import ru.valvonex.models.screen.initdata.HydraScreenInitData
import ru.valvonex.models.screen.initdata.UserSettingsResultInitData
import ru.valvonex.models.screen.initdata.SberpayBillingInitData
import ru.valvonex.models.screen.initdata.ForceRenewResultInitData
import ru.valvonex.models.screen.initdata.DrmNotSupportedInitData
import ru.valvonex.models.screen.initdata.UpdateFirmwareScreenInitData
import ru.valvonex.models.screen.initdata.SettingsSavedInitData
import ru.valvonex.models.screen.initdata.PopupProfileActionResultInitData
import ru.valvonex.client.tv.ui.fragment.auth.base.BaseAuthFragment
import ru.valvonex.client.tv.ui.fragment.auth.code.AuthCodeFragment
import ru.valvonex.client.tv.ui.fragment.auth.emailotp.EmailOtpFragment
import ru.valvonex.client.tv.ui.fragment.auth.login.AuthLoginFragment
import ru.valvonex.client.tv.ui.fragment.auth.method.AuthMethodFragment
import ru.valvonex.client.tv.ui.fragment.auth.password.AuthPasswordFragment
import ru.valvonex.client.tv.ui.fragment.auth.phone.AuthPhoneFragment
import ru.valvonex.client.tv.ui.fragment.auth.policy.AuthPolicyFragment
import ru.valvonex.client.tv.ui.fragment.auth.register.AuthRegisterFragment
import ru.valvonex.client.tv.ui.fragment.auth.success.AuthSuccessFragment
import ru.valvonex.client.tv.ui.fragment.billing.ChoosePaymentFragment
import ru.valvonex.client.tv.ui.fragment.certificate.AddCertificateCardFragment
import ru.valvonex.client.tv.ui.fragment.filters.FiltersFragment
import ru.valvonex.client.tv.ui.fragment.genre.GenreFragment
import ru.valvonex.client.tv.ui.fragment.help.DeviceInfoFragment
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseAgeFragment
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseGenderFragment
import ru.valvonex.client.tv.ui.fragment.profilewatching.EditProfileNickFragment
import ru.valvonex.client.tv.ui.fragment.profilewatching.ProfileResultFragment
// The TV fragments read their arguments through this cache (not the storage one the player uses).
import ru.valvonex.db.PersistCache as TvPersistCache
import ru.valvonex.models.content.Filter
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.client.tv.presentation.ui.fragment.base.MasterDetailsFragment
import ru.valvonex.client.tv.ui.fragment.billing.FinishPurchaseFragment
import ru.valvonex.client.tv.presentation.guide.step.BuyContentStepFragment
import ru.valvonex.client.tv.presentation.guide.step.BuyIviPlusStepFragment
import ru.valvonex.client.tv.presentation.guide.step.ChooseCardGuideStepFragment
import ru.valvonex.client.tv.presentation.guide.step.ChoosePaymentStepFragment
import ru.valvonex.client.tv.presentation.guide.step.UnsubscribeStepFragment
import ru.valvonex.client.tv.presentation.guide.step.ReportProblemFragment
import ru.valvonex.client.tv.presentation.guide.step.ReportProblemSuccessFragment
import ru.valvonex.client.tv.presentation.ui.fragment.AwaitSmsPaymentFragment
import ru.valvonex.client.tv.presentation.ui.fragment.PayBySmsFragment
import ru.valvonex.client.tv.presentation.ui.fragment.PaymentBySmsErrorFragment
import ru.valvonex.client.tv.presentation.ui.fragment.statement.StatementFragment
import ru.valvonex.client.tv.redesign.ui.fragment.landing.LandingFragment
import ru.valvonex.client.tv.redesign.ui.fragment.search.SearchPresetsFragment
import ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersListModel
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.constants.GrootConstants
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.ContentData
import ru.valvonex.models.content.ContentForPlayer
import ru.valvonex.models.content.DownloadableContent
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.models.content.Video
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.initdata.AccountManagementInitData
import ru.valvonex.models.screen.initdata.AdultProfileInitData
import ru.valvonex.models.screen.initdata.AgeConfirmationInitData
import ru.valvonex.models.screen.initdata.AmountExceedInitData
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData
import ru.valvonex.models.screen.initdata.BroadcastPlayerInitData
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.models.screen.initdata.BundleInitData
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.CaptchaInitData
import ru.valvonex.models.screen.initdata.CatalogScreenInitData
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ChooseAccountPopupInitData
import ru.valvonex.models.screen.initdata.ChooseAvatarInitData
import ru.valvonex.models.screen.initdata.ChooseAvatarRocketSection
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.CollectionScreenInitData
import ru.valvonex.models.screen.initdata.ContentCardAllEpisodesPopupInitData
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.models.screen.initdata.ContinueWatchInitData
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData
import ru.valvonex.models.screen.initdata.DeleteProfileInitData
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData
import ru.valvonex.models.screen.initdata.DownloadStartScreenInitData
import ru.valvonex.models.screen.initdata.DownloadStartSerialScreenInitData
import ru.valvonex.models.screen.initdata.DownloadsCatalogSerialInitData
import ru.valvonex.models.screen.initdata.DownloadsOnboardingInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.FamilyManagementInitData
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.models.screen.initdata.FlowScreenInitData
import ru.valvonex.models.screen.initdata.ForeignCountryInitData
import ru.valvonex.models.screen.initdata.GdprAgreementScreenInitData
import ru.valvonex.models.screen.initdata.GenresScreenInitData
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.models.screen.initdata.InfinityContextMenuInitData
import ru.valvonex.models.screen.initdata.InfinityRateContentInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.LinkBankCardInitData
import ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.LinkSberPayInitData
import ru.valvonex.models.screen.initdata.LinkSbpInitData
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.models.screen.initdata.LoginInitData
import ru.valvonex.models.screen.initdata.LogoutInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.initdata.ChildMainInitData
import ru.valvonex.models.screen.initdata.MainScreenInitData
import ru.valvonex.models.screen.initdata.UserSettingsSourceInitData
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData
import ru.valvonex.models.screen.initdata.NoConnectionInitData
import ru.valvonex.models.screen.initdata.NotStartedBroadcastInitData
import ru.valvonex.models.screen.NotificationsSettingsScreenInitData
import ru.valvonex.models.screen.initdata.OfflineFileInitData
import ru.valvonex.models.screen.initdata.PagesScreenInitData
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.PaymentMethodInitData
import ru.valvonex.models.screen.initdata.PaymentMethodsInitData
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.initdata.PersonScreenInitData
import ru.valvonex.models.screen.initdata.PincodeInitData
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.models.screen.initdata.PoolSvpkInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData
import ru.valvonex.models.screen.RateAppPopupScreenInitData
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData
import ru.valvonex.models.screen.initdata.ReceiptInfoScreenInitData
import ru.valvonex.models.screen.initdata.RecommendationsScreenInitData
import ru.valvonex.models.screen.initdata.RemoteWarningInitData
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData
import ru.valvonex.models.screen.initdata.ReportProblemInitData
import ru.valvonex.models.screen.initdata.ScenarioParams
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.client.screensimpl.timerfinished.TimerFinishedScreen
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.initdata.SelectLanguageInitData
import ru.valvonex.models.screen.initdata.SemanticSearchScreenInitData
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.SettingsInitData
import ru.valvonex.models.screen.initdata.ShareContentScreenInitData
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData
import ru.valvonex.models.screen.initdata.SharingOnboardingFromStbInitData
import ru.valvonex.models.screen.initdata.SharingOnboardingInitData
import ru.valvonex.models.screen.initdata.SharingWhoIsAcceptingInitData
import ru.valvonex.models.screen.initdata.SimultaneousViewsRestrictionInitData
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.models.screen.initdata.StatementPopupInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.initdata.SupportPhonesInitData
import ru.valvonex.models.screen.initdata.TargetStorageSelectionScreenInitData
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData
import ru.valvonex.models.screen.initdata.UserDevicesInitData
import ru.valvonex.models.screen.initdata.WebViewInitData
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.user.User
import ru.valvonex.pages.PageId
import ru.valvonex.player.cast.RemoteDevice
import ru.valvonex.player.cast.RemoteDeviceController
import ru.valvonex.player.flow.BasePlaybackFlowController
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.Blurer
import ru.valvonex.tools.ICache
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.tools.view.CenterImageSpan
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.utils.Analytics
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.FragmentsUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer
import ru.valvonex.utils.UrlSchemeUtils
import ru.valvonex.utils.ViewUtils
import ru.valvonex.client.screensimpl.screendownsale.DownsaleScreen
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribePollScreen
import ru.valvonex.client.screensimpl.specialoffer.SpecialOfferScreen
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.UnsubscribeTrimSubscriptionTimeScreen
import ru.valvonex.models.screen.initdata.DownsaleInitData
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.initdata.SpecialOfferInitData
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreen
import ru.valvonex.client.screensimpl.screenunsubscribepopup.UnsubscribePopupScreen
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData
import ru.valvonex.models.screen.initdata.UnsubscribePopupInitData
import ru.valvonex.client.screensimpl.screensimplequestionpopup.SimpleQuestionPopupScreen
import ru.valvonex.models.screen.SimpleQuestionPopupInitData

/**
 * One instance per injection scope. The nullable vars mActivityContentView, mFragmentManager,
 * mConnectionController and mIntentStarter are dereferenced with !! where they are used, so each
 * must be non-null whenever a method using it runs. mFragmentManager must already be set when the
 * init block builds mFragments. Constructor parameters without val or var are read only in the
 * init block, which copies some of them into the fields below.
 */
@Singleton
class NavigatorImpl @Inject constructor(runner: AliveRunner,
                                        activity: Activity,
                                        versionProvider: VersionInfoProvider.Runner,
                                        lifecycleProvider: ActivityCallbacksProvider,
                                        @JvmField var mActivityContentView: View?,
                                        @JvmField var mFragmentManager: FragmentManager?,
                                        @JvmField var mConnectionController: ConnectionController?,
                                        @JvmField val mAppStatesGraph: AppStatesGraph,
                                        provider: ScreenResultProvider,
                                        mUserController: UserController,
                                        mSubscriptionController: SubscriptionController,
                                        mDeviceSettingsProvider: DeviceSettingsProvider,
                                        @JvmField val mUserSettings: UserSettings,
                                        @JvmField var mIntentStarter: IntentStarter?,
                                        mAbTestsManager: AbTestsManager,
                                        shareContentController: ShareContentController,
                                        cleaner: ActivityCleaner,
                                        shareReceiptController: ShareReceiptController,
                                        dialRemoteController: DialRemoteController,
                                        performanceMeter: PerformanceMeter,
                                        preferencesManager: PreferencesManager,
                                        zenvirenChatController: ZenvirenChatController,
                                        cache: ICache) : Navigator {
    // Holds the application context, not the activity; the init block assigns it. It loads strings
    // and starts activities, so the external-link intents below carry FLAG_ACTIVITY_NEW_TASK. The
    // platform requires that flag when an activity is started from a non-Activity context.
    @JvmField val mContext: Context
    // The init block casts the injected activity to FragmentActivity, so an activity of another
    // type fails at construction. Back-press handling, the exit prompt text, the TV menu lookup
    // and finish() all dereference it with !!.
    @JvmField var mActivity: FragmentActivity?
    @JvmField val mVersionProvider: VersionInfoProvider.Runner
    // Receives mLifecycleListener in the init block, and the listener unregisters itself in
    // onDestroy. playTestContent also asks it whether the activity has reached STARTED before it
    // does anything.
    @JvmField val mLifecycleProvider: ActivityCallbacksProvider
    @JvmField val mShareContentController: ShareContentController
    @JvmField val mShareReceiptController: ShareReceiptController
    // openCastPlayer shows it and closeCastPlayer closes it. Both flip its mIsShowed flag with
    // compareAndSet, so each show is matched by at most one close; repeated calls in the same
    // direction are only logged.
    @JvmField val mDialRemoteController: DialRemoteController
    // openPlayer starts its open-to-ready tracking. The init block installs its isDeviceWeak
    // method as the weak-device hook of the blur helper.
    @JvmField val mPerformanceMeter: PerformanceMeter
    @JvmField val mUserController: UserController
    @JvmField val mSubscriptionController: SubscriptionController
    @JvmField val mDeviceSettingsProvider: DeviceSettingsProvider
    @JvmField val mAbTestsManager: AbTestsManager
    @JvmField val mZenvirenChatController: ZenvirenChatController
    // Owns the fragment stack, the pending top, the transaction flags and the fragments-changed
    // listeners. It is assigned in the init block because it needs this navigator and the fragment
    // manager. Nearly every method here reads it or posts work to it.
    @JvmField val mFragments: FragmentsTransitionManager
    // Builds a screen fragment from init data and a screen class. showScreen and showBaseScreen
    // use it; TV fragments skip it and are built through their own factories.
    @JvmField val mScreenFragmentFactory = ScreenFragmentFactory(PresenterFactoryImpl(),
        CoroutinePresenterFactoryImpl(),
        NavigatorProviderImpl())
    // Main-thread handler. While its MSG_CLOSE_APP message is pending, the exit window after a
    // first back press on an unpoppable stack is open. openBottomTab removes that message, and the
    // cleaner registered in the init block removes every message and callback.
    @JvmField val mCloseAppHandler: Handler = ThreadUtils.getMainThreadHandler()
    // Entries are compared by identity instead of equals, so two equal but distinct listeners are
    // both kept, and removal needs the very same object. finish() runs each entry as a Runnable,
    // so only Runnables may be added.
    @JvmField val mFinishListeners: MutableSet<Any?> = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())

    // Set through setInformerController. The exit prompt and closeSuperVpkInformer dereference it
    // with !!, so it must be set before they run. showWatchAvailableAfterDelayMessage simply skips
    // while it is null.
    @JvmField var mInformer: UiKitInformerControllerImpl? = null
    // Activity callbacks registered in the init block. On resume it hides covered fragments again.
    // It passes new-intent extras and activity results to a player on top, and on destroy it
    // unregisters itself.
    @JvmField val mLifecycleListener: ActivityLifecycleListener = object : SimpleActivityLifecycleListener() {
        override fun onResume() {
            super.onResume()
            // Reads the whole current tab stack, in the order the stack returns it, not only its
            // top.
            val stack = mFragments.mFragmentStack
            val fragments: Array<Fragment>? = stack.getAllInStack(stack.getCurrentStackIndex())
            val fragmentManager: FragmentManager = mFragments.mFragmentManager
            if (fragments != null) {
                // Checks each neighbouring pair: for [A, B, C] it tests (A, B), then (B, C). The
                // lower fragment is hidden unless NavigationHelper lets the upper one show as a
                // dialog over it. The top fragment is never hidden here. A stack of zero or one
                // fragment runs no pass, because the range 0 until size - 1 is empty.
                for (i in 0 until fragments.size - 1) {
                    if (!NavigationHelper.allowOpenAsDialog(fragments[i], fragments[i + 1])) {
                        // Each hide gets its own transaction, committed through
                        // FragmentsUtils.safeCommitTransaction rather than a bare commit.
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        fragmentTransaction.hide(fragments[i])
                        FragmentsUtils.safeCommitTransaction(fragmentTransaction)
                    }
                }
            }
            // Executes the queued hides at once instead of leaving them for later. It runs even
            // when the stack was empty or nothing was hidden.
            FragmentsUtils.safeExecutePendingTransactions(fragmentManager)
        }

        // Undoes the register call made in the init block, so the provider stops calling this
        // listener once the activity is destroyed.
        override fun onDestroy() {
            mLifecycleProvider.unregister(this)
        }

        // A new intent's extras reach only a PlayerFragment on top. Any other current screen
        // ignores them, and so does an intent without extras.
        override fun onNewIntent(intent: Intent) {
            super.onNewIntent(intent)
            val extras = intent.extras
            if (extras != null) {
                val fragment = getCurrentFragment()
                if (fragment is PlayerFragment) {
                    val arguments = fragment.arguments
                    if (arguments == null) {
                        // A player with no arguments takes the extras bundle as its arguments.
                        // Otherwise putAll merges them, and a key present in both ends up with the
                        // intent's value.
                        fragment.arguments = extras
                    } else {
                        arguments.putAll(extras)
                    }
                }
            }
        }

        // Activity results go only to a PlayerFragment that is on top and added. Any other current
        // screen receives nothing from this callback.
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            val fragment = getCurrentFragment()
            if (fragment is PlayerFragment && fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    // Compares the previous fragment's screen class by identity with the target. It uses
    // NavigationHelper.getClass, so factory-built screens match their screen class. With no
    // previous fragment the answer is false. The isPreviousScreen* and isPreviousFragment* checks
    // below are built on it.
    fun isPreviousFragmentTargetScreenClass(targetScreenClass: Class<*>): Boolean {
        val previousFragment = mFragments.getPreviousFragment()
        return previousFragment != null && NavigationHelper.getClass(previousFragment) === targetScreenClass
    }

    // showCaptchaScreen sets it before the captcha opens, and closeCaptchaScreen clears it.
    // @Volatile makes a write from one thread visible to a read on another. While it is set,
    // onBackPressed sends back presses to a current captcha screen first.
    @Volatile
    @JvmField var mIsCaptchaScreenOpened = false

    override fun isPreviousScreenLanding(): Boolean {
        return isPreviousFragmentTargetScreenClass(LandingScreen::class.java)
    }

    override fun isPreviousFragmentPurchaseOptions(): Boolean =
        isPreviousFragmentTargetScreenClass(ru.valvonex.client.screensimpl.purchaseoptions.PurchaseOptionsScreen::class.java)

    override fun isPreviousScreenSubscription(): Boolean = isPreviousFragmentTargetScreenClass(SubscriptionScreen::class.java)

    override fun isCurrentScreenLanding(): Boolean {
        return NavigationHelper.getClass(getCurrentFragment()) === LandingScreen::class.java
    }

    // Reads the current fragment, while canShowSessionDied reads the top or pending fragment.
    override fun isCurrentScreenSessionDied(): Boolean {
        return NavigationHelper.getClass(getCurrentFragment()) === SessionDiedScreen::class.java
    }

    // Looks at the top or pending fragment, so a no-connection screen that is still being opened
    // counts, and then closes the current fragment. Any other screen on top is left alone.
    override fun closeNoConnection() {
        if (NavigationHelper.getClass(mFragments.getTopOrPendingFragment()) === NoConnectionScreen::class.java) {
            closeCurrentFragment()
        }
    }

    // True only for a PlayerFragment on top. The TV channel player screen is checked separately by
    // isInTvPlayer and hasPlayerFragment.
    override fun isInPlayer(): Boolean {
        return getCurrentFragment() is PlayerFragment
    }

    // Continue watching (main page, unfinished block, promo): the player opens on the video and
    // continues from the watched position, which the playback flow looks up (start time 0 with
    // continue-watch on).
    override fun continuePlay(video: Video) {
        openPlayer(Bundle().apply {
            VideoPlayerUtils.writeContentAndVideoToArgs(this, video)
            BasePlaybackFlowController.saveStartTimeAndContinueWatch(this, 0, true)
        }, true)
    }

    // Picks one of three targets. A link that passes the UrlSchemeUtils scheme check becomes an
    // IntentEvent carrying a VIEW intent on the app states graph. Otherwise it opens a web-view
    // screen when allowed, or a Custom Tab. The check and every branch use the URL as rewritten by
    // replaceToHttpsIfNeeded, not the raw one.
    override fun openLinkOrRedirect(urlFromResponse: String, isWebViewAllowed: Boolean) {
        val urlWithProtectocol = with(UrlSchemeUtils) { urlFromResponse.replaceToHttpsIfNeeded() }
        if (with(UrlSchemeUtils) { urlWithProtectocol.isIviScheme() }) {
            mAppStatesGraph.notifyEvent(IntentEvent(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithProtectocol))))
        } else if (isWebViewAllowed) {
            // The web-view data carries only the URL; showWebView then goes through showScreen and
            // its repeat check.
            val data = WebViewInitData()
            data.url = urlWithProtectocol
            showWebView(data)
        } else {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            // Assigning flags replaces whatever flags the builder put on the intent with
            // FLAG_ACTIVITY_NEW_TASK alone. The flag is needed because mContext is the application
            // context.
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            customTabsIntent.intent.data = Uri.parse(urlWithProtectocol)
            // ContextCompat.startActivity passes the builder's start animation bundle as the
            // activity options.
            ContextCompat.startActivity(mContext,
                customTabsIntent.intent,
                customTabsIntent.startAnimationBundle)
        }
    }

    // Runs the same scheme check first, so an app-scheme link goes to the app states graph
    // whatever openMethod says. After that, WEB_VIEW opens the web-view screen, BROWSER an
    // external VIEW intent, and OPEN_MARKET the market through the intent starter. A null or any
    // other method falls through to a Custom Tab.
    override fun openLinkOrRedirect(urlFromResponse: String, openMethod: UrlOpenMethod?) {
        val urlWithProtocol = with(UrlSchemeUtils) { urlFromResponse.replaceToHttpsIfNeeded() }
        if (with(UrlSchemeUtils) { urlWithProtocol.isIviScheme() }) {
            mAppStatesGraph.notifyEvent(IntentEvent(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithProtocol))))
        } else if (openMethod == UrlOpenMethod.WEB_VIEW) {
            val data = WebViewInitData()
            data.url = urlWithProtocol
            showWebView(data)
        } else if (openMethod == UrlOpenMethod.BROWSER) {
            // A plain VIEW intent leaves the choice of app to the platform. NEW_TASK is added for
            // the same application-context reason as the Custom Tab.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithProtocol))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } else if (openMethod == UrlOpenMethod.OPEN_MARKET) {
            // The URL is not used on this branch, and mIntentStarter must be set.
            mIntentStarter!!.openMarket()
        } else {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            customTabsIntent.intent.data = Uri.parse(urlWithProtocol)
            ContextCompat.startActivity(mContext,
                customTabsIntent.intent,
                customTabsIntent.startAnimationBundle)
        }
    }

    // True only when the route history holds one entry and the current tab stack holds exactly one
    // fragment. Example: a history of one with stack [Main] gives true; [Main, Card] gives false.
    override fun isCurrentFragmentFirstRoot(): Boolean {
        val stack = mFragments.mFragmentStack
        return stack.mRouteHistory.size == 1 && stack.getStackSize(stack.getCurrentStackIndex()) == 1
    }

    // Same history rule, but with exactly two fragments, so one close would land on the root.
    // Example: [Main, Card] with a history of one gives true.
    override fun isBackFragmentFirstRoot(): Boolean {
        val stack = mFragments.mFragmentStack
        return stack.mRouteHistory.size == 1 && stack.getStackSize(stack.getCurrentStackIndex()) == 2
    }

    override fun getPreviousFragment(): Fragment? {
        return mFragments.getPreviousFragment()
    }

    override fun getCurrentFragment(): Fragment? {
        return mFragments.mFragmentStack.getCurrent()
    }

    // The index equals the UiKitTabBar.Item ordinal of the tab, which isFlowStackIndex and
    // putFragmentNotInBackStack rely on.
    override fun getCurrentFragmentStackIndex(): Int {
        return mFragments.mFragmentStack.getCurrentStackIndex()
    }

    // Posts the transaction to the manager on the UI thread while the activity lives. showPage,
    // showMainPage, showLocationChanged and other callers here wrap their navigation calls in it.
    override fun doInOneTransaction(navigatorTransaction: NavigatorTransaction) {
        mFragments.runOnUiWhileAlive { mFragments.doInOneTransaction(navigatorTransaction) }
    }

    override fun registerFragmentChangedListener(fragmentsChangedListener: Navigator.FragmentsChangedListener) {
        mFragments.mFragmentsChangedListeners.add(fragmentsChangedListener)
    }

    override fun unRegisterFragmentChangedListener(fragmentsChangedListener: Navigator.FragmentsChangedListener) {
        mFragments.mFragmentsChangedListeners.remove(fragmentsChangedListener)
    }

    // Opens the player in one of three ways, depending on whether the arguments carry an offline
    // file. Offline with no version info yet, it opens at once. Offline with version info, it
    // opens once the version provider calls back. Online, it opens through the version provider
    // only if the connection controller allows the action; otherwise nothing opens.
    override fun openPlayer(playerArgs: Bundle, allowSwitch: Boolean) {
        // Tracking starts before any check, so it also starts for an online request that the
        // connection check then drops.
        mPerformanceMeter.startTracking(PerformanceMeter.TrackingObject.FROM_OPEN_PLAYER_TO_PLAYER_READY)
        // The arguments count as offline when an OfflineFile can be read under key_offline_file.
        // Any other argument set counts as online.
        val isOnline = PersistCache.readFromArgs("key_offline_file", OfflineFile::class.java, playerArgs) == null
        // These four values go into every player argument bundle and overwrite the same keys if
        // the caller set them.
        playerArgs.putInt("baseAppVersion", AppConfiguration.getAppVersion())
        // showCastExpandedControllerFragmentWithAnimation writes the same two fixed cast values,
        // so keep both places in step.
        playerArgs.putInt("castAppVersion", 26616)
        playerArgs.putInt("castSubsiteId", 923)
        // Stores the caller's allowSwitch; every caller in this class passes true.
        playerArgs.putBoolean("key_is_player_switched", allowSwitch)
        // Trace: offline with no version gives isOnline false and haveVersion false, so this
        // branch runs. Offline with a version falls to the next test, where !isOnline is already
        // true.
        if (!isOnline && !mVersionProvider.haveVersion()) {
            // offline file can be played without version info
            mFragments.runOnUiWhileAlive { mFragments.openPlayer(playerArgs) }
        } else if (!isOnline || isOnline && mConnectionController!!.checkIsActionAvailable()) {
            // Both version values are ignored; the callback only delays the opening until the
            // version is known.
            mVersionProvider.withVersion { _, _ ->
                mFragments.runOnUiWhileAlive { mFragments.openPlayer(playerArgs) }
            }
        }
    }

    // Adds the cast mini controller only when no cast player is shown yet and the connected device
    // is not a DIAL device. DIAL devices get the remote panel of openCastPlayer instead. The
    // method then sets the container's visibility straight away, based on the current screen.
    fun addCastMiniControllerFragment() {
        val device: RemoteDeviceController = RemoteDeviceControllerImpl.INSTANCE
        if (!isInCastPlayer() && device.hasConnectedDevice() && !device.hasDialConnectedDevice()) {
            val fragment = CastMiniControllerFragment()
            val fragmentTransaction = mFragments.mFragmentManager.beginTransaction()
            // Keeps the mini controller out of the back stack, so back-stack popping never removes
            // it.
            fragmentTransaction.disallowAddToBackStack()
            // cast controller container
            fragmentTransaction.replace(R.id.cast_mini_controller, fragment)
            FragmentsUtils.safeCommitTransaction(fragmentTransaction)
            // The container view is looked up on the activity content view, which must be set.
            val view = mActivityContentView!!.findViewById<View>(R.id.cast_mini_controller)
            val currentFragment = getCurrentFragment()
            // Visible unless the current screen is in EXCLUDED_CAST_CONTROLS or is a
            // CommonFragmentContract whose init data is a popup. Example: a popup screen on top
            // hides the controller. A screen that is not excluded and is not a
            // CommonFragmentContract shows it.
            val isVisible = if (NavigationHelper.notExcluded(currentFragment, NavigationHelper.EXCLUDED_CAST_CONTROLS)) {
                if (currentFragment is CommonFragmentContract) {
                    val initData = currentFragment.getInitData()
                    // Null init data counts as not a popup, so the controller stays visible.
                    !(initData != null && initData.isPopup)
                } else {
                    true
                }
            } else {
                false
            }
            ViewUtils.setViewVisible(view, isVisible)
        }
    }

    // True when a fragment already sits in the mini-controller container, or when a PlayerFragment
    // is on top while a device is connected. addCastMiniControllerFragment checks it so the
    // controller is never added over either case.
    override fun isInCastPlayer(): Boolean {
        return mFragmentManager!!.findFragmentById(R.id.cast_mini_controller) != null
                || getCurrentFragment() is PlayerFragment && RemoteDeviceControllerImpl.INSTANCE.hasConnectedDevice()
    }

    // Always false; this class keeps no expanded-controller state for the check.
    override fun hasCastExpandedController(): Boolean {
        return false
    }

    // Does nothing while a PlayerFragment is on top. Otherwise it first removes the mini
    // controller, so the two controllers never show together. Then it opens the expanded
    // controller once the version is known.
    override fun showCastExpandedControllerFragmentWithAnimation() {
        if (getCurrentFragment() !is PlayerFragment) {
            val fragmentManager = mFragments.mFragmentManager
            // The mini controller is found by its container id, the same id it was added under.
            val miniFragment = fragmentManager.findFragmentById(R.id.cast_mini_controller)
            if (miniFragment != null) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.remove(miniFragment)
                FragmentsUtils.safeCommitTransaction(fragmentTransaction)
            }
            // Player-style arguments with no content: the same fixed keys as openPlayer, with
            // key_is_player_switched false.
            val playerArgs = Bundle()
            playerArgs.putInt("baseAppVersion", AppConfiguration.getAppVersion())
            playerArgs.putInt("castAppVersion", 26616)
            playerArgs.putInt("castSubsiteId", 923)
            playerArgs.putBoolean("key_is_player_switched", false)
            // Nothing opens until the version provider calls back. The version values themselves
            // are ignored.
            mVersionProvider.withVersion { _, _ ->
                mFragments.runOnUiWhileAlive { mFragments.openCastExpandedController(playerArgs) }
            }
        }
    }

    // The expanded controller was opened on the current stack: it is closed there.
    override fun hideCastExpandedControllerFragmentWithAnimation() {
        // inclusive true closes the expanded controller itself together with anything above it.
        // When there is none in the current stack, closeDownTo returns false and nothing closes.
        mFragments.runOnUiWhileAlive { closeDownTo(true, CastExpandedControllerFragment::class.java) }
    }

    override fun showCastMiniControllerFragment() {
        addCastMiniControllerFragment()
    }

    // Skips when the top or pending fragment already is the no-connection screen, so repeated
    // connection losses do not stack copies. It also skips when that fragment is in
    // EXCLUDED_TO_SHOW_NO_CONNECTION.
    override fun showNoConnection() {
        val topOrPendingFragment = mFragments.getTopOrPendingFragment()
        if (NavigationHelper.getClass(topOrPendingFragment) != NoConnectionScreen::class.java && NavigationHelper.notExcluded(
                topOrPendingFragment,
                NavigationHelper.EXCLUDED_TO_SHOW_NO_CONNECTION)) {
            val data: ScreenInitData = NoConnectionInitData()
            // Navigation is hidden while the user controller reports no current user.
            data.hideNavigation = mUserController.getCurrentUser() == null
            showScreen(data, NoConnectionScreen::class.java)
        }
    }

    override fun showLogout() {
        showScreen(LogoutInitData(), LogoutScreen::class.java)
    }

    // Common path for the screens: it skips a request that repeats the screen on top, then builds
    // and opens the fragment on the UI thread. A repeat needs the same screen class on the top or
    // pending fragment, a CommonFragmentContract, and equal non-null init data. Example: a
    // web-view screen for URL x is on top; a new request for x is dropped, while a request for y
    // opens a second web view.
    fun showScreen(data: ScreenInitData?, screenClass: Class<*>) {
        val fragments = mFragments
        val topOrPendingFragment = fragments.getTopOrPendingFragment()
        if (NavigationHelper.getClass(topOrPendingFragment) == screenClass
            && topOrPendingFragment is CommonFragmentContract) {
            val initData: BaseValue? = topOrPendingFragment.getInitData()
            // Null on either side never counts as a repeat, so a request with null data always
            // opens.
            if (initData != null && data != null && initData == data) {
                L.l4("skip showing same fragment: ", data, screenClass)
                return
            }
        }
        // The factory call sits inside the posted block, so the fragment is built on the UI thread
        // when the block runs, not on the caller's thread.
        fragments.runOnUiWhileAlive { fragments.openFragment(mScreenFragmentFactory.create(data, screenClass)) }
    }

    // All four showSomethingWentWrong overloads end in the data overload. That overload checks the
    // exclusion list again and also requires the connection controller to allow the action, so
    // without a connection no error screen opens.
    override fun showSomethingWentWrong() {
        if (NavigationHelper.notExcluded(mFragments.getTopOrPendingFragment(), NavigationHelper.EXCLUDED_TO_SHOW_SOMETHING_WENT_WRONG)) {
            val data = SomethingWentWrongInitData()
            data.hideNavigation = mUserController.getCurrentUser() == null
            data.type = SomethingWentWrongInitData.Type.DEFAULT
            showSomethingWentWrong(data)
        }
    }

    // Only the stack trace comes from the throwable; code, message and type stay unset.
    override fun showSomethingWentWrong(error: Throwable) {
        val errorObject = ErrorObject()
        errorObject.stacktrace = ExceptionsUtils.getIviTrace(error)
        showSomethingWentWrong(errorObject)
    }

    // A null error object gives the default screen without error details, the same as the
    // no-argument overload.
    override fun showSomethingWentWrong(errorObject: ErrorObject?) {
        if (NavigationHelper.notExcluded(mFragments.getTopOrPendingFragment(), NavigationHelper.EXCLUDED_TO_SHOW_SOMETHING_WENT_WRONG)) {
            val data = SomethingWentWrongInitData()
            data.hideNavigation = mUserController.getCurrentUser() == null
            data.type = SomethingWentWrongInitData.Type.DEFAULT
            if (errorObject != null) {
                // Copies the four server error fields onto the screen data.
                data.errorCode = errorObject.code
                data.errorDescription = errorObject.message
                data.errorStackTrace = errorObject.stacktrace
                data.errorType = errorObject.error_type
            }
            showSomethingWentWrong(data)
        }
    }

    // Final gate for every variant: the connection must allow the action, and the top or pending
    // fragment must not be excluded. The connection controller must be set.
    override fun showSomethingWentWrong(data: SomethingWentWrongInitData) {
        val topOrPendingFragment = mFragments.getTopOrPendingFragment()
        if (mConnectionController!!.checkIsActionAvailable() && NavigationHelper.notExcluded(
                topOrPendingFragment, NavigationHelper.EXCLUDED_TO_SHOW_SOMETHING_WENT_WRONG)) {
            showScreen(data, SomethingWentWrongScreen::class.java)
        }
    }

    // Opens the support phones without the pincode check that showSupportPhones applies.
    override fun showSupportPhonesForced(data: SupportPhonesInitData) {
        showScreen(data, SupportPhonesScreen::class.java)
    }

    // Every popup built with PopupConstructorInitData.create and a popup type opens through here,
    // with showScreen's repeat check.
    override fun showPopup(data: PopupConstructorInitData) {
        showScreen(data, PopupConstructorScreen::class.java)
    }

    override fun isInProfile(): Boolean {
        // Matches both profile screen classes, since showBaseScreen can pick either depending on
        // the compose toggle.
        val fragmentClass = FragmentsTransitionManager.getFragmentClass(getCurrentFragment())
        return fragmentClass === ProfileComposeScreen::class.java || fragmentClass === ProfileScreen::class.java
    }

    // Asks the manager to remove the player fragment, wrapped in runInTransactionNow.
    // closeCurrentFragment uses runInTransaction instead.
    override fun closePlayerFragment() {
        val closePlayer = Runnable { mFragments.removePlayerFragment() }
        mFragments.runOnUiWhileAlive { mFragments.runInTransactionNow(closePlayer) }
    }

    // The title and link come from string resources and open as an agreement-style HTML text
    // screen.
    override fun showAboutReferralProgram() {
        val title = mContext.getString(R.string.about_referral_program)
        val link = mContext.getString(R.string.link_about_referral_program)
        showHtmlTextScreen(HtmlTextInitData.createAgreement(title, link))
    }

    override fun isInDeviceLimit(): Boolean {
        return FragmentsTransitionManager.getFragmentClass(getCurrentFragment()) === DeviceLimiterScreen::class.java
    }

    override fun isInTvPlayer(): Boolean {
        return FragmentsTransitionManager.getFragmentClass(mFragments.mFragmentStack.getCurrent()) === TvChannelPlayerScreen::class.java
    }

    override fun closeCurrentFragmentWithPrevious() {
        mFragments.runOnUiWhileAlive { mFragments.closeCurrentFragmentWithPrevious() }
    }

    /** Stack index and depth popupTo returns to; -1 while no return place is set. */
    private var mReturnStackIndex = -1
    // Number of fragments popupTo keeps: it closes the stack size minus this many. Example:
    // recorded as 3 with the stack now at 5, popupTo closes 2.
    private var mReturnStackSize = 0

    // Records the current tab and its depth, so a later popupTo closes everything opened above the
    // current fragment and leaves it showing. A later set call overwrites an earlier one.
    override fun setReturnCurrentFragment() {
        val stack = mFragments.mFragmentStack
        mReturnStackIndex = stack.getCurrentStackIndex()
        mReturnStackSize = stack.getStackSize(mReturnStackIndex)
    }

    /** Position (from the bottom) of the topmost fragment of that class in the current stack, -1 if none. */
    private fun lastIndexInCurrentStack(fragmentClass: Class<*>): Int {
        val stack = mFragments.mFragmentStack
        val fragments = stack.getAllInStack(stack.getCurrentStackIndex())
        // Matches either the screen class behind a factory-built screen or the plain Java class,
        // so both phone screens and TV fragments are found; null entries are skipped. Example:
        // [Main, Chat, Card, Chat] searched for ChatScreen gives 3.
        return fragments.indexOfLast { it != null && (FragmentsTransitionManager.getFragmentClass(it) == fragmentClass || it.javaClass == fragmentClass) }
    }

    // Makes the topmost fragment of that class the return place: position p gives a kept depth of
    // p + 1. Example: [A, B, C, D] with B's class gives 2, so popupTo later closes C and D. If no
    // such fragment is in the stack, the earlier return place stays as it was.
    override fun setCurrentReturnFragment(fragmentClass: Class<*>) {
        val position = lastIndexInCurrentStack(fragmentClass)
        if (position >= 0) {
            mReturnStackIndex = mFragments.mFragmentStack.getCurrentStackIndex()
            mReturnStackSize = position + 1
        }
    }

    // Looks only in the current tab's stack, not in the other tabs.
    override fun hasFragment(fragmentClass: Class<*>): Boolean = lastIndexInCurrentStack(fragmentClass) >= 0

    // Opens an already built fragment with no repeat check, unlike showScreen. All the TV
    // fragments below come through here.
    override fun showFragment(fragment: Fragment) {
        mFragments.runOnUiWhileAlive { mFragments.openFragment(fragment) }
    }

    // The three card-billing overloads differ only in what is bought: content, a collection, or a
    // bare purchase option.
    override fun showCardBillingFragment(content: IContent?, purchaseOption: PurchaseOption, paymentOption: PaymentOption?) {
        showFragment(CardBillingFragment.newInstance(content, purchaseOption, paymentOption))
    }

    override fun showCardBillingFragment(collectionInfo: CollectionInfo, purchaseOption: PurchaseOption, paymentOption: PaymentOption?) {
        showFragment(CardBillingFragment.newInstance(collectionInfo, purchaseOption, paymentOption))
    }

    override fun showCardBillingFragment(purchaseOption: PurchaseOption, paymentOption: PaymentOption?) {
        showFragment(CardBillingFragment.newInstance(paymentOption, purchaseOption))
    }

    override fun showFinishPurchaseFragment(purchaseOption: PurchaseOption?, content: IContent?, wasPurchased: Boolean) {
        // Without a payment option the factory gets null in that slot. The overload picked at
        // compile time by the argument types selects the matching factory.
        showFragment(FinishPurchaseFragment.newInstance(purchaseOption, null, content, wasPurchased))
    }

    override fun showFinishPurchaseFragment(purchaseOption: PurchaseOption?, collectionInfo: CollectionInfo?, wasPurchased: Boolean) {
        showFragment(FinishPurchaseFragment.newInstance(purchaseOption, null, collectionInfo, wasPurchased))
    }

    override fun showFinishPurchaseFragment(purchaseOption: PurchaseOption?, paymentOption: PaymentOption?, content: IContent?, wasPurchased: Boolean) {
        showFragment(FinishPurchaseFragment.newInstance(purchaseOption, paymentOption, content, wasPurchased))
    }

    override fun showFinishPurchaseFragment(purchaseOption: PurchaseOption?, paymentOption: PaymentOption?, collectionInfo: CollectionInfo?, wasPurchased: Boolean) {
        showFragment(FinishPurchaseFragment.newInstance(purchaseOption, paymentOption, collectionInfo, wasPurchased))
    }

    override fun showFinishPurchaseFragment(purchaseOption: PurchaseOption?, paymentOption: PaymentOption?, purchase: IviPurchase?, wasPurchased: Boolean) {
        showFragment(FinishPurchaseFragment.newInstance(purchaseOption, paymentOption, purchase, wasPurchased))
    }

    // The error code and message go to the same fragment, which receives both content and
    // collection; either may be null.
    override fun showFinishPurchaseError(purchaseOption: PurchaseOption?, content: IContent?, collectionInfo: CollectionInfo?, error: Int, errorMessage: String?) {
        showFragment(FinishPurchaseFragment.newInstance(purchaseOption, content, collectionInfo, error, errorMessage))
    }

    override fun showAudioPlayer(data: AudioPlayerInitData) {
        showScreen(data, AudioPlayerScreen::class.java)
    }

    override fun showAudioPlayerError(data: AudioPlayerErrorInitData) {
        showScreen(data, AudioPlayerErrorScreen::class.java)
    }

    override fun showVerticalSeriesPlayer(data: VerticalSeriesPlayerInitData) {
        showScreen(data, VerticalSeriesPlayerScreen::class.java)
    }

    override fun showVerticalSeries() {
        showScreen(VerticalSeriesInitData(), VerticalSeriesScreen::class.java)
    }

    override fun showYandexLoginResult(data: YandexLoginResultInitData) {
        showScreen(data, YandexLoginResultScreen::class.java)
    }

    override fun showSubscriptionRenewResult(data: SubscriptionRenewResultInitData) {
        showScreen(data, SubscriptionRenewResultScreen::class.java)
    }

    override fun showSecretActivationResult(data: SecretActivationResultInitData) {
        showScreen(data, SecretActivationResultScreen::class.java)
    }

    override fun showChooseSubscriptionOption(data: ChooseSubscriptionOptionInitData) {
        showScreen(data, ChooseSubscriptionOptionScreen::class.java)
    }

    override fun showChoosePaymentMethod(data: ChoosePaymentMethodInitData) {
        showScreen(data, ChoosePaymentMethodScreen::class.java)
    }

    override fun showHydra(data: HydraScreenInitData) {
        showScreen(data, HydraScreen::class.java)
    }

    override fun showShareContent(data: ShareContentScreenInitData) {
        showScreen(data, ShareContentScreen::class.java)
    }

    override fun showUserSettingsResultScreen(data: UserSettingsResultInitData) {
        showScreen(data, UserSettingsResultScreen::class.java)
    }

    override fun showSberpayBillingScreen(data: SberpayBillingInitData) {
        showScreen(data, SberpayBillingScreen::class.java)
    }

    override fun showForceRenewResult(data: ForceRenewResultInitData) {
        showScreen(data, ForceRenewResultScreen::class.java)
    }

    override fun openDrmNotSupported(data: DrmNotSupportedInitData) {
        showScreen(data, PopupDrmNotSupportedScreen::class.java)
    }

    override fun showUpdateFirmwareScreen(data: UpdateFirmwareScreenInitData) {
        showScreen(data, PopupUpdateFirmwareScreen::class.java)
    }

    override fun showPopUpScreen(data: SettingsSavedInitData) {
        showScreen(data, PopupSettingsSavedScreen::class.java)
    }

    override fun showPopUpScreen(data: PopupProfileActionResultInitData) {
        showScreen(data, PopupProfileActionResultScreen::class.java)
    }

    override fun showProblemCategoriesScreenForced() {
        showScreen(ScreenInitData(), ProblemCategoriesScreen::class.java)
    }

    override fun showActivateCertificate(data: ActivateCertificateInitData) {
        showFragment(ActivateCertificateFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_CERTIFICATE", data.certificate)
                putInt("KEY_CAMPAIGN_ID", data.campaignId)
                putBoolean("KEY_AUTO", data.isAutoActivate)
            }
        })
    }

    override fun showSubscriptionManagement(subscriptionId: Int) {
        showFragment(ManagingSubscriptionFragment.newInstance(subscriptionId))
    }

    override fun showTrialNotAvailableScreen(action: String, subscriptionId: Int) {
        // The factory takes the id first and the action second, the reverse of this method's
        // parameters.
        showFragment(TrialNotAvailableFragment.newInstance(subscriptionId, action))
    }

    // Leaves only the root of the current tab: a stack of size n closes the current fragment and n
    // - 2 below it. Example: [Main, A, B, C] has size 4, so closeCurrentFragmentWithNPrevious(2)
    // closes C, B and A. A stack of one does nothing.
    override fun popupToRoot() {
        val stack = mFragments.mFragmentStack
        val size = stack.getStackSize(stack.getCurrentStackIndex())
        if (size > 1) {
            closeCurrentFragmentWithNPrevious(size - 2)
        }
    }

    override fun showBundleScreen(collectionId: Int) {
        showFragment(BundlesFragment.newInstance(collectionId))
    }

    override fun showVerticalSeriesLanguageSelect(data: VerticalSeriesPlayerLanguageInitData) {
        showScreen(data, VerticalSeriesPlayerLanguageScreen::class.java)
    }

    // A null name falls back to the query, so the screen has a name whenever a query is given.
    override fun openSearchScreen(query: String?, name: String?) {
        val data = SemanticSearchScreenInitData()
        data.semanticQuery = query
        data.semanticName = name ?: query
        showScreen(data, SemanticSearchScreen::class.java)
    }

    // The TV search results are the pages screen of type 3 (search) for the query.
    override fun showSearchResultScreen(query: String?, isVoiceSearch: Boolean) {
        showFragment(SearchFullFragment().apply {
            arguments = Bundle().apply {
                putInt("key_page_type", 3)
                putString("key_query", query)
                putBoolean("key_voice_search", isVoiceSearch)
            }
        })
    }

    // The filters screen of type 2 (full) shows the values of one filter type.
    override fun showFullFiltersFragment(filter: Filter, type: FilterType, collectionInfo: CollectionInfo?) {
        showFragment(FiltersFragment().apply {
            arguments = Bundle().apply {
                putInt("key_screen_type", 2)
                // The filter type is stored as its enum ordinal, so reordering FilterType changes
                // the value stored here.
                putInt("key_filter_type", type.ordinal)
                TvPersistCache.writeToArgs(filter, this, Filter::class.java, "key_filter")
                // The collection is written only when present, so the key is absent for a filter
                // outside a collection.
                if (collectionInfo != null) TvPersistCache.writeToArgs(collectionInfo, this, CollectionInfo::class.java, "key_collection")
            }
        })
    }

    // Checks the top or pending fragment, so a full audio player that is still being opened also
    // counts.
    override fun shouldKeepAudioPlayerRunning(): Boolean =
        NavigationHelper.getClass(mFragments.getTopOrPendingFragment()) === AudioPlayerScreen::class.java

    // Not over a video player, nor over the full audio player it would duplicate.
    override fun audioMiniPlayerAllowed(): Boolean = !isInPlayer() && !shouldKeepAudioPlayerRunning()

    // The TV sign-in screens read their sign-in context from their arguments.
    private fun showTvAuthFragment(fragment: Fragment, authContext: AuthContext?) {
        // The bundle is always set, and stays empty when no sign-in context is given.
        val args = Bundle()
        if (authContext != null) BaseAuthFragment.writeContextToArgs(args, authContext)
        fragment.arguments = args
        showFragment(fragment)
    }

    override fun showAuthFragment(authContext: AuthContext?, directLogin: Boolean) {
        // directLogin opens the login form itself; otherwise the choice of sign-in method comes
        // first.
        showTvAuthFragment(if (directLogin) AuthLoginFragment() else AuthMethodFragment(), authContext)
    }

    override fun showAuthCodeFragment(authContext: AuthContext?) {
        showTvAuthFragment(AuthCodeFragment(), authContext)
    }

    override fun showAuthPasswordFragment(authContext: AuthContext?) {
        showTvAuthFragment(AuthPasswordFragment(), authContext)
    }

    override fun showPhoneCodeFragment(authContext: AuthContext?) {
        showTvAuthFragment(AuthPhoneFragment(), authContext)
    }

    override fun showEmailOTPFragment(authContext: AuthContext?) {
        showTvAuthFragment(EmailOtpFragment(), authContext)
    }

    override fun showRegisterFragment(authContext: AuthContext?) {
        showTvAuthFragment(AuthRegisterFragment(), authContext)
    }

    override fun showPolicyRegisterFragment(authContext: AuthContext?) {
        showTvAuthFragment(AuthPolicyFragment(), authContext)
    }

    override fun showRegisterSuccessFragment(authContext: AuthContext?) {
        showTvAuthFragment(AuthSuccessFragment(), authContext)
    }

    override fun showChoosePaymentFragment(content: IContent, productIdentifier: String?, unused: Boolean) {
        // The trailing flag only tells this overload apart from the others and is not passed on.
        // The factory takes the product identifier before the content.
        showFragment(ChoosePaymentFragment.newInstance(productIdentifier, content))
    }

    override fun showChoosePaymentFragment(collectionInfo: CollectionInfo, productIdentifier: String?) {
        showFragment(ChoosePaymentFragment.newInstance(collectionInfo, productIdentifier))
    }

    override fun showChoosePaymentFragment(subscriptionId: Int, productIdentifier: String?, unused: Boolean) {
        showFragment(ChoosePaymentFragment.newInstance(subscriptionId, productIdentifier))
    }

    override fun showChoosePaymentFragment(subscriptionId: Int, changeCard: Boolean, unused: Boolean) {
        // changeCard is passed on, the last flag is not.
        showFragment(ChoosePaymentFragment.newInstance(subscriptionId, changeCard))
    }

    override fun showGenreFragment(filter: Filter?) {
        val fragment = GenreFragment()
        // A null filter is written under GenreFragment.KEY_GENRE as well, so the fragment's
        // arguments are always set.
        fragment.arguments = Bundle().apply { TvPersistCache.writeToArgs(filter, this, Filter::class.java, GenreFragment.KEY_GENRE) }
        showFragment(fragment)
    }

    override fun showFiltersFragment(collectionInfo: CollectionInfo?, filter: Filter) {
        showFragment(FiltersFragment.newInstance(filter, collectionInfo))
    }

    override fun showChooseAge(data: ChildSettingsData?) {
        // Both child settings screens get the same kind of bundle from childDataArgs, even when
        // the data is null.
        showFragment(ChooseAgeFragment().apply { arguments = childDataArgs(data) })
    }

    override fun showChooseGender(data: ChildSettingsData?) {
        showFragment(ChooseGenderFragment().apply { arguments = childDataArgs(data) })
    }

    // The child profile screens read the child's data under "key_child_data".
    private fun childDataArgs(data: ChildSettingsData?) =
        Bundle().apply { TvPersistCache.writeToArgs(data, this, ChildSettingsData::class.java, "key_child_data") }

    override fun showEditProfileNickScreen(profile: Profile?) {
        showFragment(EditProfileNickFragment().apply {
            // A null profile is written too; the arguments are always set.
            arguments = Bundle().apply { TvPersistCache.writeToArgs(profile, this, Profile::class.java, "key_profile") }
        })
    }

    override fun showCreateProfileScreenResult(screenType: Int, errorMessage: String?, isChild: Boolean) {
        showFragment(ProfileResultFragment().apply {
            arguments = Bundle().apply {
                putInt("screen_type", screenType)
                // has_error depends only on the message: null means no error, and any string, even
                // an empty one, means an error.
                putBoolean("has_error", errorMessage != null)
                putString("error_message", errorMessage)
                putBoolean("is_child", isChild)
            }
        })
    }

    override fun showDeviceInfo() {
        showFragment(DeviceInfoFragment())
    }

    override fun showAddCardFragment(url: String?) {
        // The url may be null and is stored unchanged.
        showFragment(AddCertificateCardFragment().apply { arguments = Bundle().apply { putString("url", url) } })
    }

    override fun showLandingFragment(authContext: AuthContext?) {
        showFragment(LandingFragment.newInstance(authContext))
    }

    override fun showBuyContentFragment(content: IContent?) {
        showFragment(BuyContentStepFragment.create(content))
    }

    // The guided steps read the app version and its info from their arguments.
    override fun showBuyIviPlusFragment(from: GrootConstants.From, posterUrl: String?, title: String?, description: String?, content: IContent?) {
        // Nothing opens until the version provider calls back. The step fragment is built inside
        // the callback from both version values.
        mVersionProvider.withVersion { appVersion, versionInfo ->
            showFragment(BuyIviPlusStepFragment.create(appVersion, versionInfo, from, posterUrl, title, description, content))
        }
    }

    override fun showChooseCardFragment(content: IContent?, purchaseOption: PurchaseOption?) {
        showFragment(ChooseCardGuideStepFragment.newInstance(content, purchaseOption))
    }

    override fun showChooseCardFragment(collectionInfo: CollectionInfo?, purchaseOption: PurchaseOption?) {
        showFragment(ChooseCardGuideStepFragment.newInstance(collectionInfo, purchaseOption))
    }

    override fun showChooseCardFragment(purchaseOption: PurchaseOption?, isPaywall: Boolean) {
        showFragment(ChooseCardGuideStepFragment.newInstance(purchaseOption, isPaywall))
    }

    override fun showPayBySmsFragment(purchaseOption: PurchaseOption?, content: IContent?) {
        showFragment(PayBySmsFragment.create(purchaseOption, content))
    }

    override fun showPayBySmsFragment(purchaseOption: PurchaseOption?, collectionInfo: CollectionInfo?) {
        showFragment(PayBySmsFragment.create(purchaseOption, collectionInfo))
    }

    override fun showPayBySmsFragment(purchaseOption: PurchaseOption?) {
        showFragment(PayBySmsFragment.create(purchaseOption))
    }

    override fun showAwaitSmsPaymentFragment(content: IContent?, collectionInfo: CollectionInfo?, phoneNumber: String?,
                                             purchaseOption: PurchaseOption?, purchase: BillingPurchase?) {
        // The factory takes the purchase option first, unlike this method's parameter order.
        showFragment(AwaitSmsPaymentFragment.create(purchaseOption, content, collectionInfo, phoneNumber, purchase))
    }

    override fun showPaymentBySmsErrorFragment(purchaseOption: PurchaseOption?) {
        showFragment(PaymentBySmsErrorFragment.newInstance(purchaseOption))
    }

    // The TV profile's "report a problem" (MyIviPresenterImpl): the report step, whose sending opens the success step.
    override fun showReportAProblemPage() {
        // Like the buy step, the report step opens only after the version provider calls back, and
        // so does the success step below.
        mVersionProvider.withVersion { appVersion, versionInfo ->
            showFragment(ReportProblemFragment.create(appVersion, versionInfo))
        }
    }

    override fun showReportProblemSuccessFragment() {
        mVersionProvider.withVersion { appVersion, versionInfo ->
            showFragment(ReportProblemSuccessFragment.create(appVersion, versionInfo))
        }
    }

    override fun showSearchPresetScreen(presetType: Int) {
        showFragment(SearchPresetsFragment.newInstance(presetType))
    }

    /** Closes the fragments above the topmost one of those classes in the current stack (and it too when inclusive); returns false when none is there. */
    private fun closeDownTo(inclusive: Boolean, vararg fragmentClasses: Class<*>): Boolean {
        // maxOf picks the topmost match across all the given classes, with -1 meaning none. Every
        // caller passes at least one class, which maxOf needs.
        val position = fragmentClasses.maxOf { lastIndexInCurrentStack(it) }
        if (position < 0) return false
        val stack = mFragments.mFragmentStack
        // Counts the fragments above the match, plus the match itself when inclusive. Example: in
        // a stack of 5 with the match at position 2, that is 3 inclusive or 2 exclusive. The close
        // call takes this count minus the current fragment, so 2 or 1 previous.
        val toClose = stack.getStackSize(stack.getCurrentStackIndex()) - position - (if (inclusive) 0 else 1)
        // A match already on top with inclusive false gives 0 and nothing closes, yet the result
        // is still true.
        if (toClose > 0) closeCurrentFragmentWithNPrevious(toClose - 1)
        return true
    }

    override fun popupUnsubscribeFragment() {
        // Closes the unsubscribe step and everything above it. When there is none in the stack,
        // only the current fragment closes.
        if (!closeDownTo(true, UnsubscribeStepFragment::class.java)) closeCurrentFragment()
    }

    // The TV main menu is the activity's browse fragment (a platform fragment).
    override fun removeLandingPage(isAuthorization: Boolean, reselectMainPage: Boolean) {
        // Every MasterDetailsFragment held by the platform fragment manager is told; with none
        // there, nothing happens. The platform manager accessor is deprecated, hence the
        // suppression.
        @Suppress("DEPRECATION")
        mActivity!!.fragmentManager.fragments.filterIsInstance<MasterDetailsFragment>()
            .forEach { it.removeLandingPage(isAuthorization, reselectMainPage) }
    }

    override fun popToChoosePaymentFragment() {
        // Stops at whichever of the three choose-payment classes sits highest and keeps that
        // screen on top (inclusive false). With none in the stack, only the current fragment
        // closes.
        if (!closeDownTo(false, ChoosePaymentStepFragment::class.java, ChoosePaymentFragment::class.java,
                ru.valvonex.client.tv.redesign.ui.fragment.billing.ChoosePaymentFragment::class.java)) {
            closeCurrentFragment()
        }
    }

    override fun showFinishPurchaseFragment(purchaseOption: PurchaseOption?, oldSubscription: IviPurchase?, newSubscription: IviPurchase?, wasPurchased: Boolean) {
        showFragment(ru.valvonex.client.tv.redesign.ui.fragment.billing.FinishPurchaseFragment.newInstance(purchaseOption, oldSubscription, newSubscription, wasPurchased))
    }

    override fun showChoosePaymentFragment(content: IContent, purchaseOption: PurchaseOption?) {
        showFragment(ChoosePaymentStepFragment.create(content, purchaseOption))
    }

    override fun showChoosePaymentFragment(productIdentifier: String?) {
        showFragment(ru.valvonex.client.tv.redesign.ui.fragment.billing.ChoosePaymentFragment.newInstance(productIdentifier))
    }

    override fun showChoosePaymentFragment() {
        showFragment(ru.valvonex.client.tv.redesign.ui.fragment.billing.ChoosePaymentFragment.newInstance())
    }

    override fun showGenreFragment(filter: Filter?, saveFilter: Boolean) {
        showFragment(ru.valvonex.client.tv.redesign.ui.fragment.genre.GenreFragment.newInstance(filter, saveFilter))
    }

    override fun showFullFiltersFragment(filter: Filter?, filtersList: List<FiltersListModel>?) {
        showFragment(ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersFragment.newInstanceFull(filter, filtersList))
    }

    override fun showAudioContents(data: ru.valvonex.models.screen.initdata.AudioTableOfContentsInitData) {
        showScreen(data, ru.valvonex.client.screensimpl.audiotableofcontents.AudioTableOfContentsScreen::class.java)
    }

    override fun showBlockingTimerPopup() {
        showScreen(TimerInitData(), ru.valvonex.client.screensimpl.timerpopup.TimerPopupScreen::class.java)
    }

    override fun showOnBoardingUpdateScreen() {
        showScreen(ru.valvonex.models.screen.initdata.OnBoardingUpdateScreenInitData(), ru.valvonex.client.screensimpl.screenonboardingupdate.OnBoardingUpdateScreen::class.java)
    }

    override fun isInPlayerError(): Boolean =
        NavigationHelper.getClass(mFragments.getTopOrPendingFragment()) === PlayerErrorsScreen::class.java

    override fun showPlayerPaywall(data: ru.valvonex.models.screen.initdata.PlayerPaywallInitData) {
        showScreen(data, ru.valvonex.client.player.endscreen.paywall.PlayerPaywallBottomSheet::class.java)
    }

    // True for any of the three overlay screen variants that the show methods further down open.
    override fun isCurrentScreenSvpk(): Boolean =
        NavigationHelper.getClass(getCurrentFragment()).let {
            it === SuperVpkScreen::class.java || it === SuperVpkModernScreen::class.java || it === SuperVpkStoriesScreen::class.java
        }

    override fun isCurrentScreenUnsubscribeSvpkPoll(): Boolean =
        NavigationHelper.getClass(getCurrentFragment()) === UnsubscribeSvpkPollScreen::class.java

    override fun showPersonFragment(personId: Int) {
        showFragment(ru.valvonex.client.tv.redesign.ui.fragment.person.PersonFragment.newInstance(personId))
    }

    override fun showPaymentCredentialsFragment(type: Int) {
        // As StatementFragment.newInstance builds it (that factory is typed as a platform fragment).
        showFragment(StatementFragment().apply { arguments = Bundle().apply { putInt("type", type) } })
    }

    // The filters screen of type 3 (sort) gives the sort order of the filter.
    override fun showSortPage(collectionInfo: CollectionInfo?, filter: Filter) {
        showFragment(FiltersFragment().apply {
            arguments = Bundle().apply {
                putInt("key_screen_type", 3)
                TvPersistCache.writeToArgs(filter, this, Filter::class.java, "key_filter")
                if (collectionInfo != null) TvPersistCache.writeToArgs(collectionInfo, this, CollectionInfo::class.java, "key_collection")
            }
        })
    }

    override fun showPaymentContentResult(data: PaymentContentResultInitData) {
        showScreen(data, PaymentContentResultScreen::class.java)
    }

    override fun showPaymentSubscriptionResult(data: PaymentSubscriptionResultInitData) {
        showScreen(data, PaymentSubscriptionResultScreen::class.java)
    }

    override fun showRecommendationRateScreen(data: RecommendationRateScreenInitData) {
        showScreen(data, RecommendationRateScreen::class.java)
    }

    // Searches the whole current stack, not only its top: any PlayerFragment, or a TV channel
    // player screen found by class.
    override fun hasPlayerFragment(): Boolean {
        val stack = mFragments.mFragmentStack
        return stack.getAllInStack(stack.getCurrentStackIndex()).any { it is PlayerFragment }
                || lastIndexInCurrentStack(TvChannelPlayerScreen::class.java) >= 0
    }

    override fun setReturnPreviousFragment() {
        // Records the current fragment's place, then lowers the kept depth by one, so popupTo also
        // closes the current fragment. Example: current depth 3 gives kept depth 2; at depth 5,
        // popupTo closes 3.
        setReturnCurrentFragment()
        mReturnStackSize -= 1
    }

    /**
     * Closes what was opened above the return place in its stack; without one (or in another
     * stack) only the current fragment is closed. The return place is used once.
     */
    override fun popupTo() {
        val stack = mFragments.mFragmentStack
        val currentIndex = stack.getCurrentStackIndex()
        // In another tab, or with none recorded (-1), only one fragment closes. Example: kept
        // depth 2 with the tab at depth 5 gives 3 to close, passed on as 2 previous. A stack that
        // shrank below the kept depth gives 0 or less, and nothing closes.
        val toClose = if (currentIndex == mReturnStackIndex) stack.getStackSize(currentIndex) - mReturnStackSize else 1
        // Cleared before the close is requested, so a second popupTo without a new set call closes
        // just one fragment.
        mReturnStackIndex = -1
        if (toClose > 0) {
            closeCurrentFragmentWithNPrevious(toClose - 1)
        }
    }

    override fun closeCurrentFragmentWithNPrevious(previousCount: Int) {
        // previousCount counts the fragments below the current one, so previousCount + 1 fragments
        // close in total.
        mFragments.runOnUiWhileAlive { mFragments.closeCurrentFragmentWithNPrevious(previousCount) }
    }

    override fun closeCurrentFlow(then: Runnable) {
        val stack = mFragments.mFragmentStack
        // Counts the ChatScreen fragments directly below the current one; the first other or null
        // entry stops the count. Example: [Main, Chat, Chat, Pay] becomes [Main, Chat, Chat] after
        // dropLast, which gives 2, so Pay and both chats close.
        val chatSteps = stack.getAllInStack(stack.getCurrentStackIndex()).dropLast(1)
            .takeLastWhile { it != null && FragmentsTransitionManager.getFragmentClass(it) == ChatScreen::class.java }.size
        // With no chats below, 0 is passed and only the current fragment closes.
        closeCurrentFragmentWithNPrevious(chatSteps)
        // Runs right after the close request is handed to the manager, on the caller's thread.
        then.run()
    }

    override fun closeCurrentFragment() {
        val closeCurrent = Runnable { mFragments.closeCurrentFragment() }
        mFragments.runOnUiWhileAlive { mFragments.runInTransaction(closeCurrent) }
    }

    // Replaces the root of one tab's stack. Stack indexes equal UiKitTabBar.Item ordinals, as
    // putFragmentNotInBackStack and isFlowStackIndex show, and indexes 0 to 4 each have a screen
    // class here. Null init data is replaced by a default for that tab, and allowLenta matters
    // only for tab 0.
    fun showBaseScreen(stackIndex: Int, initData: ScreenInitData?, isVpnForbidden: Boolean, allowLenta: Boolean) {
        // The alternative main screen needs the lenta_android test at value 2 or 3 and allowLenta
        // true. In this class only showMainPage passes true, so other callers get
        // getMainScreenCls(false).
        val isLentaEnabled = (mAbTestsManager.mCore.isAbTestContains("lenta_android", "2")
                || mAbTestsManager.mCore.isAbTestContains("lenta_android", "3")) && allowLenta
        var data = initData
        if (data == null) {
            // Defaults per tab: main data, search data without tabs, flow or popup data for tab 2
            // depending on isVpnForbidden, and plain ScreenInitData for every other index.
            // Example: showFavouriteScreen passes 3 and null, which gives ScreenInitData with
            // FavouriteScreen.
            data = when (stackIndex) {
                0 -> MainScreenInitData(false, false)
                1 -> {
                    val searchData = SearchCatalogScreenInitData()
                    searchData.needTabs = false
                    searchData
                }
                2 -> if (isVpnForbidden) PopupScreenInitData() else FlowScreenInitData()
                else -> ScreenInitData()
            }
        }
        // The class follows the same index. Tab 0 depends on the test, and tabs 1 and 4 on compose
        // toggles read at call time.
        val mainScreenCls: Class<*> = when (stackIndex) {
            0 -> NavigationHelper.getMainScreenCls(isLentaEnabled)
            1 -> if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_SEARCH_SCREEN.isOn) LiveSearchScreen::class.java else LiveSearchCatalogScreen::class.java
            2 -> if (isVpnForbidden) FlowVpnForbiddenScreen::class.java else FlowScreen::class.java
            3 -> FavouriteScreen::class.java
            4 -> if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_PROFILE_SCREEN.isOn) ProfileComposeScreen::class.java else ProfileScreen::class.java
            else -> {
                // An index outside 0 to 4 is reported through Assert.fail. If that returns, the
                // main screen class opens with the plain ScreenInitData the data default chose.
                // Example: index 7 gives ScreenInitData with the main screen.
                Assert.fail()
                NavigationHelper.getMainScreenCls(isLentaEnabled)
            }
        }
        val fragment = mScreenFragmentFactory.create(data, mainScreenCls)
        val fragments = mFragments
        // Set on the caller's thread before the root replacement is posted, so the pending top
        // already holds the new root while the replacement waits.
        fragments.mPendingFragmentsTop.set(fragment)
        // The replacement runs inside the manager's transaction runner, itself posted through
        // runOnUiWhileAlive.
        val replaceRoot = Runnable { fragments.replaceStackRoot(stackIndex, fragment) }
        fragments.runOnUiWhileAlive { fragments.runInTransaction(replaceRoot) }
    }

    override fun showBaseScreen() {
        // Rebuilds the current tab's root with the default data and without the alternative main
        // screen.
        showBaseScreen(getCurrentFragmentStackIndex(), null, false, false)
    }

    // The child's main page goes to the main tab (the main screen shows PageId.MainChild for the
    // active child profile), the user settings to the profile tab; each replaces its tab's stack.
    override fun putFragmentNotInBackStack(data: ScreenInitData) {
        when (data) {
            is ChildMainInitData -> showBaseScreen(UiKitTabBar.Item.MY_IVI.ordinal, MainScreenInitData(false, false), false, false)
            is UserSettingsSourceInitData -> showBaseScreen(UiKitTabBar.Item.PROFILE.ordinal, data, false, false)
            else -> Assert.fail("no tab for $data")
        }
    }

    override fun showCatalog() {
        // The compose catalog needs no tab flag; the older catalog gets needTabs true.
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_CATALOG_SCREEN.isOn) {
            showScreen(CatalogScreenInitData(), CatalogScreen::class.java)
        } else {
            val data = SearchCatalogScreenInitData()
            data.needTabs = true
            showScreen(data, LiveSearchCatalogScreen::class.java)
        }
    }

    override fun showCatalog(categoryId: Int?) {
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_CATALOG_SCREEN.isOn) {
            val data = CatalogScreenInitData()
            // The compose path turns a null id into -1. The older path needs a non-null id, as the
            // !! below requires.
            data.categoryId = categoryId ?: -1
            showScreen(data, CatalogScreen::class.java)
        } else {
            val data = SearchCatalogScreenInitData()
            data.needTabs = true
            data.categoryId = categoryId!!
            showScreen(data, LiveSearchCatalogScreen::class.java)
        }
    }

    override fun showCatalogScreenNotInTab() {
        val data = SearchCatalogScreenInitData()
        data.needTabs = true
        // Chooses by COMPOSE_SEARCH_SCREEN, not COMPOSE_CATALOG_SCREEN, and gives both classes the
        // search-catalog data with tabs.
        showScreen(data,
            if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_SEARCH_SCREEN.isOn) LiveSearchScreen::class.java else LiveSearchCatalogScreen::class.java)
    }

    override fun closeCurrentOrPlayer(isNeedClosePlayer: Boolean) {
        // true closes the current fragment through closeCurrentFragment; false removes the player
        // fragment through closePlayerFragment.
        if (isNeedClosePlayer) {
            closeCurrentFragment()
        } else {
            closePlayerFragment()
        }
    }

    override fun playTrailer(content: IContent, id: Int, startTime: Int) {
        openPlayer(Bundle().apply {
            VideoPlayerUtils.writeContentAndVideoToArgs(this, Video(content))
            putInt("trailer_id", id)
            putBoolean("show_splash", true)
            // Continue-watch is on only for a positive start. Example: 0 gives start 0 without it,
            // and 120 gives start 120 with it.
            BasePlaybackFlowController.saveStartTimeAndContinueWatch(this, startTime, startTime > 0)
        }, true)
    }

    // Only screens implementing CommonFragmentContract reload; any other current fragment is left
    // as it is.
    override fun reloadCurrentPage() {
        val currentFragment = getCurrentFragment()
        if (currentFragment is CommonFragmentContract) {
            currentFragment.reload()
        }
    }

    override fun showCaptchaScreen(isDraggable: Boolean) {
        // A second captcha request while one is open reloads the current page instead of stacking
        // another captcha. The flag is set before the open is posted, so a quick second call
        // already sees it.
        if (mIsCaptchaScreenOpened) {
            reloadCurrentPage()
        } else {
            mIsCaptchaScreenOpened = true
            // isDraggable travels inside the captcha data, which is part of showScreen's repeat
            // check.
            showScreen(CaptchaInitData(isDraggable), CaptchaScreen::class.java)
        }
    }

    override fun closeCaptchaScreen() {
        // Only while the flag is set: it clears the flag and closes whatever fragment is current
        // at that point.
        if (mIsCaptchaScreenOpened) {
            mIsCaptchaScreenOpened = false
            closeCurrentFragment()
        }
    }

    override fun showDebugSettings() {
        mFragments.runOnUiWhileAlive { mFragments.openDebugSettings() }
    }

    override fun showMainPage() {
        // Same as the two-flag overload with no tabs and no search.
        showMainPage(false, false)
    }

    fun onBackPressedInner() {
        // Claims the back-press slot with compareAndSet. A press that arrives while the slot is
        // held is queued in mPendingTransactions and replayed as a fresh call. This method never
        // sets the flag back to false itself.
        if (mFragments.mIsProcessingTransaction.compareAndSet(false, true)) {
            // A transaction already marked in process swallows the press; only the manager's
            // pending queue is checked.
            if (mFragments.mFragmentTransactionInProcess) {
                mFragments.checkPendingTransactions()
                return
            }
            with(mFragments) {
                // Marks a transaction in process and posts the enabler runnable 110 ms later.
                // While the mark is set, later presses stop at the check above.
                mFragmentTransactionInProcess = true
                mRunnablesHandler.postDelayed(mFragmentTransactionEnablerRunnable, 110L)
            }
            // A screen that does not handle back is popped at once when the stack can pop. A
            // BackPressHandler on top is asked first, below.
            if (getCurrentFragment() !is BackPressHandler && mFragments.mFragmentStack.canPopStack()) {
                mFragments.popBackStackNTimes(1)
                return
            }
            val currentFragment = getCurrentFragment()
            // Order: a BackPressHandler that consumes the press, else a pop, else, at the stack
            // bottom, an exit on a second press inside the window or the exit prompt.
            if (currentFragment is BackPressHandler && currentFragment.handleBackPressed()) {
                mFragments.checkPendingTransactions()
            } else if (mFragments.mFragmentStack.canPopStack()) {
                mFragments.popBackStackNTimes(1)
            } else if (mCloseAppHandler.hasMessages(MSG_CLOSE_APP)) {
                // The prompt is removed before finishing, if it still shows.
                if (mInformer!!.hasInformer(TAG_INFORMER_BACK_PRESS)) {
                    mInformer!!.removeInformer(TAG_INFORMER_BACK_PRESS)
                }
                // Pops one entry at a time until canPopStack says no, then finish() runs the
                // listeners and finishes the activity.
                while (mFragments.mFragmentStack.canPopStack()) {
                    mFragments.popBackStackNTimes(1)
                }
                // A static flag records that the back press finished the activity.
                StaticConfiguration.CurrentActivityState.sFinishedByBackPressed = true
                finish()
            } else {
                val informer = mInformer
                val builder = InformerModel.Builder(TAG_INFORMER_BACK_PRESS)
                // The back icon is drawn over the two characters "<-" in the close prompt text.
                // The string must contain "<-", because a missing marker gives indexOf -1 and an
                // invalid span range.
                val leftArrowSpan = CenterImageSpan(mActivity!!, R.drawable.icon_back)
                val informerText = mActivity!!.resources.getString(R.string.toast_text_close)
                val spannable = SpannableString(informerText)
                spannable.setSpan(leftArrowSpan,
                    informerText.indexOf("<-"),
                    informerText.indexOf("<-") + 2,
                    0)
                builder.mTitle = spannable
                informer!!.showInformer(builder.build())
                // Opens the window: the next back press at the stack bottom within 3000 ms
                // finishes the activity, unless openBottomTab or the cleaner drop the message
                // first.
                mCloseAppHandler.sendEmptyMessageDelayed(MSG_CLOSE_APP,
                    INFORMER_EXIT_SHOW_TIME_MILLIS.toLong())
                mFragments.checkPendingTransactions()
            }
        } else {
            // Queued as a call to this same method, so the press goes through all the checks again
            // when replayed.
            mFragments.mPendingTransactions.add(Runnable { onBackPressedInner() })
        }
    }

    override fun showUserDevicesScreen() {
        showScreen(UserDevicesInitData(), UserDevicesScreen::class.java)
    }

    override fun showFlowScreen(flowScreenItemQuery: FlowScreenItemQuery) {
        val itemList = ArrayList<FlowScreenItemQuery>()
        itemList.add(flowScreenItemQuery)
        // The query becomes the single item of the flow tab's data, and the tab opens through
        // openBottomTab.
        openBottomTab(UiKitTabBar.Item.FLOW, FlowScreenInitData(itemList))
    }

    // Screen data makes the tab clear its stack and show its base screen anew.
    override fun restartFlow() {
        openBottomTab(UiKitTabBar.Item.FLOW, FlowScreenInitData())
    }

    override fun showModalFlowScreen(items: Array<FlowScreenItemQuery>) {
        // The array is copied into a new list for the flow data.
        val itemList = ArrayList<FlowScreenItemQuery>(listOf(*items))
        val data = FlowScreenInitData(itemList)
        // Opens as a screen over the current stack, marked modal, instead of switching to the flow
        // tab.
        data.isModalFlow = true
        showScreen(data, FlowScreen::class.java)
    }

    override fun showTvPlusScreen() {
        val data = PagesScreenInitData()
        // Always the TvPlus page id; the overload with a page id further down accepts any page.
        data.pageId = PageId.TvPlus.id
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_TV_PLUS_SCREEN.isOn) {
            showScreen(data, TvPlusComposeScreen::class.java)
        } else {
            showScreen(data, TvPlusScreen::class.java)
        }
    }

    override fun showFaqScreen() {
        showScreen(ScreenInitData(), FaqScreen::class.java)
    }

    override fun showHistoryScreen() {
        showScreen(ScreenInitData(), HistoryComposeScreen::class.java)
    }

    override fun showSettingsScreen() {
        showScreen(SettingsInitData(), SettingsScreen::class.java)
    }

    override fun showSubscriptionsManagement() {
        showScreen(ScreenInitData(), SubscriptionsManagementScreen::class.java)
    }

    override fun showPage(pageId: Int): Boolean {
        // Only id 4 is handled, by opening the referral program in one transaction. Every other id
        // returns false, and the caller handles it.
        if (pageId == 4) {
            doInOneTransaction(NavigatorTransaction { _ -> showReferralProgram() })
            return true
        }
        return false
    }

    override fun showReferralProgram() {
        showScreen(ScreenInitData(), ReferralProgramScreen::class.java)
    }

    override fun showPages(pageId: Int) {
        val data = PagesScreenInitData()
        data.pageId = pageId
        showScreen(data, PagesScreen::class.java)
    }

    override fun showReceiptsList() {
        showScreen(ScreenInitData(), ReceiptsListScreen::class.java)
    }

    override fun showWatchLaterScreen() {
        showScreen(ScreenInitData(), WatchLaterComposeScreen::class.java)
    }

    override fun showOnboardingScreen(from: ProfileOnBoardingScreenInitData.From?) {
        showScreen(ProfileOnBoardingScreenInitData().apply { this.from = from }, ProfileOnBoardingScreen::class.java)
    }

    override fun showOnlyWifiDownloadRestriction() {
        showScreen(PopupScreenInitData(), OnlyWifiDownloadRestrictionScreen::class.java)
    }

    override fun showMainScreen() {
        // The main tab with default main data, through the tab switch rather than showBaseScreen.
        openBottomTab(UiKitTabBar.Item.MY_IVI, MainScreenInitData(false, false))
    }

    // Both overloads save whether the flow tab is entered and cancel a pending exit window, so a
    // back press after the switch shows the prompt again. Then they post the tab switch. This one
    // passes null data.
    fun openBottomTab(item: UiKitTabBar.Item) {
        val isFlow = item == UiKitTabBar.Item.FLOW
        mUserSettings.saveIsIntoFlow(isFlow)
        mCloseAppHandler.removeMessages(MSG_CLOSE_APP)
        val fragments = mFragments
        fragments.runOnUiWhileAlive { fragments.openBottomTab(item, null) }
    }

    // The data overload used by showProfileScreen, showFlowScreen, restartFlow and showMainScreen.
    fun openBottomTab(item: UiKitTabBar.Item, data: ScreenInitData?) {
        val isFlow = item == UiKitTabBar.Item.FLOW
        mUserSettings.saveIsIntoFlow(isFlow)
        mCloseAppHandler.removeMessages(MSG_CLOSE_APP)
        val fragments = mFragments
        fragments.runOnUiWhileAlive { fragments.openBottomTab(item, data) }
    }

    override fun showFadedPopupScreen(data: ContentForPlayer, title: String, subtitle: String) {
        // The faded-content popup carries the content as its data, together with the given title
        // and subtitle.
        val popupInitData = PopupConstructorInitData.create(PopupTypes.FADED_CONTENT_POPUP)
        popupInitData.data = data
        popupInitData.title = title
        popupInitData.subtitle = subtitle
        showPopup(popupInitData)
    }

    override fun showModalInformer(data: ModalInformerScreenInitData) {
        showScreen(data, ModalInformerScreen::class.java)
    }

    override fun closeCastPlayer() {
        // A DIAL device has the remote panel instead of the mini controller. compareAndSet from
        // true to false lets only the first close through and logs later ones.
        if (RemoteDeviceControllerImpl.INSTANCE.getConnectedDevice() is DialRemoteDevice) {
            val dialRemoteController = mDialRemoteController
            if (dialRemoteController.mIsShowed.compareAndSet(true, false)) {
                // The panel is closed on the UI thread, whatever thread called.
                ThreadUtils.runOnUiThread { dialRemoteController.close() }
            } else {
                Tracer.logCallStack("calling close after already closed")
            }
        } else {
            // Other devices: the mini controller is removed from its container on the UI thread,
            // but only if it is still added.
            mFragments.runOnUiWhileAlive {
                val fragmentManager = mFragments.mFragmentManager
                val fragment = fragmentManager.findFragmentById(R.id.cast_mini_controller)
                if (fragment != null && fragment.isAdded) {
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.remove(fragment)
                    FragmentsUtils.safeCommitTransaction(fragmentTransaction)
                }
            }
        }
    }

    override fun openCastPlayer() {
        val device: RemoteDevice? = RemoteDeviceControllerImpl.INSTANCE.getConnectedDevice()
        if (device is DialRemoteDevice) {
            // The phone player is closed before the remote panel is shown.
            closePlayerFragment()
            // A tap on the remote panel opens the card of the content playing on the device.
            val openDialPlayer = NavigatorImplLambda2(this, device)
            val dialRemoteController = mDialRemoteController
            // The switch from false to true lets only one show through until a close resets the
            // flag; a repeat is logged.
            if (dialRemoteController.mIsShowed.compareAndSet(false, true)) {
                ThreadUtils.runOnUiThread { dialRemoteController.show(openDialPlayer) }
            } else {
                Tracer.logCallStack("calling show after already showed")
            }
        } else {
            // Other devices get the mini controller, which is added only when its own conditions
            // hold.
            addCastMiniControllerFragment()
        }
    }

    override fun showShareContentScreen(content: IContent, rockets: Array<RocketParent>) {
        showScreen(ShareContentScreenInitData(content, rockets), ShareContentScreen::class.java)
    }

    override fun shareContent(content: IContent, describeOurAction: Boolean) {
        mShareContentController.share(content, describeOurAction)
    }

    override fun shareReceiptInfo(receipt: FnsStatus?) {
        // A null receipt is ignored.
        if (receipt != null) mShareReceiptController.share(receipt)
    }

    override fun shortShareContent(content: IContent) {
        mShareContentController.shortShare(content)
    }

    override fun openLink(url: String) {
        // mIntentStarter must be set, as in openNotificationsSettings.
        mIntentStarter!!.openLink(url)
    }

    override fun openLinkWithAudit(url: String, isWebViewAllowed: Boolean) {
        // The audit task gets the URL, the web-view flag and a callback object bound to this
        // navigator; execute() starts it.
        val auditSendTaskClick = AuditSendTaskClick(url, isWebViewAllowed, NavigatorImplLambda5(this))
        auditSendTaskClick.execute()
    }

    override fun showFavouriteScreen() {
        // showBaseScreen posts its own work too, so the root replacement is posted from inside
        // this UI block.
        mFragments.runOnUiWhileAlive { showBaseScreen(3, null, false, false) }
    }

    override fun showPlayerErrorScreen(initData: PlayerScreenErrorsInitData) {
        showScreen(initData, PlayerErrorsScreen::class.java)
    }

    override fun playOfflineFile(dialogsController: DialogsController, file: OfflineFile, handler: DownloadStorageHandler, showSplash: Boolean) {
        // If a player is already on top, the request is dropped and logged.
        if (getCurrentFragment() is PlayerFragment) {
            L.d("already in player, skip offline file opening")
            return
        }
        // An adult pincode is asked only for files whose restrictType is 0. The file, handler and
        // splash flag become the pincode screen's next-screen data.
        if (needShowPincodeForAdult() && file.restrictType == 0) {
            val extras = OfflineFileInitData(file, handler, showSplash)
            showPincodeScreen(extras)
        } else {
            // Otherwise the manager opens the file with the dialogs controller, without the
            // version and connection checks that openPlayer makes.
            mFragments.runOnUiWhileAlive {
                mFragments.openOfflineFile(file, showSplash, dialogsController)
            }
        }
    }

    override fun showSearchScreen() {
        // Switches to the search tab with null data, the same call as openSearchTab.
        openBottomTab(UiKitTabBar.Item.SEARCH)
    }

    fun openSearchTab() {
        openBottomTab(UiKitTabBar.Item.SEARCH)
    }

    override fun showAboutScreen() {
        showScreen(ScreenInitData(), AboutScreen::class.java)
    }

    override fun showDeviceLimitScreen(superVpkOverlay: SuperVpkOverlay) {
        // Each full-screen variant of this overlay hides navigation; the popup variant further
        // down keeps the default.
        val data: ScreenInitData = SuperVpkInitData(superVpkOverlay)
        data.hideNavigation = true
        showScreen(data, DeviceLimiterScreen::class.java)
    }

    override fun showDeviceLimitNewScreen(superVpkOverlay: SuperVpkOverlay) {
        val data: ScreenInitData = SuperVpkInitData(superVpkOverlay)
        data.hideNavigation = true
        showScreen(data, DeviceLimiterNewScreen::class.java)
    }

    override fun showDeviceLimitOrShareSubsScreen(superVpkOverlay: SuperVpkOverlay) {
        val data: ScreenInitData = SuperVpkInitData(superVpkOverlay)
        data.hideNavigation = true
        showScreen(data, DeviceLimitOrShareSubsScreen::class.java)
    }

    override fun showSuperVpkModernScreen(superVpkOverlay: SuperVpkOverlay) {
        val data: ScreenInitData = SuperVpkInitData(superVpkOverlay)
        data.hideNavigation = true
        showScreen(data, SuperVpkModernScreen::class.java)
    }

    override fun showSuperVpkStoriesScreen(superVpkOverlay: SuperVpkOverlay) {
        val data: ScreenInitData = SuperVpkInitData(superVpkOverlay)
        data.hideNavigation = true
        showScreen(data, SuperVpkStoriesScreen::class.java)
    }

    override fun showSuperVpkPopup(superVpkOverlay: SuperVpkOverlay) {
        showScreen(SuperVpkInitData(superVpkOverlay), SuperVpkScreen::class.java)
    }

    override fun closeSuperVpkInformer() {
        // Removes the overlay informer by its tag; mInformer must be set.
        mInformer!!.removeInformer(TAG_INFORMER_VPK)
    }

    // Adult videos (ero genre or restrict 18+) ask for the pincode first when one is needed;
    // otherwise the player opens once the connection allows it.
    override fun startPincodeOrContent(video: Video) {
        NavigatorImplLambda19(this, video, 0).run()
    }

    // The pincode for the adult video was entered: the player opens as startPincodeOrContent
    // opens it without the pincode (content and isContinuePlay are not read).
    override fun showPlayer(data: ru.valvonex.models.screen.initdata.PlayerScreenInitData) {
        NavigatorImplLambda19(this, data.video, 1).run()
    }

    override fun playVideo(video: Video) {
        openPlayer(Bundle().apply {
            // Only content and video are written; start time and continue-watch are not.
            VideoPlayerUtils.writeContentAndVideoToArgs(this, video)
        }, true)
    }

    // As the offline path of the play check: the video's watch_time is the start position.
    override fun playVideo(video: Video, offlineFile: OfflineFile) {
        openPlayer(VideoPlayerUtils.createVideoPlayerArgsForOffline(offlineFile, video), true)
    }

    override fun playVideo(content: IContent, video: Video, startTime: Int) {
        openPlayer(Bundle().apply {
            // Here the content is written separately from the video, with the bundle as the
            // helper's last argument.
            VideoPlayerUtils.writeContentAndVideoToArgs(content, video, this)
            BasePlaybackFlowController.saveStartTimeAndContinueWatch(this, startTime, startTime > 0)
        }, true)
    }

    override fun playVideo(startTime: Int, video: Video) {
        openPlayer(Bundle().apply {
            VideoPlayerUtils.writeContentAndVideoToArgs(this, video)
            BasePlaybackFlowController.saveStartTimeAndContinueWatch(this, startTime, startTime > 0)
        }, true)
    }

    override fun playVideo(startTime: Int, watchId: String?, video: Video, showSplash: Boolean) {
        openPlayer(Bundle().apply {
            VideoPlayerUtils.writeContentAndVideoToArgs(this, video)
            // This variant never turns continue-watch on, whatever the start. It also sets
            // autoplay, no watch-time updates, a forced watermark, an unmute attempt and the watch
            // id.
            BasePlaybackFlowController.saveStartTimeAndContinueWatch(this, startTime, false)
            putBoolean("is_autoplay", true)
            putBoolean("show_splash", showSplash)
            putBoolean("should_update_watchtime", false)
            putBoolean("force_show_watermark", true)
            putString("watch_id", watchId)
            putBoolean("should_try_unmute_player", true)
        }, true)
    }

    override fun playBroadcastVod(info: BroadcastInfo, channelId: Int) {
        // Broadcast recordings and card trailers share playAdditionalData; only is_broadcast
        // differs.
        playAdditionalData(info, channelId, true)
    }

    override fun playTrailer(content: FilmSerialCardContent, channelId: Int) {
        playAdditionalData(content, channelId, false)
    }

    override fun isFlowStackIndex(): Boolean {
        // Stack indexes follow tab item ordinals, so this is true while the flow tab is current.
        return getCurrentFragmentStackIndex() == UiKitTabBar.Item.FLOW.ordinal
    }

    override fun getTopOrPendingFragment(): Fragment? = mFragments.getTopOrPendingFragment()

    override fun showTimerFinished() {
        showScreen(ScreenInitData(), TimerFinishedScreen::class.java)
    }

    override fun canShowSessionDied(): Boolean {
        // False only while the session-died screen is top or pending, so callers can avoid opening
        // it twice.
        return !(NavigationHelper.getClass(mFragments.getTopOrPendingFragment()) === SessionDiedScreen::class.java)
    }

    override fun clearStack(stackIndex: Int) {
        mFragments.clearBackStack(stackIndex)
    }

    override fun clearStackButCurrent() {
        // The current tab is cleared with the flag false, while clearStack passes no flag.
        mFragments.clearBackStack(mFragments.mFragmentStack.getCurrentStackIndex(), false)
    }

    override fun showMainPage(needTabs: Boolean, needSearch: Boolean) {
        // The analytics event is sent on every call, before the base screen is rebuilt.
        Analytics.customEvent("show_main_page")
        // In this class the only caller that passes allowLenta true, so the alternative main
        // screen can appear only through here.
        doInOneTransaction(NavigatorTransaction { _ -> showBaseScreen(0, MainScreenInitData(needTabs, needSearch), false, true) })
    }

    override fun showTvChannelsScreen() {
        showCatalog(18)
    }

    override fun showTvChannelPlayer(channelId: Int) {
        val tvChannelInitData = TvChannelInitData()
        tvChannelInitData.channelId = channelId
        showScreen(tvChannelInitData, TvChannelPlayerScreen::class.java)
    }

    override fun showTvChannelPlayer(channel: TvChannel) {
        showTvChannelPlayer(channel.id)
    }

    override fun showWebView(data: WebViewInitData) {
        showScreen(data, WebViewScreen::class.java)
    }

    override fun showPaymentMethodsForced() {
        // Opens without the pincode gate that showPaymentMethods applies.
        showScreen(PaymentMethodsInitData(), PaymentMethodsScreen::class.java)
    }

    override fun showWhoIsWatching(data: WhoIsWatchingInitData) {
        // The share-subscription toggle picks which who-is-watching screen opens.
        if (AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) {
            showScreen(data, WhoIsWatchingShareSubsScreen::class.java)
        } else {
            showScreen(data, WhoIsWatchingScreen::class.java)
        }
    }

    override fun showWhoIsWatchingSingleProfile(data: WhoIsWatchingInitData) {
        // Opens only when the toggle is off; with it on, the call opens nothing.
        if (AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOff) {
            showScreen(data, WhoIsWatchingSingleProfileScreen::class.java)
        }
    }

    override fun playTestContent(key: String, source: String) {
        // Ignored before the activity is started, or when either string is empty.
        if (!mLifecycleProvider.stateIsAtLeast(ActivityCallbacksProvider.State.STARTED)
            || TextUtils.isEmpty(key)
            || TextUtils.isEmpty(source)) {
            return
        }
        doInOneTransaction(NavigatorTransaction { _ ->
            val testKey = source + "_" + key
            val fragment = getCurrentFragment()
            // Only a PlayerFragment on top gets the key, written under ARG_TEST_KEY into its
            // arguments or into a new bundle.
            if (fragment is PlayerFragment) {
                val arguments = fragment.arguments
                if (arguments == null) {
                    val args = Bundle()
                    args.putString(VideoPlayerUtils.ARG_TEST_KEY, testKey)
                    fragment.arguments = args
                } else {
                    arguments.putString(VideoPlayerUtils.ARG_TEST_KEY, testKey)
                }
            }
        })
    }

    override fun showGoogleAccountNeeded() {
        showPopup(PopupConstructorInitData.create(PopupTypes.GOOGLE_ACCOUNT_NEEDED_POPUP))
    }

    override fun showPlayServicesNeeded() {
        showPopup(PopupConstructorInitData.create(PopupTypes.PLAY_SERVICES_NEEDED_POPUP))
    }

    override fun showLanding(landingInitData: LandingInitData) {
        val previousFragment = mFragments.getTopOrPendingFragment()
        // Skipped when the top or pending fragment is in EXCLUDED_LANDING.
        if (NavigationHelper.notExcluded(previousFragment, NavigationHelper.EXCLUDED_LANDING)) {
            showScreen(landingInitData, LandingScreen::class.java)
        }
    }

    override fun showPersonScreen(person: Person) {
        // Both branches build the same data; the toggle only picks the screen class.
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_PERSON_SCREEN.isOn) {
            val personId = person.id
            val personName = person.name
            val data = PersonScreenInitData()
            data.personId = personId
            data.personName = personName
            showScreen(data, PersonComposeScreen::class.java)
        } else {
            val personId = person.id
            val personName = person.name
            val data = PersonScreenInitData()
            data.personId = personId
            data.personName = personName
            showScreen(data, PersonScreen::class.java)
        }
    }

    override fun showPersonScreen(person: Person, personType: Int) {
        // Same as the overload above, plus the person type as the id to focus.
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_PERSON_SCREEN.isOn) {
            val personId = person.id
            val personName = person.name
            val data = PersonScreenInitData()
            data.personId = personId
            data.personTypeFocusId = personType
            data.personName = personName
            showScreen(data, PersonComposeScreen::class.java)
        } else {
            val personId = person.id
            val personName = person.name
            val data = PersonScreenInitData()
            data.personId = personId
            data.personTypeFocusId = personType
            data.personName = personName
            showScreen(data, PersonScreen::class.java)
        }
    }

    override fun showCollection(info: CollectionInfo?) {
        // A purchasable collection opens as a bundle, any other on the collection screen. A null
        // info takes the else branch and fails at !!.
        if (info != null && info.purchasable) {
            showBundleScreen(info)
        } else {
            showCollectionScreen(info!!)
        }
    }

    override fun showCollectionScreen(info: CollectionInfo) {
        val data = CollectionScreenInitData()
        // Only the id and the extend params of the collection are passed on.
        data.collectionId = info.id
        data.extendParams = info.extendParams
        showScreen(data, CollectionScreen::class.java)
    }

    override fun showContentScreen(data: ContentCardScreenInitData) {
        // Order: the adult pincode comes first, then fading content, which opens the faded screen
        // with only the content and its action. Everything else opens the content card. The
        // pincode screen gets the whole card data as its next screen.
        if (needShowPincodeForAdult() && data.contentParams.isForAdultOnly) {
            showPincodeScreen(data)
        } else if (data.content.isFading()) {
            val content: IContent = data.content
            val contentAction: ContentAction = data.contentAction
            val fadedContentInitData = ContentScreenInitData()
            fadedContentInitData.content = content
            fadedContentInitData.action = contentAction
            showScreen(fadedContentInitData, FadedContentScreen::class.java)
        } else {
            showScreen(data, ContentCardScreen::class.java)
        }
    }

    override fun showHtmlTextScreen(data: HtmlTextInitData) {
        showScreen(data, HtmlTextScreen::class.java)
    }

    // The age confirmation stores its yes under "key_user_18_or_more_years_old" and then opens the card it carries.
    override fun showAdultContentDialog(data: ContentCardScreenInitData) {
        // The preference defaults to false, so a user who never confirmed is asked. Content that
        // is not adult-only goes straight to showContentScreen, which applies its own pincode
        // check.
        if (data.contentParams.isForAdultOnly && !mUserSettings.mPreferencesManager.get("key_user_18_or_more_years_old", false)) {
            showAgeConfirmation(AgeConfirmationInitData().apply { nextScreenData = data })
        } else {
            showContentScreen(data)
        }
    }

    override fun showAgeConfirmation(data: AgeConfirmationInitData) {
        showScreen(data, AgeConfirmationScreen::class.java)
    }

    override fun showLiveStreamContentCard(data: LiveStreamContentCardInitData?) {
        // With live streams off, the main page opens instead.
        if (AppConfiguration.FeatureToggles.Toggle.LIVE_STREAMS_FEATURE.isOn) {
            showScreen(data, LiveStreamContentCardScreen::class.java)
        } else {
            showMainPage(false, false)
        }
    }

    override fun showBroadcastDetailScreen(info: BroadcastInfo?) {
        showScreen(BroadcastScreenInitData().apply { broadcastInfo = info }, BroadcastScreen::class.java)
    }

    override fun showBroadcastPlayerScreen(broadcastId: Int, broadcastName: String?) {
        showScreen(BroadcastPlayerInitData().apply { id = broadcastId; title = broadcastName },
            BroadcastPlayerScreen::class.java)
    }

    override fun showPaymentMethods() {
        val data = PaymentMethodsInitData()
        // Payment methods, reports, support phones and the payment chats all use this gate. When a
        // child pincode is needed, the pincode screen opens and carries the intended screen's
        // data.
        if (needShowPincode()) {
            showPincodeScreen(data)
        } else {
            showScreen(data, PaymentMethodsScreen::class.java)
        }
    }

    override fun showPaymentMethod(data: PaymentMethodInitData) {
        showScreen(data, PaymentMethodScreen::class.java)
    }

    override fun showPaymentErrorResult(data: PaymentErrorResultInitData) {
        showScreen(data, PaymentErrorResultScreen::class.java)
    }

    override fun showPaymentSuccessResult(data: PaymentSuccessResultInitData) {
        showScreen(data, PaymentSuccessResultScreen::class.java)
    }

    override fun showNotStartedBroadcast(channel: TvChannel, badgeText: String, isSubscribing: Boolean) {
        showScreen(NotStartedBroadcastInitData(channel, badgeText, isSubscribing),
            NotStartedBroadCastScreen::class.java)
    }

    override fun showAdultProfile(userPos: Int) {
        val data = AdultProfileInitData()
        data.profilePos = userPos
        showAdultProfile(data)
    }

    override fun isPreviousScreenPlayer(): Boolean {
        // Either the phone player or the TV channel player counts.
        return isPreviousFragmentTargetScreenClass(PlayerFragment::class.java)
                || isPreviousFragmentTargetScreenClass(
            TvChannelPlayerScreen::class.java)
    }

    override fun isPreviousScreenContentCard(): Boolean {
        // The faded screen counts as a content card here.
        return isPreviousFragmentTargetScreenClass(
            ContentCardScreen::class.java)
                || isPreviousFragmentTargetScreenClass(
            FadedContentScreen::class.java)
    }

    override fun onBackPressed() {
        // While the captcha flag is set and the captcha is current, the press goes only to the
        // captcha. Its result is not checked, and the press ends there. The captcha screen must
        // implement CommonFragmentContract for the cast.
        if (mIsCaptchaScreenOpened && FragmentsTransitionManager.getFragmentClass(getCurrentFragment()) === CaptchaScreen::class.java) {
            (getCurrentFragment() as CommonFragmentContract).handleBackPressed()
            return
        }
        // Next, a platform fragment in the content container may consume the press.
        val frameLayoutFragment: android.app.Fragment? = mActivity!!.fragmentManager.findFragmentById(android.R.id.content)
        if (frameLayoutFragment is BackPressHandler && frameLayoutFragment.handleBackPressed()) {
            return
        }
        // Then a support fragment in the same container. Only when neither consumes the press does
        // the stack logic run.
        val supportLayoutFragment = mActivity!!.supportFragmentManager
            .findFragmentById(android.R.id.content)
        if (supportLayoutFragment is BackPressHandler && supportLayoutFragment.handleBackPressed()) {
            return
        }
        onBackPressedInner()
    }

    override fun showSubscription(sbscrId: Int, userPincodeType: PincodeType) {
        showScreen(SubscriptionInitData(sbscrId, userPincodeType), SubscriptionScreen::class.java)
    }

    override fun showSubscription(extras: SubscriptionInitData) {
        showScreen(extras, SubscriptionScreen::class.java)
    }

    override fun showRecommendationsScreen(data: RecommendationsScreenInitData?) {
        showScreen(data, RecommendationsScreen::class.java)
    }

    // The cast block opens it with no content too; the warning's data then holds its default one.
    override fun showRemoteWarningScreen(content: DownloadableContent?, replace: Boolean) {
        val data: ScreenInitData = if (content != null) RemoteWarningInitData(content) else RemoteWarningInitData()
        // replace hides navigation on the warning screen.
        data.hideNavigation = replace
        showScreen(data, RemoteWarningScreen::class.java)
    }

    override fun needShowPincode(): Boolean {
        // True for a child profile that requires a pin, when the user has a non-empty pin.
        val currentUser: User = mUserController.getCurrentUser()
        return (currentUser.activeProfile.pin_required && currentUser.activeProfile.isChild && !StringUtils.isEmpty(currentUser.pin))
    }

    override fun needShowPincodeForAdult(): Boolean {
        val currentUser: User = mUserController.getCurrentUser()
        val activeProfile: Profile = currentUser.activeProfile
        // Adult profiles also need the user settings flag mIsPinNeeded; all four conditions must
        // hold.
        return (activeProfile.isAdult && activeProfile.pin_required && mUserSettings.mIsPinNeeded
                && !StringUtils.isEmpty(currentUser.pin))
    }

    override fun showOfflineCatalogSerial(contentId: Int) {
        showScreen(DownloadsCatalogSerialInitData().apply { compilationId = contentId }, DownloadsCatalogSerialScreen::class.java)
    }

    override fun showOfflineCatalogSerial(initData: ScreenInitData?) {
        showScreen(initData, DownloadsCatalogSerialScreen::class.java)
    }

    override fun showAdultProfile(data: AdultProfileInitData) {
        showScreen(data, AdultProfileScreen::class.java)
    }

    override fun openNotificationsSettings() {
        mIntentStarter!!.openNotificationsSettings()
    }

    override fun showStatementPopupScreen(initData: StatementPopupInitData) {
        showScreen(initData, StatementPopupScreen::class.java)
    }

    override fun showChildPopup(userId: Long) {
        // The user id travels as the popup's data.
        val popupInitData = PopupConstructorInitData.create(PopupTypes.PINCODE_CHILD_POPUP)
        popupInitData.data = userId
        showPopup(popupInitData)
    }

    override fun showChat(data: ChatInitData?) {
        showScreen(data, ChatScreen::class.java)
    }

    override fun showCreateProfileScreen() {
        // Profile creation, profile editing and pincode setup all open ChatScreen with scenario
        // params from ChatInitDataFactory; only the params differ between these methods.
        showScreen(ChatInitDataFactory.create(ChatInitData.From.WHATEVER,
            ChatInitData.CreateProfileAdvancedParams(true)), ChatScreen::class.java)
    }

    override fun showCreateProfileScreen(from: ChatInitData.From, isKids: Boolean) {
        showScreen(ChatInitDataFactory.create(from, ChatInitData.CreateProfileAdvancedParams(isKids)), ChatScreen::class.java)
    }

    override fun showCreateProfileScreenFromMotivation(personalized: Boolean) {
        // Wrapped in one transaction; personalized is passed on as the kids flag of the
        // create-profile params.
        doInOneTransaction(NavigatorTransaction { _ ->
            showCreateProfileScreen(ChatInitData.From.WHATEVER, personalized)
        })
    }

    override fun showCreateProfileOnlyKidsScreen(navigationContext: NavigationContext) {
        showScreen(ChatInitDataFactory.create(navigationContext, ChatInitData.CreateProfileAdvancedParams(true, true, true), false), ChatScreen::class.java)
    }

    override fun showCreateProfileKidsScreen(from: ChatInitData.From) {
        showScreen(ChatInitDataFactory.create(from, ChatInitData.CreateProfileAdvancedParams(false, true)), ChatScreen::class.java)
    }

    override fun showEditProfileSettingsInChat(profile: Profile) {
        showScreen(ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.EditProfileSettingsParams(profile)), ChatScreen::class.java)
    }

    override fun showLogin(initData: LoginInitData) {
        val openedFrom = initData.openedFrom
        // Maps the login origin to a chat origin. Both fake-collection contexts share one value,
        // and any unlisted origin gives WHATEVER.
        val from = when (openedFrom) {
            NavigationContext.LOGIN_FROM_WATCH_LATER -> ChatInitData.From.LOGIN_WATCH_LATER_BLOCK
            NavigationContext.LOGIN_FROM_SUBSCRIPTIONS -> ChatInitData.From.FLEX_MANAGEMENT_SUBSCRIPTION
            NavigationContext.LOGIN_FROM_PURCHASES -> ChatInitData.From.PURCHASES
            NavigationContext.LOGIN_FROM_WATCH_HISTORY -> ChatInitData.From.HISTORY
            NavigationContext.LOGIN_FROM_FAKE_COLLECTION, NavigationContext.LOGIN_FROM_CC_FUTURE_FAKE -> ChatInitData.From.FUTURE_FAKE_SUBSCRIBE
            NavigationContext.LOGIN_FROM_CC_UPCOMING_SERIES -> ChatInitData.From.CC_UPCOMING_SERIES
            NavigationContext.LOGIN_FROM_SUBSCRIPTION_ONBOARDING -> ChatInitData.From.ONBOARDING
            NavigationContext.LOGIN_FROM_ACTION_USER_ACCOUNTS -> ChatInitData.From.ACTION_USER_ACCOUNTS
            NavigationContext.LOGIN_FROM_WHO_IS_WATCHING -> ChatInitData.From.WHO_IS_WATCHING_SHARE_SUBS
            else -> ChatInitData.From.WHATEVER
        }
        val contact = initData.contact
        // A known contact starts sign-in with that contact; otherwise the plain sign-in scenario
        // runs.
        val params: ScenarioParams = if (contact != null) {
            ChatInitData.AuthByContact(contact)
        } else {
            ChatInitData.NonParams(ChatInitData.ScenarioType.AUTH)
        }
        val content = initData.content
        val contentData = if (content != null) ContentData(content) else null
        // A null flag counts as false.
        val shouldCallSuccessLoginPullOverlay = initData.shouldCallSuccessLoginPullOverlay ?: false
        // The chat gets the params, the content data, the mapped and the raw origin, and the
        // overlay flag.
        showChat(ChatInitData(params, contentData, from, openedFrom,
            shouldCallSuccessLoginPullOverlay = shouldCallSuccessLoginPullOverlay))
    }

    // As showLogin opens it when no contact is given.
    override fun showAuth(from: ChatInitData.From) {
        showChat(ChatInitDataFactory.create(from, ChatInitData.NonParams(ChatInitData.ScenarioType.AUTH)))
    }

    override fun showCodeLoginChatScreen(authCode: String) {
        showScreen(ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.CodeLoginParams(authCode)), ChatScreen::class.java)
    }

    override fun showAmountExceed(data: AmountExceedInitData) {
        showScreen(data, AmountExceedScreen::class.java)
    }

    override fun showAmountExceedNew(extra: AmountExceedNewInitData) {
        // Opens the certificate-activation chat with the SECRET type and the given certificate
        // instead of a separate screen.
        showChat(ChatInitDataFactory.create(NavigationContext.ACTIVATE_CERTIFICATE_FROM_ACTION, ChatInitData.CertificateActivationParams(CertificateActivationType.SECRET, extra.certificate
        ), false))
    }

    override fun showChooseAvatarScreen(rocketParents: List<RocketParent>?, section: ChooseAvatarRocketSection) {
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_CHOOSE_AVATAR_SCREEN.isOn) {
            // Both branches pass the same data with two null leading fields; the toggle only picks
            // the screen.
            showScreen(
                ChooseAvatarInitData(null, null, section, rocketParents),
                ChooseAvatarComposeScreen::class.java
            )
        } else {
            showScreen(
                ChooseAvatarInitData(null, null, section, rocketParents),
                ChooseAvatarScreen::class.java
            )
        }
    }

    override fun showChooseAvatarScreen(initData: ChooseAvatarInitData) {
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_CHOOSE_AVATAR_SCREEN.isOn) {
            showScreen(initData, ChooseAvatarComposeScreen::class.java)
        } else {
            showScreen(initData, ChooseAvatarScreen::class.java)
        }
    }

    override fun showChooseContentQualityScreen(data: ChooseContentQualityInitData) {
        showScreen(data, ChooseContentQualityScreen::class.java)
    }

    override fun showCertificateActivation(initData: CertificateActivationInitData) {
        // type is required: a null type fails at !!.
        val chatInitData = ChatInitDataFactory.create(initData.openedFrom, ChatInitData.CertificateActivationParams(initData.type!!, initData.certificate, initData.isAutoActivate, initData.stateForReplacement), initData.needToShowPopupIfNoConnection)
        if (needShowPincode()) {
            showPincodeScreen(chatInitData)
        } else {
            showChat(chatInitData)
        }
    }

    override fun showCertificateActivationResult(initData: CertificateActivationResultInitData) {
        showScreen(initData, CertificateActivationResultScreen::class.java)
    }

    override fun showEditProfileScreen(editProfileInitData: EditProfileInitData?) {
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_EDIT_PROFILE_SCREEN.isOn) {
            showScreen(editProfileInitData, EditProfileComposeScreen::class.java)
        } else {
            showScreen(editProfileInitData, EditProfileScreen::class.java)
        }
    }

    override fun showEditProfileScreen(profile: Profile) {
        showScreen(ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.EditProfileParams(profile)), ChatScreen::class.java)
    }

    override fun showChooseAccountPopup(initData: ChooseAccountPopupInitData?) {
        showScreen(initData, ChooseAccountPopupScreen::class.java)
    }

    override fun showSetPincodeScreen(userContact: String?) {
        // When the user controller's current-user check passes, the chat edits the pincode for a
        // non-empty contact and enables it otherwise. When the check fails, a pincode popup opens.
        if (mUserController.isCurrentUserIvi()) {
            val initData: ChatInitData = if (userContact != null
                && !StringUtils.isEmpty(
                    userContact)) {
                ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.EditPincodeParams(userContact))
            } else {
                ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.EnablePincodeParams(-1L, ""))
            }
            showScreen(initData, ChatScreen::class.java)
        } else {
            showPopup(PopupConstructorInitData.create(PopupTypes.PINCODE_POPUP))
        }
    }

    override fun showEnablePincodeScreen(profileId: Long, siteInfo: String, forceShow: Boolean) {
        val currentUser = mUserController.getCurrentUser()
        // A user with a pin, and no force, goes through the pincode screen first, which carries
        // the enable chat data. With no pin, or with forceShow, the enable chat opens directly.
        if (currentUser.pin != null && !currentUser.pin.isEmpty() && !forceShow) {
            val enablePincodeParams = ChatInitData.EnablePincodeParams(profileId, siteInfo)
            val chatInitData = ChatInitData(enablePincodeParams, null, ChatInitData.From.ACTION,
                NavigationContext.ENABLE_SET_PINCODE_FLOW, "", false, null, false, false)
            // openedFrom is set again after construction, to the same value the constructor
            // received.
            chatInitData.openedFrom = NavigationContext.ENABLE_SET_PINCODE_FLOW
            showPincodeScreen(chatInitData)
        } else {
            showScreen(ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.EnablePincodeParams(profileId, siteInfo)), ChatScreen::class.java)
        }
    }

    override fun showPincodeScreen(nextScreenInitData: ScreenInitData?) {
        // The next screen's data rides inside the pincode data; the result-key overload further
        // down sets a key instead.
        val data = PincodeInitData()
        data.nextScreenInitData = nextScreenInitData
        showScreen(data, PincodeScreen::class.java)
    }

    override fun showLinkPaymentMethod(data: LinkPaymentMethodInitData) {
        // Three types each open a chat. LINK_ONLY picks its params by psKey, and any key other
        // than the two named ones gives bank-card params. Other types open nothing.
        if (data.type == LinkPaymentMethodInitData.Type.LINK_ONLY) {
            showChat(ChatInitDataFactory.create(
                    NavigationContext.FROM_PAYMENT_METHODS,
                    if (data.psKey == PsKey.SBERPAY) {
                        ChatInitData.LinkSberPayParams()
                    } else if (data.psKey == PsKey.SBP) {
                        ChatInitData.LinkSbpParams()
                    } else {
                        ChatInitData.LinkBankCardParams()
                    },
                    false)
            )
        } else if (data.type == LinkPaymentMethodInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION) {
            showChat(ChatInitDataFactory.create(NavigationContext.ACTIVATE_CERTIFICATE_FROM_ACTION,
                ChatInitData.CertificateActivationParams(CertificateActivationType.DEFAULT, data.certificate),
                false
            ))
        } else if (data.type == LinkPaymentMethodInitData.Type.LINK_BEFORE_SECRET_ACTIVATION) {
            showChat(ChatInitDataFactory.create(NavigationContext.ACTIVATE_CERTIFICATE_FROM_ACTION,
                ChatInitData.CertificateActivationParams(CertificateActivationType.SECRET, data.certificate),
                false
            ))
        }
    }

    override fun showAcceptSubscriptionInvitationUniversalFlow(extra: ChatInitData) {
        showChat(extra)
    }

    override fun showAcceptSubscriptionInvitationChat(extra: ChatInitData?) {
        // When a chat is already current, the new chat opens inside one transaction.
        if (NavigationHelper.getClass(getCurrentFragment()) === ChatScreen::class.java) {
            doInOneTransaction(NavigatorTransaction { _ -> showChat(extra) })
        } else {
            showChat(extra)
        }
    }

    override fun showChangeContact(currentContact: String, type: ChangeAuthDataType) {
        showScreen(ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.ChangeAuthDataParams(currentContact, type)), ChatScreen::class.java)
    }

    override fun showAcceptSubscriptionInvitationResult(data: AcceptSubscriptionInvitationResultInitData) {
        showScreen(data, AcceptSubscriptionInvitationResultScreen::class.java)
    }

    override fun showChangePaymentMethodResult(data: ChangePaymentMethodResultInitData) {
        showScreen(data, ChangePaymentMethodResultScreen::class.java)
    }

    override fun showLinkPaymentMethodResult(data: LinkPaymentMethodResultInitData) {
        showScreen(data, LinkPaymentMethodResultScreen::class.java)
    }

    override fun showLinkBankCard(data: LinkBankCardInitData) {
        showScreen(data, LinkBankCardScreen::class.java)
    }

    override fun showLinkSberPay(data: LinkSberPayInitData) {
        showScreen(data, LinkSberPayScreen::class.java)
    }

    override fun showLinkSbp(data: LinkSbpInitData) {
        showScreen(data, LinkSbpScreen::class.java)
    }

    override fun showPurchaseOptionsScreen(data: PurchaseOptionsScreenInitData) {
        showScreen(data, PurchaseOptionsScreen::class.java)
    }

    override fun showSeasonsAndEpisodesPopup(data: SeasonsAndEpisodesPopupInitData) {
        showScreen(data, SeasonsAndEpisodesPopupScreen::class.java)
    }

    override fun isCurrentScreen(screenClass: Class<*>): Boolean =
        FragmentsTransitionManager.getFragmentClass(getCurrentFragment()) === screenClass

    override fun showPaymentChatScreen(data: ChatInitData) {
        if (needShowPincode()) {
            showPincodeScreen(data)
        } else {
            showChat(data)
        }
    }

    override fun showReportProblemScreen(data: ru.valvonex.player.model.ReportProblemData) {
        // The player's report data is wrapped into the popup's init data.
        showScreen(ReportPlayerProblemInitData().apply { reportProblemData = data }, PlayerProblemPopupScreen::class.java)
    }

    override fun showSendSubscriptionInvitationResult(data: SendSubscriptionInvitationResultInitData) {
        showScreen(data, SendSubscriptionInvitationResultScreen::class.java)
    }

    override fun showCancelAutoRenewalResult(data: CancelAutoRenewalResultInitData) {
        showScreen(data, CancelAutoRenewalResultScreen::class.java)
    }

    override fun showDeleteAccountResult(data: DeleteAccountResultInitData) {
        showScreen(data, DeleteAccountResultScreen::class.java)
    }

    override fun showDeleteProfileScreen(data: DeleteProfileInitData) {
        showScreen(data, PopupDeleteProfileScreen::class.java)
    }

    override fun showPollScreen(data: PollScreenInitData) {
        showScreen(data, UnsubscribePollScreen::class.java)
    }

    override fun showSpecialOfferScreen(data: SpecialOfferInitData) {
        showScreen(data, SpecialOfferScreen::class.java)
    }

    override fun showDownsaleScreen(data: DownsaleInitData) {
        showScreen(data, DownsaleScreen::class.java)
    }

    override fun showUnsubscribeTrimSubscriptionTimeScreen(data: UnsubscribeTrimSubscriptionTimeInitData) {
        showScreen(data, UnsubscribeTrimSubscriptionTimeScreen::class.java)
    }

    override fun showUnsubscribePopupScreen(data: UnsubscribePopupInitData) {
        showScreen(data, UnsubscribePopupScreen::class.java)
    }

    override fun showSubscriptionManagementScreen(data: SubscriptionManagementInitData) {
        showScreen(data, SubscriptionManagementScreen::class.java)
    }

    override fun showSimpleQuestionPopupScreen(data: SimpleQuestionPopupInitData) {
        showScreen(data, SimpleQuestionPopupScreen::class.java)
    }

    override fun showSimultaneousViewsRestriction(errorObject: ErrorObject, forceShow: Boolean) {
        // Both the error and its user message must be present.
        Assert.assertNotNull(errorObject)
        Assert.assertNotNull(errorObject.user_message)
        val topOrPendingFragment = mFragments.getTopOrPendingFragment()
        // forceShow skips the exclusion list; otherwise the same list as for the error screen
        // applies.
        if (forceShow || NavigationHelper.notExcluded(topOrPendingFragment, NavigationHelper.EXCLUDED_TO_SHOW_SOMETHING_WENT_WRONG)) {
            val initData = SimultaneousViewsRestrictionInitData(errorObject)
            showScreen(initData, SimultaneousViewsRestrictionScreen::class.java)
        }
    }

    override fun showPaymentContent(initData: PaymentInitData) {
        val navigationContext = initData.navigationContext
        val contentId = initData.contentId
        var contentType = initData.contentType
        // Missing content type, quality and ownership are reported through Assert.fail. If that
        // returns, CONTENT, SD and ETERNAL are used.
        if (contentType == null) {
            contentType = ObjectType.CONTENT
            Assert.fail("Required parameter for initData can't be null!")
        }
        var quality = initData.quality
        if (quality == null) {
            quality = Quality.SD
            Assert.fail("Required parameter for initData can't be null!")
        }
        var ownershipType = initData.ownershipType
        if (ownershipType == null) {
            ownershipType = OwnershipType.ETERNAL
            Assert.fail("Required parameter for initData can't be null!")
        }
        val duration = initData.duration
        // The collected fields go into the content-payment chat params in constructor order.
        val paymentContentInitData = ChatInitDataFactory.create(
            navigationContext,
            ChatInitData.PaymentContentParams(
                contentId,
                contentType,
                quality,
                ownershipType,
                duration
            ),
            false
        )
        if (needShowPincode()) {
            showPincodeScreen(paymentContentInitData)
        } else {
            showChat(paymentContentInitData)
        }
    }

    override fun showPaymentSubscription(initData: PaymentInitData) {
        // All fields pass through unchanged; unlike the content payment, nothing is defaulted
        // here.
        val paymentSubscriptionInitData = ChatInitDataFactory.create(
            initData.navigationContext,
            ChatInitData.PaymentSubscriptionParams(
                initData.subscriptionId,
                initData.isTrial,
                initData.duration,
                initData.desiredSubscriptionTitle,
                initData.subscriptionChildIds,
                initData.psKey,
                initData.isOneClickPurchase
            ),
            false
        )
        if (needShowPincode()) {
            showPincodeScreen(paymentSubscriptionInitData)
        } else {
            showChat(paymentSubscriptionInitData)
        }
    }

    override fun showChangePaymentMethod(initData: ChangePaymentMethodInitData) {
        val chatInitData = ChatInitDataFactory.create(
            initData.navigationContext,
            ChatInitData.ChangePaymentMethodParams(
                initData.subscriptionId,
                initData.psKey,
                initData.subscriptionPurchaseId,
                initData.forceRenewErrorInfo
            ),
            false
        )
        if (needShowPincode()) {
            showPincodeScreen(chatInitData)
        } else {
            showChat(chatInitData)
        }
    }

    override fun showReportProblemScreen() {
        // Empty report data goes through the same pincode gate as the data overload.
        showReportProblemScreen(ReportProblemInitData())
    }

    override fun showReportProblemScreen(data: ReportProblemInitData) {
        if (needShowPincode()) {
            showPincodeScreen(data)
        } else {
            showScreen(data, ReportProblemScreen::class.java)
        }
    }

    override fun showSupportPhones() {
        val data = SupportPhonesInitData()
        if (needShowPincode()) {
            showPincodeScreen(data)
        } else {
            // After the gate, the forced variant opens the phones screen.
            showSupportPhonesForced(data)
        }
    }

    override fun showDownloads() {
        showScreen(ScreenInitData(), DownloadsCatalogScreen::class.java)
    }

    override fun showDownloadChooseScreen(data: DownloadChooseScreenInitData) {
        showScreen(data, DownloadChooseScreen::class.java)
    }

    override fun showDownloadStartScreen(content: IContent) {
        val data = DownloadStartScreenInitData()
        data.content = content
        showScreen(data, DownloadStartScreen::class.java)
    }

    override fun showDownloadStartSerialScreen(content: IContent, selectedSeason: Int) {
        val data = DownloadStartSerialScreenInitData()
        data.content = content
        data.selectedSeason = selectedSeason
        showScreen(data, DownloadStartSerialScreen::class.java)
    }

    override fun showReceiptInfo(receiptId: Long, receiptId2: Long) {
        // The first id is the payment's (credit's), the second the receipt's, as Navigator names them.
        showScreen(ReceiptInfoScreenInitData().apply {
            creditId = receiptId
            this.receiptId = receiptId2
        }, ReceiptInfoPopupScreen::class.java)
    }

    override fun showAccountManagementScreen(data: AccountManagementInitData?) {
        showScreen(data, AccountManagementScreen::class.java)
    }

    override fun showAccountManagementConfirmScreen(data: AccountManagementInitData?) {
        showScreen(data, AccountManagementConfirmScreen::class.java)
    }

    override fun showPincodeScreen(resultKey: ScreenResultKeys?) {
        // Carries a result key instead of next-screen data.
        val data = PincodeInitData()
        data.resultKey = resultKey
        showScreen(data, PincodeScreen::class.java)
    }

    override fun showTargetStorageSelectionScreen(data: TargetStorageSelectionScreenInitData) {
        showScreen(data, TargetStorageSelectionScreen::class.java)
    }

    override fun showFlowKidsAccount(data: PopupScreenInitData) {
        showScreen(data, FlowKidsAccountScreen::class.java)
    }

    override fun showFilterScreen(filterInitData: FilterScreenInitData) {
        showScreen(filterInitData, CatalogFilterComposeScreen::class.java)
    }

    override fun showForeignCountryScreen(data: ForeignCountryInitData) {
        // Wrapped in one transaction.
        doInOneTransaction(NavigatorTransaction { _ ->
            showChat(ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.ForeignCountryParams(data)))
        })
    }

    override fun showFragmentStack(stackIndex: Int) {
        // The index is looked up among the tab items, so an index outside the tab range throws.
        val isFlow = UiKitTabBar.Item.values()[stackIndex] == UiKitTabBar.Item.FLOW
        mUserSettings.saveIsIntoFlow(isFlow)
        val fragments = mFragments
        // Uses runWithVersion here, not runOnUiWhileAlive, and passes null data.
        fragments.runWithVersion { fragments.showFragmentStack(stackIndex, null) }
    }

    override fun showGdprAgreement(data: GdprAgreementScreenInitData) {
        showScreen(data, GdprAgreementScreen::class.java)
    }

    override fun showGenresScreen(catalogInfo: CatalogInfo) {
        val data = GenresScreenInitData()
        data.mCatalogInfo = catalogInfo
        showScreen(data, GenresComposeScreen::class.java)
    }

    override fun showGoBackToProfilePopupScreen() {
        // Opens GoToDownloadsScreen unless the no-connection screen is top or pending.
        if (NavigationHelper.getClass(mFragments.getTopOrPendingFragment()) != NoConnectionScreen::class.java) {
            val data: ScreenInitData = PopupScreenInitData()
            data.hideNavigation = mUserController.getCurrentUser() == null
            showScreen(data, GoToDownloadsScreen::class.java)
        }
    }

    override fun showSportScreen(reloadScreenParallel: Boolean) {
        // The flag is not passed on.
        showScreen(ScreenInitData(), SportScreen::class.java)
    }

    override fun showHelpScreen(data: HelpScreenInitData) {
        showScreen(data, HelpScreen::class.java)
    }

    override fun showInfinityContextMenu(data: InfinityContextMenuInitData) {
        showScreen(data, InfinityContextMenuScreen::class.java)
    }

    override fun showInfinityRateContent(data: InfinityRateContentInitData) {
        showScreen(data, InfinityRateContentScreen::class.java)
    }

    override fun showLongClickContent(data: LongClickContentScreenInitData) {
        showScreen(data, LongClickContentScreen::class.java)
    }

    override fun showMotivationToPushes(popupSubtype: PopupSubtypes) {
        val data = PopupConstructorInitData.create(PopupTypes.MOTIVATION_TO_PUSH_POPUP)
        data.popupSubtype = popupSubtype
        showPopup(data)
    }

    override fun showContinueWatch(data: ContinueWatchInitData) {
        showScreen(data, ContinueWatchScreen::class.java)
    }

    override fun showContentCardAllEpisodesPopup(data: ContentCardAllEpisodesPopupInitData) {
        showScreen(data, ContentCardAllEpisodesScreen::class.java)
    }

    override fun showProfileScreen(data: ScreenInitData) {
        openBottomTab(UiKitTabBar.Item.PROFILE, data)
    }

    override fun showUnsubscribeGiftScreen(initData: UnsubscribeGiftInitData) {
        showScreen(initData, UnsubscribeGiftScreen::class.java)
    }

    // The informer over the screen that stays after who-is-watching closed.
    override fun showWatchAvailableAfterDelayMessage() {
        val builder = InformerModel.Builder(TAG_INFORMER_WATCH_AVAILABLE_AFTER_DELAY)
        builder.mTitle = mContext.getString(R.string.watch_available_after_delay_message)
        // Nothing shows while no informer controller is set.
        mInformer?.showInformer(builder.build())
    }

    override fun showUpsaleResult(initData: UpsaleResultInitData) {
        showScreen(initData, UpsaleResultScreen::class.java)
    }

    override fun showPurchasesScreen() {
        showScreen(ScreenInitData(), PurchasesScreen::class.java)
    }

    override fun showRateAppPopupScreen(data: RateAppPopupScreenInitData) {
        showScreen(data, RateAppPopupScreen::class.java)
    }

    override fun showRateContentPopupScreen(data: RateContentPopupScreenInitData) {
        showScreen(data, RateContentPopupScreen::class.java)
    }

    override fun showRemoveAllDownloads(data: RemoveAllDownloadsInitData) {
        showScreen(data, RemoveAllDownloadsScreen::class.java)
    }

    override fun showSemanticSearch(query: SearchResultSemanticQuery) {
        val title = query.title
        val data = SemanticSearchScreenInitData()
        data.semanticName = title
        // The query's title serves as both the name and the query.
        data.semanticQuery = title
        showScreen(data, SemanticSearchScreen::class.java)
    }

    override fun showSharingOnboarding(data: SharingOnboardingInitData?) {
        showScreen(data, SharingOnboardingScreen::class.java)
    }

    override fun showSharingOnboardingFromStb(data: SharingOnboardingFromStbInitData?) {
        showScreen(data, SharingOnboardingFromStbScreen::class.java)
    }

    override fun showSharingWhoIsAccepting(data: SharingWhoIsAcceptingInitData?) {
        showScreen(data, SharingWhoIsAcceptingScreen::class.java)
    }

    override fun showSharingErrorResult(data: SharingErrorResultInitData?) {
        showScreen(data, SharingErrorResultScreen::class.java)
    }

    override fun showSubscriptionOnboarding(data: SubscriptionOnboardingInitData?) {
        showScreen(data, SubscriptionOnboardingScreen::class.java)
    }

    override fun showUnsubscribeSvpkResult(data: UnsubscribeSvpkFlowResultInitData?) {
        showScreen(data, UnsubscribeSvpkFlowResultScreen::class.java)
    }

    override fun showSvpkPollScreen(data: PoolSvpkInitData?) {
        showScreen(data, UnsubscribeSvpkPollScreen::class.java)
    }

    override fun showFamilyManagementScreen() {
        showScreen(FamilyManagementInitData(), FamilyManagementScreen::class.java)
    }

    override fun showBundleScreen(collection: CollectionInfo) {
        val data = BundleInitData()
        data.collectionInfo = collection
        showScreen(data, BundleScreen::class.java)
    }

    fun playAdditionalData(content: IContent, trailerId: Int, isBroadcast: Boolean) {
        // The content is wrapped in a Video for the player arguments, with the trailer id, the
        // broadcast flag and the splash on.
        val extras = Bundle()
        VideoPlayerUtils.writeContentAndVideoToArgs(extras, Video(content))
        extras.putInt("trailer_id", trailerId)
        extras.putBoolean("is_broadcast", isBroadcast)
        extras.putBoolean("show_splash", true)
        openPlayer(extras, true)
    }

    override fun showPlayerProblemsHelp() {
        // Both methods open the same chat through the chat controller.
        mZenvirenChatController.openChat()
    }

    override fun openZenvirenShared() {
        mZenvirenChatController.openChat()
    }

    override fun showSessionDied() {
        showScreen(PopupScreenInitData(), SessionDiedScreen::class.java)
    }

    override fun showNotificationsAndPromotionsScreen() {
        showScreen(ScreenInitData(), NotificationsComposeScreen::class.java)
    }

    override fun showNotificationsSettingsScreen(data: NotificationsSettingsScreenInitData) {
        showScreen(data, NotificationsSettingsScreen::class.java)
    }

    override fun setInformerController(informerController: UiKitInformerControllerImpl?) {
        mInformer = informerController
    }

    override fun showTvPlusScreen(pageId: Int) {
        val data = PagesScreenInitData()
        // Like the no-argument overload, but with the caller's page id.
        data.pageId = pageId
        if (AppConfiguration.FeatureToggles.Toggle.COMPOSE_TV_PLUS_SCREEN.isOn) {
            showScreen(data, TvPlusComposeScreen::class.java)
        } else {
            showScreen(data, TvPlusScreen::class.java)
        }
    }

    override fun showDownloadsOnboarding(data: DownloadsOnboardingInitData?) {
        showScreen(data, DownloadsOnboardingScreen::class.java)
    }

    override fun finish() {
        // Iterates over a copy, so a listener that changes the set does not disturb the loop. Each
        // entry runs through Assert.safelyRunTask, and an entry that is not a Runnable fails the
        // cast.
        mFinishListeners.toTypedArray().forEach { finishListener: Any? ->
            Assert.safelyRunTask(
                (finishListener as Runnable)
            )
        }
        // The activity finishes after all listeners have run; mActivity must be set.
        mActivity!!.finish()
    }

    override fun showLanguageSelector(data: SelectLanguageInitData) {
        showScreen(data, SelectLanguageScreen::class.java)
    }

    override fun showLocationChanged(oldLocation: String, newLocation: String) {
        doInOneTransaction(NavigatorTransaction { _ ->
            showChat(
                ChatInitDataFactory.create(
                    NavigationContext.FROM_SOMEWHERE,
                    ChatInitData.LocationChangedParams(oldLocation, newLocation),
                    false
                )
            )
        })
    }

    override fun showDeleteAccount() {
        // Account deletion is also a chat scenario.
        showScreen(
            ChatInitDataFactory.create(
                NavigationContext.FROM_SOMEWHERE,
                ChatInitData.DeleteAccountParams(),
                false
            ), ChatScreen::class.java
        )
    }

    companion object {
        /**
         * Tags identify informers when they are checked and removed.
         */
        private const val TAG_INFORMER_BACK_PRESS = "back_pressed_tag"
        private const val TAG_INFORMER_WATCH_AVAILABLE_AFTER_DELAY = "watch_available_after_delay_tag"
        private const val TAG_INFORMER_VPK = "super_vpk_tag"
        /**
         * The only message the close handler carries.
         */
        private const val MSG_CLOSE_APP = 1
        /**
         * Length of the exit window, the delay after which MSG_CLOSE_APP leaves the handler's
         * queue.
         */
        private const val INFORMER_EXIT_SHOW_TIME_MILLIS = 3000
    }

    // Runs after every property initializer above, because Kotlin runs initializers and init
    // blocks in textual order and this block comes last. So the listener, factory, handler and
    // flags already exist when it uses them.
    init {
        // The application context, not the activity, is kept for strings and activity starts.
        mContext = activity.applicationContext
        mActivity = activity as FragmentActivity
        mVersionProvider = versionProvider
        mLifecycleProvider = lifecycleProvider
        mShareContentController = shareContentController
        mShareReceiptController = shareReceiptController
        mDialRemoteController = dialRemoteController
        mPerformanceMeter = performanceMeter
        // The cast matches the register signature; the listener object extends that class.
        mLifecycleProvider.register(mLifecycleListener as SimpleActivityLifecycleListener)
        this.mUserController = mUserController
        this.mSubscriptionController = mSubscriptionController
        this.mDeviceSettingsProvider = mDeviceSettingsProvider
        this.mAbTestsManager = mAbTestsManager
        mZenvirenChatController = zenvirenChatController
        // Sends an initial change event with Any::class.java on both sides, before mFragments
        // exists.
        mAppStatesGraph.notifyEvent(FragmentsChangeEvent(Pair(Any::class.java, Any::class.java)))
        // Screenshots for background blur are allowed only while no PlayerFragment is on top.
        ScreenBackgroundBlurer.sScreenshotEnabledProvider = ScreenBackgroundBlurer.ScreenshotEnabledProvider { !isInPlayer() }
        // The weak-device check is delegated to the performance meter.
        Blurer.sIsDeviceWeak = Blurer.IsDeviceWeakListener(mPerformanceMeter::isDeviceWeak)
        // The UI tests' link sets this preference (the redirect's setForceBackgroundBlurEffect).
        val forceBlurEffectProvider = ForceBackgroundBlurEffect { preferencesManager.get("pref_blurer_force", false) }
        // Both blur helpers share one provider, which reads pref_blurer_force (default false) on
        // each call.
        ScreenBackgroundBlurer.sForceBackgroundBlurEffect = forceBlurEffectProvider
        Blurer.sForceBackgroundBlurEffect = forceBlurEffectProvider
        // Built last because it needs this navigator, the fragment manager (which must be non-null
        // here) and the collaborators assigned above.
        mFragments = FragmentsTransitionManager(mFragmentManager!!, mAppStatesGraph, runner, provider, this, mLifecycleProvider, this.mAbTestsManager, this.mUserController, mContext, mVersionProvider, cache)
        // On activity cleanup, every pending message and callback of the close handler is removed,
        // including a waiting MSG_CLOSE_APP.
        cleaner.invoke { mCloseAppHandler.removeCallbacksAndMessages(null) }
    }
}
