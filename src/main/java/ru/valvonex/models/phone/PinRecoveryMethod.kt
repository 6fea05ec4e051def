/*
 * Lists two PIN recovery methods, whose token property returns "email" or "phone".
 */
package ru.valvonex.models.phone

import ru.valvonex.mapping.value.TokenizedEnum

enum class PinRecoveryMethod(private val mToken: String) : TokenizedEnum<PinRecoveryMethod> {
    EMAIL("email"), PHONE("phone");

    override val token: String
        get() = mToken

    companion object
}
