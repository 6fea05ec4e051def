package ru.valvonex.client.screensimpl.screencontentcardnew.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The trailer block left composition.
 */
class TrailerBlockDisposedEvent : ScreenEvent()
