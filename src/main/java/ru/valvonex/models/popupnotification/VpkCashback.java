package ru.valvonex.models.popupnotification;

import ru.valvonex.mapping.value.BaseValue;

/**
 * VpkCashback as its object map (ru.valvonex.processor.VpkCashbackObjectMap) reads and writes it.
 */
public class VpkCashback extends BaseValue {
    public String percent;
    public String text;
}
