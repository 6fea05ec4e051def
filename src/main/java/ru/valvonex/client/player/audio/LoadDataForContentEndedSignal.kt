package ru.valvonex.client.player.audio

import kotlinx.coroutines.delay

import ru.valvonex.models.content.VideoDescriptor

/**
 * Emits a "content ended" signal for the current descriptor into the no-more-to-play state.
 *
 * Waits briefly, then runs full internal reset.
 */
internal suspend fun AudioPlaybackDataMediatorImpl.loadDataForContentEndedSignal(descriptor: VideoDescriptor) {
    _noMoreToPlayState.emit(
        ContentIsEndedData(
            descriptor.id,
            descriptor.compilationId,
        )
    )
    // The signal is emitted before the 500 ms wait, so the reset always comes after it.
    delay(500L)
    innerReset(true)
}
