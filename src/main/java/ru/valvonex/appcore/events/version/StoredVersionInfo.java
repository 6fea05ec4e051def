/*
 * Base event for the STORED_VERSION_INFO state carrying a WhoAmI/VersionInfo pair; the Absent
 * subclass passes null, the Exist subclass the given pair.
 */
package ru.valvonex.appcore.events.version;

import androidx.core.util.Pair;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;

public class StoredVersionInfo extends SimpleDataEvent<Pair<WhoAmI,VersionInfo>> {

    public StoredVersionInfo(Pair<WhoAmI,VersionInfo> privateVersionInfo) {
        super(AppStatesGraph.Type.STORED_VERSION_INFO, privateVersionInfo);
    }
}
