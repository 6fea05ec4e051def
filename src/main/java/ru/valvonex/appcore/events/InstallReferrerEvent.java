/*
 * Event carrying one string payload, posted under the install-referrer type of the app state
 * graph.
 */
package ru.valvonex.appcore.events;

import ru.valvonex.appcore.AppStatesGraph;

public class InstallReferrerEvent extends SimpleDataEvent<String> {

    public InstallReferrerEvent(String creativeId) {
        super(AppStatesGraph.Type.INSTALL_REFERRER, creativeId);
    }

}
