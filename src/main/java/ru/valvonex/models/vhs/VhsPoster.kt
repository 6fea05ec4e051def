/*
 * A poster of a catalogue item: its id, a horizontal or vertical type, and the image.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsPoster: BaseValue() {
    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var type: VhsPosterType? = null

    @JvmField
    @Value
    var image: VhsImage? = null
}
