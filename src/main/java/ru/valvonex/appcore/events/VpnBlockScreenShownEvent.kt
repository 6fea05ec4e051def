/*
 * Carries a Boolean shown flag as the data of a VPN_BLOCK_SCREEN_SHOWN event.
 */
package ru.valvonex.appcore.events

import ru.valvonex.appcore.AppStatesGraph

class VpnBlockScreenShownEvent(isShown: Boolean) : SimpleDataEvent<Boolean>(AppStatesGraph.Type.VPN_BLOCK_SCREEN_SHOWN, isShown)
