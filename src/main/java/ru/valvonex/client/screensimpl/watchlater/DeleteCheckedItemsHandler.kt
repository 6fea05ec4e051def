/*
 * Turns a delete-checked event into a flow of delete-mode states. The event's position and checked
 * flag go to the checked-items interactor. Its Rx result is converted to a Flow, passed through
 * FlowUtils.betterErrorStackTrace, and handed with the presenter to RemovedCheckedItemFlow, which
 * builds the states.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.screen.state.DeleteModeState

class DeleteCheckedItemsHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (UserlistDeleteCheckedEvent) -> Flow<DeleteModeState> {

    override suspend operator fun invoke(event: UserlistDeleteCheckedEvent): Flow<DeleteModeState> {
        return RemovedCheckedItemFlow(
            source = FlowUtils.betterErrorStackTrace(
                flow = presenter.checkedItemsInteractor
                    .doBusinessLogic(
                        CheckedItemsInteractor.Parameters(event.position, event.isChecked),
                    ).asFlow(),
            ),
            presenter = presenter,
        )
    }
}
