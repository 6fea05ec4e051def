/*
 * Screen event with no fields; only its type distinguishes it.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class CloseScreenEvent extends ScreenEvent {
}
