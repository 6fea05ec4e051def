/*
 * Screen state for a purchase result that adds no fields to ScreenState.
 */
package ru.valvonex.models.screen.state.billing.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState

@StabilityInferred(parameters = 0)
class PurchaseResultState : ScreenState()
