/*
 * Dispatches on classId to one of three actions: reporting the visible item range, filling a lazy
 * list with placeholder rows, or storing a Boolean in a MutableState. Each action expects its own
 * target and argument types, and a mismatched pair throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.event.SeasonsAndEpisodesPopupScreenEvents

internal class ScreenStateLambda(
    private val target: Any?,
    private val classId: Int,
) : Function1<Any, Unit> {
    override fun invoke(
        arg: Any,
    ) {
        when (this.classId) {
            0 -> {
                val range = arg as IntRange
                val screen = this.target as SeasonsAndEpisodesPopupScreen
                screen.fireEvent(SeasonsAndEpisodesPopupScreenEvents.VisibleItems(range))
            }
            1 -> {
                val screen = this.target as SeasonsAndEpisodesPopupScreen
                val scope = arg as LazyListScope
                // Always adds exactly 12 stub rows, whatever the number of episodes.
                scope.items(
                    count = 12,
                    itemContent = composableLambdaInstance(-1195898054, true, EpisodesColumnStubsItem(screen)),
                )
            }
            else -> {
                // Every classId other than 0 and 1 lands here, so target must be a
                // MutableState<Boolean> and arg must be a Boolean.
                @Suppress("UNCHECKED_CAST")
                val state = this.target as MutableState<Boolean>
                val visible = arg as Boolean
                state.value = visible
            }
        }
    }
}
