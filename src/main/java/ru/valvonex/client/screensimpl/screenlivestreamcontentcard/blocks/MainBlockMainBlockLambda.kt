/*
 * Lays out the main block as a lazy list item. It reads the grid config and screen width, derives
 * the main block and buttons widths, and crossfades between the loading placeholder and the loaded
 * content whenever state.isLoading changes. MainBlockMainBlockContentLambda does the drawing for
 * each side of the crossfade and receives the computed widths.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported

internal class MainBlockMainBlockLambda(
    private val state: LiveStreamMainBlockState,
    private val modifier: Modifier,
    private val mainBlockState: State<LiveStreamMainBlockState>,
    private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    private val fireEvent: (ScreenEvent) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading GridConfig.LocalEven subscribes this item to that composition local, so a
            // grid change recomposes it.
            val gridConfig = composer.consume(GridConfig.LocalEven)
            val screenWidthDp = screenWidthDp(composer)
            // Below 880dp the block spans every grid column; from 880dp up it is fixed at 496dp,
            // so a 1000dp screen gives 496dp.
            val mainBlockWidth = if (screenWidthDp < 880.dp) gridConfig.spanWidthDp(
                gridConfig.columnsCount,
            ) else 496.dp
            // The buttons always take two grid columns, in both layouts.
            val buttonsBlockWidth = gridConfig.spanWidthDp(2)
            val isLoading = state.isLoading
            val animationSpec = tweenIfSupported(300)

            val content = rememberComposableLambda(
                -595025910,
                composer,
                MainBlockMainBlockContentLambda(
                    mainBlockWidth,
                    buttonsBlockWidth,
                    screenWidthDp,
                    mainBlockState,
                    keyToRocketItem,
                    state,
                    fireEvent,
                ),
            )
            // The crossfade is keyed on isLoading, so the content lambda runs with each target
            // value while the transition animates between them.
            CrossfadeIfSupported(isLoading, modifier, animationSpec, content, composer, 3584, 0)
        }
    }
}
