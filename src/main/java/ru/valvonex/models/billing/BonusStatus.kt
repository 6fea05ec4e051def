/*
 * Maps four bonus states to lowercase string tokens through TokenizedEnum; its deprecated default
 * getter returns null.
 */
package ru.valvonex.models.billing

import ru.valvonex.mapping.value.TokenizedEnum

enum class BonusStatus(override val token: String) : TokenizedEnum<BonusStatus> {
    NEW("new"),
    OK("ok"),
    FAIL("fail"),
    NONE("none");

    override val default: Enum<*>?
        @Deprecated("")
        get() = null
}
