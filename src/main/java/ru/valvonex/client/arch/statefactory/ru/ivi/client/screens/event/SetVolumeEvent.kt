package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/** Sent by a click on a promo's volume icon; the presenter toggles the sound. */
class SetVolumeEvent : ScreenEvent()
