/*
 * Names the two places, top and bottom, where a content shield can sit, with no default.
 */
package ru.valvonex.models.content

import ru.valvonex.mapping.value.TokenizedEnum

enum class ContentShieldLocation(
    override val token: String,
) : TokenizedEnum<ContentShieldLocation> {
    TOP("top"),

    BOTTOM("bottom");

    @get:Deprecated("")
    override val default: Enum<*>?
        get() = null
}
