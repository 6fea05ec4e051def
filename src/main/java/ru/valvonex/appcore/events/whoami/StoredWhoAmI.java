/*
 * Base event for the STORED_WHO_AM_I state carrying a WhoAmI; Absent passes null, Exist the given
 * value.
 */
package ru.valvonex.appcore.events.whoami;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;
import ru.valvonex.models.WhoAmI;

public class StoredWhoAmI extends SimpleDataEvent<WhoAmI> {

    public StoredWhoAmI(WhoAmI whoAmI) {
        super(AppStatesGraph.Type.STORED_WHO_AM_I, whoAmI);
    }
}
