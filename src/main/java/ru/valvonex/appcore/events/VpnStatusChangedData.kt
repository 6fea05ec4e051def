/*
 * Holds whether the VPN is active and whether this status is the initial one.
 */
package ru.valvonex.appcore.events

data class VpnStatusChangedData(@JvmField val isVpnActive: Boolean, @JvmField val isInitial: Boolean)
