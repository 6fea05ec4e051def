/*
 * Publishes a GrootSourceData bundle to the app states graph under the GROOT_SOURCE type.
 */
package ru.valvonex.appcore.events.groot;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class GrootSourceEvent extends SimpleDataEvent<GrootSourceData> {
    public GrootSourceEvent(GrootSourceData data) {
        super(AppStatesGraph.Type.GROOT_SOURCE, data);
    }
}
