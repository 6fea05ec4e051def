/*
 * Helpers that run a block each time a BinderHelper's state flow reaches a chosen BinderState.
 */
package ru.evlatix.services.partner.token.api.utils

import android.os.IInterface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import ru.evlatix.common.binderhelper.BinderHelper
import ru.evlatix.common.binderhelper.entities.BinderState

/**
 * Passes on every upstream emission equal to state, including repeated equal ones.
 */
internal inline fun Flow<BinderState>.filterByState(state: BinderState): Flow<BinderState> {
    return BinderStateFilteredFlow(flow = this, state = state)
}

/**
 * Выполняет [block] каждый раз, когда состояние binder становится равным [binderState].
 */
internal suspend fun BinderHelper<IInterface>.repeatOnState(
    binderState: BinderState,
    block: suspend BinderHelper<IInterface>.() -> Unit
) {
    // collectLatest cancels a block that is still running when the next matching state arrives.
    // The call stays suspended for as long as binderStateFlow keeps emitting.
    binderStateFlow.filterByState(binderState).collectLatest { block.invoke(this) }
}
