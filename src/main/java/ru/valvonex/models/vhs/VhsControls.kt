/*
 * Holds the main action of a VHS entry's controls, or null.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsControls: BaseValue() {

    @JvmField
    @Value
    var main: VhsAction? = null
}
