/*
 * Maps each kind of subscription page element to the string token that keys it in JSON, and
 * getToken returns that token.
 */
package ru.valvonex.models.billing.subscription;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum ElementType implements TokenizedEnum<ElementType> {
    STATUS("subscription-status"),
    STATUS_SHORT("subscription-status-short"),
    COMMENT("subscription-comment"),
    GENERAL_STATUS("general-subscription-status"),
    GENERAL_BUTTON_LABEL("general-subscription-button-label"),
    LANDING_SUBSCRIPTION_INFO("landing-subscription-info");

    private final String mToken;

    ElementType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    /**
     * Returns null instead of a fallback constant, so this method gives no default element kind.
     */
    @Override
    @Deprecated
    public ElementType getDefault() {
        return null;
    }
}
