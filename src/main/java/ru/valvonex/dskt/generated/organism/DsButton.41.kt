package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {
	/**
	 * Each style is a singleton object, so every button that references a given style shares one
	 * instance of these values.
	 */
	@Immutable
	class Style {
		/**
		 * Стиль кнопки «Setada»
		 */
		@Immutable
		object Setada : BaseStyle() {
			/**
			 * Each style key string travels with the object it names. "dwafa" goes with
			 * DsBulb.Style.Dwafa and "ceas" with DsLoader.Style.Ceas, and changing one side
			 * without the other lets the key and the data disagree.
			 */
			override val defaultGlobalBulbStyleKey: String = "dwafa"
			override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
			override val defaultIconBulbStyleKey: String = "dwafa"
			override val disabledFocusedBadgeFillColor: Color = Color(SoleaColors.Black150.value)
			override val disabledFocusedFillColor: Color = Color(SoleaColors.Black200.value)
			/**
			 * The fill gradient is null in every state of this style, so only the solid fill
			 * colors carry a value.
			 */
			override val disabledFocusedFillGradient: DsGradient? = null
			/**
			 * Icon colors are held as SoleaColors tokens rather than Color values, unlike the
			 * other color fields. Consumers resolve the token themselves, and that resolution is
			 * not done here.
			 */
			override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.Black150
			override val disabledFocusedPrimaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledFocusedScaleRatio: Float = 1f
			override val disabledFocusedSecondaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledFocusedStrikedLineFillColor: Color = Color(SoleaColors.Orange100.value)
			override val disabledFocusedStrikedTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledFocusedStrokeColor: Color = Color(SoleaColors.Black100.value)
			override val disabledHoveredBadgeFillColor: Color = Color(SoleaColors.Black150.value)
			/**
			 * Disabled hovered is the one disabled state with a Black100 fill. Disabled focused,
			 * idle and touched all use Black200, so hover stays distinguishable even when the
			 * button is disabled.
			 */
			override val disabledHoveredFillColor: Color = Color(SoleaColors.Black100.value)
			override val disabledHoveredFillGradient: DsGradient? = null
			override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.Black150
			override val disabledHoveredPrimaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledHoveredScaleRatio: Float = 1f
			override val disabledHoveredSecondaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledHoveredStrikedLineFillColor: Color = Color(SoleaColors.Orange100.value)
			override val disabledHoveredStrikedTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledHoveredStrokeColor: Color = Color(SoleaColors.Black100.value)
			override val disabledIdleBadgeFillColor: Color = Color(SoleaColors.Black150.value)
			override val disabledIdleFillColor: Color = Color(SoleaColors.Black200.value)
			override val disabledIdleFillGradient: DsGradient? = null
			override val disabledIdleIconColorKey: SoleaColors = SoleaColors.Black150
			override val disabledIdlePrimaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledIdleScaleRatio: Float = 1f
			override val disabledIdleSecondaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledIdleStrikedLineFillColor: Color = Color(SoleaColors.Orange100.value)
			override val disabledIdleStrikedTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledIdleStrokeColor: Color = Color(SoleaColors.Black100.value)
			/**
			 * Opacity is 1f for both enabled and disabled, so the disabled look comes only from
			 * the disabled colors below and not from fading the whole button.
			 */
			override val disabledOpacity: Float = 1f
			override val disabledTouchedBadgeFillColor: Color = Color(SoleaColors.Black150.value)
			override val disabledTouchedFillColor: Color = Color(SoleaColors.Black200.value)
			override val disabledTouchedFillGradient: DsGradient? = null
			override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.Black150
			override val disabledTouchedPrimaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledTouchedScaleRatio: Float = 1f
			override val disabledTouchedSecondaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledTouchedStrikedLineFillColor: Color = Color(SoleaColors.Orange100.value)
			override val disabledTouchedStrikedTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledTouchedStrokeColor: Color = Color(SoleaColors.Black100.value)
			override val enabledFocusedBadgeFillColor: Color = Color(SoleaColors.Green60.value)
			override val enabledFocusedFillColor: Color = Color(SoleaColors.Green100.value)
			override val enabledFocusedFillGradient: DsGradient? = null
			override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.White100
			/**
			 * Enabled text uses the White token while the enabled icon key uses White100. These
			 * are separate tokens and stay separate here.
			 */
			override val enabledFocusedPrimaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledFocusedScaleRatio: Float = 1f
			override val enabledFocusedSecondaryTextColor: Color = Color(SoleaColors.White.value)
			/**
			 * In every enabled state the striked line and striked text are Transparent. The
			 * Orange100 line and Gray60100 striked text appear only in disabled states.
			 */
			override val enabledFocusedStrikedLineFillColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledFocusedStrikedTextColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledFocusedStrokeColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledHoveredBadgeFillColor: Color = Color(SoleaColors.Green60.value)
			/**
			 * Hover replaces the Green100 fill of idle and focused with GrayAlt100. The badge
			 * stays Green60 in all enabled states.
			 */
			override val enabledHoveredFillColor: Color = Color(SoleaColors.GrayAlt100.value)
			override val enabledHoveredFillGradient: DsGradient? = null
			override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.White100
			override val enabledHoveredPrimaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledHoveredScaleRatio: Float = 1f
			override val enabledHoveredSecondaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledHoveredStrikedLineFillColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledHoveredStrikedTextColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledHoveredStrokeColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledIdleBadgeFillColor: Color = Color(SoleaColors.Green60.value)
			override val enabledIdleFillColor: Color = Color(SoleaColors.Green100.value)
			override val enabledIdleFillGradient: DsGradient? = null
			override val enabledIdleIconColorKey: SoleaColors = SoleaColors.White100
			override val enabledIdlePrimaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledIdleScaleRatio: Float = 1f
			override val enabledIdleSecondaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledIdleStrikedLineFillColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledIdleStrikedTextColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledIdleStrokeColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledOpacity: Float = 1f
			override val enabledTouchedBadgeFillColor: Color = Color(SoleaColors.Green60.value)
			/**
			 * Touch uses Green50 for the fill, so the pressed look differs from idle and focused
			 * Green100 as well as from the 0.85f scale.
			 */
			override val enabledTouchedFillColor: Color = Color(SoleaColors.Green50.value)
			override val enabledTouchedFillGradient: DsGradient? = null
			override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.White100
			override val enabledTouchedPrimaryTextColor: Color = Color(SoleaColors.White.value)
			/**
			 * Touch is the only state whose scale ratio is not 1f. A value of 0.85f maps a
			 * 200-unit extent to 170 units while enabled and touched. Disabled touch keeps 1f, so
			 * a disabled button does not react in size.
			 */
			override val enabledTouchedScaleRatio: Float = 0.85f
			override val enabledTouchedSecondaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledTouchedStrikedLineFillColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledTouchedStrikedTextColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledTouchedStrokeColor: Color = Color(SoleaColors.Transparent.value)
			override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
			override val focusedGlobalBulbStyleKey: String = "dwafa"
			override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
			override val focusedIconBulbStyleKey: String = "dwafa"
			/**
			 * Icon opacity is 1f in every interaction state, so focus, hover and touch never dim
			 * the icon.
			 */
			override val focusedIconOpacity: Float = 1f
			/**
			 * Every loader state in this style uses the same key and data pair, Ceas with "ceas".
			 */
			override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
			override val focusedLoaderStyleKey: String = "ceas"
			override val hoveredIconOpacity: Float = 1f
			override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
			override val hoveredLoaderStyleKey: String = "ceas"
			override val idleIconOpacity: Float = 1f
			override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
			override val idleLoaderStyleKey: String = "ceas"
			override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
			override val pressedGlobalBulbStyleKey: String = "dwafa"
			override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
			override val pressedIconBulbStyleKey: String = "dwafa"
			override val touchedIconOpacity: Float = 1f
			override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
			override val touchedLoaderStyleKey: String = "ceas"
		}

		/**
		 * Стиль кнопки «Takeo»
		 */
		@Immutable
		object Takeo : BaseStyle() {
			/**
			 * Takeo repeats the values of Setada for every property it sets. A change made to one
			 * style is not carried over to the other.
			 */
			override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
			override val defaultGlobalBulbStyleKey: String = "dwafa"
			override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
			override val defaultIconBulbStyleKey: String = "dwafa"
			/**
			 * The disabled block for Takeo matches Setada entry for entry, including the Black100
			 * fill on disabled hover.
			 */
			override val disabledFocusedBadgeFillColor: Color = Color(SoleaColors.Black150.value)
			override val disabledFocusedFillColor: Color = Color(SoleaColors.Black200.value)
			override val disabledFocusedFillGradient: DsGradient? = null
			override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.Black150
			override val disabledFocusedPrimaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledFocusedScaleRatio: Float = 1f
			override val disabledFocusedSecondaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledFocusedStrikedLineFillColor: Color = Color(SoleaColors.Orange100.value)
			override val disabledFocusedStrikedTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledFocusedStrokeColor: Color = Color(SoleaColors.Black100.value)
			override val disabledHoveredBadgeFillColor: Color = Color(SoleaColors.Black150.value)
			override val disabledHoveredFillColor: Color = Color(SoleaColors.Black100.value)
			override val disabledHoveredFillGradient: DsGradient? = null
			override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.Black150
			override val disabledHoveredPrimaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledHoveredScaleRatio: Float = 1f
			override val disabledHoveredSecondaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledHoveredStrikedLineFillColor: Color = Color(SoleaColors.Orange100.value)
			override val disabledHoveredStrikedTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledHoveredStrokeColor: Color = Color(SoleaColors.Black100.value)
			override val disabledIdleBadgeFillColor: Color = Color(SoleaColors.Black150.value)
			override val disabledIdleFillColor: Color = Color(SoleaColors.Black200.value)
			override val disabledIdleFillGradient: DsGradient? = null
			override val disabledIdleIconColorKey: SoleaColors = SoleaColors.Black150
			override val disabledIdlePrimaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledIdleScaleRatio: Float = 1f
			override val disabledIdleSecondaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledIdleStrikedLineFillColor: Color = Color(SoleaColors.Orange100.value)
			override val disabledIdleStrikedTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledIdleStrokeColor: Color = Color(SoleaColors.Black100.value)
			override val disabledOpacity: Float = 1f
			override val disabledTouchedBadgeFillColor: Color = Color(SoleaColors.Black150.value)
			override val disabledTouchedFillColor: Color = Color(SoleaColors.Black200.value)
			override val disabledTouchedFillGradient: DsGradient? = null
			override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.Black150
			override val disabledTouchedPrimaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledTouchedScaleRatio: Float = 1f
			override val disabledTouchedSecondaryTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledTouchedStrikedLineFillColor: Color = Color(SoleaColors.Orange100.value)
			override val disabledTouchedStrikedTextColor: Color = Color(SoleaColors.Gray60100.value)
			override val disabledTouchedStrokeColor: Color = Color(SoleaColors.Black100.value)
			/**
			 * The enabled block for Takeo matches Setada, with Green100 idle and focused fills and
			 * a GrayAlt100 fill on hover.
			 */
			override val enabledFocusedBadgeFillColor: Color = Color(SoleaColors.Green60.value)
			override val enabledFocusedFillColor: Color = Color(SoleaColors.Green100.value)
			override val enabledFocusedFillGradient: DsGradient? = null
			override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.White100
			override val enabledFocusedPrimaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledFocusedScaleRatio: Float = 1f
			override val enabledFocusedSecondaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledFocusedStrikedLineFillColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledFocusedStrikedTextColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledFocusedStrokeColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledHoveredBadgeFillColor: Color = Color(SoleaColors.Green60.value)
			override val enabledHoveredFillColor: Color = Color(SoleaColors.GrayAlt100.value)
			override val enabledHoveredFillGradient: DsGradient? = null
			override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.White100
			override val enabledHoveredPrimaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledHoveredScaleRatio: Float = 1f
			override val enabledHoveredSecondaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledHoveredStrikedLineFillColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledHoveredStrikedTextColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledHoveredStrokeColor: Color = Color(SoleaColors.Transparent.value)
			override val enabledIdleBadgeFillColor: Color = Color(SoleaColors.Green60.value)
			override val enabledIdleFillColor: Color = Color(SoleaColors.Green100.value)
			override val enabledIdleFillGradient: DsGradient? = null
			override val enabledIdleIconColorKey: SoleaColors = SoleaColors.White100
			override val enabledIdlePrimaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledIdleScaleRatio: Float = 1f
			override val enabledIdleSecondaryTextColor: Color = Color(SoleaColors.White.value)
			override val enabledIdleStrikedLineFillColor: Color = Color(SoleaColors.Transparent.value)
		}
	}
}
