/*
 * Draws one 4 dp white dot for the endless pager indicator, fully opaque when selected and at 60%
 * alpha otherwise. When not visible, nothing is emitted, so the dot takes no space and gets no
 * spacing in the row.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight

@Composable
internal fun DotIndicator(isSelected: Boolean, visible: Boolean) {
    if (visible) {
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .size(4.dp)
                .drawWithContent {
                    drawCircle(
                        color = if (isSelected) {
                            Color.White
                        } else {
                            Color.White.copy(alpha = 0.6F)
                        },
                    )
                },
        )
    }
}
