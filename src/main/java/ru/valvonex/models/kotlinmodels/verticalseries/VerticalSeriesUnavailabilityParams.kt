/*
 * Holds the title, subtitle and minimum and maximum date strings of a vertical series item's
 * unavailability parameters; the dates are kept as raw strings, not parsed.
 */
package ru.valvonex.models.kotlinmodels.verticalseries

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VerticalSeriesUnavailabilityParams : BaseValue() {
    @JvmField
    @Value
    var title: String? = null
    @JvmField
    @Value
    var subtitle: String? = null
    @JvmField
    @Value(jsonKey = "date_interval_min")
    var dateIntervalMin: String? = null
    @JvmField
    @Value(jsonKey = "date_interval_max")
    var dateIntervalMax: String? = null
}
