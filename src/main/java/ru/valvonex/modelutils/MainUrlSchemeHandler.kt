/*
 * Implements the url-scheme handler callbacks only to record that a deeplink asked for something,
 * without acting on it. Each override covers logins, invitations, page openings, playback or a
 * display setting. Every one does nothing but set willOpenedOtherAboveMain to true and ignores its
 * arguments. Once set, the flag stays true for this instance and can be read from other threads.
 */
package ru.valvonex.modelutils

import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.tv.TvChannel

/**
 * The flag is volatile and exposed as a JVM field, so a write made while handling a scheme is
 * visible to any thread that reads it later. No method here sets it back to false.
 */
class MainUrlSchemeHandler : UrlSchemeHelper.UrlSchemeHandler {
    // Set as soon as any handled scheme opens something above the main screen
    @Volatile
    @JvmField
    var willOpenedOtherAboveMain = false

    /**
     * The login callbacks receive onCompletion but never run it, and the token or credentials go
     * unused.
     */
    override fun justLogin(token: String, onCompletion: Runnable) {
        willOpenedOtherAboveMain = true
    }

    /**
     * The test login variants behave like the real ones: only the flag changes.
     */
    override fun loginUserForTests(token: String?) {
        willOpenedOtherAboveMain = true
    }

    override fun justLogin(user: String, password: String, onCompletion: Runnable) {
        willOpenedOtherAboveMain = true
    }

    override fun loginUserForTests(user: String?, password: String?) {
        willOpenedOtherAboveMain = true
    }

    /**
     * The invitation, certificate and auth-token callbacks likewise ignore their codes, tokens and
     * flags.
     */
    override fun acceptSubscriptionInvitationById(activateCode: String?) {
        willOpenedOtherAboveMain = true
    }

    override fun acceptSubscriptionInvitationByToken(token: String?, authorizeByToken: Boolean) {
        willOpenedOtherAboveMain = true
    }

    override fun authWithToken(token: String?) {
        willOpenedOtherAboveMain = true
    }

    override fun loginByRabbiToken(password: String, onCompletion: Runnable) {
        willOpenedOtherAboveMain = true
    }

    override fun onOpenContentPage(content: IContent) {
        willOpenedOtherAboveMain = true
    }

    override fun onOpenFlow(cardId: Int, flowProviderId: Int, screenId: Int) {
        willOpenedOtherAboveMain = true
    }

    override fun onOpenLanding(landingId: Int) {
        willOpenedOtherAboveMain = true
    }

    override fun openActivateCertificate(certificate: String?, needAuth: Boolean) {
        willOpenedOtherAboveMain = true
    }

    override fun openBroadcast(broadcastInfo: BroadcastInfo?) {
        willOpenedOtherAboveMain = true
    }

    override fun openCatalogPage(catalogInfo: CatalogInfo) {
        willOpenedOtherAboveMain = true
    }

    override fun openCategoryPage(categoryId: Int) {
        willOpenedOtherAboveMain = true
    }

    override fun openCodeLoginScreen(code: String?) {
        willOpenedOtherAboveMain = true
    }

    override fun openCollectionByHru(hru: String?) {
        willOpenedOtherAboveMain = true
    }

    override fun openCollectionPage(collectionId: Int) {
        willOpenedOtherAboveMain = true
    }

    override fun openDomRuAuthFragment(device: String, content: IContent) {
        willOpenedOtherAboveMain = true
    }

    override fun openDownloads() {
        willOpenedOtherAboveMain = true
    }

    override fun openFavourites() {
        willOpenedOtherAboveMain = true
    }

    override fun openLiveStreamsByHru(hru: String?) {
        willOpenedOtherAboveMain = true
    }

    override fun openLiveStreamsPage(liveStreamsId: Int) {
        willOpenedOtherAboveMain = true
    }

    /**
     * Even a request for the main page itself sets the flag.
     */
    override fun openMainPage() {
        willOpenedOtherAboveMain = true
    }

    override fun openPersonPage(personId: Int) {
        willOpenedOtherAboveMain = true
    }

    override fun openProfile() {
        willOpenedOtherAboveMain = true
    }

    override fun openRegistration() {
        willOpenedOtherAboveMain = true
    }

    override fun openSearchScreen(query: String?) {
        willOpenedOtherAboveMain = true
    }

    override fun openSettings() {
        willOpenedOtherAboveMain = true
    }

    override fun openSubscription(subscriptionId: Int) {
        willOpenedOtherAboveMain = true
    }

    override fun openSubscriptionsManagement() {
        willOpenedOtherAboveMain = true
    }

    override fun openSupportChat() {
        willOpenedOtherAboveMain = true
    }

    override fun openTvChannel(channel: TvChannel?) {
        willOpenedOtherAboveMain = true
    }

    /**
     * The url and showAlwaysInBrowser are ignored, and no browser is opened here.
     */
    override fun openUrl(url: String?, showAlwaysInBrowser: Boolean) {
        willOpenedOtherAboveMain = true
    }

    override fun openXiaomiContentPage(content: IContent) {
        willOpenedOtherAboveMain = true
    }

    override fun playContent(tvShow: IContent) {
        willOpenedOtherAboveMain = true
    }

    override fun playTestContent(contentId: String?, externalSubsUrl: String?) {
        willOpenedOtherAboveMain = true
    }

    override fun sendSubscriptionInvitation(tracker: String?) {
        willOpenedOtherAboveMain = true
    }

    /**
     * The two display-setting callbacks also set the flag, though they change no setting here.
     */
    override fun setForceBackgroundBlurEffect(forceBackgroundBlurEffect: Boolean) {
        willOpenedOtherAboveMain = true
    }

    override fun setForceHorizontalPlayerOrientation(forceHorizontalOrientation: Boolean) {
        willOpenedOtherAboveMain = true
    }
}
