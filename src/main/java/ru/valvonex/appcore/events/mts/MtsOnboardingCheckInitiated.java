/*
 * Payload-free event posted under the MTS_ONBOARDING type, which it shares with the skipped event.
 */
package ru.valvonex.appcore.events.mts;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleEvent;

public class MtsOnboardingCheckInitiated extends SimpleEvent {

    public MtsOnboardingCheckInitiated() {
        super(AppStatesGraph.Type.MTS_ONBOARDING);
    }
}
