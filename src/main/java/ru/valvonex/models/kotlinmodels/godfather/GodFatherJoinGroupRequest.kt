package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Присоединение к группе
class GodFatherJoinGroupRequest : BaseValue() {
    /**
     * Same fixed tag as the other godfather requests; token is the only payload field.
     */
    @JvmField
    val requestTag: String = "godfather"
    @Value
    @JvmField
    var token: String? = null // Из OTT токена, пришедшего по ссылке-приглашалке
}
