/*
 * Carries an error title, subtitle and visibility flag, with defaults of empty text and a hidden
 * error, so a bare instance starts hidden.
 */
package ru.valvonex.models.screen.state.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentErrorState(
    @field:Value var title: String = "",
    @field:Value var subtitle: String = "",
    @field:Value var isVisible: Boolean = false,
) : ScreenState()
