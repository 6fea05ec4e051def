/*
 * Maps each Boolean from upstream to a remind button state built by the presenter's
 * remindButtonStateInteractor and forwards it to the wrapped collector.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.livestream.RemindButtonState

class RemindButtonStateCollector(
    private val collector: FlowCollector<RemindButtonState>,
    private val presenter: LiveStreamContentCardScreenPresenter
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        presenter.remindButtonStateInteractor.run {
            // True yields the unsubscribe state and false the subscribe state; nothing is
            // filtered, so repeated values emit repeated states.
            when (value) {
                true -> createUnsubscribeButtonItemState()
                false -> createSubscribeButtonItemState()
            }
        }.let {
            collector.emit(it)
        }
    }
}
