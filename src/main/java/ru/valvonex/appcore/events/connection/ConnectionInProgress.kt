/*
 * Data-free CONNECTION event; unlike an object event, each construction gives a new instance.
 */
package ru.valvonex.appcore.events.connection

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleEvent

class ConnectionInProgress : SimpleEvent(AppStatesGraph.Type.CONNECTION)
