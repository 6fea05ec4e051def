/*
 * Two ownership kinds with lowercase string tokens, plus a lookup that turns a token string back
 * into its constant.
 */
package ru.valvonex.models.billing

import kotlin.jvm.JvmStatic

import ru.valvonex.mapping.value.TokenizedEnum

enum class OwnershipType(override val token: String) : TokenizedEnum<OwnershipType> {
    ETERNAL("eternal"),
    TEMPORAL("temporal");

    override val default: Enum<*>?
        @Deprecated("")
        get() = null

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose token matches the
         * input ignoring case, so "Eternal" gives ETERNAL. Null or unmatched input returns null.
         */
        @JvmStatic
      fun fromString(string: String?): OwnershipType? {
            val values = values()
            for (value in values) {
                if (value.token.equals(string, true)) {
                    return value
                }
            }
            return null
        }
    }
}
