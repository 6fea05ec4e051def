/*
 * Plain marker class with no members, and not a ScreenEvent subclass.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.events;

public class GoToProfileEvent {
}
