/*
 * Holds a language's nullable id plus three separate text forms: name, selfname and title.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Language information.
 */
class FlowLang : BaseValue() {
    @Value @JvmField
    var id: Int? = null

    @Value @JvmField
    var name: String? = null

    @Value @JvmField
    var selfname: String? = null

    @Value @JvmField
    var title: String? = null
}
