package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Empty space of the given height and width. Callers name the height height, spacerHeight or
 * verticalSize and the width width or horizontalSize; each pair means the same.
 */
@Composable
fun SimpleSpacer(
    height: Dp = 0.dp,
    width: Dp = 0.dp,
    spacerHeight: Dp = height,
    verticalSize: Dp = spacerHeight,
    horizontalSize: Dp = width,
    modifier: Modifier = Modifier,
) {
    Spacer(modifier.size(width = horizontalSize, height = verticalSize))
}
