/*
 * Request fields for cancelling a renewal, purchase_id and trim_paid_subscription, which are
 * nullable and start as null.
 */
package ru.valvonex.models.kotlinmodels.profit

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PurchaseRenewCancelRequest : BaseValue() {
    @JvmField @Value var purchase_id: Long? = null
    @JvmField @Value var trim_paid_subscription: Boolean? = null
}
