/*
 * A property value of a catalogue item: its own id and title plus the id and title of the
 * property.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsPropertyValue: BaseValue() {

    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var title = ""

    @JvmField
    @Value
    var property_id = -1

    @JvmField
    @Value
    var property_title = ""

}
