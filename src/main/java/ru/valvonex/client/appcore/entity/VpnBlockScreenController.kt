/*
 * Declares showing a VPN block screen with text, closing it and checking visibility.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.models.vpn.VpnInformerText

interface VpnBlockScreenController {
    fun show(text: VpnInformerText)
    fun close()
    fun isScreenVisible(): Boolean
}
