/*
 * Text and color strings for a block's informer, both nullable.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Informer : BaseValue() {
    @JvmField @Value var text: String? = null
    @JvmField @Value var color: String? = null
}
