/*
 * Request for tabs, carrying an id and a page id, both nullable Int values keyed as "id" and
 * "page_id".
 */
package ru.valvonex.models.papirus.tabs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetTabsMessageRequest : BaseValue() {
    @JvmField
    @Value(jsonKey = "id")
    var id: Int? = null

    @JvmField
    @Value(jsonKey = "page_id")
    var pageId: Int? = null
}
