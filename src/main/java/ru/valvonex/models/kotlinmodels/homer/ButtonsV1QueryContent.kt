/*
 * Identifies content for a buttons query by an Int id starting at 0.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonsV1QueryContent : BaseValue() {
    @JvmField @Value var id = 0
}
