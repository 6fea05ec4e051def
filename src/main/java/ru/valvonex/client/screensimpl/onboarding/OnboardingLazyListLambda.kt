/*
 * Feeds the sticker grid's lazy list: one lambda adds one item per row of stickers, and the other
 * turns the range of visible rows into a range of sticker indices and reports it to the screen as
 * an event.
 */
package ru.valvonex.client.screensimpl.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import ru.valvonex.client.screensimpl.onboarding.event.OnboardingScreenEvents
import ru.valvonex.models.screen.state.onboarding.OnboardingNewState
import ru.valvonex.uikit.compose.ImmutableArray

class OnboardingVisibleStickersLambda(@JvmField val screen: OnboardingScreen, @JvmField val gridParams: OnboardingScreen.OnboardingGridParams, @JvmField val stickersState: State<*>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val visible = p1 as IntRange
        // The start is the index of column 0 in the first visible row, and the end is the index of
        // column 0 in the row after the last visible one, capped at the number of items in the
        // state.
        screen.fireEvent(OnboardingScreenEvents.VisibleStickers(OnboardingScreen.getItemIndex(gridParams.evenRowParams.itemsCount, gridParams.oddRowParams.itemsCount, visible.first, 0), OnboardingScreen.getItemIndex(gridParams.evenRowParams.itemsCount, gridParams.oddRowParams.itemsCount, visible.last + 1, 0).coerceAtMost((stickersState.value as OnboardingNewState).items.size)))
    }
}
class OnboardingLazyListLambda(@JvmField val itemsRow: ImmutableArray<*>, @JvmField val gridParams: OnboardingScreen.OnboardingGridParams, @JvmField val screen: OnboardingScreen) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope
        @Suppress("UNCHECKED_CAST")
        val items = itemsRow.array as Array<Any?>
        scope.items(items.size, null, ChooseStickersContentType(items), ComposableLambdaImpl(1763000017, true, ChooseStickersItemContent(items, gridParams, screen)))
    }
}
