/*
 * Enumerates search presets and maps each onto a CatalogInfo filter. The first four constants each
 * switch on one availability flag, and the last three each set propertyId to a distinct fixed
 * number.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.content.CatalogInfo;

public enum SearchPresetType {
    FOUR_K_UHD,
    HDR,
    THREE_D,
    FIVE_ONE_SOUND,
    UNDER_THREE,
    FOUR_SIX,
    SEVEN_TWELVE;

    /**
     * Mutates the passed catalogInfo in place and returns that same instance, so flags set by
     * earlier calls stay set. A null presetType makes the switch throw NullPointerException.
     */
    public static CatalogInfo getCatalogInfo(SearchPresetType presetType, CatalogInfo catalogInfo) {
        switch (presetType) {
            case THREE_D:
                catalogInfo._3DAvailable = true;
                break;
            case HDR:
                catalogInfo.hdr10Available = true;
                break;
            case FOUR_K_UHD:
                catalogInfo.uhd_available = true;
                break;
            case FIVE_ONE_SOUND:
                catalogInfo.has_5_1 = true;
                break;
            case UNDER_THREE:
                catalogInfo.propertyId = 1266;
                break;
            case FOUR_SIX:
                catalogInfo.propertyId = 1268;
                break;
            case SEVEN_TWELVE:
                catalogInfo.propertyId = 1269;
                break;
        }
        return catalogInfo;
    }
}
