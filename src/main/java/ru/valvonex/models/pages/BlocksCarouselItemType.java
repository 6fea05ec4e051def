/*
 * Lists the item kinds a blocks carousel can hold, each with the token that getToken returns.
 * getDefault returns null.
 */
package ru.valvonex.models.pages;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum BlocksCarouselItemType implements TokenizedEnum<BlockType> {
    IVI_FOR_ME_ONBOARDING("ivi_for_me_onboarding"),
    IVI_FOR_ME_ADDITIONAL_PROFILE("ivi_for_me_additional_profile"),
    IVI_FOR_ME_CHILD_PROFILE("ivi_for_me_child_profile"),
    /**
     * The tokens "landing_buttons" and "catalogue_block" are also used by LANDING_BUTTONS_BLOCK
     * and QUICK_LINKS_2 in the pages BlockType.
     */
    LANDING_BUTTONS("landing_buttons"),
    CATALOGUE_BLOCK("catalogue_block");

    private final String mToken;
    BlocksCarouselItemType(String mToken) { this.mToken = mToken; }

    @Override
    public String getToken() { return mToken; }

    @Deprecated
    @Override
    public Enum getDefault() { return null; }
}
