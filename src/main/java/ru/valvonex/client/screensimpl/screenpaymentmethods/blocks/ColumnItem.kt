/*
 * Holds one entry of a payment methods column: an optional title, an optional method state, or
 * both.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.blocks

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsPsMethodState

@Stable
internal data class ColumnItem(
    val itemTitle: String? = null,
    val itemMethod: PaymentMethodsPsMethodState? = null
)
