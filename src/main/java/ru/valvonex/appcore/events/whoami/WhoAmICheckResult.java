/*
 * Event under WHO_AM_I_CHECK_RESULT carrying WhoAmICheckResultData, the WhoAmI and request error
 * container from a check.
 */
package ru.valvonex.appcore.events.whoami;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class WhoAmICheckResult extends SimpleDataEvent<WhoAmICheckResultData> {

    public WhoAmICheckResult(WhoAmICheckResultData whoAmI) {
        super(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, whoAmI);
    }
}
