/*
 * Request listing the file aliases to fetch; the array stays null until set.
 */
package ru.valvonex.models.kotlinmodels.louvre

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetFileRequest : BaseValue() {
    @Value
    @JvmField
    var alias: Array<String>? = null
}
