package ru.valvonex.models.billing

import ru.valvonex.mapping.value.TokenizedEnum

/**
 * Each constant's token is its lowercase name; no constant supplies a default.
 */
enum class PsKey(override val token: String) : TokenizedEnum<PsKey> {
    IVI("ivi"),
    CERTIFICATE("certificate"),
    SBERPAY("sberpay"),
    SBP("sbp"),
    CARDS("cards"),
    ANDROID("android"),
    IOS("ios"),
    DOMRU("domru"),

    /** No payment system key (a purchase that names none). */
    UNSPECIFIED("unspecified");

    override val default: Enum<*>?
        @Deprecated("")
        get() = null
}
