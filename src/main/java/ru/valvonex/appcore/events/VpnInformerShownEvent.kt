/*
 * Carries a Boolean shown flag as the data of a VPN_INFORMER_SHOWN event.
 */
package ru.valvonex.appcore.events

import ru.valvonex.appcore.AppStatesGraph

class VpnInformerShownEvent(isShown: Boolean) : SimpleDataEvent<Boolean>(AppStatesGraph.Type.VPN_INFORMER_SHOWN, isShown)
