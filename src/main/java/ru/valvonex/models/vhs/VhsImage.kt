/*
 * An image reference: url, content format, width and height, with empty strings and zero sizes by
 * default.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsImage: BaseValue() {

    @JvmField
    @Value
    var url = ""

    @JvmField
    @Value
    var content_format = ""

    @JvmField
    @Value
    var width = 0

    @JvmField
    @Value
    var height = 0
}
