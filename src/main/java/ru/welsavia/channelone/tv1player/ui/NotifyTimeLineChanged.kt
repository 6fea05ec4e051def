/*
 * Spreads a new timeline position. It logs the position, publishes it to the view model's
 * timestamp flow, tells the external listener, and then rechecks VOD program availability.
 */
package ru.welsavia.channelone.tv1player.ui

import android.util.Log
import kotlin.jvm.internal.Ref

internal suspend fun ValvoroTVPlayerViewModel.notifyTimeLineChanged(
    currentTimestamp: Ref.LongRef,
    timeZoneCorrection: Long,
) {
    Log.d("ViewModel +++", "onTimeLineChanged, timestamp = ${currentTimestamp.element}, timeZoneCorrection = $timeZoneCorrection")
    _currentTimestamp.emit(currentTimestamp.element)
    externalListeners.valvoroTVPlayerListener.onTimelineChanged(currentTimestamp.element)

    checkVodProgramAvailability()
}
