/*
 * Holds a single sort option whose token is its enum name, so RELEVANCE yields "RELEVANCE", unlike
 * the lowercase tokens of PromoType.
 */
package ru.valvonex.models.promo

import ru.valvonex.mapping.value.TokenizedEnum

enum class SortType : TokenizedEnum<SortType> {
    RELEVANCE;

    override val token: String get() {
        return name
    }

    override val default: SortType? get() = null
}
