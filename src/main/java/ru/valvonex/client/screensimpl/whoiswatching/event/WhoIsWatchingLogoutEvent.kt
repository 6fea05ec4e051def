/*
 * A ScreenEvent that carries the GodFatherUser account it refers to.
 */
package ru.valvonex.client.screensimpl.whoiswatching.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser

class WhoIsWatchingLogoutEvent(val account: GodFatherUser) : ScreenEvent()
