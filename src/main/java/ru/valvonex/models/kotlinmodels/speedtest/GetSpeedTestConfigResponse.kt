/*
 * Speed-test config response holding a nullable array of NodeConfig entries and a nullable version
 * number.
 */
package ru.valvonex.models.kotlinmodels.speedtest

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetSpeedTestConfigResponse : BaseValue() {
    @JvmField @Value var nodes: Array<NodeConfig>? = null
    @JvmField @Value var version: Int? = null
}
