/*
 * Receives a page message's action and parameters from the bridge; either may be null.
 */
package ru.valvonex.client.screensimpl.screenwebview

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

interface WebViewBridgeListener {
    fun onReceive(action: Action?, actionParams: ActionParams?)
}
