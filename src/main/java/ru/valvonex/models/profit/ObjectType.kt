/*
 * Lists object kinds, each tied to the string token it is matched by, with no default constant.
 */
package ru.valvonex.models.profit

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.TokenizedEnum

enum class ObjectType constructor(override val token: String) : TokenizedEnum<ObjectType> {
    UNSPECIFIED("object_type_unspecified"),
    CONTENT("content"),
    COMPILATION("compilation"),
    SUBSCRIPTION("subscription"),
    PRODUCT("product"),
    GIFT("gift"),
    BROADCAST("broadcast"),
    MANUAL_DEBIT("manual_debit"),
    COLLECTION("collection"),
    SEASON("season");

    override val default: Enum<*>?
        get() = null

    companion object {
        @JvmField
        val CONTENT_OBJECT_TYPES = arrayOf(CONTENT, BROADCAST, COLLECTION, SEASON)
    }
}
