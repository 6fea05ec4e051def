/*
 * Opens a SberPay redirect link through IntentStarter, logging rather than rethrowing any
 * Exception, and reports whether the app is installed.
 */
package ru.valvonex.client

import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.logging.L

@Singleton
class SberPayController @Inject constructor(
    private val intentStarter: IntentStarter,
) {

    /**
     * Queried on first read only, then cached.
     */
    val isSberInstalled: Boolean by lazy { intentStarter.isSberInstalled() }

    fun openSberPay(redirectUrl: String) {
        try {
            intentStarter.openLink(redirectUrl)
        } catch (e: Exception) {
            L.e("Can not open sberpay: " + e.stackTraceToString())
        }
    }
}
