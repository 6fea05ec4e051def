/*
 * LIFECYCLE event marking destroy, distinguished from its siblings only by its class.
 */
package ru.valvonex.appcore.events.lifecycle;

public class LifecycleEventDestroy extends LifecycleEvent {
}
