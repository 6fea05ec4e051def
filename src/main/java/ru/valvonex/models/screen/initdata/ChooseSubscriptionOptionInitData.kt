/*
 * Start data for choosing a subscription option, built empty and then filled through its mutable
 * @Value properties. Until they are set, type stays UNKNOWN, navigationContext stays
 * FROM_SOMEWHERE, subscriptionId stays -1, and psKey and purchaseOption stay null.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChooseSubscriptionOptionInitData : ScreenInitData() {
    @Value
    var psKey: PsKey? = null

    @Value
    var purchaseOption: PurchaseOption? = null

    @Value
    var type: Type = Type.UNKNOWN

    @Value
    var navigationContext: NavigationContext = NavigationContext.FROM_SOMEWHERE

    @Value
    var subscriptionId: Int = -1

    enum class Type {
        UNKNOWN,
        DEFAULT,
        TRIAL_NOT_AVAILABLE,
        PAYMENT_TRIAL_ALREADY_EXISTS
    }

}
