/*
 * Event tagged CAST_PROCESS carrying a Bundle; subclasses pass their own, and the detach subclass
 * passes null.
 */
package ru.valvonex.client.appcore.cast.process;

import android.os.Bundle;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class CastProcessEvent extends SimpleDataEvent<Bundle> {

    public CastProcessEvent(Bundle bundle) {
        super(AppStatesGraph.Type.CAST_PROCESS, bundle);
    }
}
