/*
 * Lists statuses whose tokens are upper case and equal their names, except UNSPECIFIED; none is
 * the default.
 */
package ru.valvonex.models.profit

import ru.valvonex.mapping.value.TokenizedEnum

enum class Status constructor(override val token: String) : TokenizedEnum<Status> {
    UNSPECIFIED("STATUS_UNSPECIFIED"),
    NEW("NEW"),
    OK("OK"),
    FAIL("FAIL"),
    CANCEL("CANCEL"),
    REPEAT("REPEAT"),
    REFUND("REFUND");

    override val default: Enum<*>?
        get() = null
}
