/*
 * One line of popup text paired with an optional VpkTextSize; both fields are nullable.
 */
package ru.valvonex.models.popupnotification

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkText : BaseValue() {
    @JvmField
    @Value(jsonKey = "size")
    var size: VpkTextSize? = null

    @JvmField
    @Value(jsonKey = "text")
    var text: String? = null

    companion object
}
