/*
 * Screen event with no fields; its type alone carries the meaning.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class ConfigChangedEvent extends ScreenEvent {
}
