/*
 * Maps a subtitle's Size, Style and, for some values, Grid to drawing values held as lambdas: ROOT
 * gives the container's fill, corner rounding and padding, and text gives the label's color,
 * shadow, typography and stroke. The label color is fixed and does not vary with any input. hakon
 * yields a bare box with an outlined, shadowed label, while rasava yields a 40%-tinted, rounded,
 * padded box with a plain label.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.utils.Grid

@Immutable
object VarSubtitles {
    /**
     * Size is read only by text.typo, and its first four values resolve to the same typography on
     * either grid.
     */
    enum class Size {
        vul,
        chun,
        dorg,
        jan,
        srac,
        chak,
        dartuk
    }

    enum class Style {
        hakon,
        rasava
    }

    object ROOT {
        val fillColor: (Style) -> Color = { v ->
            if (Style.hakon == v) Color.Transparent
            else if (Style.rasava == v) (DsColor.osaka.color).copy(alpha = 0.4f)
            else (DsColor.osaka.color).copy(alpha = 0.4f)
        }

        /**
         * Grid matters only for rasava: for example, rasava on Narrow gives 8dp and on Wide 12dp,
         * while hakon stays square at 0dp. Any Grid other than Narrow or Wide falls through to
         * 12dp whatever the Style.
         */
        val rounding: (Grid, Style) -> Dp = { g, v ->
            if (Style.hakon == v && Grid.Narrow == g) 0.0.dp
            else if (Style.rasava == v && Grid.Narrow == g) 8.0.dp
            else if (Style.hakon == v && Grid.Wide == g) 0.0.dp
            else if (Style.rasava == v && Grid.Wide == g) 12.0.dp
            else 12.0.dp
        }

        /**
         * padLeft and padRight use the same table, so horizontal padding stays symmetric: 12dp on
         * Narrow and 16dp on Wide for rasava, none for hakon.
         */
        val padLeft: (Grid, Style) -> Dp = { g, v ->
            if (Style.hakon == v && Grid.Narrow == g) 0.0.dp
            else if (Style.rasava == v && Grid.Narrow == g) 12.0.dp
            else if (Style.hakon == v && Grid.Wide == g) 0.0.dp
            else if (Style.rasava == v && Grid.Wide == g) 16.0.dp
            else 16.0.dp
        }

        val padRight: (Grid, Style) -> Dp = { g, v ->
            if (Style.hakon == v && Grid.Narrow == g) 0.0.dp
            else if (Style.rasava == v && Grid.Narrow == g) 12.0.dp
            else if (Style.hakon == v && Grid.Wide == g) 0.0.dp
            else if (Style.rasava == v && Grid.Wide == g) 16.0.dp
            else 16.0.dp
        }

        val padTop: (Style) -> Dp = { v ->
            if (Style.hakon == v) 0.0.dp
            else if (Style.rasava == v) 8.0.dp
            else 8.0.dp
        }

        val padBottom: (Style) -> Dp = { v ->
            if (Style.hakon == v) 0.0.dp
            else if (Style.rasava == v) 8.0.dp
            else 8.0.dp
        }
    }

    object text {
        val textColor: Color = (DsColor.sofia.color).copy(alpha = 1.0f)

        /**
         * For hakon a new DsShadow object is built on every call, offset 1dp downward with no
         * blur, in osaka at full alpha.
         */
        val textShadow: (Style) -> DsShadow = { v ->
            if (Style.hakon == v) object : DsShadow() {
                override val offsetY: Dp = 1.0.dp
                override val offsetX: Dp = 0.0.dp
                override val blurRadius: Dp = 0.0.dp
                override val color: Color = (DsColor.osaka.color).copy(alpha = 1.0f)
            } else if (Style.rasava == v) DsShadow.NO_SHADOW
            else DsShadow.NO_SHADOW
        }

        /**
         * Narrow and Wide differ only for the last three sizes: srac gives amphiris on Narrow but
         * echo on Wide, which is what dartuk gets on Narrow. A pair matching no branch falls back
         * to marina.
         */
        val typo: (Grid, Size) -> DsTypo = { g, s ->
            if (Size.vul == s && Grid.Narrow == g) DsTypo.petraea
            else if (Size.chun == s && Grid.Narrow == g) DsTypo.clymenti
            else if (Size.dorg == s && Grid.Narrow == g) DsTypo.melia
            else if (Size.jan == s && Grid.Narrow == g) DsTypo.crephusa
            else if (Size.srac == s && Grid.Narrow == g) DsTypo.amphiris
            else if (Size.chak == s && Grid.Narrow == g) DsTypo.rhetia
            else if (Size.dartuk == s && Grid.Narrow == g) DsTypo.echo
            else if (Size.vul == s && Grid.Wide == g) DsTypo.petraea
            else if (Size.chun == s && Grid.Wide == g) DsTypo.clymenti
            else if (Size.dorg == s && Grid.Wide == g) DsTypo.melia
            else if (Size.jan == s && Grid.Wide == g) DsTypo.crephusa
            else if (Size.srac == s && Grid.Wide == g) DsTypo.echo
            else if (Size.chak == s && Grid.Wide == g) DsTypo.leuce
            else if (Size.dartuk == s && Grid.Wide == g) DsTypo.marina
            else DsTypo.marina
        }

        /**
         * Together with strokeColor, this outlines the hakon label with a 1dp osaka stroke and
         * leaves rasava with zero width and a transparent color.
         */
        val strokeThickness: (Style) -> Dp = { v ->
            if (Style.hakon == v) 1.0.dp
            else if (Style.rasava == v) 0.0.dp
            else 0.0.dp
        }

        val strokeColor: (Style) -> Color = { v ->
            if (Style.hakon == v) (DsColor.osaka.color).copy(alpha = 1.0f)
            else if (Style.rasava == v) Color.Transparent
            else Color.Transparent
        }
    }
}
