/*
 * LIFECYCLE event marking pause, distinguished from its siblings only by its class.
 */
package ru.valvonex.appcore.events.lifecycle;

public class LifecycleEventPause extends LifecycleEvent {
}
