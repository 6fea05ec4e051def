package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsControlButton {
    @Immutable
    public object Style {
        // Constant colours, opacities, superscript keys and background gradients of the Screech style.
        @Immutable
        public class Screech : BaseStyle() {
            /**
             * Everything sits in the companion object: callers read Screech.name with no instance.
             * The fields are set once, top to bottom, when the companion is first used, which is
             * why each reference below must come after the value it reads.
             */
            public companion object {
                /**
                 * const vals are copied into calling code at compile time, so a change reaches
                 * callers only when they are recompiled. The Color, SoleaColors, String and
                 * DsGradient members are plain vals that are read at run time.
                 */
                public const val disabledOpacity: Float = 0.32F

                /**
                 * This literal exceeds Int.MAX_VALUE (2147483647), so Kotlin types it as Long and
                 * the Long overload of Color is used; the fill colour literal fits in Int and goes
                 * through the Int overload.
                 */
                public val disabledSelectedFocusedCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledSelectedFocusedFillColor: Color = Color(2038574)

                public val disabledSelectedFocusedIconColorKey: SoleaColors =
                    SoleaColors.whiteZeton

                public val disabledSelectedFocusedStatusIconColorKey: SoleaColors =
                    SoleaColors.white

                public const val disabledSelectedFocusedStatusIconOpacity: Float =
                    1.0F

                public val disabledSelectedFocusedSuperscriptStyleKey: String = ""

                public val disabledSelectedHoveredCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledSelectedHoveredFillColor: Color = Color(2038574)

                /**
                 * Icon and status icon keys form one chain: each reads the key declared just
                 * before it, so every state resolves to whiteZeton and white from the focused
                 * entries above. Changing those two heads recolours every state, and replacing one
                 * link with a literal changes that link and every later one.
                 */
                public val disabledSelectedHoveredIconColorKey: SoleaColors =
                    this.disabledSelectedFocusedIconColorKey

                public val disabledSelectedHoveredStatusIconColorKey: SoleaColors =
                    this.disabledSelectedFocusedStatusIconColorKey

                public const val disabledSelectedHoveredStatusIconOpacity: Float =
                    1.0F

                public val disabledSelectedHoveredSuperscriptStyleKey: String = ""

                public val disabledSelectedIdleCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledSelectedIdleFillColor: Color = Color(2038574)

                /**
                 * Idle keys read the hovered keys, which in turn read the focused ones; the three
                 * states cannot diverge unless a link is replaced.
                 */
                public val disabledSelectedIdleIconColorKey: SoleaColors =
                    this.disabledSelectedHoveredIconColorKey

                public val disabledSelectedIdleStatusIconColorKey: SoleaColors =
                    this.disabledSelectedHoveredStatusIconColorKey

                public const val disabledSelectedIdleStatusIconOpacity: Float = 1.0F

                public val disabledSelectedIdleSuperscriptStyleKey: String = ""

                public val disabledSelectedTouchedCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledSelectedTouchedFillColor: Color = Color(2038574)

                public val disabledSelectedTouchedIconColorKey: SoleaColors =
                    this.disabledSelectedIdleIconColorKey

                public val disabledSelectedTouchedStatusIconColorKey: SoleaColors =
                    this.disabledSelectedIdleStatusIconColorKey

                public const val disabledSelectedTouchedStatusIconOpacity: Float =
                    1.0F

                public val disabledSelectedTouchedSuperscriptStyleKey: String =
                    ""

                public val disabledUnselectedFocusedCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledUnselectedFocusedFillColor: Color =
                    Color(2038574)

                /**
                 * The chain crosses from selected to unselected here, so the disabled unselected
                 * icon colours stay tied to the selected ones.
                 */
                public val disabledUnselectedFocusedIconColorKey: SoleaColors =
                    this.disabledSelectedTouchedIconColorKey

                public val disabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                    this.disabledSelectedTouchedStatusIconColorKey

                public val disabledUnselectedFocusedSuperscriptStyleKey: String =
                    ""

                public val disabledUnselectedHoveredCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledUnselectedHoveredFillColor: Color =
                    Color(2038574)

                public val disabledUnselectedHoveredIconColorKey: SoleaColors =
                    this.disabledUnselectedFocusedIconColorKey

                public val disabledUnselectedHoveredStatusIconColorKey:
                        SoleaColors =
                    this.disabledUnselectedFocusedStatusIconColorKey

                public val disabledUnselectedHoveredSuperscriptStyleKey: String =
                    ""

                public val disabledUnselectedIdleCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledUnselectedIdleFillColor: Color = Color(2038574)

                public val disabledUnselectedIdleIconColorKey: SoleaColors =
                    this.disabledUnselectedHoveredIconColorKey

                public val disabledUnselectedIdleStatusIconColorKey: SoleaColors =
                    this.disabledUnselectedHoveredStatusIconColorKey

                public val disabledUnselectedIdleSuperscriptStyleKey: String =
                    ""

                public val disabledUnselectedTouchedCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledUnselectedTouchedFillColor: Color =
                    Color(2038574)

                public val disabledUnselectedTouchedIconColorKey: SoleaColors =
                    this.disabledUnselectedIdleIconColorKey

                public val disabledUnselectedTouchedStatusIconColorKey:
                        SoleaColors =
                    this.disabledUnselectedIdleStatusIconColorKey

                public val disabledUnselectedTouchedSuperscriptStyleKey: String =
                    ""

                public const val enabledOpacity: Float = 1.0F

                public val enabledSelectedFocusedCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledSelectedFocusedColorBadgeOpacity: Float =
                    1.0F

                public val enabledSelectedFocusedFillColor: Color = Color(2038574)

                /**
                 * The icon chain runs on from the disabled entries into the enabled ones, so the
                 * enabled keys still reach whiteZeton and white through every disabled link.
                 */
                public val enabledSelectedFocusedIconColorKey: SoleaColors =
                    this.disabledUnselectedTouchedIconColorKey

                public val enabledSelectedFocusedStatusIconColorKey: SoleaColors =
                    this.disabledUnselectedTouchedStatusIconColorKey

                public const val enabledSelectedFocusedStatusIconOpacity: Float =
                    1.0F

                public val enabledSelectedFocusedSuperscriptStyleKey: String =
                    ""

                public val enabledSelectedHoveredCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledSelectedHoveredColorBadgeOpacity: Float =
                    1.0F

                public val enabledSelectedHoveredFillColor: Color =
                    Color(2038574)

                public val enabledSelectedHoveredIconColorKey: SoleaColors =
                    this.enabledSelectedFocusedIconColorKey

                public val enabledSelectedHoveredStatusIconColorKey: SoleaColors =
                    this.enabledSelectedFocusedStatusIconColorKey

                public const val enabledSelectedHoveredStatusIconOpacity: Float =
                    1.0F

                public val enabledSelectedHoveredSuperscriptStyleKey: String =
                    ""

                public val enabledSelectedIdleCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledSelectedIdleColorBadgeOpacity: Float = 1.0F

                public val enabledSelectedIdleFillColor: Color = Color(2038574)

                public val enabledSelectedIdleIconColorKey: SoleaColors =
                    this.enabledSelectedHoveredIconColorKey

                public val enabledSelectedIdleStatusIconColorKey: SoleaColors =
                    this.enabledSelectedHoveredStatusIconColorKey

                public const val enabledSelectedIdleStatusIconOpacity: Float =
                    1.0F

                public val enabledSelectedIdleSuperscriptStyleKey: String = ""

                public val enabledSelectedTouchedCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledSelectedTouchedColorBadgeOpacity: Float =
                    1.0F

                public val enabledSelectedTouchedFillColor: Color = Color(2038574)

                public val enabledSelectedTouchedIconColorKey: SoleaColors =
                    this.enabledSelectedIdleIconColorKey

                public val enabledSelectedTouchedStatusIconColorKey:
                        SoleaColors =
                    this.enabledSelectedIdleStatusIconColorKey

                public const val enabledSelectedTouchedStatusIconOpacity: Float =
                    1.0F

                public val enabledSelectedTouchedSuperscriptStyleKey: String =
                    ""

                public val enabledUnselectedFocusedCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledUnselectedFocusedColorBadgeOpacity: Float =
                    1.0F

                public val enabledUnselectedFocusedFillColor: Color =
                    Color(2038574)

                public val enabledUnselectedFocusedIconColorKey: SoleaColors =
                    this.enabledSelectedTouchedIconColorKey

                public val enabledUnselectedFocusedStatusIconColorKey:
                        SoleaColors =
                    this.enabledSelectedTouchedStatusIconColorKey

                /**
                 * Enabled unselected states dim the status icon to 0.32 while selected states keep
                 * it at 1.0. The number equals disabledOpacity but is written out again, so
                 * editing disabledOpacity does not change it.
                 */
                public const val enabledUnselectedFocusedStatusIconOpacity: Float =
                    0.32F

                public val enabledUnselectedFocusedSuperscriptStyleKey: String =
                    ""

                public val enabledUnselectedHoveredCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledUnselectedHoveredColorBadgeOpacity: Float =
                    1.0F

                public val enabledUnselectedHoveredFillColor: Color =
                    Color(2038574)

                public val enabledUnselectedHoveredIconColorKey: SoleaColors =
                    this.enabledUnselectedFocusedIconColorKey

                public val enabledUnselectedHoveredStatusIconColorKey:
                        SoleaColors =
                    this.enabledUnselectedFocusedStatusIconColorKey

                public const val enabledUnselectedHoveredStatusIconOpacity: Float =
                    0.32F

                public val enabledUnselectedHoveredSuperscriptStyleKey: String =
                    ""

                public val enabledUnselectedIdleCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledUnselectedIdleColorBadgeOpacity: Float = 1.0F

                public val enabledUnselectedIdleFillColor: Color = Color(2038574)

                public val enabledUnselectedIdleIconColorKey: SoleaColors =
                    this.enabledUnselectedHoveredIconColorKey

                public val enabledUnselectedIdleStatusIconColorKey: SoleaColors =
                    this.enabledUnselectedHoveredStatusIconColorKey

                public val enabledUnselectedIdleSuperscriptStyleKey: String = ""

                public val enabledUnselectedTouchedCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledUnselectedTouchedColorBadgeOpacity: Float =
                    1.0F

                public val enabledUnselectedTouchedFillColor: Color =
                    Color(2038574)

                public val enabledUnselectedTouchedIconColorKey: SoleaColors =
                    this.enabledUnselectedIdleIconColorKey

                public val enabledUnselectedTouchedStatusIconColorKey:
                        SoleaColors =
                    this.enabledUnselectedIdleStatusIconColorKey

                public const val enabledUnselectedTouchedStatusIconOpacity: Float =
                    0.32F

                public val enabledUnselectedTouchedSuperscriptStyleKey: String =
                    ""

                /**
                 * Each overlay gradient is its own anonymous object with equal values, not a
                 * shared reference. Editing one state's gradient leaves the other states
                 * unchanged; changing all of them needs an edit in every block.
                 */
                public val selectedFocusedBgPictureOverlayGradient: DsGradient =
                    object : DsGradient {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        // From startPoint (0, 0.5) to endPoint (1, 0.5) only the first coordinate
                        // changes, so the blend runs along a single line at a constant second
                        // coordinate. The startColor matches the fill colour literal used
                        // elsewhere in this style.
                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val selectedFocusedBgPictureOpacity: Float = 1.0F

                /**
                 * Fill gradients chain the same way as the icon keys: each later fill gradient
                 * reads the one before it, so all of them hold the same NO_GRADIENT reference and
                 * follow any change made here.
                 */
                public val selectedFocusedFillGradient: DsGradient =
                    DsGradient.NO_GRADIENT

                public const val selectedFocusedIconOpacity: Float = 1.0F

                public val selectedHoveredBgPictureOverlayGradient: DsGradient =
                    object : DsGradient {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val selectedHoveredBgPictureOpacity: Float = 1.0F

                /**
                 * Reads selectedFocusedFillGradient, so it must stay below it to avoid reading an
                 * unset field.
                 */
                public val selectedHoveredFillGradient: DsGradient =
                    this.selectedFocusedFillGradient

                public const val selectedHoveredIconOpacity: Float = 1.0F

                public val selectedIdleBgPictureOverlayGradient: DsGradient =
                    object : DsGradient {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val selectedIdleBgPictureOpacity: Float = 1.0F

                public val selectedIdleFillGradient: DsGradient =
                    this.selectedHoveredFillGradient

                public const val selectedIdleIconOpacity: Float = 1.0F

                public val selectedTouchedBgPictureOverlayGradient: DsGradient =
                    object : DsGradient {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val selectedTouchedBgPictureOpacity: Float = 1.0F

                public val selectedTouchedFillGradient: DsGradient =
                    this.selectedIdleFillGradient

                public const val selectedTouchedIconOpacity: Float = 1.0F

                public val unselectedFocusedBgPictureOverlayGradient: DsGradient =
                    object : DsGradient {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val unselectedFocusedBgPictureOpacity: Float = 1.0F

                public val unselectedFocusedFillGradient: DsGradient =
                    this.selectedTouchedFillGradient

                public const val unselectedFocusedIconOpacity: Float = 1.0F

                public val unselectedHoveredBgPictureOverlayGradient: DsGradient =
                    object : DsGradient {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val unselectedHoveredBgPictureOpacity: Float = 1.0F

                public val unselectedHoveredFillGradient: DsGradient =
                    this.unselectedFocusedFillGradient

                public const val unselectedHoveredIconOpacity: Float = 1.0F

                public val unselectedIdleBgPictureOverlayGradient: DsGradient =
                    object : DsGradient {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val unselectedIdleBgPictureOpacity: Float = 1.0F

                public val unselectedIdleFillGradient: DsGradient =
                    this.unselectedHoveredFillGradient

                public const val unselectedIdleIconOpacity: Float = 1.0F

                public val unselectedTouchedBgPictureOverlayGradient:
                        DsGradient =
                    object : DsGradient {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                /**
                 * Last link of the fill gradient chain; it must stay below
                 * unselectedIdleFillGradient, or it reads that field before it is set and gets
                 * null.
                 */
                public val unselectedTouchedFillGradient: DsGradient =
                    this.unselectedIdleFillGradient

                public const val unselectedTouchedIconOpacity: Float = 1.0F
            }
        }
    }
}
