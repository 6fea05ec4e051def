/*
 * Picks a tick interval from how far off the broadcast start is, then collects a ticker flow at
 * that interval through HandleTimerBroadcastCollector.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.utils.DateUtils

internal class HandleTimerBroadcastTicker(
        private val presenter: LiveStreamContentCardScreenPresenter
) {
    suspend fun run() {
        // A null start time is treated as 0L.
        val leftTimeInTheMillisLong = DateUtils.getLeftTimeInMillisOrZeroIfPast(presenter.mainBlockInteractor.broadcastStartTime ?: 0L).toDuration(DurationUnit.MILLISECONDS)
        // The further away the broadcast start, the less often the timer ticks
        val interval = when {
            // inWholeDays truncates, so this branch needs at least two full days left; e.g. 47
            // hours gives 1 day and falls through to the hours check.
            leftTimeInTheMillisLong.inWholeDays > 1 -> 10.toDuration(DurationUnit.MINUTES)
            // Likewise truncated: 1 h 59 min gives 1, so one-second ticks start below two full
            // hours.
            leftTimeInTheMillisLong.inWholeHours > 1 -> 1.toDuration(DurationUnit.MINUTES)
            else -> 1.toDuration(DurationUnit.SECONDS)
        }

        // The interval stays fixed for this collection; only the collector's category check can
        // trigger handleTimerBroadcast again.
        FlowUtils.flowTicker(interval, 0.toDuration(DurationUnit.SECONDS)).collect(HandleTimerBroadcastCollector(presenter))
    }
}
