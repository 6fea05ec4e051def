/*
 * Lays out the mobile info block and reports its measured height back to the caller through a
 * shared state. The block fills the width and is measured by a size callback that converts pixels
 * to Dp and writes the value only when it differs. An offscreen layer is requested only when the
 * gradient is on. The bottom padding equals the gradient height.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState
import ru.valvonex.uikit.compose.conditional

/**
 * Callers pass the shared height state. A reader of infoBlockHeight sees the block's height
 * including its horizontal and bottom padding, because onSizeChanged sits before both padding
 * modifiers and so measures what they wrap.
 */
@Composable
private fun LazyItemScope.MobileContent(
    screen: SuperVpkFullScreenScreen,
    data: SuperVpkFullScreenState,
    density: Density,
    gradientEnabled: Boolean,
    bottomGradientHeight: Dp,
    infoBlockHeight: MutableState<Dp>,
) {
    // The size callback is remembered per density, so a density change builds a new conversion.
    // For example, 500 px at density 2.5 gives 200.dp.
    screen.InfoBlock(
        state = data,
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .onSizeChanged(
                remember(density) {
                    { size: IntSize ->
                        val newHeight = with(density) { size.height.toDp() }
                        // Writing only on a real change avoids invalidating readers of the state
                        // on every layout pass with the same height.
                        if (newHeight != infoBlockHeight.value) {
                            infoBlockHeight.value = newHeight
                        }
                    }
                }
            )
            .conditional(
                gradientEnabled,
                remember<Modifier.() -> Modifier> {
                    { graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen } }
                },
                null,
            )
            .padding(horizontal = 16.dp)
            .padding(bottom = bottomGradientHeight),
    )
}
