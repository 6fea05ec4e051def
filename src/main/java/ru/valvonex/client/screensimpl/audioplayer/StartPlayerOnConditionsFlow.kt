package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

/**
 * Maps the source [AudioDataForStart] flow through [StartPlayerCollector]
 * on behalf of the presenter.
 */
internal class StartPlayerOnConditionsFlow(
    private val sourceFlow: Flow<AudioDataForStart>,
    private val presenter: AudioPlayerScreenPresenter,
) : Flow<ScreenState> {

    /**
     * Each collect call collects the source again through a fresh collector tied to the presenter.
     */
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        sourceFlow.collect(StartPlayerCollector(collector, presenter))
    }
}
