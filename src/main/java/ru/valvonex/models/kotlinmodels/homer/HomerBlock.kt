/*
 * A block of a buttons response: its array of buttons, an optional informer and a position string.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class HomerBlock : BaseValue() {
    @JvmField @Value var buttons: Array<HomerButton>? = null
    @JvmField @Value var informer: Informer? = null
    @JvmField @Value var position: String? = null
}
