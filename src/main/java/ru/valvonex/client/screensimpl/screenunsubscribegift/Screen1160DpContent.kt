/*
 * Holds the activate state, Android context, grid type, density, side padding and status bar
 * height needed by UnsubscribeGiftScreen.Screen1160Dp. It draws that layout when invoked inside a
 * composable scope.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftActivateState

private class Screen1160DpContent(
    private val screen: UnsubscribeGiftScreen,
    private val activateState: UnsubscribeGiftActivateState,
    private val ctx: Context,
    private val gridType: Int,
    private val density: Density,
    private val paddingStartEnd: Dp,
    private val statusBarHeight: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // gridType is an Int handed through untouched. This wrapper checks neither it nor the Dp
        // values, so any validation belongs to Screen1160Dp.
        screen.Screen1160Dp(
            activateState = activateState,
            ctx = ctx,
            gridType = gridType,
            density = density,
            paddingStartEnd = paddingStartEnd,
            statusBarHeight = statusBarHeight,
        )
    }
}
