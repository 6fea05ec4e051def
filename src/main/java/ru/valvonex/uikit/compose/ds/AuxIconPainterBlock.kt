/*
 * Draws an optional decorative icon sized and offset by the plank size's aux icon values.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.valvonex.dskt.generated.organism.DsPlank

class AuxIconPainterBlock(
    private val size: DsPlank.Size.BaseSize,
) {
    @Composable
    operator fun invoke(painter: Painter?) {
        // A null painter renders nothing and takes no space.
        painter?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = size.auxIconOffsetLeft)
                    .width(size.auxIconWidth)
                    .height(size.auxIconHeight),
            )
        }
    }
}
