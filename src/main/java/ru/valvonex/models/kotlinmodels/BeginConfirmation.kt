/*
 * Mapped value holding tries_left, which BeginConfirmationProtoDecoder reads from and writes to
 * protobuf field 1.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class BeginConfirmation : BaseValue() {
    @Value
    @JvmField
    var tries_left: String? = null
}
