/*
 * Shows a row of posters that scrolls sideways on its own and never ends, with user scrolling
 * turned off. A LazyRow draws each entry as a poster, or as a stub when its URL is blank. When the
 * last entry is composed, the entries already scrolled past are rotated to the end of the list,
 * and the row is pulled back to index 0. A separate effect drives the motion through autoScroll.
 * Both the motion and the jump back are skipped when AppConfiguration reports that smooth
 * animations are disabled.
 */
package ru.valvonex.uikit.compose.custom.loopedpostersscroll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.launch

import kotlin.math.max

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.autoScroll
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitStub

@Composable
fun LoopedHorizontalPostersAutoscroll(
    array: ImmutableArray<IndexedPosterUrl>,
    posterHeight: Dp,
    posterType: DsPoster.Type.BaseType,
    itemSpacing: Dp,
    stubStyle: DsStub.Style.BaseStyle,
    stubHasBlinkAnimation: Boolean,
    stubAspectRatio: Float,
    stubRoundingMode: DsStub.RoundingMode.BaseRoundingMode,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    scrollDxPx: Int = 30,
    initialScrollOffset: Int,
) {
    // The row starts at item 0, shifted by initialScrollOffset pixels.
    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = 0,
        initialFirstVisibleItemScrollOffset = initialScrollOffset,
    )

    // Wrapping the index in derivedStateOf means readers react only to changes of the index, not
    // to every pixel of scroll offset.
    val firstVisibleItemIndex = remember {
        derivedStateOf { lazyListState.firstVisibleItemIndex }
    }

    // Keyed on array, so a new array starts over with unrotated data. With five or fewer entries,
    // ten blank placeholders are used instead, so the row shows only stubs; for example, 3 URLs
    // give 10 stubs.
    val oneTimeUrls = remember(array) {
        mutableStateOf(if (array.array.size > 5) array.array.toList() else List(10) { IndexedPosterUrl("", it) })
    }
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        reverseLayout = false,
        userScrollEnabled = false,
    ) {
        itemsIndexed(oneTimeUrls.value) { index, url ->
            if (url.posterUrl.isBlank()) {
                DsKitStub(
                    "",
                    Modifier.recomposeTrafficLight().height(posterHeight),
                    stubAspectRatio,
                    stubStyle,
                    stubRoundingMode,
                    stubHasBlinkAnimation,
                )
            } else {
                DsKitPoster(
                    url.posterUrl,
                    "",
                    Modifier.recomposeTrafficLight().heightIn(min = posterHeight),
                    posterType,
                )
            }

            // When the last item is reached, the already scrolled-past items are moved to the end of the list
            // and the row jumps back to its start, so the scroll looks endless
            if (index == oneTimeUrls.value.lastIndex) {
                // Example: with 10 items and first visible index 4, head is items 0..3 and tail is
                // 4..9, so the new order 4..9, 0..3 puts the visible item at index 0.
                val head = oneTimeUrls.value.subList(0, firstVisibleItemIndex.value)
                val tail = oneTimeUrls.value.subList(firstVisibleItemIndex.value, oneTimeUrls.value.size)

                if (!AppConfiguration.isSmoothAnimationsDisabled()) {
                    val coroutineScope = rememberCoroutineScope()
                    // The key is Unit, so this runs once each time the last item's slot enters
                    // composition.
                    LaunchedEffect(Unit) {
                        coroutineScope.launch {
                            // The current offset is reduced by scrollDxPx and clamped at zero: an
                            // offset of 50 with a dx of 30 gives 20, and an offset of 10 gives 0.
                            val newOffset = max(lazyListState.firstVisibleItemScrollOffset - scrollDxPx, 0)
                            lazyListState.scrollToItem(0, newOffset)
                        }
                    }
                }

                // Writing the rotated list into the state triggers recomposition of the row with
                // the new order.
                oneTimeUrls.value = tail + head
            }
        }
    }

    // The key is Unit, so the scrolling loop starts once and runs for as long as this composable
    // stays in composition.
    if (!AppConfiguration.isSmoothAnimationsDisabled()) {
        LaunchedEffect(Unit) {
            lazyListState.autoScroll(scrollDxPx = scrollDxPx)
        }
    }
}
