/*
 * Logs each outgoing cast message, null included, then hands it to the cast message helper on the
 * UI thread. A null message is logged but never sent.
 */
package ru.valvonex.client.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.entity.CastMessageHelper
import ru.valvonex.logging.Buglytics
import ru.valvonex.utils.ThreadUtils

@Singleton
class CastMessageControllerImpl @Inject constructor(
    private val castMessageHelper: CastMessageHelper
) : CastMessageController {
    override fun sendMessage(message: String?) {
        Buglytics.log("cast_receiver_tv: cast message send = $message")
        ThreadUtils.runOnUiThread {
            message?.let { castMessageHelper.sendCustomMessage(it) }
        }
    }

}
