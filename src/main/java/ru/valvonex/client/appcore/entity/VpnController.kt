/*
 * Declares the contract for checking VPN state and deciding whether it counts as active.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.models.WhoAmI

interface VpnController {
    fun checkVpnStatus(params: Params)
    fun isVpnActivated(whoAmI: WhoAmI?): Boolean

    class Params(val whoAmI: WhoAmI? = null)
}
