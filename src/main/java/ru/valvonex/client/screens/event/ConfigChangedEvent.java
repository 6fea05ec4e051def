/*
 * Screen event without fields; receivers act on its type alone.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ConfigChangedEvent extends ScreenEvent {
}
