/*
 * Lays out the limiter sheet body inside a column scope: a centered drag handle on top, then a
 * panel with rounded top corners whose contents come from the screen's ScreenArranger. The outer
 * column is capped in height relative to the screen, so the handle and panel together never reach
 * the full screen height.
 */
package ru.valvonex.client.screensimpl.devicelimiter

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
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.DeviceLimiterSuccessState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.screenHeightDp

class ScreenContent(
    private val screen: DeviceLimiterNewScreen,
    private val limiterState: State<DeviceLimiterState>,
    private val successState: State<DeviceLimiterSuccessState>,
) {
    @Composable
    fun ColumnScope.Content() {
        val screenHeight = screenHeightDp()
        // The cap keeps 64 dp of the screen uncovered; on an 800 dp tall screen the column may
        // grow to at most 736 dp.
        Column(
            modifier = Modifier.heightIn(max = screenHeight - 64.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Drag handle above the sheet
            Box(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .width(32.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(alpha(0.48f, DsColor.sofia.color), RectangleShape)
                    .align(Alignment.CenterHorizontally)
            )
            // Clipping before the background rounds only the top corners of the panel, so its
            // bottom edge stays square.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(DsColor.metz.color, RectangleShape)
            ) {
                // Both holders are passed as State objects rather than their values, so the reads
                // happen inside the arranger and recomposition is scoped there.
                screen.ScreenArranger(limiterState, successState)
            }
        }
    }
}
