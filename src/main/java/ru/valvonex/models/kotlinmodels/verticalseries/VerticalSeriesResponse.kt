/*
 * Holds one page of vertical series items with its direction and whether more items exist after or
 * before it.
 */
package ru.valvonex.models.kotlinmodels.verticalseries

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VerticalSeriesResponse : BaseValue() {
    @JvmField
    @Value
    var result: Array<VerticalSeriesResponseItem>? = null
    @JvmField
    @Value
    var reverse: Boolean? = null
    @JvmField
    @Value
    var has_next: Boolean? = null
    @JvmField
    @Value
    var has_previous: Boolean? = null
}
