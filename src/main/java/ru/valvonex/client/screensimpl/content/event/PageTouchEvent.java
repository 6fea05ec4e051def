/*
 * Event with no fields that signals a touch on the page.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class PageTouchEvent extends ScreenEvent {
}
