package ru.valvonex.models.screen.state;

import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.StringUtils;

public class SegmentedLandingCopyrightBlockState extends SegmentedLandingBlockState {

    @Value
    public String copyright;

    @Value
    public String copyrightForAll;

    @Value
    public String certificateLinkCaption;

    @Value
    public String authorizationLinkCaption;

    /**
     * Fixes the inherited type field to 6 for every instance.
     */
    public SegmentedLandingCopyrightBlockState() {
        type = 6;
    }

    @Nullable
    public String getCopyrightText() {
        return StringUtils.nonBlank(copyright) ? copyright : copyrightForAll;
    }

    /**
     * The certificate button shows only when its caption passes StringUtils.nonBlank.
     */
    public boolean isCertificateButtonVisible() {
        return StringUtils.nonBlank(certificateLinkCaption);
    }
}
