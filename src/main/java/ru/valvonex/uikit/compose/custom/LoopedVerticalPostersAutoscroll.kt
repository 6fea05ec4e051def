/*
 * Shows a vertical strip of fixed-width posters that the user cannot scroll and that scrolls
 * itself in an endless loop. Posters with a blank URL are drawn as stubs, and a list of five or
 * fewer entries is replaced by twenty stub placeholders. When the last item is composed, the
 * entries already scrolled past move to the end and the list jumps back to index 0, so the same
 * item stays on screen. A touch-driven effect turns auto-scrolling on when no touch state is given
 * or when it is Focused, and off otherwise.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.autoScroll
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.subscriptioncard.IndexedPosterUrl

@Composable
fun LoopedVerticalPostersAutoscroll(
    postersUrls: ImmutableArray<IndexedPosterUrl>,
    posterWidth: Dp,
    posterType: DsPoster.Type.BaseType,
    posterGapY: Dp,
    stubStyle: DsStub.Style.BaseStyle,
    stubHasBlinkAnimation: Boolean,
    stubAspectRatio: Float,
    stubRoundingMode: DsStub.RoundingMode.BaseRoundingMode,
    modifier: Modifier = Modifier,
    touchState: MutableState<TouchState>? = null,
    scrollDxPx: Int = 40,
    scrollOffsetPx: Int = 0,
) {
    // Starts at item 0, shifted by scrollOffsetPx pixels.
    val lazyListState = rememberLazyListState(0, scrollOffsetPx)
    // Derived so that readers react only when the first visible index changes, not on every pixel
    // of scrolling.
    val firstVisibleItemIndex by remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }
    val currentPostersUrls = remember(postersUrls) {
        mutableStateOf(
            if (postersUrls.array.size > 5) postersUrls.array.toList() else List(20) {
                IndexedPosterUrl("", it)
            }
        )
    }

    val autoScrollEnabled = AtomicBoolean(false)
    LazyColumn(
        modifier = modifier.fillMaxHeight().wrapContentWidth(),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(posterGapY),
        userScrollEnabled = false
    ) {
        val posters = currentPostersUrls.value
        items(
            count = posters.size,
            key = { index -> posters[index].id },
            contentType = {
                null
            }
        ) { index ->
            val url = posters[index]

            if (url.posterUrl.isBlank())
                DsKitStub(
                    "",
                    modifier = Modifier.width(posterWidth),
                    aspectRatio = stubAspectRatio,
                    style = stubStyle,
                    roundingMode = stubRoundingMode,
                    hasBlinkAnimation = stubHasBlinkAnimation
                )
            else
                DsKitPoster(url.posterUrl, "", modifier = Modifier.width(posterWidth), type = posterType)


            // On reaching the last item, move the already scrolled-past posters to the end so the list loops
            if (index == currentPostersUrls.value.lastIndex) {
                val value = currentPostersUrls.value
                // With eight items and index 3 first visible, the new order is 3 to 7 and then 0
                // to 2, so the old item 3 becomes item 0.
                val first = value.subList(0, firstVisibleItemIndex)
                val second = value.subList(firstVisibleItemIndex, value.size)
                val scope = rememberCoroutineScope()
                LaunchedEffect(Unit) {
                    scope.launchSafe {
                        // Jumps to the new item 0 and subtracts scrollDxPx from the current
                        // offset, never going below 0.
                        lazyListState.scrollToItem(0, max(0, lazyListState.firstVisibleItemScrollOffset - scrollDxPx))
                    }
                }
                // Writing state during composition makes the column recompose with the rotated
                // order.
                currentPostersUrls.value = second + first
            }
        }
    }


    // Restarts whenever the touch value changes, and a state other than Focused clears the flag
    // that autoScroll receives.
    LaunchedEffect(touchState?.value) {
        if (touchState?.value == null || touchState.value == TouchState.Focused) {
            autoScrollEnabled.set(true)
            lazyListState.autoScroll(autoScrollEnabled, scrollDxPx = scrollDxPx)
        } else {
            autoScrollEnabled.set(false)
        }
    }
}
