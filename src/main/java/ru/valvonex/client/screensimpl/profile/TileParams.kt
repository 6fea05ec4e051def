package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Отступ сверху и ширина тайла.
 */
@Immutable
data class TileParams(
    val paddingTop: Dp = 0.dp,
    val width: Dp = 0.dp,
)
