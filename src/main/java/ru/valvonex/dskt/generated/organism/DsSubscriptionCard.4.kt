package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Токены оформления карточки подписки.
 */
@Immutable
object DsSubscriptionCard {

    // ────────────────────────────────────────────────
    // Availability — доступен или недоступен
    // ────────────────────────────────────────────────

    @Immutable
    class Availability private constructor() {

        /**
         * Недоступен
         */
        @Immutable
        object Unavailable : BaseAvailability() {

            override val idleFillColor: Color = DsColor.sofia.color
            override val focusedFillColor: Color = DsColor.sofia.color
            override val pressedScaleRatio: Float = 1f
            override val touchedScaleRatio: Float = 1f
            override val titleTextColor: Color = DsColor.asagi.color
            /**
             * These aliases read titleTextColor, so it must stay declared above them; initializers
             * run top to bottom, and moving it lower would make them read it before it is set.
             */
            override val idleTitleTextColor: Color = titleTextColor
            override val focusedTitleTextColor: Color = titleTextColor
            override val touchedTitleTextColor: Color = titleTextColor
            override val idleDescriptionTextColor: Color = titleTextColor
            override val focusedDescriptionTextColor: Color = idleDescriptionTextColor
            override val titleRowOpacity: Float = 0.4f
            /**
             * Every scale ratio here chains back to pressedScaleRatio, so all of idle, focused,
             * hovered, pressed and touched stay at 1f and the card never scales while unavailable.
             */
            override val idleScaleRatio: Float = pressedScaleRatio
            override val focusedScaleRatio: Float = idleScaleRatio
            override val hoveredFillColor: Color = idleFillColor
            override val hoveredTitleTextColor: Color = idleTitleTextColor
            override val hoveredDescriptionTextColor: Color = idleDescriptionTextColor
            override val hoveredScaleRatio: Float = idleScaleRatio
            override val touchedFillColor: Color = DsColor.asagi.color
            override val touchedDescriptionTextColor: Color = idleDescriptionTextColor

        }

    }

    // ────────────────────────────────────────────────
    // Narrow — компактный режим
    // ────────────────────────────────────────────────

    @Immutable
    open class Narrow {

        open val badgeBlockHeightMax: Dp = 68.dp

        open val bottomFadeBlockFillColor: Color = DsColor.varna.color

        open val bottomFadeFillGradient: DsGradient = BottomFadeFillGradient()

        open val bottomFadeHeight: Dp = 48.dp

        open val bottomFadeOffsetBottom: Dp = 24.dp

        open val buttonHeight: Dp = 40.dp

        open val buttonSizeData: DsButton.Size.Shinnok = DsButton.Size.Shinnok

        open val descriptionLineCountMax: Int = 3

        open val descriptionOffsetTop: Dp = 4.dp

        open val descriptionTypo: DsTypo = DsTypo.metioche

        open val focusedOutlineColor: Color = Color.Transparent

        open val focusedTransitionDuration: Int = 80

        open val footnoteTextColor: Color = DsColor.sofia.color

        /**
         * Defaults derived from another open val read its getter while Narrow is being built; a
         * subclass override that has its own initializer is not yet assigned at that point, so
         * overrides of the source should be getters.
         */
        open val footnoteTypo: DsTypo = descriptionTypo

        /**
         * Outline colors chain from focusedOutlineColor, so every state is transparent unless a
         * subclass overrides them.
         */
        open val hoveredOutlineColor: Color = focusedOutlineColor

        open val hoveredTransitionDuration: Int = 80

        open val idleOutlineColor: Color = hoveredOutlineColor

        /**
         * Returning to Idle takes 400 against 80 for every other state, five times as long.
         */
        open val idleTransitionDuration: Int = 400

        open val leftFadeBlockFillColor: Color = DsColor.varna.color

        open val leftFadeFillGradient: DsGradient = LeftFadeFillGradient()

        open val leftFadeOffsetLeft: Dp = 16.dp

        /**
         * Fade sizes share one chain: bottomFadeHeight 48dp gives leftFadeWidth, rightFadeWidth
         * and topFadeHeight 48dp each.
         */
        open val leftFadeWidth: Dp = bottomFadeHeight

        open val posterStubAspectRatio: Float = 0.6515151f

        open val posterStubRoundingModeData: DsStub.RoundingMode.Iros = DsStub.RoundingMode.Iros

        open val posterStubStyleData: DsStub.Style.Vuhed = DsStub.Style.Vuhed

        open val posterTypeData: DsPoster.Type.Poster.Narrow = DsPoster.Type.Poster.Narrow

        open val rightFadeBlockFillColor: Color = DsColor.varna.color

        open val rightFadeFillGradient: DsGradient = RightFadeFillGradient()

        open val rightFadeOffsetRight: Dp = leftFadeOffsetLeft

        open val rightFadeWidth: Dp = leftFadeWidth

        open val statusBulbIsShadowEnabled: Boolean = true

        open val statusBulbOffsetRight: Dp = 8.dp

        open val statusBulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos

        open val statusCaptionTextColor: Color = DsColor.axum.color

        open val statusCaptionTypo: DsTypo = footnoteTypo

        /**
         * Spacing chain: descriptionOffsetTop 4dp gives statusPadBottom, subscriptionBadgeGapX,
         * textBadgeGapX and textBadgeGapY 4dp each.
         */
        open val statusPadBottom: Dp = descriptionOffsetTop

        open val subscriptionBadgeGapX: Dp = statusPadBottom

        open val subscriptionBadgeSizeData: DsSubscriptionBadge.Size.Okita = DsSubscriptionBadge.Size.Okita

        open val textBadgeGapX: Dp = subscriptionBadgeGapX

        open val textBadgeGapY: Dp = textBadgeGapX

        open val textBadgeSizeData: DsTextBadge.Size = DsTextBadge.Size.Nokro

        open val textBadgeStyleData: DsTextBadge.Style = DsTextBadge.Style.Rolin

        open val titleSubsOffsetLeft: Dp = 12.dp

        open val topFadeBlockFillColor: Color = DsColor.varna.color

        open val topFadeFillGradient: DsGradient = TopFadeFillGradient()

        open val topFadeHeight: Dp = rightFadeWidth

        open val topFadeOffsetTop: Dp = bottomFadeOffsetBottom

        open val touchedOutlineColor: Color = idleOutlineColor

        open val touchedTransitionDuration: Int = 80

        /**
         * The when covers every TouchState, so adding a state fails to compile until a branch is
         * added here.
         */
        open val outlineColorByState: (TouchState) -> Color = { touchState ->
            when (touchState) {

                TouchState.Touched -> touchedOutlineColor
                TouchState.Focused -> focusedOutlineColor
                TouchState.Hovered -> hoveredOutlineColor
                TouchState.Idle -> idleOutlineColor

            }
        }

        open val transitionDurationByState: (TouchState) -> Int = { touchState ->
            when (touchState) {

                TouchState.Touched -> touchedTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration

            }
        }

    }

    // ────────────────────────────────────────────────
    // Size — размеры
    // ────────────────────────────────────────────────

    @Immutable
    object Size {

        val all by lazy { listOf<Narrow>() }

    }

}
