/*
 * Holds the arguments of one ApplyItemsVisibleChangedLogicByKeys call, so that invoking it with a
 * Composer runs that call again with the same grid state, debounce duration, filter and callback.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.time.Duration

internal class ApplyItemsVisibleChangedLogicByKeysContent(
    val gridState: LazyGridState,
    val debounceDurationSeconds: Duration,
    val filter: (Any) -> Boolean,
    val eventDelegate: (List<Any?>) -> Unit,
    val `$changed`: Int,
    val `$default`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument p2 is ignored; only the stored flags, adjusted below, reach the call.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val `$tmp0_changed` = updateChangedFlags(`$changed` or 0x1)
        ApplyItemsVisibleChangedLogicByKeys(gridState, debounceDurationSeconds, filter, eventDelegate, p1, `$tmp0_changed`, `$default`)
    }
}
