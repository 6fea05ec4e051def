package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Fired on a tap on the subtitles button of the bottom controls.
 */
class PlayerSubtitlesClickEvent : ScreenEvent()
