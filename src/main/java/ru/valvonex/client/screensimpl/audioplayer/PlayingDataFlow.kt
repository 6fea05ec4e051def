/*
 * Adapts a stream of now-playing updates into a stream of player screen states. Each collect wraps
 * the given collector in a new PlayingDataCollector and collects upstream with it, so every
 * collection runs upstream again and shares only the presenter.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.player.audio.NowPlayingData
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState

class PlayingDataFlow(
    upstream: Flow<NowPlayingData>,
    presenter: AudioPlayerScreenPresenter,
) : Flow<AudioPlayerScreenState> {
    override suspend fun collect(collector: FlowCollector<AudioPlayerScreenState>): Unit = upstream.collect(
        PlayingDataCollector(
            collector,
            presenter,
        ),
    )

    private val upstream: Flow<NowPlayingData> = upstream
    private val presenter: AudioPlayerScreenPresenter = presenter
}
