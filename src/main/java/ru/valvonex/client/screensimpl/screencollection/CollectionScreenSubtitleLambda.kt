/*
 * Renders CollectionScreen.Subtitle with text, modifier, paddings, color and typography fixed at
 * construction. The object implements a composable function type, so it can be passed where a
 * composable lambda is expected.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Stable @Composable lambda: re-runs [CollectionScreen.Subtitle] with the captured arguments.
 */
internal class CollectionScreenSubtitleLambda(
    private val screen: CollectionScreen,
    private val subtitle: String,
    private val modifier: Modifier,
    private val paddingTop: Dp,
    private val paddingBottom: Dp,
    private val color: Color,
    private val typo: DsTypo
) : @Composable () -> Unit {
    /**
     * Captured fields map onto Subtitle's parameters; paddingTop and paddingBottom become
     * topPadding and bottomPadding.
     */
    @Composable
    override fun invoke() = screen.Subtitle(
        text = subtitle,
        modifier = modifier,
        topPadding = paddingTop,
        bottomPadding = paddingBottom,
        color = color,
        typo = typo
    )
}
