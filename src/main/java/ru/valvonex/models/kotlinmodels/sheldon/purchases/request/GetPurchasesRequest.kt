/*
 * Holds a purchase-list query with optional pagination, a title and a season-collapsing flag.
 */
package ru.valvonex.models.kotlinmodels.sheldon.purchases.request

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination
import ru.valvonex.processor.Value

class GetPurchasesRequest : BaseValue() {
    /**
     * Declared as Boolean? so that an unset value stays distinct from false.
     */
    @Value(jsonKey = "collapse_seasons")
    @JvmField
    var collapseSeasons: Boolean? = null

    @Value
    @JvmField
    var pagination: Pagination? = null

    @Value
    @JvmField
    var title: String? = null
}
