/*
 * A screen event carrying one Boolean fixed at construction, since its setter is private.
 */
package ru.valvonex.client.screensimpl.flow.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class FlowSeekEvent(
    forward: Boolean,
) : ScreenEvent() {

    @Value
    var forward: Boolean = forward
        private set
}
