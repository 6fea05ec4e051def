/*
 * Keeps a block, its scale animation, row position and prompt, and when invoked in composition
 * draws the collection header by passing them to renderer.CollectionHeader.
 */
package ru.valvonex.pages.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.state.BlockState

internal class CollectionHeaderUpdater(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val scale: Animatable<Float, AnimationVector1D>,
    private val rowPos: Int,
    private val prompt: String?,
) {

    @Composable
    operator fun invoke() {
        renderer.CollectionHeader(block, scale, rowPos, prompt)
    }
}
