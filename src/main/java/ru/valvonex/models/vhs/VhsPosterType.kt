/*
 * Poster orientation; each constant is matched to its token string through TokenizedEnum.
 */
package ru.valvonex.models.vhs

import ru.valvonex.mapping.value.TokenizedEnum

enum class VhsPosterType(
    override val token: String,
) : TokenizedEnum<VhsPosterType> {
    Horizontal(
        "POSTER_HORIZONTAL",
    ),
    Vertical(
        "POSTER_VERTICAL",
    ),
}
