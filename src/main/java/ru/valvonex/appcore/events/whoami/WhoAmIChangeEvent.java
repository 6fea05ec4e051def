/*
 * Event under WHO_AM_I_CHANGED carrying a WhoAmIChangeData with the new and old WhoAmI values.
 */
package ru.valvonex.appcore.events.whoami;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class WhoAmIChangeEvent extends SimpleDataEvent<WhoAmIChangeData> {

    public WhoAmIChangeEvent(WhoAmIChangeData whoAmIChangeData) {
        super(AppStatesGraph.Type.WHO_AM_I_CHANGED, whoAmIChangeData);
    }
}
