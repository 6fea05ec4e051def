package ru.valvonex.client.screensimpl.editprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Пользователь нажал на кнопку "Подтвердить e-mail" на экране профиля
 */
class ConfirmEmailClickEvent : ScreenEvent()
