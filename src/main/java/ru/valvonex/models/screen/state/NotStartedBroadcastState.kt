/*
 * Title, subtitle and two button texts for the not-started-broadcast screen, each empty until set.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import ru.valvonex.processor.Value

@Stable
class NotStartedBroadcastState: ScreenState() {
    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var primaryButtonText: String = ""

    @Value
    var otherButtonText: String = ""
}
