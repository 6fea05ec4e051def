/*
 * Fixed style constants for a completed-state overlay, which the drawing code reads directly. The
 * root gets a vertical gradient background, and the caption gets side insets, a vertical offset,
 * typography, a colour and a one-line limit.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object VarCompletedOverlay {

    object ROOT {
        /**
         * Both stops use the ibiza colour, so only alpha varies, from 0.88 at point (0.5, 1.0) to
         * fully transparent at (0.5, 0.0).
         */
        val background = object : DsGradient() {
            override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)

            override val startColor: Color = DsColor.ibiza.color.copy(alpha = 0.88f)
            override val endColor: Color = DsColor.ibiza.color.copy(alpha = 0.0f)
        }
    }

    object caption {
        val offsetLeft = 8.dp
        val offsetRight = 8.dp
        val offsetY = 4.dp
        val typo: DsTypo = DsTypo.marynae
        val textColor: Color = DsColor.tbilisi.color.copy(alpha = 1.0f)
        val lineCount: Int = 1
    }


}
