/*
 * Common LIFECYCLE-typed event with null data; the subclasses differ only in runtime class.
 */
package ru.valvonex.appcore.events.lifecycle;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleEvent;

public class LifecycleEvent extends SimpleEvent {
    public LifecycleEvent() {
        super(AppStatesGraph.Type.LIFECYCLE);
    }
}
