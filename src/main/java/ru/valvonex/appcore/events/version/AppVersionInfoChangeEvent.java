/*
 * Event published under APP_VERSION_INFO_CHANGED, carrying an AppVersionInfoChangeData with the
 * new and old WhoAmI/VersionInfo pairs.
 */
package ru.valvonex.appcore.events.version;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class AppVersionInfoChangeEvent extends SimpleDataEvent<AppVersionInfoChangeData> {

    public AppVersionInfoChangeEvent(AppVersionInfoChangeData appVersionInfoChangeData) {
        super(AppStatesGraph.Type.APP_VERSION_INFO_CHANGED, appVersionInfoChangeData);
    }
}
