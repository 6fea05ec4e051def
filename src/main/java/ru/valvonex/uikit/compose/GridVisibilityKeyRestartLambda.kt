/*
 * Serves as the restart body of a composable that keeps a LaunchedEffect running
 * gridByKeysVisibilityEffect. Each call fills omitted arguments from the default bits. It rebuilds
 * the remembered suspend block only when an input changed or nothing is stored, and launches that
 * block. It then registers a fresh copy of itself so a later restart repeats the same call.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private class GridVisibilityKeyRestartLambda(
    private val state: LazyGridState,
    val key: Any?,
    val debounce: Duration,
    val filter: (Any) -> Boolean,
    val eventDelegate: (List<Any>) -> Unit,
    val changed: Int,
    val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest flag bit, then normalizes the caller's flags with updateChangedFlags.
        val changed = updateChangedFlags(changed or 1)
        val defaults = default
        composer.startRestartGroup(1429788528)
        run {
            // A set default bit 2 means debounce was omitted, so two seconds is used; bit 4
            // likewise swaps in AcceptAllKeysFilter.
            val debounce =
                if ((defaults and 2) == 0) debounce else 2.toDuration(DurationUnit.SECONDS)
            val filter: (Any) -> Boolean =
                if ((defaults and 4) == 0) filter else AcceptAllKeysFilter

            // Each clause either asks the composer to compare an argument with its stored value,
            // or relies on the caller's flags marking it as changed. The infix or never
            // short-circuits, so every clause is evaluated.
            composer.startReplaceGroup(-1601955475)
            // Whether any input captured by the remembered block has changed
            val result =
                ((changed and 0xe xor 0x6 > 0x4 && composer.changed(state)) || changed and 0x6 == 0x4) or
                        ((changed and 0x1c00 xor 0xc00 > 0x800 && composer.changed(filter)) || changed and 0xc00 == 0x800) or
                        ((changed and 0x380 xor 0x180 > 0x100 && composer.changed(debounce)) || changed and 0x180 == 0x100) or
                        ((changed and 0xe000 xor 0x6000 > 0x4000 && composer.changed(eventDelegate)) || changed and 0x6000 == 0x4000)

            var remembered = composer.rememberedValue()
            if (result || remembered === Composer.Companion.Empty) {

                val block: suspend CoroutineScope.() -> Unit = {
                    gridByKeysVisibilityEffect(
                        state = this@GridVisibilityKeyRestartLambda.state,
                        filter = filter,
                        debounce = debounce,
                        eventDelegate = eventDelegate,
                    )
                }

                // The new block captures the resolved filter, debounce and delegate. A rebuilt
                // block is a new LaunchedEffect key, so collection restarts with the new inputs.
                remembered = block
                composer.updateRememberedValue(remembered)

            }
            composer.endReplaceGroup()

            // Relaunches the block whenever the state or the key changes
            LaunchedEffect(
                this@GridVisibilityKeyRestartLambda.state,
                key,
                remembered as suspend CoroutineScope.() -> Unit,
                composer,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(GridVisibilityKeyRestartLambda(state, key, debounce, filter, eventDelegate, changed, default))
        }
    }
}
