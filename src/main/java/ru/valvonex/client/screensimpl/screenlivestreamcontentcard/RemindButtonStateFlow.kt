/*
 * Wraps a Boolean flow as a flow of remind button states. Nothing runs until collect is called,
 * and each collection starts upstream again through a new RemindButtonStateCollector.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.livestream.RemindButtonState

class RemindButtonStateFlow(
    private val upstream: Flow<Boolean>,
    private val presenter: LiveStreamContentCardScreenPresenter
) : Flow<RemindButtonState> {

    /**
     * Runs in the caller's coroutine, so exceptions from upstream or from building a state reach
     * the caller.
     */
    override suspend fun collect(collector: FlowCollector<RemindButtonState>) {
        upstream.collect(
            RemindButtonStateCollector(
                collector = collector,
                presenter = presenter
            )
        )
    }

}
