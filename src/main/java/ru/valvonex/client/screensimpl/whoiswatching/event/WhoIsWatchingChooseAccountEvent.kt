/*
 * A ScreenEvent that carries a chosen GodFatherUser together with an isMaster flag, both fixed at
 * construction.
 */
package ru.valvonex.client.screensimpl.whoiswatching.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser

class WhoIsWatchingChooseAccountEvent(
        val account: GodFatherUser,
        val isMaster: Boolean
) : ScreenEvent()
