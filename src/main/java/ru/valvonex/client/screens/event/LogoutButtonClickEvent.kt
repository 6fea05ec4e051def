package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Пользователь нажал на кнопку "Выйти"
 */
public class LogoutButtonClickEvent : ScreenEvent()
