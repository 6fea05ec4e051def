/*
 * Shows a vertical column of posters that scrolls by itself and never reaches an end, because its
 * list is rotated each time the last item is composed. When fewer than six URLs are given, blank
 * stubs fill the column instead. When the last item composes, the items above the first visible
 * one are moved to the tail, and the list jumps back to item 0 so the same poster stays on top. A
 * touch-keyed effect shares one AtomicBoolean with autoScroll and sets it to true or false. With
 * smooth animations disabled, neither the autoscroll nor the jump runs, but the rotation still
 * does.
 */
package ru.valvonex.uikit.compose.custom.loopedpostersscroll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import java.util.concurrent.atomic.AtomicBoolean

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.autoScroll
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitStub

@Composable
fun LoopedVerticalPostersAutoscroll(
    array: ImmutableArray<IndexedPosterUrl>,
    posterWidth: Dp,
    posterType: DsPoster.Type.BaseType,
    spacing: Dp,
    stubStyle: DsStub.Style.BaseStyle,
    stubHasBlinkAnimation: Boolean,
    stubAspectRatio: Float,
    stubRoundingMode: DsStub.RoundingMode.BaseRoundingMode,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    touchState: MutableState<TouchState>? = null,
    scrollDxPx: Int = 40,
    initialScrollOffset: Int = 0,
) {
    // The offset applies to item 0, which is the head of the current list.
    val lazyListState = rememberLazyListState(initialFirstVisibleItemScrollOffset = initialScrollOffset)
    val firstVisibleItemIndex = remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }

    // Начинаем либо с переданных постеров, либо если переданных слишком мало,
    // с пачки пустых заглушек
    val currentPostersUrls = remember(array) {
        // With 5 or fewer URLs, 20 entries with blank URLs and indexes 0 to 19 are used, and each
        // one renders as a stub.
        mutableStateOf((if (array.array.size > 5) array.array.toList() else List(20) { IndexedPosterUrl("", it) }))
    }

    val autoScrollEnabled = AtomicBoolean(false)

    val columnModifier =
        modifier
            .fillMaxHeight()
            .wrapContentWidth()

    LazyColumn(
        modifier = columnModifier,
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = false,
    ) {
        // Keys come from IndexedPosterUrl.index, so these must be unique in the list; because of
        // them, the same items keep their identity after the list is rotated.
        itemsIndexed(currentPostersUrls.value, key = { _, item -> item.index }) { index, posterUrl ->
            if (posterUrl.posterUrl.isBlank())
                DsKitStub("", modifier = Modifier.recomposeTrafficLight().width(posterWidth), aspectRatio = stubAspectRatio, style = stubStyle, roundingMode = stubRoundingMode, hasBlinkAnimation = stubHasBlinkAnimation)
            else
                DsKitPoster(
                    imageUrl = posterUrl.posterUrl,
                    "",
                    modifier = Modifier.recomposeTrafficLight().width(posterWidth),
                    type = posterType,
                )
            if (index == currentPostersUrls.value.lastIndex) {
                // For example, with 10 items and first visible index 3, items 0 to 2 go to the
                // tail and the new order is 3 to 9, then 0 to 2.
                val posterFromStart = currentPostersUrls.value.subList(0, firstVisibleItemIndex.value)
                val postersToRecreate = currentPostersUrls.value.subList(firstVisibleItemIndex.value, currentPostersUrls.value.size)
                if (!AppConfiguration.isSmoothAnimationsDisabled()) {
                    val coroutineScope = rememberCoroutineScope()
                    LaunchedEffect(Unit) {
                        coroutineScope.launchSafe {
                            // The scroll offset is reduced by scrollDxPx and clamped at 0; for
                            // example, an offset of 100 with a step of 40 jumps to offset 60 of
                            // the new item 0.
                            val offset = lazyListState.firstVisibleItemScrollOffset - scrollDxPx
                            lazyListState.scrollToItem(0, maxOf(0, offset))
                        }
                    }
                }
                // Writing the state during composition triggers another composition with the
                // rotated list.
                currentPostersUrls.value = postersToRecreate + posterFromStart
            }
        }
    }
    if (!AppConfiguration.isSmoothAnimationsDisabled()) {
        // Keying on the touch value restarts the effect on each touch change; a missing touchState
        // or a Focused state sets the flag to true and starts autoScroll.
        LaunchedEffect(touchState?.value) {
            if (touchState?.value == null || touchState.value == TouchState.Focused) {
                autoScrollEnabled.set(true)
                lazyListState.autoScroll(autoScrollEnabled, scrollDxPx = scrollDxPx)
            } else {
                // Any other state sets the shared flag to false.
                autoScrollEnabled.set(false)
            }
        }
    }

}
