package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

/**
 * Событие для перехода на экран входа в аккаунт.
 */
public class GoToLoginEvent {
}
