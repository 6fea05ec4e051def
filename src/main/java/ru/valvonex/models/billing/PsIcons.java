package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PsIcons as its object map (ru.valvonex.processor.PsIconsObjectMap) reads and writes it.
 */
public class PsIcons extends BaseValue {
    public String size1;
    public String size2;
}
