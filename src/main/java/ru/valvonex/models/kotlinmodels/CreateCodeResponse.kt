/*
 * Holds a code string and a qr_url string, either of which may be null.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CreateCodeResponse : BaseValue() {
    @JvmField
    @Value
    var code: String? = null

    @JvmField
    @Value
    var qr_url: String? = null
}
