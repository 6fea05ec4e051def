/*
 * Feature block of a segmented landing with subtitle, image URL, TV button caption and a numeric
 * directionType; its constructor sets type 2.
 */
package ru.valvonex.models.screen.state.landing;

import androidx.annotation.Nullable;

import ru.valvonex.processor.Value;

public class SegmentedLandingFeatureBlockState extends SegmentedLandingBlockState {
    @Value
    @Nullable
    public String subtitle;
    @Value
    @Nullable
    public String tvButtonCaption;
    @Value
    public int directionType;
    @Value
    @Nullable
    public String imageUrl;

    public SegmentedLandingFeatureBlockState() {
        super();
        // feature block type
        type = 2;
    }
}
