/*
 * Contract for detecting an active VPN and showing its notification from Params.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.models.WhoAmI

interface VpnNotificationController {

    data class Params(
            val isTurkDizi: Boolean = false,
            val whoAmI: WhoAmI? = null,
    )

    fun isVpnActivated(whoAmI: WhoAmI?): Boolean

    fun showVpnNotification(params: Params)
}
