/*
 * LIFECYCLE event marking start, distinguished from its siblings only by its class.
 */
package ru.valvonex.appcore.events.lifecycle;

public class LifecycleEventStart extends LifecycleEvent {
}
