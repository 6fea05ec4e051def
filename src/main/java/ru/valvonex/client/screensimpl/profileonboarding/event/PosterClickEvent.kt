/*
 * A poster tap event with its adapter position and the requested liked state.
 */
package ru.valvonex.client.screensimpl.profileonboarding.event

import ru.valvonex.client.arch.event.ScreenEvent

class PosterClickEvent(val position: Int, val isLiked: Boolean) : ScreenEvent()
