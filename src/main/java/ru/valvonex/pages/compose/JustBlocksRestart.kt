/*
 * Captures every argument of JustBlocks in one object, so the list can be drawn later by calling
 * Content with no parameters. The fields are stored as given and passed through unchanged. This
 * includes the provider lambdas for padding and list state, which JustBlocks receives uncalled.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Each field mirrors a JustBlocks parameter one to one. Adding a parameter there means adding a
 * field here and passing it in Content.
 */
private class JustBlocksRestart(
    private val dpad: DpadFocusController,
    private val contentPadding: () -> PaddingValues,
    private val listState: () -> LazyListState,
    private val scrollDisabledState: MutableState<Boolean>,
    private val isTv: Boolean,
    private val header: (@Composable () -> Unit)?,
    private val blocks: ImmutableArray<BlockState>,
    private val useAlpha: Boolean,
    private val alphaByRow: AnimatableAlphasHolder,
    private val startScreenState: State<OnStartStopScreenState>,
    private val recomposeKey: String,
    private val modifier: Modifier,
    private val onCanScrollPager: (Boolean) -> Unit,
    private val page: Int,
) {

    @Composable
    fun Content() {
        // Named arguments keep each field bound to its matching parameter even if the JustBlocks
        // signature is reordered.
        JustBlocks(
            dpad = dpad,
            contentPadding = contentPadding,
            listState = listState,
            scrollDisabledState = scrollDisabledState,
            isTv = isTv,
            header = header,
            blocks = blocks,
            useAlpha = useAlpha,
            alphaByRow = alphaByRow,
            startScreenState = startScreenState,
            recomposeKey = recomposeKey,
            modifier = modifier,
            onCanScrollPager = onCanScrollPager,
            page = page,
        )
    }
}
