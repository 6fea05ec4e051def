package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

// Style variants of the control button: Screech and Moxxi, with their stored
// values and the getters they override from BaseStyle.
@Immutable
public class DsControlButton {

    /**
     * Holds the style variants. Both extend BaseStyle as singletons, so a caller picks a style by
     * referring to Screech or Moxxi.
     */
    @Immutable
    public class Style {

@Immutable
object Screech : BaseStyle() {

    override val enabledOpacity: Float = 1f
    /**
     * Opacities across this style stay within 0f to 1f. Disabled uses 0.3f against 1f for enabled.
     */
    override val disabledOpacity: Float = 0.3f

    /**
     * Each enabled state pairs a flat fill color with a one-stop gradient of the same value, here
     * 0x255E5EFFL in both. Change the two together or they will disagree. Selected and unselected
     * states with the same interaction share the same fill value, so the fill alone does not mark
     * selection.
     */
    override val enabledUnselectedIdleFillColor: Color = Color(0x255E5EFFL)
    override val unselectedIdleFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x255E5EFFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledUnselectedIdleStatusIconColorKey = SoleaColors.ColorPinkishGrey400
    override val enabledUnselectedIdleIconColorKey = SoleaColors.ColorElephantWhite
    override val unselectedIdleIconOpacity: Float = 1f
    /**
     * The caption color 0x0F172BFFL is the same in every state of this style, enabled or disabled.
     */
    override val enabledUnselectedIdleCaptionTextColor: Color = Color(0x0F172BFFL)
    override val enabledUnselectedIdleColorBadgeOpacity: Float = 0f
    /**
     * Superscript styles are chosen by string key, so a misspelt key still compiles. Enabled
     * states use controlBarButtonSuperscriptForColor. Disabled states use the Disabled or
     * ForColorDisabled variant depending on selection.
     */
    override val enabledUnselectedIdleSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledUnselectedHoveredFillColor: Color = Color(0x4262C3FFL)
    override val unselectedHoveredFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x4262C3FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledUnselectedHoveredStatusIconColorKey = SoleaColors.ColorPinkishGrey050
    override val enabledUnselectedHoveredStatusIconOpacity: Float = 1f
    override val enabledUnselectedHoveredIconColorKey = SoleaColors.ColorElephantWhite
    override val unselectedHoveredIconOpacity: Float = 1f
    override val enabledUnselectedHoveredCaptionTextColor: Color = Color(0x0F172BFFL)
    override val enabledUnselectedHoveredColorBadgeOpacity: Float = 0f
    override val enabledUnselectedHoveredSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledUnselectedFocusedFillColor: Color = Color(0x3E38E0FFL)
    override val unselectedFocusedFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x3E38E0FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledUnselectedFocusedStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val enabledUnselectedFocusedStatusIconOpacity: Float = 1f
    override val enabledUnselectedFocusedIconColorKey = SoleaColors.ColorElephantWhite
    override val unselectedFocusedIconOpacity: Float = 1f
    override val enabledUnselectedFocusedCaptionTextColor: Color = Color(0x0F172BFFL)
    /**
     * Focus is the only unselected state with a nonzero color badge (0.2f). Idle, hovered and
     * touched keep it at 0f, and every enabled selected state uses 1f.
     */
    override val enabledUnselectedFocusedColorBadgeOpacity: Float = 0.2f
    override val enabledUnselectedFocusedSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledUnselectedTouchedFillColor: Color = Color(0x1E3599FFL)
    override val unselectedTouchedFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x1E3599FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledUnselectedTouchedStatusIconColorKey = SoleaColors.ColorPinkishGrey150
    override val enabledUnselectedTouchedStatusIconOpacity: Float = 1f
    override val enabledUnselectedTouchedIconColorKey = SoleaColors.ColorElephantWhite
    override val unselectedTouchedIconOpacity: Float = 1f
    override val enabledUnselectedTouchedCaptionTextColor: Color = Color(0x0F172BFFL)
    override val enabledUnselectedTouchedColorBadgeOpacity: Float = 0f
    override val enabledUnselectedTouchedSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledSelectedIdleFillColor: Color = Color(0x255E5EFFL)
    override val selectedIdleFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x255E5EFFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    /**
     * In every enabled selected state, the status icon and the main icon share
     * ColorTangerineOrangeBase at opacity 1f. Unselected states use grey and white keys instead.
     */
    override val enabledSelectedIdleStatusIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val enabledSelectedIdleStatusIconOpacity: Float = 1f
    override val enabledSelectedIdleIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val selectedIdleIconOpacity: Float = 1f
    override val enabledSelectedIdleCaptionTextColor: Color = Color(0x0F172BFFL)
    override val enabledSelectedIdleColorBadgeOpacity: Float = 1f
    override val enabledSelectedIdleSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledSelectedHoveredFillColor: Color = Color(0x4262C3FFL)
    override val selectedHoveredFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x4262C3FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledSelectedHoveredStatusIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val enabledSelectedHoveredStatusIconOpacity: Float = 1f
    override val enabledSelectedHoveredIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val selectedHoveredIconOpacity: Float = 1f
    override val enabledSelectedHoveredCaptionTextColor: Color = Color(0x0F172BFFL)
    override val enabledSelectedHoveredColorBadgeOpacity: Float = 1f
    override val enabledSelectedHoveredSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledSelectedFocusedFillColor: Color = Color(0x3E38E0FFL)
    override val selectedFocusedFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x3E38E0FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledSelectedFocusedStatusIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val enabledSelectedFocusedStatusIconOpacity: Float = 1f
    override val enabledSelectedFocusedIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val selectedFocusedIconOpacity: Float = 1f
    override val enabledSelectedFocusedCaptionTextColor: Color = Color(0x0F172BFFL)
    override val enabledSelectedFocusedColorBadgeOpacity: Float = 1f
    override val enabledSelectedFocusedSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledSelectedTouchedFillColor: Color = Color(0x1E3599FFL)
    override val selectedTouchedFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x1E3599FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledSelectedTouchedStatusIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val enabledSelectedTouchedStatusIconOpacity: Float = 1f
    override val enabledSelectedTouchedIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val selectedTouchedIconOpacity: Float = 1f
    override val enabledSelectedTouchedCaptionTextColor: Color = Color(0x0F172BFFL)
    override val enabledSelectedTouchedColorBadgeOpacity: Float = 1f
    override val enabledSelectedTouchedSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    /**
     * The four disabled unselected states use the same fill, icon keys, caption color and
     * superscript key, so these values do not vary by interaction. Disabled states set no fill
     * gradient, badge opacity or icon opacity here, so those come from BaseStyle.
     */
    override val disabledUnselectedIdleFillColor: Color = Color(0x354F51FFL)
    override val disabledUnselectedIdleStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val disabledUnselectedIdleIconColorKey = SoleaColors.ColorPinkishGrey400
    override val disabledUnselectedIdleCaptionTextColor: Color = Color(0x0F172BFFL)
    override val disabledUnselectedIdleSuperscriptStyleKey = "controlBarButtonSuperscriptDisabled"

    override val disabledUnselectedHoveredFillColor: Color = Color(0x354F51FFL)
    override val disabledUnselectedHoveredStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val disabledUnselectedHoveredIconColorKey = SoleaColors.ColorPinkishGrey400
    override val disabledUnselectedHoveredCaptionTextColor: Color = Color(0x0F172BFFL)
    override val disabledUnselectedHoveredSuperscriptStyleKey = "controlBarButtonSuperscriptDisabled"

    override val disabledUnselectedFocusedFillColor: Color = Color(0x354F51FFL)
    override val disabledUnselectedFocusedStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val disabledUnselectedFocusedIconColorKey = SoleaColors.ColorPinkishGrey400
    override val disabledUnselectedFocusedCaptionTextColor: Color = Color(0x0F172BFFL)
    override val disabledUnselectedFocusedSuperscriptStyleKey = "controlBarButtonSuperscriptDisabled"

    override val disabledUnselectedTouchedFillColor: Color = Color(0x354F51FFL)
    override val disabledUnselectedTouchedStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val disabledUnselectedTouchedIconColorKey = SoleaColors.ColorPinkishGrey400
    override val disabledUnselectedTouchedCaptionTextColor: Color = Color(0x0F172BFFL)
    override val disabledUnselectedTouchedSuperscriptStyleKey = "controlBarButtonSuperscriptDisabled"

    /**
     * When disabled, selection differs only through ColorOrange200 on both icons, the
     * ForColorDisabled superscript key, and a set status icon opacity. The fill is the same as in
     * the disabled unselected states.
     */
    override val disabledSelectedIdleFillColor: Color = Color(0x354F51FFL)
    override val disabledSelectedIdleStatusIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedIdleStatusIconOpacity: Float = 1f
    override val disabledSelectedIdleIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedIdleCaptionTextColor: Color = Color(0x0F172BFFL)
    override val disabledSelectedIdleSuperscriptStyleKey = "controlBarButtonSuperscriptForColorDisabled"

    override val disabledSelectedHoveredFillColor: Color = Color(0x354F51FFL)
    override val disabledSelectedHoveredStatusIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedHoveredStatusIconOpacity: Float = 1f
    override val disabledSelectedHoveredIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedHoveredCaptionTextColor: Color = Color(0x0F172BFFL)
    override val disabledSelectedHoveredSuperscriptStyleKey = "controlBarButtonSuperscriptForColorDisabled"

    override val disabledSelectedFocusedFillColor: Color = Color(0x354F51FFL)
    override val disabledSelectedFocusedStatusIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedFocusedStatusIconOpacity: Float = 1f
    override val disabledSelectedFocusedIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedFocusedCaptionTextColor: Color = Color(0x0F172BFFL)
    override val disabledSelectedFocusedSuperscriptStyleKey = "controlBarButtonSuperscriptForColorDisabled"

    override val disabledSelectedTouchedFillColor: Color = Color(0x354F51FFL)
    override val disabledSelectedTouchedStatusIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedTouchedStatusIconOpacity: Float = 1f
    override val disabledSelectedTouchedIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedTouchedCaptionTextColor: Color = Color(0x0F172BFFL)
    override val disabledSelectedTouchedSuperscriptStyleKey = "controlBarButtonSuperscriptForColorDisabled"

    /**
     * Every overlay lists its stops from 0.8f down to 0.0f. The 0.3f and 0.0f entries carry the
     * same color, and only the 0.8f entry differs. Moxxi repeats all eight overlays value for
     * value.
     */
    override val selectedIdleBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x14BEBEFFL,
            0.3f to 0x124242B3L,
            0.0f to 0x124242B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val selectedHoveredBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x62A8FFFFL,
            0.3f to 0x345DA6B3L,
            0.0f to 0x345DA6B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val selectedFocusedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x6273FFFFL,
            0.3f to 0x393CA8B3L,
            0.0f to 0x393CA8B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val selectedTouchedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x1463BFFFL,
            0.3f to 0x13356DB3L,
            0.0f to 0x13356DB3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val unselectedIdleBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x465566A6L,
            0.3f to 0x132E34B3L,
            0.0f to 0x132E34B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x677588A6L,
            0.3f to 0x1B1F4EB3L,
            0.0f to 0x1B1F4EB3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x4F5FB5A6L,
            0.3f to 0x1B1B66B3L,
            0.0f to 0x1B1B66B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x253573A6L,
            0.3f to 0x07133BB3L,
            0.0f to 0x07133BB3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    /**
     * Every picture opacity Screech lists is 0.3f, selected or not. Moxxi returns 0f for the
     * selected ones instead.
     */
    override val selectedIdleBgPictureOpacity: Float = 0.3f
    override val selectedHoveredBgPictureOpacity: Float = 0.3f
    override val selectedFocusedBgPictureOpacity: Float = 0.3f
    override val selectedTouchedBgPictureOpacity: Float = 0.3f
    override val unselectedIdleBgPictureOpacity: Float = 0.3f
    override val unselectedHoveredBgPictureOpacity: Float = 0.3f
    /**
     * Screech sets seven of the eight background picture opacities.
     * unselectedTouchedBgPictureOpacity is not overridden, so it takes the BaseStyle value.
     */
    override val unselectedFocusedBgPictureOpacity: Float = 0.3f

}
/**
 * Moxxi overrides only part of BaseStyle. Every member not listed here comes from BaseStyle,
 * including all disabled-state values and most enabled unselected idle, hovered and focused
 * values.
 */
@Immutable
object Moxxi : BaseStyle() {

    /**
     * The selected fill gradients here are object expressions, each an anonymous DsGradient
     * subclass. They use the same stop and angle as Screech's plain DsGradient values for the same
     * state.
     */
    override val selectedIdleFillGradient = object : DsGradient(
        colors = listOf(
            0.2f to 0x255E5EFFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val selectedIdleIconOpacity: Float = 1f
    // Moxxi shows no background picture in the selected states
    override val selectedIdleBgPictureOpacity: Float
        get() = 0f

    override val selectedHoveredFillGradient = object : DsGradient(
        colors = listOf(
            0.2f to 0x4262C3FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val selectedHoveredIconOpacity: Float = 1f
    /**
     * This is a getter with no backing field, so it returns 0f on every read instead of storing
     * it. The focused and touched values below work the same way.
     */
    override val selectedHoveredBgPictureOpacity: Float
        get() = 0f

    override val selectedFocusedFillGradient = object : DsGradient(
        colors = listOf(
            0.2f to 0x3E38E0FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val selectedFocusedIconOpacity: Float = 1f
    override val selectedFocusedBgPictureOpacity: Float
        get() = 0f

    override val selectedTouchedFillGradient = object : DsGradient(
        colors = listOf(
            0.2f to 0x1E3599FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val selectedTouchedIconOpacity: Float = 1f
    override val selectedTouchedBgPictureOpacity: Float
        get() = 0f

    override val selectedIdleBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x14BEBEFFL,
            0.3f to 0x124242B3L,
            0.0f to 0x124242B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val selectedHoveredBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x62A8FFFFL,
            0.3f to 0x345DA6B3L,
            0.0f to 0x345DA6B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val selectedFocusedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x6273FFFFL,
            0.3f to 0x393CA8B3L,
            0.0f to 0x393CA8B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val selectedTouchedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x1463BFFFL,
            0.3f to 0x13356DB3L,
            0.0f to 0x13356DB3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    /**
     * Moxxi overrides only this key for the enabled unselected idle state. The fill color, icon
     * keys, caption and badge opacity come from BaseStyle.
     */
    override val enabledUnselectedIdleSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledUnselectedTouchedFillColor: Color = Color(0x1E3599FFL)
    override val unselectedTouchedFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x1E3599FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledUnselectedTouchedStatusIconColorKey = SoleaColors.ColorPinkishGrey150
    override val enabledUnselectedTouchedStatusIconOpacity: Float = 1f
    /**
     * Screech uses ColorElephantWhite for this icon, but Moxxi uses ColorPinkishGrey900. Every
     * other touched unselected value here matches Screech.
     */
    override val enabledUnselectedTouchedIconColorKey = SoleaColors.ColorPinkishGrey900
    override val unselectedTouchedIconOpacity: Float = 1f
    override val enabledUnselectedTouchedCaptionTextColor: Color = Color(0x0F172BFFL)
    override val enabledUnselectedTouchedColorBadgeOpacity: Float = 0f
    override val enabledUnselectedTouchedSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    /**
     * These unselected gradients repeat Screech's stops. The matching flat fill colors are not
     * overridden, so the gradient and the BaseStyle fill color may differ.
     */
    override val unselectedIdleFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x255E5EFFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val unselectedHoveredFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x4262C3FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val unselectedFocusedFillGradient = DsGradient(
        colors = listOf(
            0.2f to 0x3E38E0FFL,
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )

    override val unselectedIdleIconOpacity: Float = 1f
    override val unselectedHoveredIconOpacity: Float = 1f
    override val unselectedFocusedIconOpacity: Float = 1f

    /**
     * These match Screech: 1f icon opacity and 0.3f picture opacity for idle, hovered and focused.
     * Moxxi sets no unselected touched picture opacity, so that value comes from BaseStyle.
     */
    override val unselectedIdleBgPictureOpacity: Float = 0.3f
    override val unselectedHoveredBgPictureOpacity: Float = 0.3f
    override val unselectedFocusedBgPictureOpacity: Float = 0.3f

    override val unselectedIdleBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x465566A6L,
            0.3f to 0x132E34B3L,
            0.0f to 0x132E34B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x677588A6L,
            0.3f to 0x1B1F4EB3L,
            0.0f to 0x1B1F4EB3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x4F5FB5A6L,
            0.3f to 0x1B1B66B3L,
            0.0f to 0x1B1B66B3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}
    override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to 0x253573A6L,
            0.3f to 0x07133BB3L,
            0.0f to 0x07133BB3L,
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

}

    }
}
