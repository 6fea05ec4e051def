/*
 * Auth-side counterpart of PhoneCodeResponse, holding AuthCountryInfo for the current country and
 * an array of other countries; both start null.
 */
package ru.valvonex.models.screen.state.auth

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class AuthPhoneCodeData(
    @Value
    var currentCountry: AuthCountryInfo? = null,
    @Value
    var otherCountries: Array<AuthCountryInfo>? = null
) : BaseValue() {
    override fun copy(): Any {
        // Копирование не поддерживается
        throw NullPointerException()
    }
}
