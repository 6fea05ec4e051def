/*
 * Wraps the GDPR check result as a boolean GDPR_CHECKED event for the app states graph.
 */
package ru.valvonex.appcore.events;

import ru.valvonex.appcore.AppStatesGraph;

public class GdprCheck extends SimpleDataEvent<Boolean> {
    public GdprCheck(boolean isDdprTarget) {
        super(AppStatesGraph.Type.GDPR_CHECKED, isDdprTarget);
    }
}
