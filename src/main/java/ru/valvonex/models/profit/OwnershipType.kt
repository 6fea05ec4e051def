/*
 * Lists ownership kinds by token and looks one up from a string.
 */
package ru.valvonex.models.profit

import kotlin.jvm.JvmStatic

import ru.valvonex.mapping.value.TokenizedEnum

enum class OwnershipType constructor(override val token: String) : TokenizedEnum<OwnershipType> {
    UNSPECIFIED("ownership_type_unspecified"),
    ETERNAL("eternal"),
    TEMPORAL("temporal");

    override val default: Enum<*>?
        get() = null

    companion object {
        @JvmStatic
        fun fromString(value: String?): OwnershipType? {
            // Matches tokens ignoring case, so "Eternal" gives ETERNAL, while null or unknown
            // input gives null.
            return values().firstOrNull { it.token.equals(value, ignoreCase = true) }
        }
    }
}
