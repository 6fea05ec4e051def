/*
 * STORED_VERSION_INFO event built from a supplied WhoAmI/VersionInfo pair, told apart from
 * StoredVersionInfoAbsent by class.
 */
package ru.valvonex.appcore.events.version;

import androidx.core.util.Pair;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;

public class StoredVersionInfoExist extends StoredVersionInfo {

    public StoredVersionInfoExist(Pair<WhoAmI,VersionInfo> privateVersionInfo) {
        super(privateVersionInfo);
    }
}
