/*
 * Empty marker that closes the popup and reports the welcome screen end.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

public class GoToMainEvent {
}
