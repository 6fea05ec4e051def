/*
 * Builds the composable body of a bottom sheet. It is a column capped at the screen height minus
 * 64 dp, holding a small centered handle bar followed by the screen's own layout. The shared state
 * is not read here. It is only passed through to ScreenArranger, which decides what the sheet
 * shows.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.DeviceLimitOrShareSubState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.screenHeightDp

/**
 * Sheet content: a drag handle above the screen's arranged content.
 */
internal class ScreenColumnContent(
    private val screen: DeviceLimitOrShareSubsScreen,
    private val state: State<DeviceLimitOrShareSubState>
) {
    /**
     * It is typed as a ColumnScope extension lambda, so it can be passed directly as a column
     * content slot.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.heightIn(max = screenHeightDp() - 64.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The handle is a 32 by 4 dp bar. Padding comes first in the chain, so the 8 dp gap
            // sits below and outside the clipped, tinted area.
            Box(
                Modifier
                    .padding(bottom = 8.dp)
                    .width(32.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(alpha(0.48f, DsColor.sofia.color), RectangleShape)
                    .align(Alignment.CenterHorizontally)
            )
            screen.ScreenArranger(state)
        }
    }
}
