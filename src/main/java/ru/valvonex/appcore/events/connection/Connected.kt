/*
 * Defines a CONNECTION-type event whose Boolean data tells whether Wi-Fi is connected.
 */
package ru.valvonex.appcore.events.connection

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent

class Connected(isWifiConnected: Boolean) :
    SimpleDataEvent<Boolean>(AppStatesGraph.Type.CONNECTION, isWifiConnected)
