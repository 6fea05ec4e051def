package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Пользователь нажал кнопку "Активировать сертификат"
 */
public class ActivateCertificateClickEvent : ScreenEvent()
