/*
 * Result-screen data for a payment method change: the outcome, a bind flag, the subscription id
 * and the navigation context.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.processor.Value

class ChangePaymentMethodResultInitData : ScreenInitData {

    @Value
    var type: Type

    @Value
    var isBind = false

    @Value
    var subscriptionId: Int

    @Value
    var navigationContext: NavigationContext


    /**
     * These fields have no initializers, so the constructor sets UNKNOWN, -1 and FROM_SOMEWHERE
     * and also hides navigation.
     */
    constructor() {
        hideNavigation = true
        type = Type.UNKNOWN
        subscriptionId = -1
        navigationContext = NavigationContext.FROM_SOMEWHERE
    }

    enum class Type {
        UNKNOWN, SUCCESS, FAIL
    }
}
