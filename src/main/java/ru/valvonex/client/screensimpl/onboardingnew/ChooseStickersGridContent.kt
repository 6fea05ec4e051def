/*
 * Holds every argument of one sticker grid call and, when Content is composed, passes them to the
 * screen's ChooseStickersGrid, so the grid can be composed from a single prepared object.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.ImmutableArray

internal class ChooseStickersGridContent(
    private val screen: OnboardingNewScreen,
    private val params: OnboardingNewScreen.OnboardingGridParams,
    private val stickers: ImmutableArray,
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val bottomGradientContentPadding: Boolean,
    private val gridContentPadding: PaddingValuesImpl,
) {

    @Composable
    fun Content() {
        // The bottomGradientContentPadding flag reaches the grid as needTopContentPadding; the
        // other arguments keep their names.
        screen.ChooseStickersGrid(
            params = params,
            stickers = stickers,
            modifier = modifier,
            listState = listState,
            needTopContentPadding = bottomGradientContentPadding,
            gridContentPadding = gridContentPadding,
        )
    }
}
