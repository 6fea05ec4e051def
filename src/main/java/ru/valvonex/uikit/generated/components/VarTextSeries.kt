/*
 * Holds fixed style values for a text series made of a title, date, duration, description and
 * extra text, plus the blocks that group them. Each nested object covers one part and gives its
 * line limit, color, typography, offsets and widths. Values that depend on layout are lambdas that
 * take a Size and return the value for it, so callers must pass the current Size. Colors are
 * palette colors copied with full opacity.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@androidx.compose.runtime.Immutable
object VarTextSeries {
    object ROOT {
        /**
         * Root parts stack vertically for every size except arcee, while detailsBlock does the
         * opposite, so under arcee the root runs side by side and the details stack.
         */
        val flowIsVertical: (ru.valvonex.uikit.generated.components.VarTextSeries.Size) -> kotlin.Boolean = { it != VarTextSeries.Size.arcee }
    }

    object date {
        val lineCountMax: kotlin.Int = 1

        val textColor: androidx.compose.ui.graphics.Color = DsColor.axum.color.copy(alpha = 1.0f)

        val typo: ru.valvonex.dskt.generated.atom.DsTypo = DsTypo.metioche

        /**
         * Gravity is a string, not an alignment type: arcee gives "end" and minerva gives "start".
         */
        val textGravityX: (ru.valvonex.uikit.generated.components.VarTextSeries.Size) -> kotlin.String = { if (it == VarTextSeries.Size.arcee) "end" else "start" }
    }

    object description {
        val lineCountMax: kotlin.Int = 20

        val textColor: androidx.compose.ui.graphics.Color = DsColor.axum.color.copy(alpha = 1.0f)

        val typo: ru.valvonex.dskt.generated.atom.DsTypo = DsTypo.metioche

        /**
         * For example, arcee gives 24.dp and minerva gives 12.dp.
         */
        val offsetBackward: (ru.valvonex.uikit.generated.components.VarTextSeries.Size) -> androidx.compose.ui.unit.Dp = { when (it) {
            VarTextSeries.Size.arcee -> 24.dp
            VarTextSeries.Size.minerva -> 12.dp
            else -> 12.dp
        } }

        /**
         * A null result means the description has no width cap, which is the case for minerva;
         * arcee caps it at 620.dp.
         */
        val widthMax: (ru.valvonex.uikit.generated.components.VarTextSeries.Size) -> androidx.compose.ui.unit.Dp? = { if (it == VarTextSeries.Size.arcee) 620.dp else null }
    }

    object detailsBlock {
        val flowIsVertical: (ru.valvonex.uikit.generated.components.VarTextSeries.Size) -> kotlin.Boolean = { it == VarTextSeries.Size.arcee }

        val offsetBackward: (ru.valvonex.uikit.generated.components.VarTextSeries.Size) -> androidx.compose.ui.unit.Dp = { when (it) {
            VarTextSeries.Size.arcee -> 24.dp
            VarTextSeries.Size.minerva -> 12.dp
            else -> 12.dp
        } }
    }

    object duration {
        val lineCountMax: kotlin.Int = 1

        val textColor: androidx.compose.ui.graphics.Color = DsColor.axum.color.copy(alpha = 1.0f)

        val typo: ru.valvonex.dskt.generated.atom.DsTypo = DsTypo.metioche

        val offsetBackward: (ru.valvonex.uikit.generated.components.VarTextSeries.Size) -> androidx.compose.ui.unit.Dp = { when (it) {
            // Under arcee the duration sits 4.dp back, much closer than the description's 24.dp.
            VarTextSeries.Size.arcee -> 4.dp
            VarTextSeries.Size.minerva -> 12.dp
            else -> 12.dp
        } }

        val textGravityX: (ru.valvonex.uikit.generated.components.VarTextSeries.Size) -> kotlin.String = { if (it == VarTextSeries.Size.arcee) "end" else "start" }
    }

    object extra {
        val lineCountMax: kotlin.Int = 3

        /**
         * This offset is a plain Float with no unit, unlike the Dp offsets in the other parts.
         */
        val offsetTop: kotlin.Float = 4.0f

        val textColor: androidx.compose.ui.graphics.Color = DsColor.axum.color.copy(alpha = 1.0f)

        val typo: ru.valvonex.dskt.generated.atom.DsTypo = DsTypo.kleodora
    }

    object title {
        val lineCountMax: kotlin.Int = 3

        val textColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color.copy(alpha = 1.0f)

        val typo: ru.valvonex.dskt.generated.atom.DsTypo = DsTypo.amphiris
    }

    object titleBlock {
        /**
         * Only arcee caps the title block, at 256.dp; any other size returns null.
         */
        val widthMax: (ru.valvonex.uikit.generated.components.VarTextSeries.Size) -> androidx.compose.ui.unit.Dp? = { if (it == VarTextSeries.Size.arcee) 256.dp else null }
    }

    /**
     * Every size-dependent lambda above compares its argument against these two values.
     */
    enum class Size {
        arcee,        minerva,    }
}
