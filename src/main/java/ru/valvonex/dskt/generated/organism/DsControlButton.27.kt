package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

// Values of the Zero control button style: opacities, colours, icon keys and the
// gradient backgrounds for each enabled/selected/interaction state.
@Immutable
class DsControlButton {

    @Immutable
    class Style {

        /**
         * Zero fixes every value of this style. A value copied from another property of this
         * object reads that property at initialization. Kotlin initializes object properties in
         * declaration order, so each such reference must point to a property declared above it. A
         * reference to one declared below would read the uninitialized value instead.
         */
        @Immutable
        object Zero : BaseStyle() {
            /**
             * The whole-button opacity for the disabled state. It pairs with enabledOpacity of 1f,
             * so a disabled button draws at 32% of its enabled alpha.
             */
            override val disabledOpacity: Float = 0.32f

            override val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            /**
             * This is an ARGB Long, with alpha in the top byte: 0x28 = 40/255, about 16%. Every
             * selected fill in this style uses this same value, whether enabled or disabled.
             */
            override val disabledSelectedFocusedFillColor: Color = Color(0x28A5A1B2)

            /**
             * This is the head of the icon colour key chain. Every later *IconColorKey copies the
             * key declared just before it, so all of them resolve to whiteZeton, and changing this
             * line changes them all. To change a single state, assign that state a literal key.
             * Its successors will then inherit the new key.
             */
            override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

            /**
             * This is the head of the status icon key chain. It works like the icon key chain, so
             * every *StatusIconColorKey resolves to white.
             */
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

            override val disabledSelectedFocusedStatusIconOpacity: Float = 1f

            override val disabledSelectedFocusedSuperscriptStyleKey: String = ""

            override val disabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedHoveredFillColor: Color = Color(0x28A5A1B2)

            /**
             * This copies the focused key declared above, which is already initialized here.
             * Moving this line above its source would break that order.
             */
            override val disabledSelectedHoveredIconColorKey: SoleaColors = disabledSelectedFocusedIconColorKey

            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors = disabledSelectedFocusedStatusIconColorKey

            override val disabledSelectedHoveredStatusIconOpacity: Float = 1f

            override val disabledSelectedHoveredSuperscriptStyleKey: String = ""

            override val disabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedIdleFillColor: Color = Color(0x28A5A1B2)

            override val disabledSelectedIdleIconColorKey: SoleaColors = disabledSelectedHoveredIconColorKey

            override val disabledSelectedIdleStatusIconColorKey: SoleaColors = disabledSelectedHoveredStatusIconColorKey

            override val disabledSelectedIdleStatusIconOpacity: Float = 1f

            override val disabledSelectedIdleSuperscriptStyleKey: String = ""

            override val disabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedTouchedFillColor: Color = Color(0x28A5A1B2)

            override val disabledSelectedTouchedIconColorKey: SoleaColors = disabledSelectedIdleIconColorKey

            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors = disabledSelectedIdleStatusIconColorKey

            override val disabledSelectedTouchedStatusIconOpacity: Float = 1f

            override val disabledSelectedTouchedSuperscriptStyleKey: String = ""

            override val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            /**
             * The alpha byte is 0x00, so this fill is fully transparent whatever the RGB bytes
             * hold. Unselected states show no fill of their own.
             */
            override val disabledUnselectedFocusedFillColor: Color = Color(0x001F1B2E)

            override val disabledUnselectedFocusedIconColorKey: SoleaColors = disabledSelectedTouchedIconColorKey

            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = disabledSelectedTouchedStatusIconColorKey

            override val disabledUnselectedFocusedSuperscriptStyleKey: String = ""

            override val disabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedHoveredFillColor: Color = Color(0x001F1B2E)

            override val disabledUnselectedHoveredIconColorKey: SoleaColors = disabledUnselectedFocusedIconColorKey

            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = disabledUnselectedFocusedStatusIconColorKey

            override val disabledUnselectedHoveredSuperscriptStyleKey: String = ""

            override val disabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedIdleFillColor: Color = Color(0x001F1B2E)

            override val disabledUnselectedIdleIconColorKey: SoleaColors = disabledUnselectedHoveredIconColorKey

            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors = disabledUnselectedHoveredStatusIconColorKey

            override val disabledUnselectedIdleSuperscriptStyleKey: String = ""

            override val disabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedTouchedFillColor: Color = Color(0x001F1B2E)

            override val disabledUnselectedTouchedIconColorKey: SoleaColors = disabledUnselectedIdleIconColorKey

            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = disabledUnselectedIdleStatusIconColorKey

            override val disabledUnselectedTouchedSuperscriptStyleKey: String = ""

            /**
             * The enabled counterpart of disabledOpacity.
             */
            override val enabledOpacity: Float = 1f

            override val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedFocusedColorBadgeOpacity: Float = 1f

            override val enabledSelectedFocusedFillColor: Color = Color(0x28A5A1B2)

            /**
             * The chain continues across the disabled/enabled boundary. Enabled icon keys
             * therefore follow the disabled ones, and all still resolve to whiteZeton.
             */
            override val enabledSelectedFocusedIconColorKey: SoleaColors = disabledUnselectedTouchedIconColorKey

            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors = disabledUnselectedTouchedStatusIconColorKey

            override val enabledSelectedFocusedStatusIconOpacity: Float = 1f

            override val enabledSelectedFocusedSuperscriptStyleKey: String = ""

            override val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedHoveredColorBadgeOpacity: Float = 1f

            override val enabledSelectedHoveredFillColor: Color = Color(0x28A5A1B2)

            override val enabledSelectedHoveredIconColorKey: SoleaColors = enabledSelectedFocusedIconColorKey

            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors = enabledSelectedFocusedStatusIconColorKey

            override val enabledSelectedHoveredStatusIconOpacity: Float = 1f

            override val enabledSelectedHoveredSuperscriptStyleKey: String = ""

            override val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedIdleColorBadgeOpacity: Float = 1f

            override val enabledSelectedIdleFillColor: Color = Color(0x28A5A1B2)

            override val enabledSelectedIdleIconColorKey: SoleaColors = enabledSelectedHoveredIconColorKey

            override val enabledSelectedIdleStatusIconColorKey: SoleaColors = enabledSelectedHoveredStatusIconColorKey

            override val enabledSelectedIdleStatusIconOpacity: Float = 1f

            override val enabledSelectedIdleSuperscriptStyleKey: String = ""

            override val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedTouchedColorBadgeOpacity: Float = 1f

            override val enabledSelectedTouchedFillColor: Color = Color(0x28A5A1B2)

            override val enabledSelectedTouchedIconColorKey: SoleaColors = enabledSelectedIdleIconColorKey

            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors = enabledSelectedIdleStatusIconColorKey

            override val enabledSelectedTouchedStatusIconOpacity: Float = 1f

            override val enabledSelectedTouchedSuperscriptStyleKey: String = ""

            override val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedFocusedColorBadgeOpacity: Float = 1f

            override val enabledUnselectedFocusedFillColor: Color = Color(0x001F1B2E)

            override val enabledUnselectedFocusedIconColorKey: SoleaColors = enabledSelectedTouchedIconColorKey

            override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = enabledSelectedTouchedStatusIconColorKey

            /**
             * This status icon opacity drops to 0.32f when enabled but unselected, which equals
             * disabledOpacity. Selected states keep 1f.
             */
            override val enabledUnselectedFocusedStatusIconOpacity: Float = 0.32f

            override val enabledUnselectedFocusedSuperscriptStyleKey: String = ""

            override val enabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedHoveredColorBadgeOpacity: Float = 1f

            override val enabledUnselectedHoveredFillColor: Color = Color(0x001F1B2E)

            override val enabledUnselectedHoveredIconColorKey: SoleaColors = enabledUnselectedFocusedIconColorKey

            override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = enabledUnselectedFocusedStatusIconColorKey

            override val enabledUnselectedHoveredStatusIconOpacity: Float = 0.32f

            override val enabledUnselectedHoveredSuperscriptStyleKey: String = ""

            override val enabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedIdleColorBadgeOpacity: Float = 1f

            override val enabledUnselectedIdleFillColor: Color = Color(0x001F1B2E)

            override val enabledUnselectedIdleIconColorKey: SoleaColors = enabledUnselectedHoveredIconColorKey

            override val enabledUnselectedIdleStatusIconColorKey: SoleaColors = enabledUnselectedHoveredStatusIconColorKey

            override val enabledUnselectedIdleSuperscriptStyleKey: String = ""

            override val enabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedTouchedColorBadgeOpacity: Float = 1f

            override val enabledUnselectedTouchedFillColor: Color = Color(0x001F1B2E)

            override val enabledUnselectedTouchedIconColorKey: SoleaColors = enabledUnselectedIdleIconColorKey

            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = enabledUnselectedIdleStatusIconColorKey

            override val enabledUnselectedTouchedStatusIconOpacity: Float = 0.32f

            override val enabledUnselectedTouchedSuperscriptStyleKey: String = ""

            override val selectedFocusedBgPictureOpacity: Float = 1f

            /**
             * This is a separate anonymous object. The other three selected overlays repeat the
             * same values but are distinct instances, so an identity comparison between states is
             * false even though the values match. Editing one leaves the others unchanged.
             */
            override val selectedFocusedBgPictureOverlayGradient: DsGradient? = object : DsGradient {
                // The start colour equals the selected fill colour, about 16% alpha. The end
                // colour has an alpha of 0x7A = 122/255, about 48%, so the overlay darkens toward
                // the end point.
                override val startColor: Color = Color(0x28A5A1B2)

                override val endColor: Color = Color(0x7AA5A1B2)

                override val angle: Float = 90f

                // The start and end points differ only in x, (0, 0.5) to (1, 0.5). The gradient
                // therefore runs horizontally at mid-height, in the same direction for all eight
                // overlays.
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            /**
             * This is the head of the fill gradient chain. Each later *FillGradient copies the one
             * declared before it, so every state, selected or unselected, resolves to
             * DsGradient.NO_GRADIENT. A declared-below reference would read the uninitialized
             * value, not NO_GRADIENT.
             */
            override val selectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val selectedFocusedIconOpacity: Float = 1f

            override val selectedHoveredBgPictureOpacity: Float = 1f

            override val selectedHoveredBgPictureOverlayGradient: DsGradient? = object : DsGradient {
                override val startColor: Color = Color(0x28A5A1B2)

                override val endColor: Color = Color(0x7AA5A1B2)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            /**
             * This copies the focused fill gradient declared above. The same order rule applies as
             * for the colour key chains.
             */
            override val selectedHoveredFillGradient: DsGradient = selectedFocusedFillGradient

            override val selectedHoveredIconOpacity: Float = 1f

            override val selectedIdleBgPictureOpacity: Float = 1f

            override val selectedIdleBgPictureOverlayGradient: DsGradient? = object : DsGradient {
                override val startColor: Color = Color(0x28A5A1B2)

                override val endColor: Color = Color(0x7AA5A1B2)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            override val selectedIdleFillGradient: DsGradient = selectedHoveredFillGradient

            override val selectedIdleIconOpacity: Float = 1f

            override val selectedTouchedBgPictureOpacity: Float = 1f

            override val selectedTouchedBgPictureOverlayGradient: DsGradient? = object : DsGradient {
                override val startColor: Color = Color(0x28A5A1B2)

                override val endColor: Color = Color(0x7AA5A1B2)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            override val selectedTouchedFillGradient: DsGradient = selectedIdleFillGradient

            override val selectedTouchedIconOpacity: Float = 1f

            override val unselectedFocusedBgPictureOpacity: Float = 1f

            /**
             * The unselected overlays keep the selected overlays' geometry and only swap the RGB
             * bytes. The start colour has alpha 0x00, fully transparent, and the end colour has
             * alpha 0x7A, about 48%.
             */
            override val unselectedFocusedBgPictureOverlayGradient: DsGradient? = object : DsGradient {
                override val startColor: Color = Color(0x001F1B2E)

                override val endColor: Color = Color(0x7A1F1B2E)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            /**
             * Unselected states inherit the selected chain's NO_GRADIENT through
             * selectedTouchedFillGradient. Changing any selected fill gradient above this line
             * would also change the unselected fills.
             */
            override val unselectedFocusedFillGradient: DsGradient = selectedTouchedFillGradient

            override val unselectedFocusedIconOpacity: Float = 1f

            override val unselectedHoveredBgPictureOpacity: Float = 1f

            override val unselectedHoveredBgPictureOverlayGradient: DsGradient? = object : DsGradient {
                override val startColor: Color = Color(0x001F1B2E)

                override val endColor: Color = Color(0x7A1F1B2E)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            override val unselectedHoveredFillGradient: DsGradient = unselectedFocusedFillGradient

            override val unselectedHoveredIconOpacity: Float = 1f

            override val unselectedIdleBgPictureOpacity: Float = 1f

            override val unselectedIdleBgPictureOverlayGradient: DsGradient? = object : DsGradient {
                override val startColor: Color = Color(0x001F1B2E)

                override val endColor: Color = Color(0x7A1F1B2E)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            override val unselectedIdleFillGradient: DsGradient = unselectedHoveredFillGradient

            override val unselectedIdleIconOpacity: Float = 1f

            /**
             * This overlay repeats the values of the other unselected overlays but is its own
             * instance.
             */
            override val unselectedTouchedBgPictureOverlayGradient: DsGradient? = object : DsGradient {
                override val startColor: Color = Color(0x001F1B2E)

                override val endColor: Color = Color(0x7A1F1B2E)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            /**
             * This is the last link of the fill gradient chain and also resolves to NO_GRADIENT.
             */
            override val unselectedTouchedFillGradient: DsGradient = unselectedIdleFillGradient

            override val unselectedTouchedIconOpacity: Float = 1f
        }
    }
}
