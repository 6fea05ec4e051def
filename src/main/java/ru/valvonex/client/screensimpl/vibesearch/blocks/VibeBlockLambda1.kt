/*
 * Packs many small no-argument callbacks into one class. The integer variant picks the behaviour,
 * owner and payload are untyped captures that are cast back on each call, and first and second are
 * integers whose meaning depends on the variant. Variants 0 to 3 send screen events, 4 updates
 * selection state, 5 forwards a block click, and higher values compute a result from pager and
 * grid state. Side-effect branches return Unit.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.infinity.CloudCollectionClick
import ru.valvonex.client.screensimpl.infinity.MiniDramaFavouriteClick
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileScreenEvents
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityMiniDramaItemState
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.pages.compose.PagesBlockRenderer
import ru.valvonex.uikit.compose.isItemFullyVisible

/**
 * Shared click / state lambda; [variant] selects which action is performed.
 */
class VibeBlockLambda1(
    val first: Int,
    val second: Int,
    val variant: Int,
    val owner: Any?,
    val payload: Any?,
) : Function0<Any> {

    /**
     * Fixes the variant at 4 and stores the state as owner and the callback as payload. The
     * argument order differs from the primary constructor: second comes last.
     */
    constructor(state: MutableIntState, first: Int, onSelect: Function1<Int, Unit>, second: Int) :
        this(first, second, 4, state, onSelect)

    /**
     * Stores the locals as owner and the value as payload with a variant the caller chooses. For
     * variants 0 to 3 the value must be the state type that branch casts it to, or invoke throws
     * ClassCastException.
     */
    constructor(locals: ScreenLocals, first: Int, second: Int, value: BaseValue, variant: Int) :
        this(first, second, variant, locals, value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val locals = owner as ScreenLocals
                val card = payload as VibeContentCard
                locals.event(VibeSearchScreenEvents.VibeAddToFavouriteClick(first, second, card.isFavourite))
                return Unit
            }
            1 -> {
                val locals = owner as ScreenLocals
                val state = payload as InfinityBlockState
                locals.event(CloudCollectionClick(state.id, first, second))
                return Unit
            }
            2 -> {
                val locals = owner as ScreenLocals
                val state = payload as InfinityMiniDramaItemState
                locals.event(MiniDramaFavouriteClick(first, second, state.isInFavourite))
                return Unit
            }
            3 -> {
                val locals = owner as ScreenLocals
                val state = payload as SubscriptionsManagementSubscriptionState
                locals.event(
                    VerimatrixProfileScreenEvents.SubscriptionClick(
                        state.isActiveSubscription,
                        first,
                        second,
                        state.title,
                        state.isAvailable,
                    )
                )
                return Unit
            }
            4 -> {
                val state = owner as MutableIntState
                val onSelect = payload as (Int) -> Unit
                // The state is written before the callback runs, so a callback that reads it
                // already sees the new value.
                state.intValue = first
                onSelect.invoke(second)
                return Unit
            }
            5 -> {
                val requester = owner as FocusRequester
                val renderer = payload as PagesBlockRenderer
                // The focused child is recorded before the click handler runs, that is, before the
                // handler can move focus.
                requester.saveFocusedChild()
                renderer.onClick.invoke(first, second)
                return Unit
            }
            else -> {
                val pagerState = owner as PagerState
                val gridStates = payload as Map<Int, LazyGridState>
                val currentPage = pagerState.currentPage
                // The grid is looked up by first, not by the current page. A missing entry yields
                // an empty list.
                val gridState = gridStates[first]
                // Items of the page's grid that lie fully inside the viewport
                val visibleItems = if (gridState != null) {
                    gridState.layoutInfo.visibleItemsInfo.filter { info ->
                        isItemFullyVisible(
                            gridState.layoutInfo.viewportStartOffset,
                            gridState.layoutInfo.viewportEndOffset,
                            info.offset.y,
                            info.size.height,
                            second,
                        )
                    }
                } else {
                    emptyList()
                }
                // With no fully visible items both indices are -1, for example Triple(2, -1, -1)
                // when page 2 is current. Otherwise they are the first and last entries of the
                // filtered list, such as (2, 4, 9).
                val firstIndex = visibleItems.firstOrNull()?.index ?: -1
                val lastIndex = visibleItems.lastOrNull()?.index ?: -1
                return Triple(currentPage, firstIndex, lastIndex)
            }
        }
    }
}
