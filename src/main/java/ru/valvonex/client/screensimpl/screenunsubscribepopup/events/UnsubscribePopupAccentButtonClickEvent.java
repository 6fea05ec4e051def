package ru.valvonex.client.screensimpl.screenunsubscribepopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * Событие нажатия акцентной кнопки на экране попапа отписки
 */
public class UnsubscribePopupAccentButtonClickEvent extends ScreenEvent {
}
