/*
 * Adapts each audio tick into a position state for the screen, one emission per tick. Text labels,
 * progress and millisecond values are copied without any conversion.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.player.audio.AudioTick
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState

/**
 * Поток событий: обновление таймера воспроизведения аудио.
 */
class PlaybackProgressFlow(
    private val flow: Flow<AudioTick>,
) : Flow<AudioPlayerPositionState> {
    override suspend fun collect(collector: FlowCollector<AudioPlayerPositionState>) {
        flow.collect { data ->
            collector.emit(
                AudioPlayerPositionState(
                    data.positionText,
                    data.overallDurationText,
                    data.progress,
                    data.currentPositionMs,
                    data.overallDurationMs,
                )
            )
        }
    }
}
