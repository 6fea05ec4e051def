/*
 * Empty marker; the navigation interactor opens the main screen on it.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.events;

public class GoToMainEvent {
}
