package ru.valvonex.client.screensimpl.screenrateapppopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * Событие для открытия чата
 */
public class ReportClickEvent extends ScreenEvent {
}
