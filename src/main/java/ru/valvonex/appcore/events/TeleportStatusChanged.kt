/*
 * Publishes a TeleportData payload under the TELEPORT_STATUS_CHANGED state type.
 */
package ru.valvonex.appcore.events

import ru.valvonex.appcore.AppStatesGraph

class TeleportStatusChanged(eventData: TeleportData) : SimpleDataEvent<TeleportData>(AppStatesGraph.Type.TELEPORT_STATUS_CHANGED, eventData)
