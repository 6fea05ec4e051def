/*
 * Gives each block a fresh animatable alpha in the holder: 1f when the block is visible, 0f
 * otherwise.
 */
package ru.valvonex.pages.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import ru.valvonex.models.screen.state.BlockState

internal suspend fun rememberAlphasAnimsEffect(
    alphaLambda: AnimatableAlphasHolder,
    blocks: Array<BlockState>
) {
    // Replaces the whole array at once, so earlier animatables are dropped; for example, blocks
    // [visible, hidden] give alphas [1f, 0f].
    alphaLambda.alphas.value = Array<Animatable<Float, AnimationVector1D>>(blocks.size) { i ->
        Animatable(initialValue = if (blocks[i].isVisible) 1f else 0f)
    }
}
