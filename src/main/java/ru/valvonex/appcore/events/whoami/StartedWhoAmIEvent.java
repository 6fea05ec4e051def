/*
 * Event for the STARTED_WHO_AM_I state carrying a WhoAmI; getWhoAmI gives typed access to the
 * inherited mData.
 */
package ru.valvonex.appcore.events.whoami;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;
import ru.valvonex.models.WhoAmI;

public class StartedWhoAmIEvent extends SimpleDataEvent<WhoAmI> {

    public StartedWhoAmIEvent(WhoAmI whoAmI) {
        super(AppStatesGraph.Type.STARTED_WHO_AM_I, whoAmI);
    }

    public WhoAmI getWhoAmI() {
        return mData;
    }
}
