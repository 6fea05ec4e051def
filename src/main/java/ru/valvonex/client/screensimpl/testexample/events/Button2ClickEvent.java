/*
 * Declares a screen event with no fields, so its type alone is the signal.
 */
package ru.valvonex.client.screensimpl.testexample.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class Button2ClickEvent extends ScreenEvent {
}
