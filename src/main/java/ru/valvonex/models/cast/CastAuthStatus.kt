/*
 * Lists three cast authorization outcomes, each bound to its token string, and reports no default
 * value.
 */
package ru.valvonex.models.cast

import ru.valvonex.mapping.value.TokenizedEnum

enum class CastAuthStatus(override val token: String) : TokenizedEnum<CastAuthStatus> {
    SUCCESS("success"),

    CODE_EXPIRED("code_expired"),

    FAILED("failed");

    @get:Deprecated("")
    override val `default`: Enum<*>?
        get() = null
}
