/*
 * Holds screen data for one subscription, found by subscriptionId, with an optional pincode type
 * and a navigation context that starts as FROM_SOMEWHERE.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.PincodeType
import ru.valvonex.processor.Value

class SubscriptionInitData : ScreenInitData {
    @Value
    var navigationContext: NavigationContext = NavigationContext.FROM_SOMEWHERE

    @Value
    var subscriptionId: Int

    @Value
    var pincodeType: PincodeType? = null

    /**
     * With no id given, subscriptionId is set to -1.
     */
    constructor() {
        subscriptionId = -1
    }

    constructor(subscriptionId: Int) {
        this.subscriptionId = subscriptionId
    }

    constructor(subscriptionId: Int, pincodeType: PincodeType) {
        this.subscriptionId = subscriptionId
        this.pincodeType = pincodeType
    }
}
