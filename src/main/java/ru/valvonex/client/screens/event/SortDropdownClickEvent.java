/*
 * Screen event without data; handlers react to its type alone.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class SortDropdownClickEvent extends ScreenEvent {
}
