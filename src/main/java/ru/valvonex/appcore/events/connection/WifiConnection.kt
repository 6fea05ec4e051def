/*
 * Publishes whether Wi-Fi is connected as the Boolean payload of a WIFI_CONNECTION state event.
 */
package ru.valvonex.appcore.events.connection

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent

class WifiConnection(isWifiConnected: Boolean) :
    SimpleDataEvent<Boolean>(AppStatesGraph.Type.WIFI_CONNECTION, isWifiConnected)
