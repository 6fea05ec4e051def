package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Вертикальный постер-блок.
 */
@Immutable
object DsPosterUprightBlock {
    @Immutable
    object Type {
        @Immutable
        open class Neso : BaseType() {
            // Узкий вариант для ширины меньше 600dp, иначе широкий
            override fun byWidth_0680j_4(width: Float): BaseType {
                val narrow = Narrow
                val wide = Wide
                // A width of exactly 600 is not below 600, so it gets the wide variant.
                return if (width.compareTo(600.0f) < 0) narrow else wide
            }

            companion object
        }

        @Immutable
        open class Lul : BaseType() {
            @Immutable
            object Wide : Lul() {
                /**
                 * Each get() reads its private value on every access, so it works although those
                 * values are declared further down; a plain initializer here would run before
                 * them.
                 */
                override val padTop_D9Ej5fM: Float get() = padTop
                override val padRight_D9Ej5fM: Float get() = padRight
                override val padBottom_D9Ej5fM: Float get() = padBottom
                override val padLeft_D9Ej5fM: Float get() = padLeft
                override val rounding_D9Ej5fM: Float get() = rounding
                override val posterRounding_D9Ej5fM: Float get() = posterRounding
                override val posterOutlineRounding_D9Ej5fM: Float get() = posterOutlineRounding
                override val extraHeight_D9Ej5fM: Float get() = extraHeight
                override val extraItemHeight_D9Ej5fM: Float get() = extraItemHeight
                override val extraItemGapX_D9Ej5fM: Float get() = extraItemGapX
                override val extraOffsetTop_D9Ej5fM: Float get() = extraOffsetTop
                override val extraTypo: DsTypo = DsTypo.kleodora
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val hasSecondTitle: Boolean get() = false
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Lul.Narrow
                override val posterPlateRounding_D9Ej5fM: Float get() = posterPlateRounding
                override val posterPlateOutlineRounding_D9Ej5fM: Float get() = posterPlateOutlineRounding
                override val titleHeightMax_D9Ej5fM: Float get() = titleHeightMax
                override val titleRowHeightMax_D9Ej5fM: Float get() = titleRowHeightMax
                override val textSectionOffsetTop_D9Ej5fM: Float get() = textSectionOffsetTop
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val titleLineCountMax: Int = 1
                override val titleIconOffsetRight_D9Ej5fM: Float get() = titleIconOffsetRight
                override val titleIconHeight_D9Ej5fM: Float get() = titleIconHeight
                override val titleIconWidth_D9Ej5fM: Float get() = titleIconWidth
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val fillColor_0d7_KjU: Long get() = fillColor
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                /**
                 * Each style key names the same style as the style data beside it, so change both
                 * together.
                 */
                override val idlePosterPlateStyleKey: String = "azamat"
                override val idlePosterScaleRatio: Float = 1.0f
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idleScaleRatio: Float = 1.0f
                override val idleTitleTextColor_0d7_KjU: Long get() = idleTitleTextColor
                override val idleSecondTitleTextColor_0d7_KjU: Long get() = idleSecondTitleTextColor
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedScaleRatio: Float = 1.0f
                override val focusedTitleTextColor_0d7_KjU: Long get() = focusedTitleTextColor
                override val focusedSecondTitleTextColor_0d7_KjU: Long get() = focusedSecondTitleTextColor
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterScaleRatio: Float = 1.0f
                override val hoveredPosterPlateScaleRatio: Float = 1.0f
                override val hoveredScaleRatio: Float = 1.0f
                override val hoveredTitleTextColor_0d7_KjU: Long get() = hoveredTitleTextColor
                override val hoveredSecondTitleTextColor_0d7_KjU: Long get() = hoveredSecondTitleTextColor
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleKey: String = "azamat"
                /**
                 * Touch and press shrink only the poster and its plate to 96% while the block
                 * keeps scale 1.0. For example, a 200-wide poster draws at 192.
                 */
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedScaleRatio: Float = 1.0f
                override val touchedTitleTextColor_0d7_KjU: Long get() = touchedTitleTextColor
                override val touchedSecondTitleTextColor_0d7_KjU: Long get() = touchedSecondTitleTextColor
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedTitleTextColor_0d7_KjU: Long get() = pressedTitleTextColor
                override val pressedSecondTitleTextColor_0d7_KjU: Long get() = pressedSecondTitleTextColor
                /**
                 * The private values below copy earlier ones, so each must stay below the value it
                 * copies. This gives 0 for all paddings and both outline roundings, and 16 for
                 * extraItemHeight, both poster roundings and the title icon size.
                 */
                private val extraHeight: Float = 16.0f
                private val extraItemGapX: Float = 4.0f
                private val extraItemHeight: Float = extraHeight
                private val extraOffsetTop: Float = 2.0f
                /**
                 * Color.value is a ULong, and toLong keeps the same bits, so the packed colour
                 * fits the Long colour fields.
                 */
                private val fillColor: Long = Color.Transparent.value.toLong()
                /**
                 * Idle, hovered and focused titles share sofia; only touched and pressed switch to
                 * axum.
                 */
                private val focusedSecondTitleTextColor: Long = DsColor.sofia.getColor_0d7_KjU()
                private val focusedTitleTextColor: Long = DsColor.sofia.getColor_0d7_KjU()
                private val hoveredSecondTitleTextColor: Long = DsColor.sofia.getColor_0d7_KjU()
                private val hoveredTitleTextColor: Long = DsColor.sofia.getColor_0d7_KjU()
                private val idleSecondTitleTextColor: Long = DsColor.sofia.getColor_0d7_KjU()
                private val idleTitleTextColor: Long = DsColor.sofia.getColor_0d7_KjU()
                private val padBottom: Float = 0.0f
                private val padLeft: Float = padBottom
                private val padRight: Float = padLeft
                private val padTop: Float = padRight
                private val posterOutlineRounding: Float = padTop
                private val posterPlateOutlineRounding: Float = posterOutlineRounding
                private val posterPlateRounding: Float = extraItemHeight
                private val posterRounding: Float = posterPlateRounding
                private val pressedSecondTitleTextColor: Long = DsColor.axum.getColor_0d7_KjU()
                private val pressedTitleTextColor: Long = DsColor.axum.getColor_0d7_KjU()
                private val rounding: Float = posterPlateOutlineRounding
                private val textSectionOffsetTop: Float = 12.0f
                private val titleHeightMax: Float = 20.0f
                private val titleIconHeight: Float = posterRounding
                private val titleIconOffsetRight: Float = 6.0f
                private val titleIconWidth: Float = titleIconHeight
                /**
                 * With titleLineCountMax at 1, the row limit equals the whole title limit, 20.
                 */
                private val titleRowHeightMax: Float = titleHeightMax
                private val touchedSecondTitleTextColor: Long = DsColor.axum.getColor_0d7_KjU()
                private val touchedTitleTextColor: Long = DsColor.axum.getColor_0d7_KjU()
            }

            companion object
        }
    }
}
