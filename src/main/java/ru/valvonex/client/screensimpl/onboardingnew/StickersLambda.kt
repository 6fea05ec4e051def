/*
 * Two callbacks for the sticker list. StickersLambda turns a range of visible rows into a
 * VisibleStickers event with a start and an end sticker index. StickerRowsLambda fills a lazy list
 * with one item per sticker row, each drawn by a shared StickerRowContent.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import kotlin.math.min
import kotlin.ranges.IntRange

import ru.valvonex.client.screensimpl.onboardingnew.event.OnboardingNewScreenEvents
import ru.valvonex.models.screen.state.onboarding.OnboardingNewState
import ru.valvonex.uikit.compose.ImmutableArray

private class StickersLambda(
    private val screen: OnboardingNewScreen,
    private val params: OnboardingNewScreen.OnboardingGridParams,
    private val stateHolder: State<OnboardingNewState>
) : (IntRange) -> Unit {

    override fun invoke(
        visibleRows: IntRange
    ) {
        val even = params.evenRowParams
        val odd = params.oddRowParams
        // Both ends come from getItemIndex at column 0. For visible rows 2..4 the start uses row 2
        // and the end uses row 5 before the cap. stateHolder is read on every call, so the cap
        // follows the current item count.
        screen.fireEvent(
            OnboardingNewScreenEvents.VisibleStickers(
                OnboardingNewScreen.getItemIndex(
                    evenRowItemCount = even.itemsCount,
                    oddRowItemCount = odd.itemsCount,
                    rowIndex = visibleRows.first,
                    colIndex = 0
                ),
                // конец — первый элемент строки после последней видимой, но не дальше числа стикеров
                min(
                    OnboardingNewScreen.getItemIndex(
                        evenRowItemCount = even.itemsCount,
                        oddRowItemCount = odd.itemsCount,
                        rowIndex = visibleRows.last + 1,
                        colIndex = 0
                    ),
                    stateHolder.value.items.size
                )
            )
        )
    }
}

private class StickerRowsLambda(
    private val items: ImmutableArray<*>,
    private val params: OnboardingNewScreen.OnboardingGridParams,
    private val screen: OnboardingNewScreen
) : (LazyListScope) -> Unit {

    override fun invoke(
        scope: LazyListScope
    ) {
        val rows = items.array
        // A single StickerRowContent serves every row and picks its row by index when composed.
        val rowContent = StickerRowContent(rows, params, screen)
        // With key null the lazy list uses its default positional keys, and StickerContentType
        // returns null for every row, so all rows share one content type.
        scope.items(
            count = rows.size,
            key = null,
            contentType = StickerContentType(rows),
            itemContent = { index ->
                with(rowContent) { Content(index) }
            }
        )
    }
}
