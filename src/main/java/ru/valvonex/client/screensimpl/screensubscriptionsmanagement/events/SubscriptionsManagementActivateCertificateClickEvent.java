/*
 * Marker event with no data; the navigation interactor opens the certificate screen.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class SubscriptionsManagementActivateCertificateClickEvent extends ScreenEvent {
}
