/*
 * Enumerates four button kinds, each mapped to a lowercase token, with no default value.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class ButtonType(override val token: String) : TokenizedEnum<ButtonType> {
    MAIN("main"),
    CANCEL("cancel"),
    DS_LINK("ds_link"),
    LINK("link");

    @Deprecated("No default value")
    override val default: ButtonType? get() = null

}
