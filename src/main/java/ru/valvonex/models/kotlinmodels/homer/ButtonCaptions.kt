/*
 * Groups a button's main caption with its parameters, plus condition and target strings, all
 * nullable.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonCaptions : BaseValue() {
    @JvmField @Value var condition: String? = null
    @JvmField @Value var main: ButtonCaption? = null
    @JvmField @Value var params: ButtonCaptionsParams? = null
    @JvmField @Value var target: String? = null
}
