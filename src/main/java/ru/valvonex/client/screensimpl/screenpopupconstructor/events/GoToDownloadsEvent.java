/*
 * Empty marker; the navigation interactor opens downloads on it.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.events;

public class GoToDownloadsEvent {
}
