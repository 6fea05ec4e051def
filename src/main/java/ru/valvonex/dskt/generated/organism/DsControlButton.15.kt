package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsControlButton {
    @Immutable
    class Style {
        @Immutable
        class Moxxi : BaseStyle() {
            companion object {
                /**
                 * The disabled and enabled variants of each state use the same fill, caption and
                 * icon colour entries. This value and enabledOpacity of 1.0 are the entries that
                 * set them apart.
                 */
                val disabledOpacity = 0.32f
                /**
                 * All sixteen CaptionTextColor entries alias this one, so it sets caption text for
                 * every combination of enabled, selection and interaction.
                 */
                val disabledSelectedFocusedCaptionTextColor = DsColor.sofia.color
                /**
                 * The same literal is the start colour of the selected focused and hovered overlay
                 * gradients. Those are separate literals, so editing this fill leaves the overlays
                 * unchanged.
                 */
                val disabledSelectedFocusedFillColor = Color(4285030547L)
                /**
                 * Every IconColorKey in this style resolves back to this value through a chain of
                 * aliases, from disabledSelectedHoveredIconColorKey down to
                 * enabledUnselectedTouchedIconColorKey, so changing it recolours icons in all
                 * sixteen states.
                 */
                val disabledSelectedFocusedIconColorKey = SoleaColors.whiteZeton
                /**
                 * Every StatusIconColorKey chains back here through the preceding state's key in
                 * the same way. A state that must differ has to get its own value in place of an
                 * alias.
                 */
                val disabledSelectedFocusedStatusIconColorKey = SoleaColors.white
                val disabledSelectedFocusedStatusIconOpacity = 1.0f
                val disabledSelectedFocusedSuperscriptStyleKey = ""
                /**
                 * Aliases read earlier properties of this companion, and those initialize in
                 * declaration order. An alias must stay below the property it copies.
                 */
                val disabledSelectedHoveredCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val disabledSelectedHoveredFillColor = disabledSelectedFocusedFillColor
                val disabledSelectedHoveredIconColorKey = disabledSelectedFocusedIconColorKey
                val disabledSelectedHoveredStatusIconColorKey = disabledSelectedFocusedStatusIconColorKey
                val disabledSelectedHoveredStatusIconOpacity = 1.0f
                val disabledSelectedHoveredSuperscriptStyleKey = ""
                val disabledSelectedIdleCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                /**
                 * Selected idle uses the jaffa token for both enabled and disabled states, and the
                 * selected idle overlay starts from it too. The unselected idle states do the same
                 * with varna.
                 */
                val disabledSelectedIdleFillColor = DsColor.jaffa.color
                val disabledSelectedIdleIconColorKey = disabledSelectedHoveredIconColorKey
                val disabledSelectedIdleStatusIconColorKey = disabledSelectedHoveredStatusIconColorKey
                val disabledSelectedIdleStatusIconOpacity = 1.0f
                val disabledSelectedIdleSuperscriptStyleKey = ""
                val disabledSelectedTouchedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                /**
                 * The same literal appears in enabledSelectedTouchedFillColor and in the selected
                 * touched overlay start colour. None of the three aliases another, so all three
                 * must be edited together to stay matched.
                 */
                val disabledSelectedTouchedFillColor = Color(4283846779L)
                val disabledSelectedTouchedIconColorKey = disabledSelectedIdleIconColorKey
                val disabledSelectedTouchedStatusIconColorKey = disabledSelectedIdleStatusIconColorKey
                val disabledSelectedTouchedStatusIconOpacity = 1.0f
                val disabledSelectedTouchedSuperscriptStyleKey = ""
                val disabledUnselectedFocusedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                /**
                 * Focused and hovered fills share this value through aliases, for both enabled and
                 * disabled states. It is also repeated as a literal in the unselected focused and
                 * hovered overlay start colours.
                 */
                val disabledUnselectedFocusedFillColor = Color(4280820539L)
                val disabledUnselectedFocusedIconColorKey = disabledSelectedTouchedIconColorKey
                val disabledUnselectedFocusedStatusIconColorKey = disabledSelectedTouchedStatusIconColorKey
                val disabledUnselectedFocusedSuperscriptStyleKey = ""
                val disabledUnselectedHoveredCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val disabledUnselectedHoveredFillColor = disabledUnselectedFocusedFillColor
                val disabledUnselectedHoveredIconColorKey = disabledUnselectedFocusedIconColorKey
                val disabledUnselectedHoveredStatusIconColorKey = disabledUnselectedFocusedStatusIconColorKey
                val disabledUnselectedHoveredSuperscriptStyleKey = ""
                val disabledUnselectedIdleCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val disabledUnselectedIdleFillColor = DsColor.varna.color
                val disabledUnselectedIdleIconColorKey = disabledUnselectedHoveredIconColorKey
                val disabledUnselectedIdleStatusIconColorKey = disabledUnselectedHoveredStatusIconColorKey
                val disabledUnselectedIdleSuperscriptStyleKey = ""
                val disabledUnselectedTouchedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                /**
                 * Repeated as a literal in the unselected touched overlay start colour, and reused
                 * by enabledUnselectedTouchedFillColor through an alias.
                 */
                val disabledUnselectedTouchedFillColor = Color(4279636769L)
                val disabledUnselectedTouchedIconColorKey = disabledUnselectedIdleIconColorKey
                val disabledUnselectedTouchedStatusIconColorKey = disabledUnselectedIdleStatusIconColorKey
                val disabledUnselectedTouchedSuperscriptStyleKey = ""
                val enabledOpacity = 1.0f
                val enabledSelectedFocusedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledSelectedFocusedColorBadgeOpacity = 1.0f
                val enabledSelectedFocusedFillColor = disabledSelectedFocusedFillColor
                val enabledSelectedFocusedIconColorKey = disabledUnselectedTouchedIconColorKey
                val enabledSelectedFocusedStatusIconColorKey = disabledUnselectedTouchedStatusIconColorKey
                val enabledSelectedFocusedStatusIconOpacity = 1.0f
                val enabledSelectedFocusedSuperscriptStyleKey = ""
                val enabledSelectedHoveredCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledSelectedHoveredColorBadgeOpacity = 1.0f
                val enabledSelectedHoveredFillColor = disabledSelectedFocusedFillColor
                val enabledSelectedHoveredIconColorKey = enabledSelectedFocusedIconColorKey
                val enabledSelectedHoveredStatusIconColorKey = enabledSelectedFocusedStatusIconColorKey
                val enabledSelectedHoveredStatusIconOpacity = 1.0f
                val enabledSelectedHoveredSuperscriptStyleKey = ""
                val enabledSelectedIdleCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledSelectedIdleColorBadgeOpacity = 1.0f
                val enabledSelectedIdleFillColor = DsColor.jaffa.color
                val enabledSelectedIdleIconColorKey = enabledSelectedHoveredIconColorKey
                val enabledSelectedIdleStatusIconColorKey = enabledSelectedHoveredStatusIconColorKey
                val enabledSelectedIdleStatusIconOpacity = 1.0f
                val enabledSelectedIdleSuperscriptStyleKey = ""
                val enabledSelectedTouchedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledSelectedTouchedColorBadgeOpacity = 1.0f
                val enabledSelectedTouchedFillColor = Color(4283846779L)
                val enabledSelectedTouchedIconColorKey = enabledSelectedIdleIconColorKey
                val enabledSelectedTouchedStatusIconColorKey = enabledSelectedIdleStatusIconColorKey
                val enabledSelectedTouchedStatusIconOpacity = 1.0f
                val enabledSelectedTouchedSuperscriptStyleKey = ""
                val enabledUnselectedFocusedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledUnselectedFocusedColorBadgeOpacity = 1.0f
                val enabledUnselectedFocusedFillColor = disabledUnselectedFocusedFillColor
                val enabledUnselectedFocusedIconColorKey = enabledSelectedTouchedIconColorKey
                val enabledUnselectedFocusedStatusIconColorKey = enabledSelectedTouchedStatusIconColorKey
                /**
                 * Enabled unselected states dim the status icon to 0.32, the same figure as
                 * disabledOpacity. Enabled selected states keep it at 1.0.
                 */
                val enabledUnselectedFocusedStatusIconOpacity = 0.32f
                val enabledUnselectedFocusedSuperscriptStyleKey = ""
                val enabledUnselectedHoveredCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledUnselectedHoveredColorBadgeOpacity = 1.0f
                val enabledUnselectedHoveredFillColor = disabledUnselectedFocusedFillColor
                val enabledUnselectedHoveredIconColorKey = enabledUnselectedFocusedIconColorKey
                val enabledUnselectedHoveredStatusIconColorKey = enabledUnselectedFocusedStatusIconColorKey
                val enabledUnselectedHoveredStatusIconOpacity = 0.32f
                val enabledUnselectedHoveredSuperscriptStyleKey = ""
                val enabledUnselectedIdleCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledUnselectedIdleColorBadgeOpacity = 1.0f
                val enabledUnselectedIdleFillColor = disabledUnselectedIdleFillColor
                val enabledUnselectedIdleIconColorKey = enabledUnselectedHoveredIconColorKey
                val enabledUnselectedIdleStatusIconColorKey = enabledUnselectedHoveredStatusIconColorKey
                val enabledUnselectedIdleSuperscriptStyleKey = ""
                val enabledUnselectedTouchedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledUnselectedTouchedColorBadgeOpacity = 1.0f
                val enabledUnselectedTouchedFillColor = disabledUnselectedTouchedFillColor
                val enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleIconColorKey
                val enabledUnselectedTouchedStatusIconColorKey = enabledUnselectedIdleStatusIconColorKey
                val enabledUnselectedTouchedStatusIconOpacity = 0.32f
                val enabledUnselectedTouchedSuperscriptStyleKey = ""
                /**
                 * Each overlay gradient starts at its state's fill colour and runs at an angle of
                 * 90 from point (0, 0.5) to (1, 0.5). Focused and hovered hold identical values in
                 * separate objects, so each must be edited on its own.
                 */
                val selectedFocusedBgPictureOverlayGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = Color(2053660819)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4285030547L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                /**
                 * The four selected fill gradients carry identical values in separate objects, so
                 * a change here does not reach the hovered, idle or touched ones.
                 */
                val selectedFocusedFillGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = DsColor.tanga.color
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(3814746)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedFocusedIconOpacity = 1.0f
                val selectedHoveredBgPictureOverlayGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = Color(2053660819)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4285030547L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedHoveredFillGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = DsColor.tanga.color
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(3814746)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedHoveredIconOpacity = 1.0f
                val selectedIdleBgPictureOverlayGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = Color(2053068935)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = DsColor.jaffa.color
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedIdleFillGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = DsColor.tanga.color
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(3814746)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedIdleIconOpacity = 1.0f

                // Gradients built here but not kept in any property.
                init {
                    object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(2053068935)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.jaffa.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = DsColor.tanga.color
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = Color(3814746)
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                }

                val selectedTouchedBgPictureOverlayGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = Color(2052477051)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4283846779L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedTouchedFillGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = DsColor.tanga.color
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(3814746)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedTouchedIconOpacity = 1.0f
                /**
                 * Background picture opacity is defined only for unselected states, and each is
                 * 1.0.
                 */
                val unselectedFocusedBgPictureOpacity = 1.0f
                val unselectedFocusedBgPictureOverlayGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = Color(2049450811)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4280820539L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                /**
                 * The other three unselected fill gradients alias this one, so replacing
                 * NO_GRADIENT here changes all four unselected states at once.
                 */
                val unselectedFocusedFillGradient = DsGradient.NO_GRADIENT
                val unselectedFocusedIconOpacity = 1.0f
                val unselectedHoveredBgPictureOpacity = 1.0f
                val unselectedHoveredBgPictureOverlayGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = Color(2049450811)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4280820539L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val unselectedHoveredFillGradient = unselectedFocusedFillGradient
                val unselectedHoveredIconOpacity = 1.0f
                val unselectedIdleBgPictureOpacity = 1.0f
                val unselectedIdleBgPictureOverlayGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = Color(2048858926)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = DsColor.varna.color
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val unselectedIdleFillGradient = unselectedHoveredFillGradient
                val unselectedIdleIconOpacity = 1.0f

                // Gradient built here but not kept in any property.
                init {
                    object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(2048858926)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.varna.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                }

                val unselectedTouchedBgPictureOverlayGradient = object : DsGradient {
                    override val angle = 90.0f
                    override val endColor = Color(2048267041)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4279636769L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val unselectedTouchedFillGradient = unselectedIdleFillGradient
                val unselectedTouchedIconOpacity = 1.0f
            }
        }
    }
}
