/*
 * A screen event carrying one Int fixed at construction, since its setter is private.
 */
package ru.valvonex.client.screensimpl.flow.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class ShowGuideEvent(
    guideNumber: Int,
) : ScreenEvent() {

    @Value
    var guideNumber: Int = guideNumber
        private set
}
