/*
 * Wraps a MapiActionEventData under the MAPI_ACTION_EVENT type, so listeners receive the action,
 * its parameters and its handling options together.
 */
package ru.valvonex.appcore.events.mapi;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class MapiActionEvent extends SimpleDataEvent<MapiActionEventData> {
    public MapiActionEvent(MapiActionEventData mapiActionEventData) {
        super(AppStatesGraph.Type.MAPI_ACTION_EVENT, mapiActionEventData);
    }

}
