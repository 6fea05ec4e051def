package ru.valvonex.client.screensimpl.screencontentcardnew.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The trailer's play/pause control was clicked.
 */
class TrailerPlayPauseClickEvent : ScreenEvent()
