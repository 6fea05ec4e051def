/*
 * Holds a phone-code payload: the current_country entry and the other_available array, both mapped
 * to CountryInfo and null until set.
 */
package ru.valvonex.models.kotlinmodels.auth

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PhoneCodeResponse : BaseValue() {
    @Value(jsonKey = "current_country")
    @JvmField
    var currentCountry: CountryInfo? = null

    @Value(jsonKey = "other_available")
    @JvmField
    var otherAvailable: Array<CountryInfo>? = null
}
