package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Шаг 1 смены контакта нового аккаунта через почту/телефон - запрос кода подтверждения владельца
 */
class ChangeContactBeginConfirmationRequest : BaseValue() {
    @JvmField
    @Value
    var contact: String? = null

    /**
     * Defaults to 0, which is EMAIL in ContactTypeEnum and UNDEFINED_CONTACT_TYPE in
     * NonZeroContactTypeEnum.
     */
    @JvmField
    @Value
    var contact_type: Int = 0

    @JvmField
    val requestTag: String = "rabbi"
}
