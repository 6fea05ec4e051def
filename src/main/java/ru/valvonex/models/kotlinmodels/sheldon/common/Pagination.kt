/*
 * Paging parameters: a limit and a page token string, both null until set.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Pagination : BaseValue() {
    @Value
    @JvmField
    var limit : Int? = null

    @Value(jsonKey = "page_token")
    @JvmField
    var pageToken : String? = null
}
