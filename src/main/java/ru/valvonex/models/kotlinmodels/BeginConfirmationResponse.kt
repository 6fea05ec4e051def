package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Шаг 1 привязки нового аккаунта через почту/телефон -  запрос кода подтверждения владельца
 */
class BeginConfirmationResponse : BaseValue() {
    /**
     * tries_left is a String here, while RegistrationByEmailOTPResponse uses Int.
     */
    @Value
    var tries_left: String? = null
}
