/*
 * Popular searches screen data: a title and subtitle, the item list and placeholder strings, each
 * null when absent.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PopularSearchResponse : BaseValue() {
    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var subtitle: String? = null

    @Value
    @JvmField
    var items: Array<PopularSearchItem>? = null

    @Value
    @JvmField
    var placeholders: Array<String>? = null
}
