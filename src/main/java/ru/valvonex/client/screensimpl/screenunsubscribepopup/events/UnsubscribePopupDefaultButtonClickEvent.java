package ru.valvonex.client.screensimpl.screenunsubscribepopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * Событие нажатия обычной кнопки на экране попапа отписки
 */
public class UnsubscribePopupDefaultButtonClickEvent extends ScreenEvent {
}
