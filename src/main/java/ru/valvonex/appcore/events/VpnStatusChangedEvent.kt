/*
 * Packs both flags into VpnStatusChangedData; isInitial defaults to false, so ordinary updates can
 * omit it.
 */
package ru.valvonex.appcore.events

import ru.valvonex.appcore.AppStatesGraph

class VpnStatusChangedEvent(isVpnActive: Boolean, isInitial: Boolean = false)
    : SimpleDataEvent<VpnStatusChangedData>(AppStatesGraph.Type.VPN_STATUS_CHANGED, VpnStatusChangedData(isVpnActive, isInitial))
