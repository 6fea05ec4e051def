/*
 * Backs a screen shown when an amount is exceeded. It holds nullable title,
 * subscription-name-with-price and subtitle texts, plus an array of menu item states that starts
 * empty.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class AmountExceedNewState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var subscriptionNameWithPrice: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var menuItems: Array<AmountExceedPsMenuItemState> = arrayOf()
}
