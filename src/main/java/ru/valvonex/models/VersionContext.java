package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * VersionContext as its object map (ru.valvonex.processor.VersionContextObjectMap) reads and writes it.
 */
public class VersionContext extends BaseValue {
    public VersionInfo VersionInfo;
    public WhoAmI WhoAmI;
}
