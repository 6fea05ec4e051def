/*
 * Models one block of a feed response: its id, InfinityBlockType, title and subtitle lines, groot
 * fields, and a payload held in single-flow, multi-flow or promo data. requestParams carries
 * string pairs, and InfinityResponse holds an array of these blocks.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.processor.Value

class InfinityBlock : BaseValue() {
    /**
     * Non-null, unlike the other fields, so it starts at 0 rather than null.
     */
    @JvmField
    @Value
    var id: Int = 0

    @JvmField
    @Value
    var type: InfinityBlockType? = null

    @JvmField
    @Value
    var hru: String? = null

    @JvmField
    @Value(jsonKey = "groot_params")
    var grootParams: GrootParams? = null

    @JvmField
    @Value(jsonKey = "groot_identifier")
    var grootIdentifier: String? = null

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var version: Int? = null

    @JvmField
    @Value
    var subtitle: Array<String>? = null


    @JvmField
    @Value(jsonKey = "logic_name")
    var logicName: String? = null

    @JvmField
    @Value(jsonKey = "flow_single_data")
    var flowSingleData: FlowSingleData? = null

    @JvmField
    @Value(jsonKey = "flow_multiple_data")
    var flowMultipleData: FlowMultipleData? = null

    @JvmField
    @Value(jsonKey = "request_params")
    var requestParams: Map<String, String>? = null

    @JvmField
    @Value(jsonKey = "promo_data")
    var promoData: InfinityPromoData? = null
}
