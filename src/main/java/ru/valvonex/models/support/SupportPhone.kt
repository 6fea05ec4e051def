/*
 * Holds one support phone entry as a value string with a comment. Both are nullable and keyed by
 * their @Value JSON keys.
 */
package ru.valvonex.models.support

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SupportPhone : BaseValue() {
    @JvmField
    @Value(jsonKey = "value")
    var value: String? = null

    @JvmField
    @Value(jsonKey = "comment")
    var comment: String? = null

    companion object
}
