/*
 * Exposes a Dagger object graph from which the screen classes listed below are obtained. Dagger
 * generates an implementation of this interface, and each no-argument method returns a fully
 * injected instance of its screen type. The component declares no modules and no component
 * dependencies, so each screen and everything it needs must be buildable through @Inject
 * constructors, or the build fails. The @ScreenScope annotation ties any binding marked with that
 * scope to one component instance, so such objects are shared by all screens taken from the same
 * component. Unscoped bindings are built anew on each call.
 */
package ru.valvonex.client.screens.di

import dagger.Component
import ru.valvonex.client.material.di.ScreenScope
import ru.valvonex.client.screensimpl.PopupLeaveScreen
import ru.valvonex.client.screensimpl.RecommendationRateScreen
import ru.valvonex.client.screensimpl.SeasonPaymentVariantsScreen
import ru.valvonex.client.screensimpl.about.AboutScreen
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreen
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementScreen
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterScreen
import ru.valvonex.client.screensimpl.chat.ChatScreen
import ru.valvonex.client.screensimpl.childpopup.ChildPopupScreen
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarComposeScreen
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreen
import ru.valvonex.client.screensimpl.deviceinfo.DeviceInfoScreen
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreen
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreen
import ru.valvonex.client.screensimpl.familymanagement.FamilyManagementScreen
import ru.valvonex.client.screensimpl.flow.FlowScreen
import ru.valvonex.client.screensimpl.gdpragreement.GdprAgreementScreen
import ru.valvonex.client.screensimpl.genres.GenresScreen
import ru.valvonex.client.screensimpl.help.HelpScreen
import ru.valvonex.client.screensimpl.history.HistoryScreen
import ru.valvonex.client.screensimpl.htmltext.HtmlTextScreen
import ru.valvonex.client.screensimpl.linksberpay.LinkSberPayScreen
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.screensimpl.notifications.NotificationsScreen
import ru.valvonex.client.screensimpl.pages.PagesScreen
import ru.valvonex.client.screensimpl.person.PersonComposeScreen
import ru.valvonex.client.screensimpl.person.PersonScreen
import ru.valvonex.client.screensimpl.pincode.PincodeEnableScreen
import ru.valvonex.client.screensimpl.pincode.PincodeScreen
import ru.valvonex.client.screensimpl.profile.ProfileScreen
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreen
import ru.valvonex.client.screensimpl.screenamountexceed.AmountExceedScreen
import ru.valvonex.client.screensimpl.screenamountexceednew.AmountExceedNewScreen
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.CancelAutoRenewalResultScreen
import ru.valvonex.client.screensimpl.screencertificateactivation.CertificateActivationScreen
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreen
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.ChangePaymentMethodResultScreen
import ru.valvonex.client.screensimpl.screenchoosecontentquality.ChooseContentQualityScreen
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.ChoosePaymentMethodScreen
import ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.ChooseSubscriptionOptionScreen
import ru.valvonex.client.screensimpl.screencollection.CollectionScreen
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreen
import ru.valvonex.client.screensimpl.screencreateprofile.CreateProfileScreen
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.DeleteAccountPopupScreen
import ru.valvonex.client.screensimpl.screendevicelimiterresult.DeviceLimiterResultScreen
import ru.valvonex.client.screensimpl.screenforcerenewresult.ForceRenewResultScreen
import ru.valvonex.client.screensimpl.screenlanding.LandingScreen
import ru.valvonex.client.screensimpl.screenlinkbankcard.LinkBankCardScreen
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.LinkPaymentMethodResultScreen
import ru.valvonex.client.screensimpl.screenlinksbp.LinkSbpScreen
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedScreen
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreen
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionScreen
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreen
import ru.valvonex.client.screensimpl.screenpayment.PaymentScreen
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.PaymentContentResultScreen
import ru.valvonex.client.screensimpl.screenpaymentmethod.PaymentMethodScreen
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreen
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.PaymentSubscriptionResultScreen
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.PopupDeleteProfileScreen
import ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.PopupDrmNotSupportedScreen
import ru.valvonex.client.screensimpl.screenpopupflowkidsprofile.FlowKidsAccountScreen
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.PopupProfileActionResultScreen
import ru.valvonex.client.screensimpl.screenpopupsettingssaved.PopupSettingsSavedScreen
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.PopupUpdateFirmwareScreen
import ru.valvonex.client.screensimpl.screenpurchases.PurchasesScreen
import ru.valvonex.client.screensimpl.screensecretactivationresult.SecretActivationResultScreen
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.SendSubscriptionInvitationScreen
import ru.valvonex.client.screensimpl.screensessiondied.SessionDiedScreen
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionScreen
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreen
import ru.valvonex.client.screensimpl.screensubscription.SubscriptionScreen
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.SubscriptionsManagementScreen
import ru.valvonex.client.screensimpl.searchcatalog.CatalogScreen
import ru.valvonex.client.screensimpl.searchcatalog.SearchScreen
import ru.valvonex.client.screensimpl.settings.SettingsScreen
import ru.valvonex.client.screensimpl.specialoffer.SpecialOfferScreen
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreen
import ru.valvonex.client.screensimpl.supervpkpromo.SuperVpkPromoScreen
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreen
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreen
import ru.valvonex.client.screensimpl.usersettingsresult.UserSettingsResultScreen
import ru.valvonex.client.screensimpl.verimatrixprofile.VerimatrixProfileScreen
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreen
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingScreen
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingShareSubsScreen
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingSingleProfileScreen

@Component
@ScreenScope
interface ScreenComponent {
    /**
     * Provision methods take no parameters, and Dagger resolves each one solely by its return
     * type, since no qualifiers are used. The method name therefore has no effect on what gets
     * built. If a screen class is unscoped, calling its method twice yields two separate
     * instances.
     */
    fun mainScreen(): MainScreen
    fun flowScreen(): FlowScreen
    /**
     * Calls to these methods can happen in any order. Dagger builds each requested graph on
     * demand, and no call depends on another having run first.
     */
    fun logoutScreen(): LogoutScreen
    fun settingsScreen(): SettingsScreen

    fun whoIsWatchingScreen(): WhoIsWatchingScreen
    fun whoIsWatchingSingleProfileScreen(): WhoIsWatchingSingleProfileScreen
    /**
     * The method name repeats "Screen". Renaming it breaks every caller but does not change the
     * binding, which comes from WhoIsWatchingShareSubsScreen alone.
     */
    fun whoIsWatchingShareSubsScreenScreen(): WhoIsWatchingShareSubsScreen
    fun historyScreen(): HistoryScreen
    fun personScreen(): PersonScreen
    fun personComposeScreen(): PersonComposeScreen

    /**
     * Dagger allows two provision methods to return the same type, but every type in this
     * interface is returned by exactly one method. Searching for a screen's type therefore finds
     * its single entry point.
     */
    fun watchLaterScreen(): WatchLaterScreen
    fun recommendationRateScreen(): RecommendationRateScreen
    fun pagesScreen(): PagesScreen
    fun collectionScreen(): CollectionScreen
    fun contentCardScreen(): ContentCardScreen
    fun profileScreen(): ProfileScreen
    fun createProfileScreen(): CreateProfileScreen
    fun accountManagementScreen(): AccountManagementScreen
    fun accountManagementConfirmScreen(): AccountManagementConfirmScreen

    fun editProfileScreen(): EditProfileScreen
    fun verimatrixProfileScreen(): VerimatrixProfileScreen
    fun continueWatchScreen(): ContinueWatchScreen
    fun userDevicesScreen(): UserDevicesScreen
    fun deviceInfoScreen(): DeviceInfoScreen
    fun deviceLimiterScreen(): DeviceLimiterScreen
    fun deviceLimiterResultScreen(): DeviceLimiterResultScreen
    /**
     * The name differs from the returned type, UserSettingsResultScreen. This is the only method
     * returning that type, so it is the component's one route to that screen.
     */
    fun finishFlowScreen(): UserSettingsResultScreen
    fun pincodeScreen(): PincodeScreen
    fun pincodeEnableScreen(): PincodeEnableScreen
    fun helpScreen(): HelpScreen
    fun deleteAccountPopupScreen(): DeleteAccountPopupScreen
    fun htmlTextScreen(): HtmlTextScreen
    fun aboutScreen(): AboutScreen

    /**
     * These result screens are obtained like any other screen. Nothing in the component passes a
     * result value into them, so whatever they show has to reach them through their own injected
     * dependencies or after they are created.
     */
    fun cancelAutoRenewalResultScreen(): CancelAutoRenewalResultScreen
    fun changePaymentMethodResultScreen(): ChangePaymentMethodResultScreen
    fun forceRenewResultScreen(): ForceRenewResultScreen

    fun purchasesScreen(): PurchasesScreen
    fun notificationsScreen(): NotificationsScreen
    fun tvPlusScreen(): TvPlusScreen

    fun searchScreen(): SearchScreen
    fun catalogScreen(): CatalogScreen

    fun ageConfirmationScreen(): AgeConfirmationScreen
    fun linkSberPayScreen(): LinkSberPayScreen
    fun linkSbpScreen(): LinkSbpScreen
    fun linkBankCardScreen(): LinkBankCardScreen
    fun landingScreen(): LandingScreen
    fun certificateActivationScreen(): CertificateActivationScreen
    fun specialOfferScreen(): SpecialOfferScreen
    fun notStartedBroadcastScreen(): NotStartedBroadcastScreen

    fun chooseSubscriptionOptionScreen(): ChooseSubscriptionOptionScreen
    /**
     * SeasonPaymentVariantsScreen sits directly in the screensimpl package rather than a
     * subpackage. For Dagger the package makes no difference; only the type and its injectable
     * constructor matter.
     */
    fun seasonPaymentVariantsScreen(): SeasonPaymentVariantsScreen
    fun subscriptionsManagementScreen(): SubscriptionsManagementScreen
    fun paymentMethodScreen(): PaymentMethodScreen
    fun paymentMethodsScreen(): PaymentMethodsScreen
    fun flowKidsAccountScreen(): FlowKidsAccountScreen

    fun genresScreen(): GenresScreen
    fun certificateActivationResultScreen(): CertificateActivationResultScreen
    fun sendSubscriptionInvitationScreen(): SendSubscriptionInvitationScreen
    fun linkPaymentMethodResultScreen(): LinkPaymentMethodResultScreen
    fun popupDrmNotSupportedScreen(): PopupDrmNotSupportedScreen
    fun paymentSubscriptionResultScreen(): PaymentSubscriptionResultScreen
    fun familyManagementScreen(): FamilyManagementScreen
    fun chooseContentQualityScreen(): ChooseContentQualityScreen
    fun subscriptionScreen(): SubscriptionScreen
    fun paymentContentResultScreen(): PaymentContentResultScreen
    fun popupUpdateFirmwareScreen(): PopupUpdateFirmwareScreen
    fun choosePaymentMethodScreen(): ChoosePaymentMethodScreen
    fun paymentScreen(): PaymentScreen
    fun chatScreen(): ChatScreen
    fun locationChangedScreen(): LocationChangedScreen
    /**
     * The method is named chooseAvatarScreen but returns ChooseAvatarComposeScreen. As elsewhere,
     * the return type alone selects the binding.
     */
    fun chooseAvatarScreen(): ChooseAvatarComposeScreen
    fun childPopupScreen(): ChildPopupScreen
    /**
     * AmountExceedScreen and AmountExceedNewScreen come from different packages and are bound
     * independently. Both stay reachable, and removing either method removes only that entry
     * point, not the class's binding.
     */
    fun amountExceedScreen(): AmountExceedScreen
    fun amountExceedNewScreen(): AmountExceedNewScreen
    fun gdprAgreementScreen(): GdprAgreementScreen
    fun noConnectionScreen(): NoConnectionScreen
    fun somethingWentWrongScreen(): SomethingWentWrongScreen
    fun popupProfileActionResultScreen(): PopupProfileActionResultScreen
    fun secretActivationResultScreen(): SecretActivationResultScreen
    fun sessionDiedScreen(): SessionDiedScreen
    fun simultaneousViewsRestrictionScreen(): SimultaneousViewsRestrictionScreen
    fun superVpkModernScreen(): SuperVpkModernScreen
    fun superVpkPromoScreen(): SuperVpkPromoScreen
    fun popupDeleteProfileScreen(): PopupDeleteProfileScreen
    fun popupSettingsSavedScreen(): PopupSettingsSavedScreen
    fun catalogFilterScreen(): CatalogFilterScreen
    /**
     * To add a screen, declare a provision method here that returns its type. Dagger then checks
     * at compile time that the type and its whole dependency graph can be constructed, and reports
     * a missing binding otherwise.
     */
    fun popupLeaveScreen(): PopupLeaveScreen
}
