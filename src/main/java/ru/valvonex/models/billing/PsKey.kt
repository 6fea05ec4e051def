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

    /** The MTS tariffs and options that open the MTS onboarding (MtsOnboardingInitData.MtsTarifType). */
    MTS_TARIFISCHE("mts_tarifische"),
    MTS_TARIFF_OPTION("mts_tariff_option"),
    MTS_TARIFF_OPTION1("mts_tariff_option1"),
    MTS_UNLIM_OPTION("mts_unlim_option"),
    MTS_ALL_MTS("mts_all_mts"),
    MTS_CASHBACK("mts_cashback"),
    MTS_NOT_TARIFF("mts_not_tariff"),

    /** No payment system key (a purchase that names none). */
    UNSPECIFIED("unspecified");

    override val default: Enum<*>?
        @Deprecated("")
        get() = null
}
