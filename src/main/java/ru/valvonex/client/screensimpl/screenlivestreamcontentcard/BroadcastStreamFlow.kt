/*
 * Turns the repository's Rx broadcast stream for this watch id into a Flow, passing each item to
 * onBroadcastStreamEach and any upstream failure to onBroadcastStreamError, after which the flow
 * completes.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.version.VersionData

internal suspend fun LiveStreamPlayerInteractor.getBroadcastStreamFlow(broadcastId: Int, versionData: VersionData): Flow<BroadcastStream> =
    broadcastsRepository.getBroadcastStream(broadcastId, liveWatchId).asFlow()
        .map { it as BroadcastStream }
        .onEach { streamInfo -> onBroadcastStreamEach(broadcastId, versionData, streamInfo) }
        .catch { error -> onBroadcastStreamError(error) }
        .buffer()
        .flowOn(Dispatchers.Main)
