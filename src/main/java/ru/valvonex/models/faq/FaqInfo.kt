/*
 * Holds an FAQ response, an array of entries and a status, read from the "data" and "status" keys.
 */
package ru.valvonex.models.faq

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FaqInfo : BaseValue() {
    @JvmField
    @Value(jsonKey = "data")
    var data: Array<FaqInfoDetail>? = null

    @JvmField
    @Value(jsonKey = "status")
    var status: String? = null

    companion object
}
