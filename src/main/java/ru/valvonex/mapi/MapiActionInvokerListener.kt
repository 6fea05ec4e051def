/*
 * Declares a callback contract for actions the host app carries out: opening screens, purchases
 * and subscriptions, profile and settings changes, and ending the session. Every member has an
 * empty default body, so an implementation overrides only the actions it supports, and any other
 * call returns without effect. Members marked suspend can only be called from a coroutine or
 * another suspend function, and an override may suspend the caller while it works.
 */
package ru.valvonex.mapi

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.ActionParams
import ru.valvonex.models.ActionType
import ru.valvonex.models.FavouriteType
import ru.valvonex.models.actiontexts.ActionTexts
import ru.valvonex.models.billing.GiftData
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.models.supervpk.SvpkAfterParams
import ru.valvonex.models.supervpk.SvpkChatData

/**
 * Because nothing is abstract, the compiler never forces an implementation to handle any action,
 * and adding a member with a default body keeps existing implementations compiling.
 */
interface MapiActionInvokerListener {
    fun onOpenMainPage() {}

    suspend fun overrideAb() {}

    /**
     * The default body never invokes onCompleted, so a caller waiting on that callback gets
     * nothing unless an override calls it; as it is nullable, an override must check it before
     * invoking.
     */
    fun getSvpk(params: ActionParams?, onCompleted: (() -> Unit)?) {}

    fun onOpenSubscriptionsManagement(forceManagement: Boolean, navigationContext: NavigationContext?) {}

    fun onOpenSubscription(subscriptionId: Int, fromPopup: Boolean, navigationContext: NavigationContext?) {}

    fun onOpenProfile(params: ActionParams?, includeCollections: Boolean) {}

    fun onOpenNotificationsSettings(params: ActionParams?) {}

    fun closeCurrentFragment() {}

    fun sendConfirmEmail() {}

    fun share(referrer: String?) {}

    fun openFavourites() {}

    fun onAddToFavorite(contentId: Int, isFavourite: Boolean, favouriteType: FavouriteType?, actionType: ActionType?) {}

    fun openCatalog(fromProfile: Boolean) {}

    fun openCatalogue(catalogueInfo: CatalogInfo?, fromProfile: Boolean) {}

    fun openAudio() {}

    fun openVerticalSeries() {}

    fun onOpenKidsProfile() {}

    fun onOpenSendReport(fromProfile: Boolean) {}

    fun onOpenCollection(collectiveInfo: CollectionInfo?, fromProfile: Boolean) {}

    fun onOpenContent(content: Content?, fromProfile: Boolean, restoreActionParams: ActionParams?) {}

    fun onOpenLiveStream(id: Int, fromProfile: Boolean) {}

    fun onOpenSportScreen(fromProfile: Boolean) {}

    fun openTvPlus(tvPlusScreenType: Int, hasTransition: Boolean) {}

    fun onOpenExtendUrl(params: ActionParams?) {}

    fun onOpenAuthScreen(fromProfile: Boolean) {}

    fun onOpenHelp(fromProfile: Boolean) {}

    fun openYandexLogin(navigationContext: NavigationContext?) {}

    fun openEasyAuthChat() {}

    fun changePsAccount(subsId: Int, psAccount: PsKey?) {}

    fun onOpenBroadcast(subsId: Int, forPurchase: Boolean) {}

    fun openFlow(query: FlowScreenItemQuery?, clearBackstackOnClose: Boolean) {}

    fun openPages(id: Int, fromProfile: Boolean) {}

    fun openTvChannelsList(sorting: Boolean) {}

    fun openTvChannel(actionParams: ActionParams?, fromProfile: Boolean) {}

    fun onSubscriptionRenew(subId: Int, selected: Boolean) {}

    fun onSubscriptionForceRenew(subscriptionId: Int) {}

    fun openSubscriptionOnboarding(fromProfile: Boolean) {}

    fun onOpenHelpChat(private_comment: String?) {}

    /**
     * autologin is a nullable Boolean, so an override has three cases to handle: true, false and
     * null; needAuth and timer are the only non-null parameters here.
     */
    fun onOpenActivateCertificate(certificate: String?, needAuth: Boolean, giftSvpkParams: SvpkAfterParams?, autologin: Boolean?, timer: Boolean, svpkParams: ActionParams?) {}

    fun onActivateTrial(badgeId: Int, psAccount: PsKey?, needAuth: Boolean, navigationContext: NavigationContext?) {}

    /**
     * Parameter order differs from onActivateTrial: here psAccount and needAuth come after
     * navigationContext, so positional callers must follow this order.
     */
    fun onBuySubscription(badgeId: Int, price: Int, navigationContext: NavigationContext?, psAccount: PsKey?, needAuth: Boolean) {}

    fun onOneClick(contentId: Int, price: Int, trialActivated: Boolean, needAuth: Boolean, navigationContext: NavigationContext?) {}

    fun openSimilar(kind_id: Int, bundle_id: Int, packPlacementName: String?, updateImageInfo: Boolean) {}

    fun addPsAccount(psKeyImage: PsKey?, updateTool: Boolean, autoRenewable: Boolean, texts: ActionTexts?, serviceId: Int?) {}

    fun openChildProfileCreating() {}

    fun openHydraBlockLogic(contentType: String?, subscription_code_id: Int?) {}

    fun onOpenLanding(landingId: Int, hasTransition: Boolean, navigationContext: NavigationContext?) {}

    fun openProfileCreating() {}

    fun sendSubscriptionInvitation(friendId: Long, isChild: Boolean) {}

    fun sendSubscriptionInvitationUniversal() {}

    /**
     * From here through setFirebaseEnabled every member is suspend, so a UI caller has to launch a
     * coroutine to trigger any of them.
     */
    suspend fun openEditProfileSettings() {}

    suspend fun openSettings() {}

    suspend fun openSetPincode() {}

    suspend fun openDisablePincode() {}

    suspend fun setRocketEnabled(enabled: Boolean) {}

    suspend fun setCrashlyticsEnabled(enabled: Boolean) {}

    suspend fun setFirebaseEnabled(enabled: Boolean) {}

    fun openPurchaseDownsale(svpkParams: ActionParams?) {}

    fun openPurchaseGift(svpkParams: SvpkAfterParams?, svpkChatData: SvpkChatData?, phone: GiftData?) {}

    fun openUserAutoprolongCancel(params: ActionParams?) {}

    fun openUserSharingLeave(params: ActionParams?) {}

    suspend fun clearCache() {}

    fun closeCurrentFragmentWithPrevious() {}

    suspend fun clearToken() {}

    fun exit() {}

    fun onOpenAccounts() {}

    fun svpkWithAuth(svpcToken: String?, adxApiUrl: String?) {}

    /**
     * Both the array and each of its elements may be null, so an override must handle a null array
     * as well as null entries.
     */
    fun openFlowModal(query: Array<FlowScreenItemQuery?>?) {}

    fun killX() {}

    /**
     * The empty companion object gives a receiver for extension functions, which can then be
     * called on the interface name itself.
     */
    companion object
}
