/*
 * Enum of informer kinds whose token is the constant's typeName, so the strings vpn_block,
 * country_change and vpn_block_screen map to its three constants.
 */
package ru.valvonex.models.vpn

import ru.valvonex.mapping.value.TokenizedEnum

/**
 * Type of [VpnInformerText] text info informer
 *
 * - vpn_block
 * - country_change
 * - vpn_block_screen
 */
enum class VpnInformerType(val typeName: String) : TokenizedEnum<VpnInformerType> {
    VPN_BLOCK("vpn_block"),
    COUNTRY_CHANGE("country_change"),
    VPN_BLOCK_SCREEN("vpn_block_screen");

    override val token: String get() {
        return typeName
    }

    override val default: VpnInformerType? get() {
        return null
    }
}
