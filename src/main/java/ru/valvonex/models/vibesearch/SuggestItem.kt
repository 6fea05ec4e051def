/*
 * Suggestion entry with a single text field, null when absent.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SuggestItem : BaseValue() {
    @Value
    @JvmField
    var text: String? = null
}
