/*
 * Sends one token string for universal validation; requestTag, fixed to godfather, is a plain
 * field without @Value.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Универсальная проверка токена, пришедшего по ссылке-приглашалке
class GodFatherValidateUniversalTokenRequest : BaseValue() {
    @JvmField
    val requestTag: String = "godfather"
    @Value
    @JvmField
    var token: String? = null
}
