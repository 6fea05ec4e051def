/*
 * Renders one horizontal row of collection items as a snapping LazyRow whose focus, scale and
 * spacing come from the page renderer. The composable first finds a fallback focus target for the
 * row's first item on its page. It then wraps the row in a focus restorer tied to the row's own
 * requester, scales the row from the shared scale animation, and hands item emission to
 * AnyCollectionRowItems.
 */
package ru.valvonex.pages.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.customFocusRestorer
import ru.valvonex.utils.Assert

internal class AnyCollectionRowContent(
    private val lazyRowFocus: FocusRequester,
    private val renderer: PagesBlockRenderer,
    private val page: Int,
    private val rowPos: Int,
    private val scale: Animatable<Float, AnimationVector1D>,
    private val customSpacingBetween: Dp?,
    private val lazyState: LazyListState,
    private val blockItems: Array<SectionItemScreenState>?,
    private val focusManager: DpadFocusManager.DpadFocusManagerLocal,
    private val itemContent: @Composable (PagesCollectionItemContext<SectionItemScreenState>, Modifier) -> Unit,
    private val itemWidth: Float,
) {

    @Composable
    operator fun invoke() {
        // When the renderer has no pages helper, the fallback stays null, so the focus restorer
        // gets no default target.
        val pagesHelper = renderer.newPagesHelper

        // Fallback focus target: the first item of this row on the current page
        val firstFocusRequester = if (pagesHelper != null) {
            val pages = pagesHelper.pages
            // A page index outside 0 until pages.size is reported through Assert.fail and then
            // answered with FocusRequester.Default, so it does not throw on the index.
            if (page < 0 || pages.size <= page) {
                Assert.fail("wrong page index, unable to get first focus requester for row")
                FocusRequester.Default
            } else {
                val focuses = pages[page].focuses
                // Grid(0, rowPos) addresses column 0 of this row. If no requester is registered
                // there, or its native requester is null, the safe-call chain falls back to
                // FocusRequester.Default.
                val focusOnFirstItem = DpadFocusedPosition.Grid(0, rowPos)
                val dpadFocusRequester = focuses[focusOnFirstItem]
                dpadFocusRequester?.invoke()?.mNativeFocusRequester?.value ?: FocusRequester.Default
            }
        } else null

        // Only a tenth of the distance from 1 is applied, so a scale.value of 0.9 gives 1 - 0.1 /
        // 10 = 0.99. A non-null customSpacingBetween replaces renderer.spacingBetween. Snapping
        // uses the row's own lazyState with a zero end content padding.
        LazyRow(
            // The row follows a tenth of the scale animation
            modifier = Modifier
                .customFocusRestorer(
                    groupFocus = lazyRowFocus,
                    defaultFocus = firstFocusRequester
                ).scale(1f - (1f - scale.value) / 10)
                .semantics(false, AnyCollectionRowSemantics),
            contentPadding = PaddingValues(horizontal = renderer.spacingStartEnd),
            state = lazyState,
            horizontalArrangement = Arrangement.spacedBy(customSpacingBetween
                ?: renderer.spacingBetween),
            flingBehavior = rememberSnapperFlingBehavior(
                lazyState,
                snapOffsetForItem = AnyCollectionRowSnapOffset,
                endContentPadding = 0.dp,
                decayAnimationSpec = exponentialDecay(),
                springAnimationSpec = springIfSupported(),
                snapIndex = AnyCollectionRowSnapIndex
            ),
            content = AnyCollectionRowItems(
                blockItems = blockItems,
                renderer = renderer,
                rowPos = rowPos,
                page = page,
                focusManager = focusManager,
                itemContent = itemContent,
                itemWidth = itemWidth,
                lazyRowFocus = lazyRowFocus
            )
        )
    }
}
