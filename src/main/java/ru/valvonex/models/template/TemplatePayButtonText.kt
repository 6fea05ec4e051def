/*
 * Holds the pay-button texts as a nullable array of nullable strings, read from the JSON key
 * payButtonText.
 */
package ru.valvonex.models.template

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class TemplatePayButtonText : BaseValue() {
    @Value(jsonKey = "payButtonText")
    @JvmField
    var payButtonText: Array<String?>? = null
}
