/*
 * Describes one payment menu entry by its caption and kind; PaymentState keeps these entries in
 * its psMenuItems array.
 */
package ru.valvonex.models.screen.state.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PsMenuItemState : ScreenState() {

    enum class Type {
        MY_ACCOUNTS,
        NEW_SBERPAY,
        NEW_SBP,
        NEW_BANK_CARD,
        GOOGLE_PLAY,
    }

    @Value
    var caption: String? = null

    /**
     * Null until assigned, so an entry may have no kind yet.
     */
    @Value
    var type: Type? = null
}
