/*
 * Describes one linking menu entry by its kind, its caption and the PsKey tied to it.
 */
package ru.valvonex.models.screen.state.billing.link

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class LinkPsMenuItemState : ScreenState() {
    @Value
    var type: Type? = null

    @Value
    var caption: String? = null

    @Value
    var psKey: PsKey? = null

    /**
     * Lists the kinds of option an item can offer; the type field stays null until one is
     * assigned.
     */
    enum class Type {
        NEW_SBERPAY,
        NEW_SBP,
        NEW_BANK_CARD
    }
}
