/*
 * Screen event carrying one mute flag, with value-based equality as a data class.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

data class MuteButtonClickEvent(
    val isMuted: Boolean,
) : ScreenEvent()
