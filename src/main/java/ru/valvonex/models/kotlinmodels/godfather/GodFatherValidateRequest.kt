/*
 * Sends a nullable array of session strings as its only annotated value, tagged godfather.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Валидация текущего аккаунта
class GodFatherValidateRequest : BaseValue() {
    @JvmField
    val requestTag: String = "godfather"
    @Value
    @JvmField
    var sessions: Array<String>? = null
}
