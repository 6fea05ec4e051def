/*
 * Shows each explanation string as a fixed-width card in a horizontal lazy row, with a row of dot
 * indicators below it when there are two or more. A remembered AutoScroller pages the row. Its
 * callback wraps the page number onto the list, stores the selected index that the dots read, and
 * animates the row to that item. A DisposableEffect keyed on the explanations starts the scroller,
 * and stops it when the composable leaves or the list instance changes.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.seconds
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsThreeReasons
import ru.valvonex.uikit.compose.AutoScroller
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported
import ru.valvonex.uikit.compose.ds.DsKitThreeReasons
import ru.valvonex.utils.Tracer

@Composable
fun LoopThreeReasons(
    explanations: ImmutableArray<String>,
    width: Dp,
    modifier: Modifier = Modifier,
    sizeIn: DsThreeReasons.Size.BaseSize = DsThreeReasons.Size.Watcher,
) {
    val scrollCoroutineScope = rememberCoroutineScope()
    val scrollState = rememberLazyListState()
    // Set only by the auto-scroll callback, so the highlighted dot follows the scroller's page
    // rather than manual swipes.
    var selectedIndex by remember { mutableStateOf(0) }
    // The scroller below is created once, so its callback reads the list through this state to see
    // the latest explanations, not the first ones.
    val currentExplanations by rememberUpdatedState(explanations)

    // Remembered without keys, so one scroller instance lives for the whole composition. The scope
    // and list state it captures are themselves remembered and stay the same.
    val autoScroller = remember {
        AutoScroller(
            scrollCoroutineScope,
            scrollState,
            0f,
            0f,
            autoscrollPause = 7.seconds,
            onAutoScroll = { page, _ ->
                // Wrap the ever-growing page counter around the list
                val index = page % currentExplanations.size
                selectedIndex = index
                scrollState.animateScrollToItemIfSupported(index, 0)
            }
        )
    }

    Column(
        modifier = modifier
            .wrapContentWidth()
            .graphicsLayer {
                // Clipping the layer keeps cards that are scrolled past the column's bounds from
                // drawing outside it.
                clip = true
                // Offscreen compositing renders the column into its own buffer before it is drawn
                // to the screen.
                compositingStrategy = CompositingStrategy.Offscreen
            },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        LazyRow(
            Modifier.fillMaxWidth(1f),
            state = scrollState,
        ) {
            // Every item reports the same null content type, so all cards share one reuse pool.
            itemsIndexed(
                items = explanations.array,
                contentType = { _: Int, _: String -> null }) { index: Int, item: String ->
                DsKitThreeReasons(
                    sizeIn = sizeIn,
                    text = item,
                    testTag = "",
                    modifier = Modifier.width(width),
                )
            }
        }
        if (explanations.size > 1) {
            Row(
                Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Despite its name, color holds an alpha: 1 for the selected dot and 0.12
                // otherwise. Using snap() makes the switch instant.
                explanations.array.indices.forEach { index ->
                    val color by animateFloatAsState(
                        if (index == selectedIndex) 1f else 0.12f,
                        animationSpec = snap()
                    )

                    Box(
                        Modifier
                            .size(4.dp)
                            .clip(CircleShape)
                            .background(alpha(color, DsColor.sofia.color), RectangleShape)
                    )
                }
            }
        }
    }

    // A new explanations instance disposes this effect and starts it again, so the old auto-scroll
    // is stopped before the new one begins.
    DisposableEffect(key1 = explanations) {
        autoScroller.startAutoScroll()
        onDispose {
            Tracer.logCallStack("Disposing auto scroll")
            autoScroller.stopAutoScroll()
        }
    }
}

@Preview
@Composable
fun LoopThreeReasonsPreview() {
    // The same 164 dp serves as both card width and column width, so one card fills the visible
    // row.
    val spacing = 164.dp
    LoopThreeReasons(
        explanations = ImmutableArray<String>("reason1", "reason2", "reason3"),
        width = spacing,
        modifier = Modifier.width(spacing)
    )
}
