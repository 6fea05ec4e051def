package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ExoPlayerSettings as its object map (ru.valvonex.processor.ExoPlayerSettingsObjectMap) reads and writes it.
 */
public class ExoPlayerSettings extends BaseValue {
    public boolean enabled;
}
