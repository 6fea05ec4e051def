/*
 * Holds the arguments for screen.Screen880Dp, so calling this object from a composable draws that
 * layout with the values captured at construction.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftActivateState

private class Screen880DpRestarter(
    private val screen: UnsubscribeGiftScreen,
    private val activateState: UnsubscribeGiftActivateState,
    private val resources: Resources,
    private val screenWidth: Dp,
    private val density: Density,
    private val paddingStartEnd: Dp,
    private val statusBarHeight: Dp,
) {
    @Composable
    operator fun invoke() {
        // All six arguments pass through unchanged, so a change to the parameters of Screen880Dp
        // needs a matching change to this constructor.
        screen.Screen880Dp(
            activateState = activateState,
            resources = resources,
            screenWidth = screenWidth,
            density = density,
            paddingStartEnd = paddingStartEnd,
            statusBarHeight = statusBarHeight,
        )
    }
}
