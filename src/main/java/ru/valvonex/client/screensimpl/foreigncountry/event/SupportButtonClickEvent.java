/*
 * Carries no data; its class alone marks a support-button click for routing by type.
 */
package ru.valvonex.client.screensimpl.foreigncountry.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class SupportButtonClickEvent extends ScreenEvent {
}
