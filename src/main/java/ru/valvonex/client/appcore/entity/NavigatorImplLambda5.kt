/*
 * Serves three interfaces from one NavigatorImpl-bound object: it reports screenshots as disabled
 * for background blurring, acts as a transaction that closes the player and shows downloads, and
 * opens an audit task's link.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.arch.screen.ScreenBackgroundBlurer
import ru.valvonex.modelrepository.AuditSendTaskClick

class NavigatorImplLambda5(val navigatorImpl: NavigatorImpl) : ScreenBackgroundBlurer.ScreenshotEnabledProvider, NavigatorTransaction, AuditSendTaskClick.OnTaskCompleteListener {

    override fun isScreenshotEnabled(): Boolean {
        return false
    }

    override fun doAll(navigator: Navigator) {
        navigatorImpl.closePlayerFragment()
        navigatorImpl.showDownloads()
    }

    override fun onTaskComplete(link: String?, withWebview: Boolean) {
        // The task skips the listener when it has no URL to hand back.
        navigatorImpl.openLinkOrRedirect(link!!, withWebview)
    }
}
