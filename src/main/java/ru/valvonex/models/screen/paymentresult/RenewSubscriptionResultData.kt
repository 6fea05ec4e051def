/*
 * Result of a subscription renewal: an optional purchase and a subscription id, which defaults to
 * -1 when none is given.
 */
package ru.valvonex.models.screen.paymentresult

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.processor.Value

class RenewSubscriptionResultData(
    @Value var purchase: UserPurchase? = null,
    @Value var subscriptionId: Int = -1
) : BaseValue()
