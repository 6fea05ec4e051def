/*
 * Carries a token together with a nullable array of session strings, whose own elements may also
 * be null.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RabbiValidateInviteTokenRequest : BaseValue() {
    @JvmField
    @Value
    var sessions: Array<String?>? = null

    @JvmField
    @Value
    var token: String? = null
}
