package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Пользователь запросил "поделиться"
 */
class ShareClickEvent(val itemIndex: Int = -1) : ScreenEvent()
