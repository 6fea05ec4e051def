package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsPosterUprightBlock {

    /* Содержит варианты типов 'Poster UprightBlock'. */
    @Immutable
    object Type {

        /* Базовый набор параметров, переопределяемый вариантами. */
        @Immutable
        open class BaseType {
            /**
             * Base defaults are zero sizes, transparent colors and null styles. A variant sees
             * these for any value it does not override.
             */
            open val padLeft: Dp = 0.dp

            open val padRight: Dp = 0.dp

            open val padTop: Dp = 0.dp

            open val padBottom: Dp = 0.dp

            /* Размер для общего закругления угла (в dp). */
            open val rounding: Dp = 0.dp

            /* Параметры постера. */

            open val posterRounding: Dp = 0.dp

            /* Тип постера. */
            open val posterTypeData: DsPoster.Type.BaseType?
                get() = null

            open val posterOutlineRounding: Dp = 0.dp

            open val posterPlateRounding: Dp = 0.dp

            open val posterPlateOutlineRounding: Dp = 0.dp

            /* idle. */

            open val idleTitleTextColor: Color = Color.Transparent

            open val idleSecondTitleTextColor: Color = Color.Transparent

            /**
             * Scale ratios default to 0F, not 1F. A variant that sets no ratio for a state gets 0F
             * for it.
             */
            open val idleScaleRatio: Float
                get() = 0F

            open val idlePosterScaleRatio: Float
                get() = 0F

            /**
             * The plate style key and its style data are separate properties. A variant sets each
             * one on its own, so they can disagree.
             */
            open val idlePosterPlateStyleKey: String? = null

            open val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle?
                get() = null

            open val idlePosterPlateScaleRatio: Float
                get() = 0F

            /* hover. */

            open val hoveredTitleTextColor: Color = Color.Transparent

            open val hoveredSecondTitleTextColor: Color = Color.Transparent

            open val hoveredScaleRatio: Float
                get() = 0F

            open val hoveredPosterScaleRatio: Float
                get() = 0F

            open val hoveredPosterPlateStyleKey: String? = null

            open val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle?
                get() = null

            open val hoveredPosterPlateScaleRatio: Float
                get() = 0F

            /* focus. */

            open val focusedTitleTextColor: Color = Color.Transparent

            open val focusedSecondTitleTextColor: Color = Color.Transparent

            open val focusedScaleRatio: Float
                get() = 0F

            open val focusedPosterScaleRatio: Float
                get() = 0F

            /* touch. */

            open val touchedTitleTextColor: Color = Color.Transparent

            open val touchedSecondTitleTextColor: Color = Color.Transparent

            open val touchedScaleRatio: Float
                get() = 0F

            open val touchedPosterScaleRatio: Float
                get() = 0F

            open val touchedPosterPlateStyleKey: String? = null

            open val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle?
                get() = null

            open val touchedPosterPlateScaleRatio: Float
                get() = 0F

            /* press. */

            open val pressedTitleTextColor: Color = Color.Transparent

            open val pressedSecondTitleTextColor: Color = Color.Transparent

            open val pressedPosterScaleRatio: Float
                get() = 0F

            open val pressedPosterPlateScaleRatio: Float
                get() = 0F

            /* Параметры секции с названием. */

            open val textSectionOffsetTop: Dp = 0.dp

            /* Параметры строки названия. */

            open val titleHeightMax: Dp = 0.dp

            open val titleRowHeightMax: Dp = 0.dp

            /* Типографика для оформления текста названия. */
            open val titleTypo: DsTypo?
                get() = null

            open val titleLineCountMax: Int
                get() = 0

            open val hasSecondTitle: Boolean
                get() = false

            /* Параметры иконок возле текста названия. */

            open val titleIconWidth: Dp = 0.dp

            open val titleIconHeight: Dp = 0.dp

            open val titleIconOffsetRight: Dp = 0.dp

            /* Цвет иконки. */
            open val titleIconColorKey: SoleaColors? = null

            open val posterPlateSizeData: DsGraphicPlate.Size.BaseSize?
                get() = null
        }

        /**
         * Bava picks Narrow below 600 dp. A width of exactly 600 dp gives Wide. The override is
         * final, so subclasses cannot move the threshold.
         */
        @Immutable
        open class Bava : BaseType() {

            /* Узкий вариант при ширине меньше 600 dp, иначе широкий. */
            final override fun byWidth(width: Dp): BaseType = if (width < 600.dp) Narrow else Wide

            companion object

            /* Узкий вариант, выбирается при ширине меньше 600 dp. */
            @Immutable
            object Narrow : Bava() {

                /**
                 * Values that refer to other overrides, such as extraItemHeight = extraHeight,
                 * read a field already set only because it is declared earlier in this object. If
                 * they are moved above their source, they read 0.dp or null instead.
                 */
                override val extraHeight: Dp = 16.dp
                override val extraItemGapX: Dp = 4.dp
                override val titleHeightMax: Dp = 20.dp
                override val fillColor: Color = Color.Transparent
                override val posterRounding: Dp = 12.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bava.Narrow
                override val rounding: Dp = 0.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val extraTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val extraItemHeight: Dp = extraHeight
                override val extraItemTypo: DsTypo = extraTypo
                /**
                 * The title icon is square, with both sides equal to extraItemHeight, which is
                 * extraHeight (16.dp).
                 */
                override val titleIconWidth: Dp = extraItemHeight
                override val titleIconHeight: Dp = extraItemHeight
                override val titleIconOffsetRight: Dp = 6.dp
                /**
                 * The text section starts one poster corner radius below the poster, so it moves
                 * with posterRounding (12.dp).
                 */
                override val textSectionOffsetTop: Dp = posterRounding
                /**
                 * A single-line title (titleLineCountMax = 1) makes the row as tall as the title,
                 * 20.dp.
                 */
                override val titleRowHeightMax: Dp = titleHeightMax
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val pressedTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredScaleRatio: Float = 1F
                override val hoveredPosterScaleRatio: Float = 1F
                /**
                 * Pressing shrinks the poster to 96% of its idle size. For example, a 100.dp
                 * poster becomes 96.dp. The touched state and the plate use the same ratio.
                 */
                override val pressedPosterScaleRatio: Float = 0.96F
                override val idlePosterScaleRatio: Float = 1F
                override val focusedScaleRatio: Float = 1F
                override val focusedPosterScaleRatio: Float = 1F
                override val touchedScaleRatio: Float = 1F
                override val touchedPosterScaleRatio: Float = 0.96F
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val titleLineCountMax: Int = 1
                override val hasSecondTitle: Boolean
                    get() = false
                override val idleScaleRatio: Float = 1F
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val idlePosterPlateScaleRatio: Float = 1F
                override val pressedPosterPlateScaleRatio: Float = 0.96F
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val touchedPosterPlateScaleRatio: Float = 0.96F
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val idlePosterPlateStyleKey: String? = "azamat"
                /**
                 * The touched plate reuses the idle style and key. Changing the idle pair also
                 * changes the touched one.
                 */
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData
                override val touchedPosterPlateStyleKey: String? = idlePosterPlateStyleKey
                override val posterPlateRounding: Dp = 12.dp
                override val posterOutlineRounding: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                /**
                 * The padding chain copies padLeft down through padRight, padTop and padBottom, so
                 * all four are 0.dp. Changing padLeft changes all four.
                 */
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val padBottom: Dp = padTop
                override val focusedPosterPlateScaleRatio: Float = 1F
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                /**
                 * Each style key matches its style object ("azamat" with Style.Azamat). Change
                 * both together.
                 */
                override val focusedPosterPlateStyleKey: String? = "azamat"
                override val hoveredPosterPlateScaleRatio: Float = 1F
                /**
                 * The hovered plate follows the focused style and key, not the idle ones.
                 */
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData
                override val hoveredPosterPlateStyleKey: String? = focusedPosterPlateStyleKey
                override val posterPlateOutlineRounding: Dp = posterOutlineRounding
            }
        }
    }
}
