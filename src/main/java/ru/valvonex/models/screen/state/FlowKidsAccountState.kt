/*
 * Three text fields for the kids-account flow screen, each starting as an empty string rather than
 * null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import ru.valvonex.processor.Value

@Stable
class FlowKidsAccountState: ScreenState() {
    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var buttonText: String = ""
}
