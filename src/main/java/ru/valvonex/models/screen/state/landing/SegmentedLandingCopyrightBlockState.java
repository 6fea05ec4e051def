package ru.valvonex.models.screen.state.landing;

import androidx.annotation.Nullable;

import ru.valvonex.processor.Value;

public class SegmentedLandingCopyrightBlockState extends SegmentedLandingBlockState {
    @Value
    @Nullable
    public String copyright;
    @Value
    @Nullable
    public String authLinkTitle;
    @Value
    @Nullable
    public String certLinkTitle;
    @Value
    public boolean showAuthLink = false;
    @Value
    public boolean showCertLink = false;

    /**
     * Fixes type to 4. Each block subclass uses its own code, so this value must stay distinct
     * from 1, 2 and 3.
     */
    public SegmentedLandingCopyrightBlockState() {
        super();
        // copyright block type
        type = 4;
    }
}
