/*
 * Request tagged hermes rather than godfather, carrying a payment id and a string id.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Метод подкрутки пользователя
class HermesForceRenewRequest : BaseValue() {
    @JvmField
    val requestTag: String = "hermes"

    /**
     * Non-null, defaulting to 0.
     */
    @Value
    @JvmField
    var originalPaymentId: Long = 0

    @Value
    @JvmField
    var id: String? = null
}
