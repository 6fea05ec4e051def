/*
 * Maps the catalogue kind tokens to the integer codes that InfinityCatalogueData.getKind reports,
 * with no fallback default.
 */
package ru.valvonex.models.infinity

import ru.valvonex.mapping.value.TokenizedEnum

enum class InfinityCatalogueKind(override val token: String, val kind: Int) : TokenizedEnum<InfinityCatalogueKind> {
    COMPILATION("COMPILATION", 2),
    VIDEO("VIDEO", 1);
    override val default: Enum<*>? get() = null
}
