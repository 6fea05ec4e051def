/*
 * Handles failures of the ad URL check. A bad response code or an exception is reported to the
 * listener, and the ad is then finished as unsuccessful.
 */
package ru.valvonex.client.player

import java.net.SocketTimeoutException
import ru.valvonex.logging.L
import ru.valvonex.utils.NetworkUtils

internal class IviMraidPlayerResponseHandler(private val player: IviMraidPlayer) : NetworkUtils.ResponseHandler {

    override fun handleResponseCode(response: Int) {
        player.mMraidListener?.onResponseError(response.toString())
        player.fireOnFinish(false)
    }

    override fun handleException(exception: Exception) {
        L.e(exception)
        val listener = player.mMraidListener
        if (listener != null) {
            // A timeout produces both onCheckAdvTimeout and onPlayerError.
            if (exception is SocketTimeoutException) {
                listener.onCheckAdvTimeout()
            }
            listener.onPlayerError(exception.message)
        }
        // Runs even without a listener, in which case fireOnFinish only logs.
        player.fireOnFinish(false)
    }
}
