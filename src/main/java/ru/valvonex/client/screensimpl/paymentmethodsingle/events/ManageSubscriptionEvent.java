/*
 * Screen event with no fields; NavigationInteractor answers it by opening flexible subscription
 * management.
 */
package ru.valvonex.client.screensimpl.paymentmethodsingle.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ManageSubscriptionEvent extends ScreenEvent {
}
