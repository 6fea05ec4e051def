/*
 * Groups the option states for one subscription with its subscriptionName and
 * disableSubscriptionName, plus a separate change-card option and flags for bind-card and upsale.
 */
package ru.valvonex.models.screen.state.binding

import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PurchaseOptionsState : ScreenState() {
    @Value
    var subscriptionName: String? = null

    @Value
    var disableSubscriptionName: String? = null

    /**
     * The default is an empty array, so this is never null.
     */
    @Value
    var subscriptionOptions: Array<PurchaseOptionState> = arrayOf()

    @Value
    var changeCardPurchaseOption: PurchaseOption? = null

    @Value
    var hasBindCardPurchaseOption: Boolean = false

    @Value
    var isUpsale: Boolean = false
}
