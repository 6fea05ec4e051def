package ru.valvonex.client.arch.event

/**
 * Событие перехода экрана в состояние `ON_STOP`
 */
class OnStopScreenEvent : ScreenEvent()
