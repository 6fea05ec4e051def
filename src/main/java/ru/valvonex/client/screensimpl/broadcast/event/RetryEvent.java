/*
 * Screen event with no fields; its class alone signals a retry request.
 */
package ru.valvonex.client.screensimpl.broadcast.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class RetryEvent  extends ScreenEvent {
}
