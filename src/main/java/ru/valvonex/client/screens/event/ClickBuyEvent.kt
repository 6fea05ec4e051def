package ru.valvonex.client.screens.event

/** The buy button of the screen was clicked. */
class ClickBuyEvent : ScreenEvent()
