package ru.valvonex.client.screensimpl.screenonboardingupdate.events;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * Событие закрытия экрана.
 */
public class CloseEvent extends ScreenEvent {
}
