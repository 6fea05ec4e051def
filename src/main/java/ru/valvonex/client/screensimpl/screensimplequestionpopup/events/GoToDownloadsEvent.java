/*
 * Empty marker that closes the popup and opens downloads in one transaction.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

public class GoToDownloadsEvent {
}
