/*
 * Wraps the pay-button text object, read from the JSON key data, as a BaseValue.
 */
package ru.valvonex.models.template

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class TemplatePayButtonData : BaseValue() {
    @Value(jsonKey = "data")
    @JvmField
    var data: TemplatePayButtonText? = null

}
