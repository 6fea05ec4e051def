/*
 * One subscription entry listed in BaseCatalogueData.subscriptionNames, with a brand, id, name and
 * style, each null when absent.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SubscriptionInfo : BaseValue() {
    @Value
    @JvmField
    var brand: String? = null

    @Value
    @JvmField
    var id: Int? = null

    @Value
    @JvmField
    var name: String? = null

    @Value
    @JvmField
    var style: String? = null
}
