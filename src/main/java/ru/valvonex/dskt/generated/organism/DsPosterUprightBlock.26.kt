package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
@Suppress("MemberVisibilityCanBePrivate")
object DsPosterUprightBlock {

    @Immutable
    object Type {
        @Immutable
        @Suppress("MemberVisibilityCanBePrivate")
        object WidoTwoLines : BaseType() {
            override val extraHeight: Dp
            override val extraItemGapX: Dp
            override val extraItemHeight: Dp
            override val extraItemTypo: DsTypo
            override val extraOffsetTop: Dp
            override val extraTypo: DsTypo
            override val fillColor: Color
            override val focusedPosterPlateScaleRatio: Float
            override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
            override val focusedPosterPlateStyleKey: String
            override val focusedPosterScaleRatio: Float
            override val focusedScaleRatio: Float
            override val focusedSecondTitleTextColor: Color
            override val focusedTitleTextColor: Color
            override val hasSecondTitle: Boolean
            override val hoveredPosterPlateScaleRatio: Float
            override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
            override val hoveredPosterPlateStyleKey: String
            override val hoveredPosterScaleRatio: Float
            override val hoveredScaleRatio: Float
            override val hoveredSecondTitleTextColor: Color
            override val hoveredTitleTextColor: Color
            override val idlePosterPlateScaleRatio: Float
            override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
            override val idlePosterPlateStyleKey: String
            override val idlePosterScaleRatio: Float
            override val idleScaleRatio: Float
            override val idleSecondTitleTextColor: Color
            override val idleTitleTextColor: Color
            override val padBottom: Dp
            override val padLeft: Dp
            override val padRight: Dp
            override val padTop: Dp
            override val posterOutlineRounding: Dp
            override val posterPlateOutlineRounding: Dp
            override val posterPlateRounding: Dp
            override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize
            override val posterRounding: Dp
            override val posterTypeData: DsPoster.Type.BaseType
            override val pressedPosterPlateScaleRatio: Float
            override val pressedPosterScaleRatio: Float
            override val pressedSecondTitleTextColor: Color
            override val pressedTitleTextColor: Color
            override val rounding: Dp
            override val textSectionOffsetTop: Dp
            override val titleHeightMax: Dp
            override val titleIconColorKey: SoleaColors
            override val titleIconHeight: Dp
            override val titleIconOffsetRight: Dp
            override val titleIconWidth: Dp
            override val titleLineCountMax: Int
            override val titleRowHeightMax: Dp
            override val titleTypo: DsTypo
            override val touchedPosterPlateScaleRatio: Float
            override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
            override val touchedPosterPlateStyleKey: String
            override val touchedPosterScaleRatio: Float
            override val touchedScaleRatio: Float
            override val touchedSecondTitleTextColor: Color
            override val touchedTitleTextColor: Color

            init {
                // Shared locals: changing dp16 moves both extraHeight and extraItemHeight, and
                // changing dp4 moves both extraItemGapX and extraOffsetTop.
                val dp16 = 16.dp
                val dp4 = 4.dp

                extraHeight = dp16

                extraItemGapX = dp4

                extraItemHeight = dp16

                extraItemTypo = DsTypo.kleodora

                extraOffsetTop = dp4

                extraTypo = DsTypo.kleodora

                fillColor = DsColor.varna.color

                focusedPosterPlateScaleRatio = 1F

                // Each of the four states pairs the Kairat style object with the "kairat" key
                // string. Changing one of them leaves the other as it is.
                focusedPosterPlateStyleData = DsGraphicPlate.Style.Kairat

                focusedPosterPlateStyleKey = "kairat"

                focusedPosterScaleRatio = 1F

                focusedScaleRatio = 1F

                focusedSecondTitleTextColor = DsColor.sofia.color

                focusedTitleTextColor = DsColor.sofia.color

                // The second-title colours are still assigned in every state even though
                // hasSecondTitle is false.
                hasSecondTitle = false

                hoveredPosterPlateScaleRatio = 1F

                hoveredPosterPlateStyleData = DsGraphicPlate.Style.Kairat

                hoveredPosterPlateStyleKey = "kairat"

                hoveredPosterScaleRatio = 1F

                hoveredScaleRatio = 1F

                hoveredSecondTitleTextColor = DsColor.sofia.color

                hoveredTitleTextColor = DsColor.sofia.color

                idlePosterPlateScaleRatio = 1F

                idlePosterPlateStyleData = DsGraphicPlate.Style.Kairat

                idlePosterPlateStyleKey = "kairat"

                idlePosterScaleRatio = 1F

                idleScaleRatio = 1F

                idleSecondTitleTextColor = DsColor.sofia.color

                idleTitleTextColor = DsColor.sofia.color

                padBottom = 12.dp

                padLeft = 12.dp

                padRight = 12.dp

                padTop = 12.dp

                posterOutlineRounding = 0.dp

                posterPlateOutlineRounding = 0.dp

                posterPlateRounding = 8.dp

                posterPlateSizeData = DsGraphicPlate.Size.Espos.Narrow

                posterRounding = 8.dp

                posterTypeData = DsPoster.Type.Wido

                // A ratio of 0.96 shrinks by 4%, so a 200dp-wide poster plate becomes 192dp while
                // pressed.
                pressedPosterPlateScaleRatio = 0.96F

                pressedPosterScaleRatio = 0.96F

                pressedSecondTitleTextColor = DsColor.sofia.color

                pressedTitleTextColor = DsColor.sofia.color

                rounding = 12.dp

                textSectionOffsetTop = 4.dp

                // This is the same 40dp as titleRowHeightMax. With titleLineCountMax at 2, that
                // gives 20dp per line if the height is split evenly.
                titleHeightMax = 40.dp

                titleIconColorKey = SoleaColors.white

                titleIconHeight = 16.dp

                titleIconOffsetRight = 6.dp

                titleIconWidth = 16.dp

                titleLineCountMax = 2

                titleRowHeightMax = 40.dp

                titleTypo = DsTypo.amphiris

                touchedPosterPlateScaleRatio = 0.96F

                touchedPosterPlateStyleData = DsGraphicPlate.Style.Kairat

                touchedPosterPlateStyleKey = "kairat"

                touchedPosterScaleRatio = 0.96F

                // When touched, the whole block stays at 1 while the poster and its plate shrink
                // to 0.96. In idle, hovered and focused, all three ratios stay at 1.
                touchedScaleRatio = 1F

                touchedSecondTitleTextColor = DsColor.sofia.color

                touchedTitleTextColor = DsColor.sofia.color
            }
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val contextButtonIconColorKey: SoleaColors
        override val contextButtonIconData: SoleaTypedItem.contextActions_4x16
        override val contextButtonIconGravityX: String
        override val contextButtonIconGravityY: String
        override val contextButtonOffsetLeft: Dp
        override val extraItemLineCount: Int
        override val focusedPosterOutlineColor: Color
        override val focusedPosterPlateOutlineColor: Color
        override val focusedTransitionDuration: Int
        override val hoveredPosterOutlineColor: Color
        override val hoveredPosterPlateOutlineColor: Color
        override val hoveredTransitionDuration: Int
        override val idlePosterOutlineColor: Color
        override val idlePosterPlateOutlineColor: Color
        override val idleTransitionDuration: Int
        override val posterOutlineOffset: Dp
        override val posterOutlineThickness: Dp
        override val posterPlateOutlineOffset: Dp
        override val posterPlateOutlineThickness: Dp
        override val pressedPosterOutlineColor: Color
        override val pressedPosterPlateOutlineColor: Color
        override val pressedTransitionDuration: Int
        override val radiobuttonOffsetX: Dp
        override val radiobuttonOffsetY: Dp
        override val secondTitleHeight: Dp
        override val secondTitleLineCount: Int
        override val secondTitleTypo: DsTypo
        override val touchedPosterOutlineColor: Color
        override val touchedPosterPlateOutlineColor: Color
        override val touchedTransitionDuration: Int

        /**
         * The same rule as above applies here: each override val without an initializer must be
         * assigned exactly once in this block.
         */
        init {
            val dp6 = 6.dp
            val dp20 = 20.dp
            val dp8 = 8.dp

            // Bare reads below are evaluated only; no property of Wide keeps their values
            DsButton.IconMode.OnlyIcon

            // Naming an object here makes the runtime initialize it at this point if it has not
            // been already, so removing or reordering these reads can move when that happens.
            DsButton.Size.Drahmin

            DsButton.Style.Takeo

            DsButton.TextAlign.Left

            contextButtonIconColorKey = SoleaColors.white

            contextButtonIconData = SoleaTypedItem.contextActions_4x16

            contextButtonIconGravityX = "center"

            contextButtonIconGravityY = "center"

            contextButtonOffsetLeft = dp8

            DsColor.axum.color

            DsTypo.amete

            DsBulb.Size.Niblin

            DsBulb.Style.Dwafa

            extraItemLineCount = 1

            // Outline colours are Transparent in every state, and the outline thicknesses below
            // are 0dp. Both would have to change before any outline can show.
            focusedPosterOutlineColor = Color.Transparent

            focusedPosterPlateOutlineColor = Color.Transparent

            focusedTransitionDuration = 80

            hoveredPosterOutlineColor = Color.Transparent

            hoveredPosterPlateOutlineColor = Color.Transparent

            hoveredTransitionDuration = 80

            idlePosterOutlineColor = Color.Transparent

            idlePosterPlateOutlineColor = Color.Transparent

            // The idle transition is 400, which is five times the 80 used for focused, hovered,
            // pressed and touched.
            idleTransitionDuration = 400

            DsColor.madrid.color

            posterOutlineOffset = 0.dp

            posterOutlineThickness = 0.dp

            posterPlateOutlineOffset = 0.dp

            posterPlateOutlineThickness = 0.dp

            pressedPosterOutlineColor = Color.Transparent

            pressedPosterPlateOutlineColor = Color.Transparent

            pressedTransitionDuration = 80

            // The radio button is offset by the same 6dp on both axes through the shared dp6
            // local.
            radiobuttonOffsetX = dp6

            radiobuttonOffsetY = dp6

            DsRadiobutton.Size.Bugi

            DsRadiobutton.Style.Carmel

            // The second title gets 20dp of height for a single line, set by secondTitleLineCount
            // below.
            secondTitleHeight = dp20

            secondTitleLineCount = 1

            secondTitleTypo = DsTypo.amphiris

            touchedPosterOutlineColor = Color.Transparent

            touchedPosterPlateOutlineColor = Color.Transparent

            touchedTransitionDuration = 80
        }
    }
}
