/*
 * Serves as a restart-group lambda for a staggered-grid visibility composable. Each invoke
 * forwards the saved state, key, debounce, filter, delegate and default bits, together with the
 * composer, to ApplyItemsVisibleChangedLogicKey_KVH2U2I.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.time.Duration

private class StaggeredVisibilityKeyRestartLambda(
    private val state: LazyStaggeredGridState,
    val key: Any?,
    val debounce: Duration,
    val filter: (Any) -> Boolean,
    val eventDelegate: (List<Any>) -> Unit,
    val changed: Int,
    val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        val lambdaValue = state

        // Sets the lowest changed bit; the call then normalizes the flags through
        // updateChangedFlags.
        val flags = changed or 1
        ApplyItemsVisibleChangedLogicKey_KVH2U2I(
            lambdaValue,
            key,
            debounce,
            filter,
            eventDelegate,
            composer,
            updateChangedFlags(flags),
            default
        )

    }
}
