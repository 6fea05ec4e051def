/*
 * Carries a nullable qids array, which @JvmField exposes to Java as a plain field.
 */
package ru.valvonex.models.beerka.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetShieldsRequest : BaseValue() {
    @Value
    @JvmField
    var qids: IntArray? = null
}
