package ru.valvonex.client.screensimpl.screencollection.event

import ru.valvonex.client.arch.event.ScreenEvent

/** Событие нажатия на таб [position]. */
data class TabClick(val position: Int) : ScreenEvent()
