/*
 * Kinds of VPN informer; NONE maps to no model type in toVpnInformerType.
 */
package ru.valvonex.appcore.events

enum class InformerType {
    NONE,
    VPN_BLOCK,
    COUNTRY_CHANGE
}
