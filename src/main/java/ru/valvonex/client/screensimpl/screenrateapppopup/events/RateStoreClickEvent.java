package ru.valvonex.client.screensimpl.screenrateapppopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * Событие для просмотра приложения в Store
 */
public class RateStoreClickEvent extends ScreenEvent {
}
