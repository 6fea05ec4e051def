/*
 * Empty marker that closes the popup and opens settings in one transaction.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

public class GoToSettingsEvent {
}
