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
    @Immutable
    object Type {
        /**
         * State-dependent values come in per-state sets. Idle, focused, touched and hovered appear
         * everywhere. Pressed appears only for poster scale, plate scale, title colour and
         * second-title colour. There is no pressed block scale and no pressed plate style key or
         * data. Each plate style key is passed alongside a style data object for the same state.
         */
        @Immutable
        open class BaseType(
            val idleScaleRatio: Float,
            val focusedScaleRatio: Float,
            val touchedScaleRatio: Float,
            val hoveredScaleRatio: Float,
            val idlePosterScaleRatio: Float,
            val focusedPosterScaleRatio: Float,
            val pressedPosterScaleRatio: Float,
            val touchedPosterScaleRatio: Float,
            val hoveredPosterScaleRatio: Float,
            val idlePosterPlateScaleRatio: Float,
            val focusedPosterPlateScaleRatio: Float,
            val pressedPosterPlateScaleRatio: Float,
            val touchedPosterPlateScaleRatio: Float,
            val hoveredPosterPlateScaleRatio: Float,
            val idleTitleTextColor: Color,
            val focusedTitleTextColor: Color,
            val pressedTitleTextColor: Color,
            val touchedTitleTextColor: Color,
            val hoveredTitleTextColor: Color,
            val idleSecondTitleTextColor: Color,
            val focusedSecondTitleTextColor: Color,
            val pressedSecondTitleTextColor: Color,
            val touchedSecondTitleTextColor: Color,
            val hoveredSecondTitleTextColor: Color,
            val idlePosterPlateStyleKey: String,
            val focusedPosterPlateStyleKey: String,
            val touchedPosterPlateStyleKey: String,
            val hoveredPosterPlateStyleKey: String,
            val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle,
            val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle,
            val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle,
            val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle,
            val textSectionOffsetTop: Dp,
            val titleLineCountMax: Int,
            val titleTypo: DsTypo,
            val titleIconWidth: Dp,
            val titleIconHeight: Dp,
            val titleIconOffsetRight: Dp,
            val posterOutlineRounding: Dp,
            val titleIconColorKey: SoleaColors,
            val posterPlateOutlineRounding: Dp,
            val posterPlateRounding: Dp,
            val posterRounding: Dp,
            val extraHeight: Dp,
            val extraItemGapX: Dp,
            val extraItemHeight: Dp,
            val extraItemTypo: DsTypo,
            val extraOffsetTop: Dp,
            val rounding: Dp,
            val extraTypo: DsTypo,
            val titleHeightMax: Dp,
            val titleRowHeightMax: Dp,
            val fillColor: Color,
            val padTop: Dp,
            val padRight: Dp,
            val padBottom: Dp,
            val padLeft: Dp,
            val posterTypeData: DsPoster.Type.BaseType,
        ) {
            // This getter is evaluated on every read and stores nothing. It returns true only when
            // the instance is Neso.Narrow.
            val hasSecondTitle: Boolean
                get() {
                    if (this is DsPosterUprightBlock.Type.Neso.Narrow) {
                        return true
                    }
                    if (this is DsPosterUprightBlock.Type.Neso.Wide) {
                        return false
                    }
                    // Any type that is neither Narrow nor Wide, including a direct BaseType or
                    // Neso instance, reports no second title.
                    return false
                }
        }

        /**
         * Neso declares no fields of its own and forwards every argument unchanged to BaseType. It
         * is open so that its fixed variants can extend it.
         */
        @Immutable
        open class Neso(
            idleScaleRatio: Float,
            focusedScaleRatio: Float,
            touchedScaleRatio: Float,
            hoveredScaleRatio: Float,
            idlePosterScaleRatio: Float,
            focusedPosterScaleRatio: Float,
            pressedPosterScaleRatio: Float,
            touchedPosterScaleRatio: Float,
            hoveredPosterScaleRatio: Float,
            idlePosterPlateScaleRatio: Float,
            focusedPosterPlateScaleRatio: Float,
            pressedPosterPlateScaleRatio: Float,
            touchedPosterPlateScaleRatio: Float,
            hoveredPosterPlateScaleRatio: Float,
            idleTitleTextColor: Color,
            focusedTitleTextColor: Color,
            pressedTitleTextColor: Color,
            touchedTitleTextColor: Color,
            hoveredTitleTextColor: Color,
            idleSecondTitleTextColor: Color,
            focusedSecondTitleTextColor: Color,
            pressedSecondTitleTextColor: Color,
            touchedSecondTitleTextColor: Color,
            hoveredSecondTitleTextColor: Color,
            idlePosterPlateStyleKey: String,
            focusedPosterPlateStyleKey: String,
            touchedPosterPlateStyleKey: String,
            hoveredPosterPlateStyleKey: String,
            idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle,
            focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle,
            touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle,
            hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle,
            textSectionOffsetTop: Dp,
            titleLineCountMax: Int,
            titleTypo: DsTypo,
            titleIconWidth: Dp,
            titleIconHeight: Dp,
            titleIconOffsetRight: Dp,
            posterOutlineRounding: Dp,
            titleIconColorKey: SoleaColors,
            posterPlateOutlineRounding: Dp,
            posterPlateRounding: Dp,
            posterRounding: Dp,
            extraHeight: Dp,
            extraItemGapX: Dp,
            extraItemHeight: Dp,
            extraItemTypo: DsTypo,
            extraOffsetTop: Dp,
            rounding: Dp,
            extraTypo: DsTypo,
            titleHeightMax: Dp,
            titleRowHeightMax: Dp,
            fillColor: Color,
            padTop: Dp,
            padRight: Dp,
            padBottom: Dp,
            padLeft: Dp,
            posterTypeData: DsPoster.Type.BaseType,
        ) : BaseType(
            idleScaleRatio = idleScaleRatio,
            focusedScaleRatio = focusedScaleRatio,
            touchedScaleRatio = touchedScaleRatio,
            hoveredScaleRatio = hoveredScaleRatio,
            idlePosterScaleRatio = idlePosterScaleRatio,
            focusedPosterScaleRatio = focusedPosterScaleRatio,
            pressedPosterScaleRatio = pressedPosterScaleRatio,
            touchedPosterScaleRatio = touchedPosterScaleRatio,
            hoveredPosterScaleRatio = hoveredPosterScaleRatio,
            idlePosterPlateScaleRatio = idlePosterPlateScaleRatio,
            focusedPosterPlateScaleRatio = focusedPosterPlateScaleRatio,
            pressedPosterPlateScaleRatio = pressedPosterPlateScaleRatio,
            touchedPosterPlateScaleRatio = touchedPosterPlateScaleRatio,
            hoveredPosterPlateScaleRatio = hoveredPosterPlateScaleRatio,
            idleTitleTextColor = idleTitleTextColor,
            focusedTitleTextColor = focusedTitleTextColor,
            pressedTitleTextColor = pressedTitleTextColor,
            touchedTitleTextColor = touchedTitleTextColor,
            hoveredTitleTextColor = hoveredTitleTextColor,
            idleSecondTitleTextColor = idleSecondTitleTextColor,
            focusedSecondTitleTextColor = focusedSecondTitleTextColor,
            pressedSecondTitleTextColor = pressedSecondTitleTextColor,
            touchedSecondTitleTextColor = touchedSecondTitleTextColor,
            hoveredSecondTitleTextColor = hoveredSecondTitleTextColor,
            idlePosterPlateStyleKey = idlePosterPlateStyleKey,
            focusedPosterPlateStyleKey = focusedPosterPlateStyleKey,
            touchedPosterPlateStyleKey = touchedPosterPlateStyleKey,
            hoveredPosterPlateStyleKey = hoveredPosterPlateStyleKey,
            idlePosterPlateStyleData = idlePosterPlateStyleData,
            focusedPosterPlateStyleData = focusedPosterPlateStyleData,
            touchedPosterPlateStyleData = touchedPosterPlateStyleData,
            hoveredPosterPlateStyleData = hoveredPosterPlateStyleData,
            textSectionOffsetTop = textSectionOffsetTop,
            titleLineCountMax = titleLineCountMax,
            titleTypo = titleTypo,
            titleIconWidth = titleIconWidth,
            titleIconHeight = titleIconHeight,
            titleIconOffsetRight = titleIconOffsetRight,
            posterOutlineRounding = posterOutlineRounding,
            titleIconColorKey = titleIconColorKey,
            posterPlateOutlineRounding = posterPlateOutlineRounding,
            posterPlateRounding = posterPlateRounding,
            posterRounding = posterRounding,
            extraHeight = extraHeight,
            extraItemGapX = extraItemGapX,
            extraItemHeight = extraItemHeight,
            extraItemTypo = extraItemTypo,
            extraOffsetTop = extraOffsetTop,
            rounding = rounding,
            extraTypo = extraTypo,
            titleHeightMax = titleHeightMax,
            titleRowHeightMax = titleRowHeightMax,
            fillColor = fillColor,
            padTop = padTop,
            padRight = padRight,
            padBottom = padBottom,
            padLeft = padLeft,
            posterTypeData = posterTypeData,
        ) {
            // The getter calls listOf on each access, so every read builds a new list, with Wide
            // first and then Narrow.
            companion object {
                @JvmStatic
                val list: List<BaseType>
                    get() = listOf(Wide, Narrow)

            }

            // Every block and poster scale ratio here is 1.0, so only the poster plate reacts to
            // input. It shrinks to 0.96 when pressed or touched, so a plate 200 dp wide draws at
            // 192 dp. Title and second-title colours change only for pressed and touched, which
            // use axum; the other states use sofia. All four plate style keys are "azamat", and
            // each is paired with Style.Azamat. The title is limited to one line, so
            // titleHeightMax equals titleRowHeightMax: 1 × 20 dp = 20 dp. The 16 dp title icon
            // plus its 6 dp right offset uses 22 dp of the title row's width. The extra row is 16
            // dp tall, the same as each extra item, and sits 2 dp below the text above it. Zero
            // padding, zero block rounding and a transparent fill mean the block draws no
            // background of its own. Only the poster and its plate get 16 dp corners, and their
            // outline rounding is 0 dp.
            @Immutable
            object Wide : Neso(
                idleScaleRatio = 1.0f,
                focusedScaleRatio = 1.0f,
                touchedScaleRatio = 1.0f,
                hoveredScaleRatio = 1.0f,
                idlePosterScaleRatio = 1.0f,
                focusedPosterScaleRatio = 1.0f,
                pressedPosterScaleRatio = 1.0f,
                touchedPosterScaleRatio = 1.0f,
                hoveredPosterScaleRatio = 1.0f,
                idlePosterPlateScaleRatio = 1.0f,
                focusedPosterPlateScaleRatio = 1.0f,
                pressedPosterPlateScaleRatio = 0.96f,
                touchedPosterPlateScaleRatio = 0.96f,
                hoveredPosterPlateScaleRatio = 1.0f,
                idleTitleTextColor = DsColor.sofia.color,
                focusedTitleTextColor = DsColor.sofia.color,
                pressedTitleTextColor = DsColor.axum.color,
                touchedTitleTextColor = DsColor.axum.color,
                hoveredTitleTextColor = DsColor.sofia.color,
                idleSecondTitleTextColor = DsColor.sofia.color,
                focusedSecondTitleTextColor = DsColor.sofia.color,
                pressedSecondTitleTextColor = DsColor.axum.color,
                touchedSecondTitleTextColor = DsColor.axum.color,
                hoveredSecondTitleTextColor = DsColor.sofia.color,
                idlePosterPlateStyleKey = "azamat",
                focusedPosterPlateStyleKey = "azamat",
                touchedPosterPlateStyleKey = "azamat",
                hoveredPosterPlateStyleKey = "azamat",
                idlePosterPlateStyleData = DsGraphicPlate.Style.Azamat,
                focusedPosterPlateStyleData = DsGraphicPlate.Style.Azamat,
                touchedPosterPlateStyleData = DsGraphicPlate.Style.Azamat,
                hoveredPosterPlateStyleData = DsGraphicPlate.Style.Azamat,
                textSectionOffsetTop = 12.0f.dp,
                titleLineCountMax = 1,
                titleTypo = DsTypo.amphiris,
                titleIconWidth = 16.0f.dp,
                titleIconHeight = 16.0f.dp,
                titleIconOffsetRight = 6.0f.dp,
                posterOutlineRounding = 0.0f.dp,
                titleIconColorKey = SoleaColors.white,
                posterPlateOutlineRounding = 0.0f.dp,
                posterPlateRounding = 16.0f.dp,
                posterRounding = 16.0f.dp,
                extraHeight = 16.0f.dp,
                extraItemGapX = 4.0f.dp,
                extraItemHeight = 16.0f.dp,
                extraItemTypo = DsTypo.kleodora,
                extraOffsetTop = 2.0f.dp,
                rounding = 0.0f.dp,
                extraTypo = DsTypo.kleodora,
                titleHeightMax = 20.0f.dp,
                titleRowHeightMax = 20.0f.dp,
                fillColor = Color.Transparent,
                padTop = 0.0f.dp,
                padRight = 0.0f.dp,
                padBottom = 0.0f.dp,
                padLeft = 0.0f.dp,
                posterTypeData = DsPoster.Type.Poster.Narrow,
            )

        }

    }
}
