/*
 * Names three tab bar item kinds, each paired with a lowercase token; default returns null, so no
 * fallback kind exists.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class TabbarItemType(
        override val token: String
) : TokenizedEnum<TabbarItemType> {
    VERTICAL("vertical"),
    AUDIO("audio"),
    FLOW("flow");

    /** No default value for this enum */
    @Deprecated("No default value")
    override val default: TabbarItemType? get() = null
}
