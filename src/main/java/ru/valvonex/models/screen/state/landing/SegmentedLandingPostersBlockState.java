/*
 * Posters block of a segmented landing, type 3, holding wide and narrow mobile image URLs, a TV
 * image URL and a TV button caption, all nullable.
 */
package ru.valvonex.models.screen.state.landing;

import androidx.annotation.Nullable;

import ru.valvonex.processor.Value;

public class SegmentedLandingPostersBlockState extends SegmentedLandingBlockState {
    @Value
    @Nullable
    public String mobileImageWideUrl;

    @Nullable
    @Value
    public String mobileImageNarrowUrl;

    @Nullable
    @Value
    public String tvImageUrl;

    @Nullable
    @Value
    public String tvButtonCaption;

    public SegmentedLandingPostersBlockState() {
        super();
        // posters block type
        type = 3;
    }
}
