/*
 * Fills the available space with a background colour and stacks an app bar over content inside a
 * subcompose layout. The app bar is composed and measured first so that its height, in pixels, can
 * be passed to the content lambda. The content then uses that height to lay itself out below or
 * around the bar. Both slots are placed at the top-left origin, content first, so the app bar is
 * drawn on top.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.colorResource

@Composable
fun Coordinator(
    appBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (mainHeight: Int) -> Unit = {},
) {
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(
                    color = colorResource(2131104385),
                    shape = RectangleShape,
                ),
    ) {
        // Subcomposition is needed because what content composes depends on the app bar's measured
        // height, which only exists during measurement.
        SubcomposeLayout { constraints ->
            val mainPlaceable =
                subcompose(CoordinatorSlot.AppBar) { appBar() }.map { measurable ->
                    measurable.measure(constraints)
                }
            // Height of the tallest app bar node, in pixels. Zero if appBar emits no
            // layout node.
            val mainHeight = mainPlaceable.maxOfOrNull { it.height } ?: 0
            // The reported size is always the maximum constraints, whatever size the children
            // measure to.
            layout(
                constraints.maxWidth,
                constraints.maxHeight,
            ) {
                // Content gets the app bar height and is placed first, so the app bar is drawn above it
                subcompose(CoordinatorSlot.Content) {
                    content(mainHeight)
                }.forEach {
                    // Content gets the same full constraints as the app bar, not reduced by
                    // mainHeight, so it overlaps the bar unless it applies the offset itself.
                    it.measure(constraints).placeRelative(0, 0)
                }
                mainPlaceable.forEach { it.placeRelative(0, 0) }
            }
        }
    }
}

/**
 * These keys keep the two subcompositions separate, so each slot keeps its own composition state
 * across remeasures.
 */
private enum class CoordinatorSlot {
    AppBar,
    Content,
}

/**
 * With both slots empty, mainHeight is 0.
 */
@Composable
private fun PreviewCoordinator() = Coordinator(
    appBar = {},
    content =  {},
)
