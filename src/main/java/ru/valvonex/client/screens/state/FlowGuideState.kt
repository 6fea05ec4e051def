/*
 * Screen state holding an event index and the guide number to show, both starting at 0.
 */
package ru.valvonex.client.screens.state

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class FlowGuideState : ScreenState() {
    @Value
    @JvmField
    var eventIndex = 0

    @Value
    @JvmField
    var guideNumberToShow = 0
}
