package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PlatformData as its object map (ru.valvonex.processor.PlatformDataObjectMap) reads and writes it.
 */
public class PlatformData extends BaseValue {
    public String[] models;
    public String platform;
    public String vendor;
}
