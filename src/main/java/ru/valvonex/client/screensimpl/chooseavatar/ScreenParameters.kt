/*
 * Carries screen width, wide-screen flag and paddings through a Compose composition, with zero and
 * narrow defaults.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class ScreenParameters(
    val screenWidth: Dp = 0.dp,
    val isWideScreen: Boolean = false,
    val paddingStartEnd: Dp = 0.dp,
    val paddingTopBottom: Dp = 0.dp,
)

/**
 * Readers with no provided value get these zero defaults, and a changed provided value recomposes
 * them.
 */
val LocalScreenParameters = compositionLocalOf {
    ScreenParameters()
}
