/*
 * Marker event with no data; the navigation interactor opens the sign-in screen.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class SubscriptionsManagementSignInClickEvent extends ScreenEvent {
}
