package ru.valvonex.models.papirus.page

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * All fields start as null; set each one the request needs.
 */
class GetPageMessageRequest : BaseValue() {
    @JvmField
    @Value
    var hru: String? = null

    @JvmField
    @Value
    var id: Int? = null

    @JvmField
    @Value
    var width: Int? = null
}
