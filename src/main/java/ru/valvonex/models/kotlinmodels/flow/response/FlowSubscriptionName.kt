/*
 * Carries a subscription's name, brand, numeric id and style string as nullable annotated values,
 * all null until set.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowSubscriptionName: BaseValue() {
    @Value @JvmField var name: String? = null
    @Value @JvmField var brand: String? = null
    @Value @JvmField var id: Int? = null
    @Value @JvmField var style: String? = null
}
