/*
 * Data-free RESTRICTIONS_APPLIED event; each construction creates a new instance.
 */
package ru.valvonex.appcore.events.version

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleEvent

class RestrictionsAppliedEvent : SimpleEvent(AppStatesGraph.Type.RESTRICTIONS_APPLIED)
