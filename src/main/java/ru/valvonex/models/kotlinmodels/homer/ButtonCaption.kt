/*
 * Short and long caption text for a button.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonCaption : BaseValue() {
    /**
     * The annotation gives the key short, which differs from the property name.
     */
    @JvmField @Value(jsonKey = "short") var shortest: String? = null
    @JvmField @Value(jsonKey = "long") var longest: String? = null
}
