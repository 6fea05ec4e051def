package ru.valvonex.client.screens.event

/** The screen's toolbar back button was pressed. */
class ScreenBackEvent : ScreenEvent()
