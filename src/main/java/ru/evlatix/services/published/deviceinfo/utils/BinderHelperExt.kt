package ru.evlatix.services.published.deviceinfo.utils

import android.os.IInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.evlatix.common.binderhelper.BinderHelper
import ru.evlatix.common.binderhelper.entities.BinderState

/**
 * Runs [block] in this scope each time [helper]'s state matches [binderState]
 */
internal fun CoroutineScope.repeatOnState(
    helper: BinderHelper<IInterface>,
    binderState: BinderState,
    block: suspend (helper: BinderHelper<IInterface>) -> Unit
) {
    // Matches are handled one at a time, so a slow block delays later ones; collection ends only
    // when the scope is cancelled.
    helper.binderStateFlow
        .filter { it == binderState }
        .onEach { block(helper) }.launchIn(this)
}
