/*
 * Describes one block of an Infinity response: its identity (id, hru, type, version), display
 * text, a groot identifier, request parameters and optional payloads for promo, single-flow and
 * multi-flow content, each nullable.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.processor.Value

class InfinityBlock : BaseValue() {
    @Value
    @JvmField var hru: String? = null

    /**
     * Unlike most fields here, id is a non-null Int that stays 0 unless set.
     */
    @Value
    @JvmField var id: Int = 0

    @Value
    @JvmField var type: InfinityBlockType? = null

    @Value
    @JvmField var version: Int? = null

    @Value
    @JvmField var title: String? = null

    @Value
    @JvmField var subtitle: Array<String>? = null

    @Value(jsonKey = "groot_identifier")
    @JvmField var grootIdentifier: String? = null

    /**
     * A plain string-to-string map of parameters, null when absent.
     */
    @Value(jsonKey = "request_params")
    @JvmField var requestParams: Map<String, String>? = null

    @Value(jsonKey = "groot_params")
    @JvmField var grootParams: GrootParams? = null

    @Value(jsonKey = "promo_data")
    @JvmField var promoData: InfinityPromoData? = null

    @Value(jsonKey = "flow_single_data")
    @JvmField var flowSingleData: FlowSingleData? = null

    @Value(jsonKey = "flow_multiple_data")
    @JvmField var flowMultipleData: FlowMultipleData? = null

    @Value(jsonKey = "logic_name")
    @JvmField var logicName: String? = null
}
