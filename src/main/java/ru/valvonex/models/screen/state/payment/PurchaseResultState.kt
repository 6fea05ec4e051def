/*
 * Declares a purchase result state that adds no fields of its own to ScreenState.
 */
package ru.valvonex.models.screen.state.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState

@StabilityInferred(parameters = 0)
class PurchaseResultState : ScreenState()
