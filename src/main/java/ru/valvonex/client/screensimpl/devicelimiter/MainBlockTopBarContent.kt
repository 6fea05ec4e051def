/*
 * Draws the device limiter top app bar: it picks a title typography from the screen width, pads
 * the bar down by the saved status bar height and places a DeviceLimiterToolbarTitle built from
 * the screen and that style inside it.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.utils.StatusBarHelper

internal class MainBlockTopBarContent(
    private val scrWidth: Float,
    private val density: Density,
    private val screen: DeviceLimiterScreen,
) {

    @Composable
    fun Content() {
        // A wide screen wins over the width check.
        val fontStyle = when {
            isWideScreen() -> DsTypo.melia
            // scrWidth is compared with the plain number 392, so it must be given in dp; e.g. 360
            // picks clymenti and 400 picks ida.
            scrWidth < 392.dp.value -> DsTypo.clymenti
            else -> DsTypo.ida
        }

        TopAppBar(
            // Keeps the bar below the status bar
            modifier = Modifier
                .background(DsColor.varna.color, RectangleShape)
                .padding(top = with(density) { StatusBarHelper.savedStatusBarHeightPx.toDp() }),
            backgroundColor = DsColor.varna.color,
        ) {
            // A new title object is built on each recomposition, and its invoke is called.
            with(DeviceLimiterToolbarTitle(screen, fontStyle)) { invoke() }
        }
    }
}
