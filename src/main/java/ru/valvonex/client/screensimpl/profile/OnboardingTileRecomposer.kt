/*
 * Captures a click callback and a modifier, then renders OnboardingTile with them when invoked, so
 * the tile can be passed as a parameterless composable call.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class OnboardingTileRecomposer(
    private val onClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        OnboardingTile(
            onClick,
            modifier
        )
    }
}
