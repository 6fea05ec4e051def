/*
 * Empty marker; navigation either restarts the app or closes this screen.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

public class CloseSomethingWentWrongEvent {
}
