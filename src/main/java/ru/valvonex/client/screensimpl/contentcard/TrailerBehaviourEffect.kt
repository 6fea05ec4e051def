/*
 * Suspend effect that watches the full-trailer flag through a snapshot flow and turns each real
 * change of it into a trailer event on the screen. Consecutive equal values are dropped, so only
 * flips reach the collector. Collection never completes on its own, so the effect runs until its
 * scope is cancelled.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import ru.valvonex.client.arch.ScreenLocals

internal class TrailerBehaviourEffect(
    private val showTrailerFull: MutableState<Boolean>,
    private val screen: ScreenLocals,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The initial value is skipped, only later changes are reported
        snapshotFlow(TrailerFullProvider(showTrailerFull))
            .distinctUntilChanged()
            .drop(1)
            .collect(TrailerStateCollector(screen))
    }
}
