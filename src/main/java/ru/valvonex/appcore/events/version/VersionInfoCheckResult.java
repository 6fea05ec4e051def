/*
 * Event under VERSION_INFO_CHECK_RESULT carrying a VersionInfoCheckResultData: the version pair
 * and error container from a check.
 */
package ru.valvonex.appcore.events.version;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class VersionInfoCheckResult extends SimpleDataEvent<VersionInfoCheckResultData> {

    public VersionInfoCheckResult(VersionInfoCheckResultData data) {
        super(AppStatesGraph.Type.VERSION_INFO_CHECK_RESULT, data);
    }
}
