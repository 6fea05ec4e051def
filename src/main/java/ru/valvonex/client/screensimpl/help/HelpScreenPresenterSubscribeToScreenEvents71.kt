/*
 * Starts the send-log flow and passes it to fireUseCase as LogTileState updates.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.screen.state.LogTileState

internal class HelpScreenPresenterSubscribeToScreenEvents71(private val presenter1: HelpScreenPresenter) {
    fun invoke() {
        // Initial state shown while the log is being written
        val writingState = LogTileState()
        // Starts as a disabled tile that shows a writing title. Later tile states come from
        // SendLogMapFlow.
        writingState.isEnable = false
        writingState.title = presenter1.mStrings.getString(2131953353)
        // filterNotNull drops null results from the log interactor before they are mapped. catch
        // comes after startsWith, so it catches failures from the whole chain and sends them to
        // SendLogErrorHandler along with the flow collector.
        presenter1.fireUseCase(
            FlowUtils.startsWith(
                SendLogMapFlow(
                    presenter1.mLogHelpInteractor.doBusinessLogic().filterNotNull(),
                    presenter1
                ),
                writingState
            )
                .catch { SendLogErrorHandler(presenter1)(this, it) }, LogTileState::class.java
        )
    }
}
