/*
 * Describes one tab: its ids, title, active flag, request parameters and GrootParams.
 * TabGroupResponse holds these in its tabs array.
 */
package ru.valvonex.models.papirus.tabs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.processor.Value

class Tab : BaseValue() {
    @JvmField
    @Value(jsonKey = "groot_identifier")
    var grootIdentifier: String? = null

    @JvmField
    @Value(jsonKey = "groot_params")
    var grootParams: GrootParams? = null

    @JvmField
    @Value
    var hru: String? = null

    @Value
    var id: Int? = null

    @JvmField
    @Value(jsonKey = "is_active")
    var isActive: Boolean? = null

    @JvmField
    @Value(jsonKey = "page_id")
    var pageId: Int? = null

    @JvmField
    @Value(jsonKey = "request_params")
    var requestParams: Map<String?, String?>? = null

    @JvmField
    @Value
    var title: String? = null
}
