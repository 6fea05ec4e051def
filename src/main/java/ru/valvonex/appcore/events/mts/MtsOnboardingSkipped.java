/*
 * Payload-free event with the same MTS_ONBOARDING type as the check-initiated event; only the
 * class tells them apart.
 */
package ru.valvonex.appcore.events.mts;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleEvent;

public class MtsOnboardingSkipped extends SimpleEvent {

    public MtsOnboardingSkipped() {
        super(AppStatesGraph.Type.MTS_ONBOARDING);
    }
}
