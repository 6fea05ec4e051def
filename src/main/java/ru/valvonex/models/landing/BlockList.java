package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BlockList as its object map (ru.valvonex.processor.BlockListObjectMap) reads and writes it.
 */
public class BlockList extends BaseValue {
    public String icon;
    public String iconColor;
    public String subtitle;
    public String title;
    public String withSubscription;
    public String withoutSubscription;
}
