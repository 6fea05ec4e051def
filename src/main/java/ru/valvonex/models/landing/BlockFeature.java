package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BlockFeature as its object map (ru.valvonex.processor.BlockFeatureObjectMap) reads and writes it.
 */
public class BlockFeature extends BaseValue {
    public String iconName;
    public LandingImage additionalIconImage;
    public String subtitle;
    public String title;
    public String withSubscription;
    public String withoutSubscription;
}
