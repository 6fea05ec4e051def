/*
 * Carries a single nullable Long uid as the main godfather answer.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GodFatherGetMainResponse : BaseValue() {
    @Value
    @JvmField
    var uid : Long? = null
}
