/*
 * Maps one country entry from JSON, where snake_case keys such as full_name fill the camelCase
 * fields; every field starts null.
 */
package ru.valvonex.models.kotlinmodels.auth

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CountryInfo : BaseValue() {
    @Value(jsonKey = "full_name")
    @JvmField
    var fullName: String? = null

    @Value(jsonKey = "letter_code")
    @JvmField
    var letterCode: String? = null

    @Value(jsonKey = "phone_code")
    @JvmField
    var phoneCode: Int? = null
}
