/*
 * LIFECYCLE event marking stop, distinguished from its siblings only by its class.
 */
package ru.valvonex.appcore.events.lifecycle;

public class LifecycleEventStop extends LifecycleEvent {
}
