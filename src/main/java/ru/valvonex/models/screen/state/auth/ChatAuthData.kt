/*
 * Bundles chat auth input: the phone-code data, mask and double-form flags, the typed contact with
 * its InputType (PHONE by default) and an untyped custom payload.
 */
package ru.valvonex.models.screen.state.auth

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ChatAuthData (
    @Value
    var phoneCodeResponse: AuthPhoneCodeData? = null,

    @Value
    var usePhoneMask: Boolean = false,

    @Value
    var hasDoubleForm: Boolean = false,

    @Value
    var inputContact: String = "",

    @Value
    var inputType: InputType = InputType.PHONE,

    @Value
    var customPayload: Any? = null
): BaseValue()
