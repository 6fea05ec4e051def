/*
 * Data-less event tagged CAST_DEVICE; subclasses differ only by their class, plus any fields they
 * add.
 */
package ru.valvonex.client.appcore.cast.device;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleEvent;

public class CastDeviceEvent extends SimpleEvent {
    public CastDeviceEvent() {
        super(AppStatesGraph.Type.CAST_DEVICE);
    }
}
