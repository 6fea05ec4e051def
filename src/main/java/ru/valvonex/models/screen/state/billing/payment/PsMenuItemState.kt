/*
 * Screen state of one payment menu entry: a caption and one of five Type values, both null by
 * default.
 */
package ru.valvonex.models.screen.state.billing.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PsMenuItemState : ScreenState() {
    @Value var caption: String? = null
    @Value var type: Type? = null

    enum class Type { MY_ACCOUNTS, NEW_SBERPAY, NEW_SBP, NEW_BANK_CARD, GOOGLE_PLAY }
}
