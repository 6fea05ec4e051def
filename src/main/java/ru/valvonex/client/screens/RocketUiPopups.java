/*
 * Pairs four popup constants with fixed string ids held in mUiId; match incoming strings against
 * mUiId, not name().
 */
package ru.valvonex.client.screens;

public enum RocketUiPopups {
    MTS_ONBOARDING_TARIFF_OPTION_POPUP_UI_ID("mts_onboarding"),
    MTS_ONBOARDING_TARIFISCHE_POPUP_UI_ID("mts_tarif_onboarding"),
    MTS_ONBOARDING_TARIFF_OPTION_AUX_POPUP_UI_ID("mts_onboard_aux"),
    MTS_ONBOARDING_TARIFISCHE_AUX_POPUP_UI_ID("mts_tarif_onboard_aux");

    public final String mUiId;

    RocketUiPopups(final String uid) {
        mUiId = uid;
    }
}
