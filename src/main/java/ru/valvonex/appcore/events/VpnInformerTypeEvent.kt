/*
 * Carries an InformerType as the data of a VPN_INFORMER_TYPE state event.
 */
package ru.valvonex.appcore.events

import ru.valvonex.appcore.AppStatesGraph

class VpnInformerTypeEvent(type: InformerType) : SimpleDataEvent<InformerType>(AppStatesGraph.Type.VPN_INFORMER_TYPE, type)
