/*
 * Screen event with no data, sent for the show-adult-content click.
 */
package ru.valvonex.client.screensimpl.settings.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ShowAdultContentClickEvent extends ScreenEvent {
}
