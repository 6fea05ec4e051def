/*
 * Viewing progress for one item: whether it is finished, when it was watched, the watch percentage
 * and the watch time, all nullable and set only by mapping.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class WatchMetrics : BaseValue() {
    @Value
    @JvmField
    var finished : Boolean? = null

    @Value(jsonKey = "watch_date")
    @JvmField
    var watchDate : Long? = null

    @Value(jsonKey = "watch_percent")
    @JvmField
    var watchPercent : Int? = null

    @Value(jsonKey = "watch_time")
    @JvmField
    var watchTime : Int? = null
}
