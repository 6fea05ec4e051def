/*
 * Passes the fast-seek event's isForward direction to performFastSeek and returns whatever that
 * call returns.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.FastSeekEvent

internal suspend fun VerticalSeriesPlayerScreenPresenter.handleFastSeekEvent(event: FastSeekEvent) =
    performFastSeek(event.isForward)
