package ru.valvonex.player.model;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.VersionInfo;

/**
 * AppData as its object map (ru.valvonex.processor.AppDataObjectMap) reads and writes it.
 */
public class AppData extends BaseValue {
    public int appVersion;
    public int baseAppVersion;
    public int castAppVersion;
    public int castSubsite;
    public String deviceId;
    public VersionInfo versionInfo;
}
