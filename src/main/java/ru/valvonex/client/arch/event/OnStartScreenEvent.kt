package ru.valvonex.client.arch.event

/**
 * Событие перехода экрана в состояние `ON_START`
 */
class OnStartScreenEvent : ScreenEvent()
