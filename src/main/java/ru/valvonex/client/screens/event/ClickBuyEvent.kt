package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/** The buy button of the screen was clicked. */
class ClickBuyEvent : ScreenEvent()
