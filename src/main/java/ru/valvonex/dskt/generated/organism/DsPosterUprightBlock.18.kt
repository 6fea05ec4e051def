package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsPosterUprightBlock {

    @Immutable
    object Type {
        @Immutable
        open class PersonImage : BaseType() {
            // Narrow below 600dp, Wide from 600dp on
            final override fun byWidth(width: Dp): BaseType =
                if (width < Dp(600f)) Narrow else Wide

            companion object
        }

        @Immutable
        object Person : BaseType() {
            override val idleSecondTitleTextColor: Color = DsColor.sofia.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            /**
             * Title and second title switch from sofia to axum together on touch and press; idle,
             * focused and hovered stay on sofia.
             */
            override val touchedSecondTitleTextColor: Color = DsColor.axum.color
            override val touchedTitleTextColor: Color = DsColor.axum.color
            override val pressedSecondTitleTextColor: Color = DsColor.axum.color
            override val pressedTitleTextColor: Color = DsColor.axum.color
            override val fillColor: Color = Color.Transparent
            override val hasSecondTitle: Boolean = true

            override val extraItemTypo: DsTypo = DsTypo.kleodora
            override val extraTypo: DsTypo = DsTypo.kleodora
            override val titleTypo: DsTypo = DsTypo.amphiris
            /**
             * Matches extraItemHeight, so one extra item fills the extra row exactly.
             */
            override val extraHeight: Dp = Dp(16f)
            override val extraItemGapX: Dp = Dp(4f)
            override val extraItemHeight: Dp = Dp(16f)
            override val extraOffsetTop: Dp = Dp(4f)
            override val textSectionOffsetTop: Dp = Dp(12f)
            /**
             * The title height cap equals one 20dp row times titleLineCountMax of 1. Raising the
             * line count without this cap would clip the extra lines.
             */
            override val titleHeightMax: Dp = Dp(20f)
            override val titleRowHeightMax: Dp = Dp(20f)
            override val titleLineCountMax: Int = 1
            override val titleIconHeight: Dp = Dp(16f)
            override val titleIconWidth: Dp = Dp(16f)
            override val titleIconOffsetRight: Dp = Dp(6f)
            override val titleIconColorKey: SoleaColors = SoleaColors.white

            override val idlePosterPlateScaleRatio: Float = 1.0f
            override val idlePosterScaleRatio: Float = 1.0f
            override val idleScaleRatio: Float = 1.0f
            override val focusedPosterPlateScaleRatio: Float = 1.0f
            override val focusedPosterScaleRatio: Float = 1.0f
            override val focusedScaleRatio: Float = 1.0f
            override val hoveredPosterPlateScaleRatio: Float = 1.0f
            override val hoveredPosterScaleRatio: Float = 1.0f
            override val hoveredScaleRatio: Float = 1.0f
            /**
             * Touch and press shrink only the poster and its plate to 94%, while touchedScaleRatio
             * stays 1.0, so the block keeps its size. A 100dp poster draws at 94dp inside an
             * unchanged slot.
             */
            override val touchedPosterPlateScaleRatio: Float = 0.94f
            override val touchedPosterScaleRatio: Float = 0.94f
            override val touchedScaleRatio: Float = 1.0f
            override val pressedPosterPlateScaleRatio: Float = 0.94f
            override val pressedPosterScaleRatio: Float = 0.94f

            override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            /**
             * Each string key names the same style as the Azamat data above it, so change the two
             * as a pair.
             */
            override val idlePosterPlateStyleKey: String = "azamat"
            override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            override val focusedPosterPlateStyleKey: String = "azamat"
            override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            override val hoveredPosterPlateStyleKey: String = "azamat"
            override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            override val touchedPosterPlateStyleKey: String = "azamat"

            override val padLeft: Dp = Dp(0f)
            override val padTop: Dp = Dp(0f)
            override val padRight: Dp = Dp(0f)
            override val padBottom: Dp = Dp(0f)
            override val rounding: Dp = Dp(0f)
            override val posterRounding: Dp = Dp(0f)
            override val posterOutlineRounding: Dp = Dp(0f)
            override val posterPlateRounding: Dp = Dp(0f)
            override val posterPlateOutlineRounding: Dp = Dp(0f)

            override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize = DsGraphicPlate.Size.Egla
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Person
        }

    }
}
