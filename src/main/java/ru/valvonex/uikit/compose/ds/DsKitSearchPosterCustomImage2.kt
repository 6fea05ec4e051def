/*
 * Renders DsKitStub with empty text and hasShimmer enabled, sized to the poster size's content
 * container width and height, the same box the image variant uses.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSearchPoster

internal class DsKitSearchPosterCustomImage2(
    private val size: DsSearchPoster.Size.BaseSize,
) {

    @Composable
    operator fun invoke() {
        DsKitStub(
            "",
            Modifier
                .recomposeTrafficLight()
                .size(
                    size.contentContainerWidth,
                    size.contentContainerHeight
                ),
            hasShimmer = true,
        )
    }
}
