package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor

class DeleteSelectedButtonClickHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (DeleteSelectedButtonClickEvent) -> Flow<Array<Int>> {

    /**
     * Requests the checked positions with removeAll = false, so the marks stay. The Rx call runs
     * only when the returned flow is collected.
     */
    override suspend operator fun invoke(event: DeleteSelectedButtonClickEvent): Flow<Array<Int>> {
        return presenter.checkedItemsInteractor
            .doBusinessLogic(
                CheckedItemsInteractor.Parameters(false),
            )
            .asFlow()
    }
}
