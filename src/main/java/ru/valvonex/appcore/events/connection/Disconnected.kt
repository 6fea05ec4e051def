/*
 * Defines a CONNECTION-type event with no data, the counterpart of Connected.
 */
package ru.valvonex.appcore.events.connection

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleEvent

class Disconnected :
    SimpleEvent(AppStatesGraph.Type.CONNECTION)
