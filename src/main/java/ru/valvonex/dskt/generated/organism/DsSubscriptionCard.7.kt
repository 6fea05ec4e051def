package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsSubscriptionCard {

    /**
     * Overrides Narrow's values. Properties initialize top to bottom, so any value derived from
     * another property must stay below it. Reading an override before its line runs yields null
     * during construction.
     */
    @Immutable
    object Wide : Narrow() {

        override val badgeBlockHeightMax: Dp = 68.0.dp
        override val buttonHeight: Dp = 40.0.dp
        override val buttonSizeData: DsButton.Size.Shinnok = DsButton.Size.Shinnok
        override val descriptionLineCountMax: Int = 3
        override val descriptionOffsetTop: Dp = 4.0.dp
        override val descriptionTypo: DsTypo = DsTypo.metioche
        override val focusedOutlineColor: Color = Color.Transparent
        override val focusedTransitionDuration: Int = 80
        override val footnoteTypo: DsTypo = DsTypo.metioche
        override val hoveredOutlineColor: Color = Color.Transparent
        override val hoveredTransitionDuration: Int = 80
        override val idleOutlineColor: Color = Color.Transparent
        override val idleTransitionDuration: Int = 400
        override val posterStubAspectRatio: Float = 0.6515151f
        override val posterStubRoundingModeData: DsStub.RoundingMode.Iros = DsStub.RoundingMode.Iros
        override val posterStubStyleData: DsStub.Style.Vuhed = DsStub.Style.Vuhed
        override val posterTypeData: DsPoster.Type.Poster.Narrow = DsPoster.Type.Poster.Narrow
        override val statusBulbIsShadowEnabled: Boolean = true
        override val statusBulbOffsetRight: Dp = 8.0.dp
        override val statusBulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos
        override val subscriptionBadgeGapX: Dp = 4.0.dp
        override val subscriptionBadgeSizeData: DsSubscriptionBadge.Size.Okita = DsSubscriptionBadge.Size.Okita
        override val textBadgeGapX: Dp = 4.0.dp
        override val textBadgeGapY: Dp = 4.0.dp
        override val touchedOutlineColor: Color = Color.Transparent
        override val touchedTransitionDuration: Int = 80

        override val leftFadeOffsetLeft: Dp = 16.0.dp
        override val leftFadeWidth: Dp = 48.0.dp

        override val leftFadeFillGradient: DsGradient =
            object : DsGradient {
                override val angle: Float = 270f
                override val endColor: Color = DsColor.varna.color
                // Start and end points run from x = 1 to x = 0 at mid-height, the reverse of the
                // right fade's axis.
                override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
                // The top byte of this ARGB value is zero, so the fade starts fully transparent
                // and ends at the opaque endColor.
                override val startColor: Color = Color(0x001F1B2E)
                override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

        /**
         * The solid block beyond the fade reuses the gradient's end color, so the two meet without
         * a visible seam.
         */
        override val leftFadeBlockFillColor: Color = leftFadeFillGradient.endColor

        override val rightFadeOffsetRight: Dp = 16.0.dp
        override val rightFadeWidth: Dp = 48.0.dp

        override val rightFadeFillGradient: DsGradient =
            object : DsGradient {
                override val angle: Float = 90f
                override val endColor: Color = DsColor.varna.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(0x001F1B2E)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            }

        override val rightFadeBlockFillColor: Color = rightFadeFillGradient.endColor

        override val topFadeOffsetTop: Dp = 24.0.dp
        override val topFadeHeight: Dp = 48.0.dp

        override val topFadeFillGradient: DsGradient =
            object : DsGradient {
                override val angle: Float = 0f
                override val endColor: Color = DsColor.varna.color
                // The axis runs vertically from y = 1 to y = 0, mirrored by the bottom fade.
                override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
                override val startColor: Color = Color(0x001F1B2E)
                override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            }

        override val topFadeBlockFillColor: Color = topFadeFillGradient.endColor

        /**
         * The bottom fade copies the top fade's offset and height, so changing the top values also
         * moves the bottom fade.
         */
        override val bottomFadeOffsetBottom: Dp = topFadeOffsetTop
        override val bottomFadeHeight: Dp = topFadeHeight

        override val bottomFadeFillGradient: DsGradient =
            object : DsGradient {
                override val angle: Float = 180f
                override val endColor: Color = DsColor.varna.color
                override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
                override val startColor: Color = Color(0x001F1B2E)
                override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            }

        override val bottomFadeBlockFillColor: Color = bottomFadeFillGradient.endColor

        override val footnoteTextColor: Color = DsColor.sofia.color

        /**
         * This follows footnoteTypo, so changing the footnote style also restyles the status
         * caption.
         */
        override val statusCaptionTypo: DsTypo = footnoteTypo
        override val statusCaptionTextColor: Color = DsColor.axum.color
        override val statusPadBottom: Dp = 4.0.dp
        override val titleSubsOffsetLeft: Dp = 12.0.dp

    }
}
