/*
 * Event for the STARTED_VERSION_INFO state; the constructor packs the given WhoAmI and VersionInfo
 * into one Pair, WhoAmI first, as its data.
 */
package ru.valvonex.appcore.events.version;

import androidx.core.util.Pair;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;

public class StartedVersionInfoEvent extends SimpleDataEvent<Pair<WhoAmI, VersionInfo>> {

    public StartedVersionInfoEvent(WhoAmI whoAmI, VersionInfo versionInfo) {
        super(AppStatesGraph.Type.STARTED_VERSION_INFO, new Pair<>(whoAmI, versionInfo));
    }
}
