/*
 * Maps each BroadcastInfo to an empty ScreenState, storing the parsed start time as epoch seconds
 * on the interactor; a null start time or null parse result stores 0.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.utils.DateUtils

internal fun LiveStreamPlayerInteractor.broadcastStartTimeStates(infos: Flow<BroadcastInfo>) =
    infos.map { info ->
        val date = DateUtils.parseClientDate(info.broadcast_start_time ?: "")
        broadcastStartTimeSeconds = date?.toInstant()?.epochSecond ?: 0.toLong()
        ScreenState()
    }
