/*
 * Screen input carrying a subscription id, which stays -1 when none has been set.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class RenewSubscriptionInitData : ScreenInitData() {
    @Value
    @JvmField
    var subscriptionId = -1
}
