package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие об отображении табов
 */
class TabsVisibleEvent : ScreenEvent()
