/*
 * Maps four card payment systems to lowercase tokens through TokenizedEnum, with a null default.
 */
package ru.valvonex.models.billing

import ru.valvonex.mapping.value.TokenizedEnum

enum class PsType(override val token: String) : TokenizedEnum<PsType> {
    VISA("visa"),
    MASTERCARD("mastercard"),
    MIR("mir"),
    JCB("jcb");

    override val default: Enum<*>?
        @Deprecated("")
        get() = null
}
