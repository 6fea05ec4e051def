/*
 * Captures the screen, a BoxScope, the screen state and a Context into a no-argument composable
 * that draws the screen's Layout1160Dp inside that box. The with block makes the screen the
 * dispatch receiver and the BoxScope the extension receiver.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import android.content.Context

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.SharingOnboardingFromQrScreenState

internal class Layout1160DpContent(
    private val screen: SharingOnboardingFromStbScreen,
    private val boxScope: BoxScope,
    private val state: State<SharingOnboardingFromQrScreenState>,
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(screen) {
            boxScope.Layout1160Dp(
                state = state,
                localContext = context,
            )
        }
    }
}
