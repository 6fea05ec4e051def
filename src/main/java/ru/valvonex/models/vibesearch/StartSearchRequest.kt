/*
 * Request body that holds the free-text query used to start a search.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class StartSearchRequest : BaseValue() {
    @Value
    @JvmField
    var query: String? = null
}
