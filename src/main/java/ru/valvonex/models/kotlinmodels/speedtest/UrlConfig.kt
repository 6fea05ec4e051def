/*
 * A single URL of a speed-test node, with size, IP version, ids and a for_calculate flag; every
 * field is nullable and defaults to null.
 */
package ru.valvonex.models.kotlinmodels.speedtest

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UrlConfig : BaseValue() {
    @JvmField @Value var for_calculate: Boolean? = null
    @JvmField @Value var ip_version: String? = null
    @JvmField @Value var size: Int? = null
    @JvmField @Value var url: String? = null
    @JvmField @Value var url_id: Int? = null
}
