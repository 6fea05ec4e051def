/*
 * Draws the painter as an Image with an empty content description, fixed to the poster size's
 * content container width and height, and publishes every size the layout reports into sizeState,
 * so any holder of that MutableState can read the measured pixel size.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSearchPoster
import ru.valvonex.uikit.compose.LoadableBmpPainter

internal class DsKitSearchPosterCustomImage1(
    private val painter: LoadableBmpPainter,
    private val size: DsSearchPoster.Size.BaseSize,
    private val sizeState: MutableState<IntSize>,
) {

    @Composable
    operator fun invoke() {
        Image(
            painter, "", Modifier
                .recomposeTrafficLight()
                .size(
                    size.contentContainerWidth,
                    size.contentContainerHeight
                )
                .onSizeChanged(
                    remember(
                        sizeState
                    ) {
                        {
                            // The lambda is remembered per sizeState, so one instance is reused
                            // across recompositions until another state object is passed; each
                            // report overwrites the previous value.
                            sizeState.value = it
                        }
                    }
                ),
        )
    }
}
