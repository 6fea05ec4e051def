/*
 * Carries the arguments for a popup onboarding screen: an onboarding kind, a tariff type, a
 * subscription id, and an optional external token and phone number. create fills the first three.
 * withExternalToken and withPhoneNumber then set the optional fields on the same instance and
 * return it, so the calls chain. MtsTarifType.fromPsKey maps billing keys to tariff types.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.auth.ExternalToken;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.processor.Value;

public class MtsOnboardingInitData extends PopupScreenInitData {

    @Value
    public OnboardingType onboardingType;

    @Value
    public MtsTarifType mtsTarifType;

    @Value
    public int subscriptionId;

    @Value
    public ExternalToken externalToken;

    @Value
    public String phone;

    /**
     * The public no-argument constructor leaves every field at its default: null references and
     * subscriptionId 0.
     */
    public MtsOnboardingInitData() {
    }

    public static MtsOnboardingInitData create(OnboardingType onboardingType, MtsTarifType mtsTarifType, int subscriptionId) {
        final MtsOnboardingInitData mtsOnboardingInitData = new MtsOnboardingInitData();
        mtsOnboardingInitData.onboardingType = onboardingType;
        mtsOnboardingInitData.mtsTarifType = mtsTarifType;
        mtsOnboardingInitData.subscriptionId = subscriptionId;
        return mtsOnboardingInitData;
    }

    /**
     * Mutates this instance and returns it rather than a new one, so every holder of the reference
     * sees the token.
     */
    public MtsOnboardingInitData withExternalToken(ExternalToken token) {
        externalToken = token;
        return this;
    }

    public MtsOnboardingInitData withPhoneNumber(String phoneNumber) {
        this.phone = phoneNumber;
        return this;
    }

    public enum OnboardingType {
        WITH_FREE_INTERNET,
        DEFAULT
    }

    public enum MtsTarifType {
        TARRIFISHE,
        TARIF_OPTION,
        TARIF_OPTION1,
        UNLIM,
        ALL_MTS,
        CASHBACK,
        NOT_TARIFF;

        /**
         * Maps seven PsKey constants one to one onto the seven tariff values. Any other key throws
         * IllegalArgumentException naming the key, and a null key makes the switch itself throw
         * NullPointerException.
         */
        public static MtsTarifType fromPsKey(final PsKey psKey) {
            switch (psKey) {
                case MTS_TARIFISCHE:
                    return TARRIFISHE;
                case MTS_TARIFF_OPTION:
                    return TARIF_OPTION;
                case MTS_TARIFF_OPTION1:
                    return TARIF_OPTION1;
                case MTS_UNLIM_OPTION:
                    return UNLIM;
                case MTS_ALL_MTS:
                    return ALL_MTS;
                case MTS_CASHBACK:
                    return CASHBACK;
                case MTS_NOT_TARIFF:
                    return NOT_TARIFF;
                default:
                    throw new IllegalArgumentException("mts tarif type not found for key " + psKey);
            }
        }
    }
}
