/*
 * Six payment statuses mapped to lowercase tokens through TokenizedEnum, with a null default.
 */
package ru.valvonex.models.billing

import ru.valvonex.mapping.value.TokenizedEnum

enum class Status(override val token: String) : TokenizedEnum<Status> {
    NEW("new"),
    OK("ok"),
    FAIL("fail"),
    CANCEL("cancel"),
    REPEAT("repeat"),
    REFUND("refund");

    override val default: Enum<*>?
        @Deprecated("")
        get() = null

    /**
     * NEW and OK count as successful; FAIL, CANCEL, REPEAT and REFUND do not.
     */
    val isSuccessful: Boolean
        get() = this == NEW || this == OK
}
