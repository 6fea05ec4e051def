/*
 * Captures the screen, its state, a Context, the density and a screen width into a no-argument
 * composable that draws the screen's Layout600Dp. The width is fixed at construction, so a changed
 * value needs a new instance.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.SharingOnboardingFromQrScreenState

internal class Layout600DpContent(
    private val screen: SharingOnboardingFromStbScreen,
    private val state: State<SharingOnboardingFromQrScreenState>,
    private val context: Context,
    private val density: Density,
    private val screenWidth: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.Layout600Dp(
            state = state,
            ctx = context,
            density = density,
            screenWidth = screenWidth,
        )
    }
}
