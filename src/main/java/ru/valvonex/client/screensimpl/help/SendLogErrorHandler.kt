/*
 * Reacts to a send-log failure by asking the presenter's navigator to show the
 * something-went-wrong screen with the DEFAULT type.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.models.screen.state.LogTileState

class SendLogErrorHandler(private val presenter: HelpScreenPresenter) {
    /**
     * Called with the downstream collector and the failure.
     */
    suspend operator fun invoke(collector: FlowCollector<LogTileState>, e: Throwable) {
        presenter.mNavigator.showSomethingWentWrong(
            SomethingWentWrongInitData().apply {
                type = SomethingWentWrongInitData.Type.DEFAULT
            }
        )
    }
}
