package ru.valvonex.models.vpn

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Class for deeplink view
 *
 * [show] show VPN screen
 * [type] screen type
 */
class VpnForDeeplink : BaseValue() {

    /**
     * Starts false, so the VPN screen stays hidden unless JSON sets it.
     */
    @Value(jsonKey = "show")
    var show = false

    @Value(jsonKey = "type")
    var type: VpnForDeeplinkType? = null
}
