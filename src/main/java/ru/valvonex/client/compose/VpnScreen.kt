/*
 * Shows the VPN block screen state in one of two layouts, chosen by isTabletMode on each
 * composition. Tablets get a fixed-width rounded card centered over a full-screen backdrop, while
 * other devices get the content pinned to the bottom at full width over a gradient. Both paths
 * pass the same state to VpnContent, and only the outer box takes the caller's modifier.
 */
package ru.valvonex.client.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.VpnBlockScreenState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.isTabletMode

@Composable
fun VpnScreen(state: VpnBlockScreenState, modifier: Modifier) {
    if (isTabletMode()) {
        // Tablets show the content as a centered card over a dimmed backdrop
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(alpha(0.6f, DsColor.metz.color), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // Clip comes before background so the fill takes the 16.dp rounded shape. The card
            // stays 512.dp wide whatever the screen size.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .clip(RoundedCornerShape(16.dp))
                    .background(DsColor.suakin.color, RectangleShape)
                    .width(512.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // No modifier is passed here, so VpnContent uses its own default, and the card box
                // carries recomposeTrafficLight instead.
                VpnContent(state)
            }
        }
    } else {
        // The gradient goes from transparent at the top to full DsColor.metz at the bottom, which
        // is the same color the tablet backdrop uses.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to DsColor.metz.color,
                    )
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            VpnContent(
                state = state,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
            )
        }
    }
}
