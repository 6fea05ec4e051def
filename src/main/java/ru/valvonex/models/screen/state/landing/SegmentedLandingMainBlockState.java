/*
 * Main block of a segmented landing, type 1: the subscribe button with its action, portrait and
 * album video previews with their links, and certificate and authorization captions.
 */
package ru.valvonex.models.screen.state.landing;

import androidx.annotation.Nullable;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.processor.Value;

public class SegmentedLandingMainBlockState extends SegmentedLandingBlockState {
    @Value
    @Nullable
    public Action buttonAction;
    @Value
    @Nullable
    public ActionParams buttonActionParams;
    @Value
    @Nullable
    public String buttonTitle;
    @Value
    @Nullable
    public String buttonInfo;
    @Value
    @Nullable
    public String subtitle;
    @Value
    @Nullable
    public String portraitVideoPreviewUrl;
    @Value
    @Nullable
    public String portraitVideoLink;
    @Value
    @Nullable
    public String albumVideoPreviewUrl;
    @Value
    @Nullable
    public String albumVideoLink;
    /**
     * LandingState.getCertLinkTitle and getAuthLinkTitle read SegmentedLandingState's
     * certLinkTitle and authLinkTitle, not these captions.
     */
    @Value
    @Nullable
    public String certificateLinkCaption;
    @Value
    @Nullable
    public String authorizationLinkCaption;

    public SegmentedLandingMainBlockState() {
        super();
        // main block type
        type = 1;
    }
}
