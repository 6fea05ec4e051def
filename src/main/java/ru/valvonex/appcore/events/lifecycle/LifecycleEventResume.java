/*
 * LIFECYCLE event marking resume, distinguished from its siblings only by its class.
 */
package ru.valvonex.appcore.events.lifecycle;

public class LifecycleEventResume extends LifecycleEvent {
}
