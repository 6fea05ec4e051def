/*
 * Holds fixed design values for an info tip made of a root container, a leading icon and a
 * one-line caption. Most values are lambdas keyed by the Size, CollapseStatus or Style enums: a
 * caller picks a variant and calls the lambda to get a Dp, Color, Float, Int or DsTypo. The
 * remaining values are constants. Nothing is mutated, so each lambda returns the same result for
 * the same input.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object VarInfoTip {
    @StabilityInferred(parameters = 0)
    object ROOT {
        /**
         * A collapsed tip is fully transparent (0.0), while an expanded one is opaque (1.0).
         */
        val opacity: (CollapseStatus) -> Float = { collapseStatus ->
            if (collapseStatus == CollapseStatus.expanded) 1.0f else 0.0f
        }
        /**
         * A collapsed tip is drawn at 0.7 of its expanded size.
         */
        val scaleRatio: (CollapseStatus) -> Float = { collapseStatus ->
            if (collapseStatus == CollapseStatus.expanded) 1.0f else 0.7f
        }
        /**
         * Expanding gets 300 and collapsing 150, so collapsing takes half as long.
         */
        val transitionDuration: (CollapseStatus) -> Int = { collapseStatus ->
            if (collapseStatus == CollapseStatus.expanded) 300 else 150
        }
        /**
         * Both branches return the same color at full alpha, so Style does not change the fill.
         */
        val fillColor: (Style) -> Color = { style ->
            if (style == Style.odlis) {
                DsColor.varna.color.copy(alpha = 1.0f)
            } else {
                DsColor.varna.color.copy(alpha = 1.0f)
            }
        }
        val rounding: (Size) -> Dp = { size ->
            if (size == Size.bidli) 12.dp
            else if (size == Size.kulgu) 8.dp
            else 8.dp
        }
        /**
         * The shadow falls 20.dp straight down, with no sideways shift, a 64.dp blur and 0.64
         * alpha.
         */
        val shadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 64.dp
            override val color: Color = DsColor.osaka.color.copy(alpha = 0.64f)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 20.dp
        }
        val height: (Size) -> Dp = { size ->
            if (size == Size.bidli) 20.dp
            else if (size == Size.kulgu) 16.dp
            else 16.dp
        }
        val padBottom: (Size) -> Dp = { size ->
            if (size == Size.bidli) 10.dp
            else if (size == Size.kulgu) 8.dp
            else 8.dp
        }
        val padLeft: (Size) -> Dp = { size ->
            if (size == Size.bidli) 16.dp
            else if (size == Size.kulgu) 12.dp
            else 12.dp
        }
        val padRight: (Size) -> Dp = { size ->
            if (size == Size.bidli) 16.dp
            else if (size == Size.kulgu) 12.dp
            else 12.dp
        }
        val padTop: (Size) -> Dp = { size ->
            if (size == Size.bidli) 10.dp
            else if (size == Size.kulgu) 8.dp
            else 8.dp
        }
    }

    @StabilityInferred(parameters = 0)
    object icon {
        /**
         * The icon uses the same colorset for every size.
         */
        val colorset: SoleaColors = SoleaColors.white
        /**
         * Width and height return 16.dp for every size, so the icon stays square.
         */
        val width: (Size) -> Dp = { size ->
            if (size == Size.bidli) 16.dp
            else if (size == Size.kulgu) 16.dp
            else 16.dp
        }
        val height: (Size) -> Dp = { size ->
            if (size == Size.bidli) 16.dp
            else if (size == Size.kulgu) 16.dp
            else 16.dp
        }
        val gravityY: String = "center"
        val offsetRight: Dp = 8.dp
        val offsetY: Dp = 0.dp
    }

    @StabilityInferred(parameters = 0)
    object caption {
        /**
         * Caption height matches the root height for each size: 20.dp for bidli and 16.dp for
         * kulgu.
         */
        val height: (Size) -> Dp = { size ->
            if (size == Size.bidli) 20.dp
            else if (size == Size.kulgu) 16.dp
            else 16.dp
        }
        val typo: (Size) -> DsTypo = { size ->
            if (size == Size.bidli) DsTypo.metioche
            else if (size == Size.kulgu) DsTypo.kleodora
            else DsTypo.kleodora
        }
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
        val offsetY: Dp = 0.dp
        val gravityY: String = "center"
        val lineCount: Int = 1
    }

    /**
     * With only two entries, the final else in each Size lambda is never reached.
     */
    enum class Size {
        bidli,
        kulgu
    }

    enum class CollapseStatus {
        expanded,
        collapsed
    }

    enum class Style {
        /**
         * This is the only Style entry, so the else branch of fillColor is never taken.
         */
        odlis
    }
}
