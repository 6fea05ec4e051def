/*
 * LIFECYCLE event marking create, distinguished from its siblings only by its class.
 */
package ru.valvonex.appcore.events.lifecycle;

public class LifecycleEventCreate extends LifecycleEvent {
}
