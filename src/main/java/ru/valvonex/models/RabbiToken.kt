/*
 * Wraps a single nullable token string as a mapped value.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RabbiToken : BaseValue() {
    @JvmField
    @Value
    var token: String? = null
}
