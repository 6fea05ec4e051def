/*
 * Kinds of bottom caption block, each matched by its token; default names no fallback.
 */
package ru.valvonex.models.puller

import ru.valvonex.mapping.value.TokenizedEnum

enum class CaptionBlockTypeEnum(override val token: String) : TokenizedEnum<CaptionBlockTypeEnum> {
    BADGE("badge"),
    AVATAR("avatar"),
    POSTER("poster");

    override val default: Enum<*>?
        get() = null
}
