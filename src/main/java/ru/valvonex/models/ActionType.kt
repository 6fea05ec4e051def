/*
 * Enumerates the two action kinds, each mapped to a lowercase token, with no default value.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class ActionType(override val token: String) : TokenizedEnum<ActionType> {
    ADD("add"),
    DELETE("delete");

    @Deprecated("No default value")
    override val default: ActionType? get() = null

}
