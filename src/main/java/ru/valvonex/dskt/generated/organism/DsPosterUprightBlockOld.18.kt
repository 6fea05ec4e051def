package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsPosterUprightBlockOld {

    @Immutable
    sealed class Narrow {

        /**
         * Each interaction state has two colors: one for the poster outline and one for the plate
         * outline.
         */
        abstract val focusedPosterOutlineColor: Color
        abstract val focusedPosterPlateOutlineColor: Color
        abstract val hoveredPosterOutlineColor: Color
        abstract val hoveredPosterPlateOutlineColor: Color
        abstract val idlePosterOutlineColor: Color
        abstract val idlePosterPlateOutlineColor: Color
        abstract val pressedPosterOutlineColor: Color
        abstract val pressedPosterPlateOutlineColor: Color
        abstract val touchedPosterOutlineColor: Color
        abstract val touchedPosterPlateOutlineColor: Color
        abstract val posterOutlineOffset: Dp
        abstract val posterOutlineThickness: Dp
        abstract val posterPlateOutlineOffset: Dp
        abstract val posterPlateOutlineThickness: Dp
        abstract val transitionDuration: Int

        abstract val secondTitleHeight: Dp
        abstract val secondTitleTypo: DsTypo
        abstract val secondTitleLineCount: Int
    }

    @Immutable
    object Wide : Narrow() {
        override val transitionDuration: Int = 200

        /**
         * All ten state colors are transparent and every outline offset and thickness is 0.dp. So
         * neither outline shows in any state.
         */
        override val idlePosterOutlineColor = Color.Transparent
        override val hoveredPosterOutlineColor = Color.Transparent
        override val focusedPosterOutlineColor = Color.Transparent
        override val pressedPosterOutlineColor = Color.Transparent
        override val touchedPosterOutlineColor = Color.Transparent

        override val idlePosterPlateOutlineColor = Color.Transparent
        override val hoveredPosterPlateOutlineColor = Color.Transparent
        override val focusedPosterPlateOutlineColor = Color.Transparent
        override val pressedPosterPlateOutlineColor = Color.Transparent
        override val touchedPosterPlateOutlineColor = Color.Transparent

        override val posterOutlineOffset = 0.dp
        override val posterOutlineThickness = 0.dp
        override val posterPlateOutlineOffset = 0.dp
        override val posterPlateOutlineThickness = 0.dp

        /**
         * This height is a fixed value, not derived from secondTitleTypo or secondTitleLineCount.
         * Changing either of those leaves it at 20.dp.
         */
        override val secondTitleHeight = 20.dp
        override val secondTitleTypo = DsTypo.amphiris
        override val secondTitleLineCount = 1
    }

}
