/*
 * Broadcasts MetadataState updates. It has no initial value, so collectors see nothing until the
 * first post; after that, each new collector gets the latest value.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.welsavia.channelone.tv1player.player.MetadataState

object MetadataStateBus {
    private val _metadataState: MutableSharedFlow<MetadataState> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val metadataState: SharedFlow<MetadataState> = _metadataState.asSharedFlow()

    fun postMetadataState(state: MetadataState) {
        // tryEmit always succeeds here because overflow drops the oldest value.
        _metadataState.tryEmit(state)
    }
}
