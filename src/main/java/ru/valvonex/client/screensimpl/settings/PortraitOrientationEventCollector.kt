/*
 * Converts each forced-horizontal-orientation click into the string "portrait_player_orientation"
 * and forwards it to the wrapped collector.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.ForceHorizontalOrientationClickEvent

class PortraitOrientationEventCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<ForceHorizontalOrientationClickEvent> {
    override suspend fun emit(value: ForceHorizontalOrientationClickEvent) {
        // The emitted string does not depend on the event.
        collector.emit("portrait_player_orientation")
    }
}
