/*
 * A ScreenEvent that carries one MainAction, which may be null.
 */
package ru.valvonex.client.screensimpl.whoiswatching.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.kotlinmodels.godfather.MainAction

class WhoIsWatchingActionEvent(val mainAction: MainAction?) : ScreenEvent()
