/*
 * Holds one tone entry's nullable title, exposed to Java as a field.
 */
package ru.valvonex.models.beerka.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class BeerkaTone : BaseValue() {
    @Value
    @JvmField
    var title: String? = null
}
