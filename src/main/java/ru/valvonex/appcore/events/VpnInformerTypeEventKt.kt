/*
 * Converts InformerType to the models VpnInformerType; Java callers reach it through the class
 * VpnInformerTypeEventKt.
 */
@file:JvmName("VpnInformerTypeEventKt")

package ru.valvonex.appcore.events

import ru.valvonex.models.vpn.VpnInformerType

fun InformerType.toVpnInformerType(): VpnInformerType? = when (this) {
    InformerType.VPN_BLOCK -> VpnInformerType.VPN_BLOCK
    // NONE yields null, so callers must handle it.
    InformerType.NONE -> null
    InformerType.COUNTRY_CHANGE -> VpnInformerType.COUNTRY_CHANGE
}
