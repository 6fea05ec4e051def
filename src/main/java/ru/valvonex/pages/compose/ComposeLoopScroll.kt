/*
 * Displays a horizontal row of large colored boxes, one per string, in the order given by the
 * `indexes` state of a `LazyListLoopShifter` built from the array's indices. Two effects started
 * once share the same list state: one runs `autoscroll`, and the other hands the list state to the
 * shifter's edge subscription. When the shifter's `indexes` change, the row and the caption text
 * beneath it recompose.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LazyListLoopShifter
import ru.valvonex.uikit.compose.autoscroll
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun LoopScrollGallery(
    array: ImmutableArray<String>
) {
    // Starts at the middle index, for example 11 / 2 = 5 for the preview array.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = array.size / 2)
    val itemSpacing = 150.dp
    // Converts the spacing to pixels with the current density for `autoscroll`, for example 150 dp
    // becomes 300 px at density 2.
    val itemSpacingPx = with(LocalDensity.current) { itemSpacing.toPx() }
    // Without keys, the shifter is created once and kept across recompositions.
    val shiftedArrayIndexes = remember {
        LazyListLoopShifter(array.array.indices)
    }
    // The `Unit` key runs this once while the composable stays in composition. The callback
    // ignores `index` and animates the list by `delta` only.
    LaunchedEffect(Unit) {
        autoscroll(
            scope = this,
            listState = listState,
            horizontalSpacingPx = itemSpacingPx,
            velocityDpPerSecond = 100f,
            initialScrollDelay = 1000.milliseconds,
            scrollRestartDelay = 1000.milliseconds,
        ) { index, delta ->
            listState.animateScrollBy(delta)
        }
    }
    // This effect gets its own coroutine, so this suspending subscription runs alongside the
    // autoscroll instead of waiting for it.
    LaunchedEffect(Unit) {
        shiftedArrayIndexes.subscribeOnScrollToTheEdge(listState)
    }
    LazyRow(
        modifier = Modifier
            .width(900.dp)
            .height(500.dp)
            .background(Color.Gray, RectangleShape),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        // Reading the state here makes the row recompose when the shifter publishes a new order.
        val shiftedIndexes = shiftedArrayIndexes.indexes.value
        items(shiftedIndexes.size) { i ->
            val index = shiftedIndexes[i]
            // Each shifted index must be a valid position in `array.array`.
            val element = array.array[index]
            // The hue follows the slot `i`, not the element, and the zero-size guard avoids
            // dividing by zero. For example, `i` = 3 of 11 gives about 98.2°.
            val hue = if (array.size == 0) 0f else i * 360f / array.size
            Box(
                modifier = Modifier
                    .width(800.dp)
                    .height(600.dp)
                    .background(color = Color.hsv(hue, 1f, 1f), shape = RectangleShape),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = element,
                    color = Color.Black,
                    fontSize = 290.sp
                )
            }
        }
    }
    // Concatenates the strings in the current shifted order, so it shows the order the row is
    // using.
    Text(
        text = shiftedArrayIndexes.indexes.value.joinToString(separator = "") { array.array[it] },
        color = Color.Black,
        fontSize = 30.sp,
    )
}

@Preview
@Composable
fun LoopScrollGalleryPreview() {
    // Eleven one-character strings give each box a distinct label.
    LoopScrollGallery(
        array = ImmutableArray<String>(
            arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "x")
        )
    )
}
