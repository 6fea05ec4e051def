/*
 * Closes the program guide: deactivates the program state, clears its program states and
 * programsDateMap, publishes a copy of the cleared state once through tryFireUseCase, and resets
 * lastPagePosition to -1.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.flowOf
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseButtonClickEvent
import ru.valvonex.models.screen.state.TvChannelProgramState

internal suspend fun TvChannelScreenPresenter.handleProgramCloseButtonClickEvent(event: ProgramCloseButtonClickEvent) {
    programState.isActive = false
    programState.programStates = null
    programsDateMap.clear()
    tryFireUseCase(flowOf(programState.copy() as TvChannelProgramState), TvChannelProgramState::class.java, null)
    lastPagePosition = -1
}
