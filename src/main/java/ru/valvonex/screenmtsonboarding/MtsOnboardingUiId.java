/*
 * Names the onboarding variants and pairs each with the fixed UI identifier string that getUiId
 * returns; mUiId is also public, so callers can read the string directly.
 */
package ru.valvonex.screenmtsonboarding;

public enum MtsOnboardingUiId {
    TARIFF_OPTION("mts_onboard_aux"),
    TARIFISCHE("mts_tarif_onboard_aux"),
    CASHBACK("mts_mtscashback_onboard_aux"),
    MIXED("mts_mixed_onboard_aux"),
    UNLIM("mts_unlim_onboard_aux"),
    ALL_MTS("mts_allmts_onboard_aux"),
    NOT_TARIFF("mts_nottarif_onboard_aux");

    public final String mUiId;

    MtsOnboardingUiId(String uiId) {
        mUiId = uiId;
    }

    public String getUiId() {
        return mUiId;
    }
}
