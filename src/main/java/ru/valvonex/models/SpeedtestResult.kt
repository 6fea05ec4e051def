/*
 * Holds one speed test's outcome as nullable values: the download status, sizes, time and average
 * bandwidth, the node, HTTP status, URL, IP version and ids, and two flags on whether it counts
 * toward a calculation.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SpeedtestResult : BaseValue() {
    @Value
    var downloadStatus: String? = null
    @Value
    var downloadSize: Int? = null
    @Value
    var size: Int? = null
    @Value
    var downloadTime: Int? = null
    @Value
    var avgBandwidth: Int? = null
    @Value
    var uMId: String? = null
    @Value
    var nodeTitle: String? = null
    @Value
    var forCalculate: Boolean? = null
    @Value
    var usedForCalculate: Boolean? = null
    @Value
    var httpStatus: Int? = null
    @Value
    var url: String? = null
    @Value
    var ipVersion: String? = null
    @Value
    var dfsHostId: String? = null
    @Value
    var configId: Int? = null
}
