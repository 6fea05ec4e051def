/*
 * Event of type SWITCH_CONTENT whose data is the Bundle passed in, handed unchanged to
 * SimpleDataEvent.
 */
package ru.valvonex.client.appcore.cast;

import android.os.Bundle;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class EventSwitchContent extends SimpleDataEvent<Bundle> {
    public EventSwitchContent(Bundle bundle) {
        super(AppStatesGraph.Type.SWITCH_CONTENT, bundle);
    }
}
