/*
 * Lists the ways a landing can be displayed, each constant carrying the token string that getToken
 * returns. getDefault supplies no fallback.
 */
package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum DisplayType implements TokenizedEnum<DisplayType> {
    TABLE_LANDING("table"),
    /**
     * The token need not match the constant name: LIST_LANDING reports "list_mp", not "list".
     */
    LIST_LANDING("list_mp"),
    SEGMENTED_LANDING("segmented"),
    UPSALE_LANDING("upsale"),
    /**
     * UNDEFINED is an ordinary constant with the token "undefined". getDefault does not return it.
     */
    UNDEFINED("undefined"),
    BENEFITS_OLD_VISUAL("benefits_old_visual"),
    SEGMENTATION_OF_BENEFITS_RECAP("segmentation_of_benefits_recap"),
    SEGMENTATION_OF_BENEFITS_DISCOVER("segmentation_of_benefits_discover"),
    SPECIAL_OFFER_WITH_IMAGE("special_offer_with_image"),
    SPECIAL_OFFER_WITHOUT_IMAGE("special_offer_without_image");

    private final String mToken;

    DisplayType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Deprecated
    @Override
    public Enum getDefault() {
        return null;
    }
}
