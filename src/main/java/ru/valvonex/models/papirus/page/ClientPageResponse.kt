/*
 * Holds a page as returned to the client: identifying fields and a title, a GrootParams value, and
 * the page content as an array of PageBlock. Every property is nullable and starts as null, so
 * code reading any of them must handle null.
 */
package ru.valvonex.models.papirus.page

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.processor.Value

class ClientPageResponse : BaseValue() {
    @JvmField
    @Value
    var blocks: Array<PageBlock>? = null

    @JvmField
    @Value(jsonKey = "groot_params")
    var grootParams: GrootParams? = null

    @JvmField
    @Value(jsonKey = "group_tab_id")
    var groupTabId: Int? = null

    @JvmField
    @Value
    var hru: String? = null

    @JvmField
    @Value
    var id: Int? = null

    @JvmField
    @Value
    var limit: Int? = null

    @JvmField
    @Value
    var title: String? = null
}
