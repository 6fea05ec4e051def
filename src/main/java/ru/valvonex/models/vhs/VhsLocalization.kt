/*
 * One localization of a catalogue item: id, duration (defaulting to zero) and its type.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsLocalization: BaseValue() {

    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var duration = 0

    @JvmField
    @Value
    var localization_type: VhsLocalizationType? = null
}
