/*
 * Lists billing object kinds, each tied to a lower-case token string with words joined by
 * underscores; the deprecated default getter returns null rather than a constant.
 */
package ru.valvonex.models.billing

import ru.valvonex.mapping.value.TokenizedEnum

enum class ObjectType(override val token: String) : TokenizedEnum<ObjectType> {
    CONTENT("content"),
    SEASON("season"),
    COLLECTION("collection"),
    SUBSCRIPTION("subscription"),
    BROADCAST("broadcast"),
    MANUAL_DEBIT("manual_debit"),
    GIFT("gift"),
    PRODUCT("product"),
    COMPILATION("compilation");

    @Deprecated("")
    override val default: Enum<*>?
        get() = null
}
