/*
 * Data class event holding forceLandscape and forcePortrait flags, compared by value.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

data class ChangeModeClickEvent(
    val forceLandscape: Boolean,
    val forcePortrait: Boolean
) : ScreenEvent()
