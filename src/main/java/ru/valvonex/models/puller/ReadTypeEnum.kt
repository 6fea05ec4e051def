/*
 * Tokens for how a pull item was read: view, click or unknown, with no default constant.
 */
package ru.valvonex.models.puller

import ru.valvonex.mapping.value.TokenizedEnum

enum class ReadTypeEnum(override val token: String) : TokenizedEnum<ReadTypeEnum> {
    VIEW("view"),
    CLICK("click"),
    UNKNOWN("unknown");

    override val default: Enum<*>?
        get() = null
}
