/*
 * An event of type MAINTENANCE_STATUS_CHANGED that carries the maintenance flag as its data.
 */
package ru.valvonex.appcore

import ru.valvonex.appcore.events.SimpleDataEvent

class MaintenanceStatusChangedEvent(isMaintenance: Boolean) : SimpleDataEvent<Boolean>(AppStatesGraph.Type.MAINTENANCE_STATUS_CHANGED, isMaintenance)
