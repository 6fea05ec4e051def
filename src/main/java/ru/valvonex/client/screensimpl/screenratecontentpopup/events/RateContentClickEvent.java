/*
 * A screen event with no fields; its type alone marks the click.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class RateContentClickEvent extends ScreenEvent {

}
