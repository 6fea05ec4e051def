/*
 * Parameters for a subscription action: the Int subscription_id and a purchase_options flag that
 * starts false.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonActionUserSubscriptionParams : BaseValue() {
    @JvmField @Value var subscription_id = 0
    @JvmField @Value var purchase_options = false
}
