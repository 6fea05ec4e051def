/*
 * Title, subtitle and two button titles for the no-connection screen, all non-null and empty by
 * default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class NoConnectionState : ScreenState() {
    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var primaryButtonTitle: String = ""

    @Value
    var otherButtonTitle: String = ""
}
