/*
 * Empty marker that closes the popup and opens authorization in one transaction.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

public class SessionDiedEvent {
}
