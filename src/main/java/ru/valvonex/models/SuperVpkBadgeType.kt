/*
 * Lists two badge kinds by their JSON tokens, with null as the enum's default.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class SuperVpkBadgeType(override val token: String) : TokenizedEnum<SuperVpkBadgeType> {
    BACK("back"),
    CLIENT("client");


    override val default: SuperVpkBadgeType? get() = null
}
