/*
 * Maps catalogue kind tokens to integer codes: VIDEO is 1, COMPILATION is 2.
 */
package ru.valvonex.models.papirus.infinity

import ru.valvonex.mapping.value.TokenizedEnum

enum class InfinityCatalogueKind(
    override val token: String,
    val kind: Int,
) : TokenizedEnum<InfinityCatalogueKind> {
    COMPILATION("COMPILATION", 2),
    VIDEO("VIDEO", 1)
}
