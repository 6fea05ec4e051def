/*
 * Handles the delete-selected button by calling the checked-items interactor with a single false
 * parameter and exposing its Rx result as a Flow of position arrays; the event itself is never
 * read.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor

internal suspend fun HistoryScreenPresenter.deleteSelectedFlow(event: DeleteSelectedButtonClickEvent): Flow<Array<Int>> =
    mCheckedItemsInteractor
        .doBusinessLogic(CheckedItemsInteractor.Parameters(false))
        .asFlow()
