/*
 * Turns each end-of-content event from the wrapped flow into a screen close: the presenter is
 * reset first, then an empty ScreenState is emitted downstream, once per upstream event.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.player.audio.ContentIsEndedData
import ru.valvonex.models.screen.state.ScreenState

/**
 * Поток событий: подборка аудио окончена, экран закрывается.
 */
class CompilationIsEndedFlow(
    private val flow: Flow<ContentIsEndedData>,
    private val presenter: AudioPlayerScreenPresenter,
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        flow.collect {
            presenter.closeScreenAndReset()
            collector.emit(ScreenState())
        }
    }
}
