/*
 * Holds one page of unfinished content entries plus the token for the next page; both stay null
 * when absent.
 */
package ru.valvonex.models.kotlinmodels.sheldon.unfinished.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetUnfinishedResponse : BaseValue() {

    @JvmField
    @Value(jsonKey = "unfinished_content")
    var unfinishedContent: Array<UnfinishedContent>? = null

    @JvmField
    @Value(jsonKey = "next_page_token")
    var nextPageToken: String? = null
}
