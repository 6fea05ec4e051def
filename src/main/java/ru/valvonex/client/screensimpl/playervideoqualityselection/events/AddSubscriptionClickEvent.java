/*
 * Signals a subscription request, which the presenter reports to Rocket and passes to navigation.
 */
package ru.valvonex.client.screensimpl.playervideoqualityselection.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class AddSubscriptionClickEvent extends ScreenEvent {
}
