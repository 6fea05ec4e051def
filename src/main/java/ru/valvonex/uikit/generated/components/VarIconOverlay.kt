/*
 * Fixed settings for an icon drawn over a translucent backing, with no Style. The root fill is
 * ibiza at 0.72 alpha, and the icon is a white 20.dp square centered on both axes with zero
 * offset.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Параметры иконки поверх полупрозрачной подложки.
 */
@Immutable
public object VarIconOverlay {

    public object ROOT {
        public val fillColor: Color = DsColor.ibiza.color.copy(alpha = 0.72f)
    }

    public object icon {
        public val width: Dp = 20.dp
        public val offsetY: Dp = 0.dp
        public val gravityY: String = "center"
        public val colorset: SoleaColors = SoleaColors.white
        public val offsetX: Dp = 0.dp
        /**
         * Height follows width, so changing width resizes both.
         */
        public val height: Dp = width
        public val gravityX: String = "center"
    }
}
