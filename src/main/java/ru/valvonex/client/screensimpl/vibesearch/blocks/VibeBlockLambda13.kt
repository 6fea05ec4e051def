/*
 * Captures the arguments of VibeBlock and, when invoked with a composer, calls VibeBlock again
 * with them. The width is kept as a raw Float and wrapped in Dp on each call.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.vibesearch.VibeResultState

/**
 * Recompose lambda for [VibeBlock].
 */
class VibeBlockLambda13(
    val state: VibeResultState,
    val width: Float,
    val enabled: Boolean,
    val index: Int,
    val modifier: Modifier,
    changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        VibeBlock(state, Dp(width), enabled, index, modifier, composer, updateChangedFlags(1))
    }
}
