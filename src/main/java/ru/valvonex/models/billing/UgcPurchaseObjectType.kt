package ru.valvonex.models.billing

import ru.valvonex.mapping.value.TokenizedEnum

/**
 * The kind of a purchase the user can hide or show again in the purchases list (the user content
 * API's object_type).
 */
enum class UgcPurchaseObjectType(override val token: String) : TokenizedEnum<UgcPurchaseObjectType> {
    VIDEO("video"),
    COMPILATION("compilation"),
    COLLECTION("collection");

    @Deprecated("")
    override val default: Enum<*>?
        get() = null
}
