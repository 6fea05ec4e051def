/*
 * Three video qualities with string tokens, where UHD uses the token 4KHDR, plus a
 * case-insensitive lookup from token to constant.
 */
package ru.valvonex.models.billing

import kotlin.jvm.JvmStatic

import ru.valvonex.mapping.value.TokenizedEnum

enum class Quality(override val token: String) : TokenizedEnum<Quality> {
    SD("SD"),
    HD("HD"),
    UHD("4KHDR");

    override val default: Enum<*>?
        @Deprecated("")
        get() = null

    companion object {
        /**
         * Returns the first constant whose token matches ignoring case, so "hd" gives HD and
         * "4khdr" gives UHD. Null or unknown strings give null.
         */
        @JvmStatic
      fun fromString(string: String?): Quality? {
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
