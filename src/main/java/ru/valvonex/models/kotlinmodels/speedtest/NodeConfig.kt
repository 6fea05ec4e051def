/*
 * Speed-test node entry holding time limits, internal and display titles, a visibility flag and
 * its UrlConfig list; every field is nullable and starts as null, so readers must handle each one
 * being absent.
 */
package ru.valvonex.models.kotlinmodels.speedtest

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class NodeConfig : BaseValue() {
    @JvmField @Value var enough_time: Int? = null
    @JvmField @Value var id: Int? = null
    @JvmField @Value var max_time: Int? = null
    @JvmField @Value var title: String? = null
    @JvmField @Value var ui_title: String? = null
    @JvmField @Value var url_array: Array<UrlConfig>? = null
    @JvmField @Value var visible: Boolean? = null
}
