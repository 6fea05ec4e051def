/*
 * Holds a compilation's nullable id and title, both starting as null.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Compilation information
 */
class FlowCompilation : BaseValue() {
    @Value @JvmField
    var id: Int? = null

    @Value @JvmField
    var title: String? = null
}
