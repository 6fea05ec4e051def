package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BlockSubs as its object map (ru.valvonex.processor.BlockSubsObjectMap) reads and writes it.
 */
public class BlockSubs extends BaseValue {
    public String icon;
    public String iconStyle;
    public String price;
    public String subtitle;
}
