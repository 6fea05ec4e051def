/*
 * Groups the title, device counts, optional text badge, body text, main button text and up to two
 * control buttons for a device limit or sharing view. Every field starts as null or zero.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.ControlButton
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class DeviceLimitOrShareSubState : ScreenState() {
    @Value var title: String? = null
    @Value var availableDevices: Int = 0
    @Value var usedCount: Int = 0
    @Value var badge: TextBadge? = null
    @Value var text: String? = null
    @Value var mainButtonText: String? = null
    /**
     * The first and second controls are separate nullable slots, and either one may be left empty.
     */
    @Value var firstControl: ControlButton? = null
    @Value var secondControl: ControlButton? = null
}
