/*
 * Main block of a segmented landing. Each displayed value exists twice, as a segment-specific
 * field and a ForAll counterpart. Every get...Text method and getSegmentNameValue returns the
 * specific field when StringUtils.nonBlank accepts it, else the ForAll one. getTitleFront and
 * getTitleBack derive two variants of the inherited title.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.StringUtils;

public class SegmentedLandingMainBlockState extends SegmentedLandingBlockState {

    @Value
    public String subtitle;

    @Value
    public String segmentName;

    @Value
    public String segmentNameForAll;

    @Value
    public String albumVideoPreviewUrl;

    @Value
    public String albumVideoPreviewUrlForAll;

    @Value
    public String albumVideoLink;

    @Value
    public String albumVideoLinkForAll;

    @Value
    public String portraitVideoPreviewUrl;

    @Value
    public String portraitVideoPreviewUrlForAll;

    @Value
    public String portraitVideoLink;

    @Value
    public String portraitVideoLinkForAll;

    @Value
    public String buttonInfo;

    @Value
    public String buttonCaption;

    @Value
    public String certificateLinkCaption;

    @Value
    public String authorizationLinkCaption;

    /**
     * Fixes the inherited type field to 1 for every instance.
     */
    public SegmentedLandingMainBlockState() {
        type = 1;
    }

    /**
     * Replaces every occurrence of the literal ivi in title with one escaped character, a
     * different character from the one getTitleBack uses. title must be non-null, or replace
     * throws NullPointerException.
     */
    public String getTitleFront() {
        return title.replace("ivi", "\u2265");
    }

    public String getTitleBack() {
        return title.replace("ivi", "\u2a3c");
    }

    /**
     * Example: when segmentName is blank or null and segmentNameForAll is set, segmentNameForAll
     * is returned.
     */
    public String getSegmentNameValue() {
        return StringUtils.nonBlank(segmentName) ? segmentName : segmentNameForAll;
    }

    public String getAlbumVideoPreviewUrlText() {
        return StringUtils.nonBlank(albumVideoPreviewUrl) ? albumVideoPreviewUrl : albumVideoPreviewUrlForAll;
    }

    public String getAlbumVideoLinkText() {
        return StringUtils.nonBlank(albumVideoLink) ? albumVideoLink : albumVideoLinkForAll;
    }

    public String getPortraitVideoPreviewUrlText() {
        return StringUtils.nonBlank(portraitVideoPreviewUrl) ? portraitVideoPreviewUrl : portraitVideoPreviewUrlForAll;
    }

    public String getPortraitVideoLinkText() {
        return StringUtils.nonBlank(portraitVideoLink) ? portraitVideoLink : portraitVideoLinkForAll;
    }
}
