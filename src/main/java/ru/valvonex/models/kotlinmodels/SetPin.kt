/*
 * Pairs a pin string with an optional array of user ids whose elements may also be null.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SetPin : BaseValue() {
    @Value @JvmField
    var pin: String? = null

    @Value @JvmField
    var uids_to_set_pin_required: Array<Long?>? = null
}
