/*
 * Builds the modifier for the player container: full width, side margins and a top margin that
 * picture-in-picture drops. After that, the size and background are picked from the device layout
 * and the picture-in-picture flag.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.conditional

internal class PaddedVideoModifier(
    private val isInPipMode: Boolean,
    private val topMargin: Dp,
    private val startEndMargin: Dp,
    private val isTablet: Boolean,
    private val isLandscape: Boolean,
    private val backgroundShape: RoundedCornerShape,
) : (Modifier) -> Modifier {

    override fun invoke(parentModifier: Modifier): Modifier = parentModifier
        .fillMaxWidth()
        .padding(
            start = startEndMargin,
            top = if (isInPipMode) 0.dp else topMargin,
            end = startEndMargin,
        )
        .conditional(
            isTablet && isLandscape,
            StreamBlockFillHeight,
            AspectRatioModifier,
        )
        .conditional(
            isInPipMode,
            PipBackgroundModifier,
            ClippedBackgroundModifier(backgroundShape),
        )
}
