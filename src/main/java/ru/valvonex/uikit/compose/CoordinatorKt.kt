/*
 * Lays out an app bar over full-screen content and passes the bar's measured height to the
 * content.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.colorResource
import ru.valvonex.uikit.R

@Composable
fun Coordinator(appBar: @Composable () -> Unit, content: @Composable (appBarHeight: Int) -> Unit) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.metz))) {

        SubcomposeLayout { constraints ->
            val topBarPlaceables = subcompose(CoordinatorSlot.AppBar, appBar).map { measurable ->
                measurable.measure(constraints)
            }

            // The tallest app bar child gives the height, and maxOf throws if appBar emits
            // nothing.
            val appBarHeight = topBarPlaceables.maxOf { placeable -> placeable.height }

            layout(constraints.maxWidth, constraints.maxHeight) {
                // Content is composed after the bar is measured so it gets the height, say 56 px.
                // It is placed at 0,0, so it must offset itself below the bar.
                subcompose(CoordinatorSlot.Content) {
                    content(appBarHeight)
                }.onEach { measurable -> measurable.measure(constraints).placeRelative(0, 0) }
                // Placed last, the bar draws over the content.
                topBarPlaceables.onEach { placeable -> placeable.placeRelative(0, 0) }
            }
        }
    }
}

// The two slots the coordinator subcomposes: the app bar, then the content.
private enum class CoordinatorSlot { AppBar, Content }
