/*
 * Holds one optional redirect URL for the bank-card linking step, which stays null until it is
 * assigned.
 */
package ru.valvonex.models.screen.state.billing.link

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class LinkBankCardState : ScreenState() {
    @Value
    var redirectUrl: String? = null
}
