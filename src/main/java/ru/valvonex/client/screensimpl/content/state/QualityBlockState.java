/*
 * Holds availability flags for resolutions, 3D, dynamic range formats and 5.1 sound, mostly as
 * pairs of a plain flag and an All flag, plus icons for the best resolution and dynamic range. Its
 * predicates compare these flags to decide which quality badges, max icons and max-quality tooltip
 * appear.
 */
package ru.valvonex.client.screensimpl.content.state;

import android.graphics.drawable.Drawable;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class QualityBlockState extends ScreenState {

    @Value public Drawable bestResolutionIcon;
    @Value public Drawable bestDynamicRateIcon;

    @Value public boolean isUHdAvailable;
    @Value public boolean isFullHdAvailable;
    @Value public boolean isHdAvailable;
    @Value public boolean isUHdAvailableAll;
    @Value public boolean isFullHdAvailableAll;
    @Value public boolean isHdAvailableAll;

    @Value public boolean is3DAvailable;
    @Value public boolean is3DAvailableAll;

    @Value public boolean isDVAvailable;
    @Value public boolean isHdr10plusAvailable;
    @Value public boolean isHdrAvailable;
    @Value public boolean isDVAvailableAll;
    @Value public boolean isHdr10plusAvailableAll;
    @Value public boolean isHdrAvailableAll;

    @Value public boolean isM51Available;

    public boolean isNeedToShowMaxQualityBlock() {
        return showAvailableQualities() || showMaxQualitiesTooltip();
    }

    /**
     * Uses only the All flags, except for 5.1 sound, which has just one flag.
     */
    public boolean showAvailableQualities() {
        return isUHdAvailableAll || isFullHdAvailableAll || isHdAvailableAll || is3DAvailableAll || isM51Available;
    }

    /**
     * This check mixes flags: it uses the plain flags for Full HD, HDR and 3D and does not look at
     * UHD or HD.
     */
    public boolean showAvailableQualitiesForFading() {
        return isFullHdAvailable || isHdrAvailable || is3DAvailable || isM51Available;
    }

    public boolean showMaxDynamicRateIcon() {
        return isDVAvailableAll || isHdr10plusAvailableAll || isHdrAvailableAll;
    }

    public boolean showMaxResolutionIcon() {
        return isUHdAvailableAll || isFullHdAvailableAll || isHdAvailableAll;
    }

    public boolean showMaxQualitiesTooltip() {
        // There is no tooltip unless a max resolution icon or a max dynamic range icon is shown.
        if (!showMaxResolutionIcon() && !showMaxDynamicRateIcon()) return false;

        // Otherwise any pair whose plain and All flags differ turns it on; isUHdAvailable true
        // with isUHdAvailableAll false gives true. 3D is not compared.
        return (isUHdAvailable != isUHdAvailableAll) ||
               (isFullHdAvailable != isFullHdAvailableAll) ||
               (isHdAvailable != isHdAvailableAll) ||
               (isDVAvailable != isDVAvailableAll) ||
               (isHdr10plusAvailable != isHdr10plusAvailableAll) ||
               (isHdrAvailable != isHdrAvailableAll);
    }

}
