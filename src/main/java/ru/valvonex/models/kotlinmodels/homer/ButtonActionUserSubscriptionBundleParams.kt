/*
 * Parameters for a subscription bundle action: an Int subscription_id, plus the Int id and type
 * string of the target object.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonActionUserSubscriptionBundleParams : BaseValue() {
    @JvmField @Value var subscription_id = 0
    @JvmField @Value var object_id = 0
    @JvmField @Value var object_type: String? = null
}
