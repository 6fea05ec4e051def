/*
 * Turns a checkbox toggle on one history row into a delete-mode state. The checked-items
 * interactor applies the toggle to the row's position through an Rx stream, which is bridged to a
 * Flow. Each emitted array of checked positions is unboxed and mapped to a DeleteModeState,
 * together with the presenter's current delete-mode flag.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent
import ru.valvonex.client.screens.factory.DeleteModeStateFactory
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.utils.ArrayUtils

internal suspend fun HistoryScreenPresenter.deleteCheckedFlow(event: UserlistDeleteCheckedEvent): Flow<DeleteModeState> =
    FlowUtils.betterErrorStackTrace(
        mCheckedItemsInteractor
            .doBusinessLogic(CheckedItemsInteractor.Parameters(event.position, event.isChecked))
            .asFlow()
    )
        .map { ints -> DeleteModeStateFactory.createWithCheckedPositions(mIsInDeleteMode, ArrayUtils.toPrimitive(ints, -1)) }
