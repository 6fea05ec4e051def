/*
 * Holds the category ids and start position used as one side, include or exclude, of an
 * unfinished-content filter.
 */
package ru.valvonex.models.kotlinmodels.sheldon.unfinished.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UnfinishedFilters : BaseValue() {
    @JvmField
    @Value(jsonKey = "category_ids")
    var categoryIds: IntArray? = null
    @JvmField
    @Value(jsonKey = "position_from")
    var positionFrom: Int? = null
}
