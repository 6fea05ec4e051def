/*
 * Query for buttons: a compilation or content target plus an IntArray of positions, all nullable.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonsV1Query : BaseValue() {
    @JvmField @Value var compilation: ButtonsV1QueryCompilation? = null
    @JvmField @Value var content: ButtonsV1QueryContent? = null
    @JvmField @Value var positions: IntArray? = null //ui blocks positions
}
