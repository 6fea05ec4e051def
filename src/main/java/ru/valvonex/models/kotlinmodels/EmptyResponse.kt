package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/** An answer that carries no data; noValue is only there for the object map. */
class EmptyResponse : BaseValue() {
    @Value
    @JvmField
    var noValue: Char? = null
}
