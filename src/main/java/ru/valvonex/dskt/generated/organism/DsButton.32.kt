package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

// The nested style objects Konae and Makoto supply the colours, gradients, opacities
// and bulb and loader styles for each button state.
@Immutable
public class DsButton {

	@Immutable
	public class Style {

		/**
		 * Konae declares only enabled hovered, idle and touched values, plus the shared bulb,
		 * loader and icon-opacity members. It has no disabled or focused colour members of its
		 * own.
		 */
		@Immutable
		public object Konae : BaseStyle() {
			override val enabledHoveredStrikedLineFillColor: Color
			override val enabledHoveredStrikedTextColor: Color
			override val enabledHoveredStrokeColor: Color
			override val enabledIdleBadgeFillColor: Color
			override val enabledIdleFillColor: Color
			override val enabledIdleFillGradient: DsGradient
			override val enabledIdleIconColorKey: SoleaColors
			override val enabledIdlePrimaryTextColor: Color
			override val enabledIdleScaleRatio: Float
			override val enabledIdleSecondaryTextColor: Color
			override val enabledIdleStrikedLineFillColor: Color
			override val enabledIdleStrikedTextColor: Color
			override val enabledIdleStrokeColor: Color
			override val enabledOpacity: Float
			override val enabledTouchedBadgeFillColor: Color
			override val enabledTouchedFillColor: Color
			override val enabledTouchedFillGradient: DsGradient
			override val enabledTouchedIconColorKey: SoleaColors
			override val enabledTouchedPrimaryTextColor: Color
			override val enabledTouchedScaleRatio: Float
			override val enabledTouchedSecondaryTextColor: Color
			override val enabledTouchedStrikedLineFillColor: Color
			override val enabledTouchedStrikedTextColor: Color
			override val enabledTouchedStrokeColor: Color
			override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
			override val focusedGlobalBulbStyleKey: String
			override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
			override val focusedIconBulbStyleKey: String
			override val focusedIconOpacity: Float
			override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
			override val focusedLoaderStyleKey: String
			override val hoveredIconOpacity: Float
			override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
			override val hoveredLoaderStyleKey: String
			override val idleIconOpacity: Float
			override val idleLoaderStyleData: DsLoader.Style.BaseStyle
			override val idleLoaderStyleKey: String
			override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
			override val pressedGlobalBulbStyleKey: String
			override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
			override val pressedIconBulbStyleKey: String
			override val touchedIconOpacity: Float
			override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
			override val touchedLoaderStyleKey: String
		}

		/**
		 * Makoto sets a value for every state: disabled and enabled, each in focused, hovered,
		 * idle and touched.
		 */
		@Immutable
		public object Makoto : BaseStyle() {
			override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle
			override val defaultGlobalBulbStyleKey: String
			override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle
			override val defaultIconBulbStyleKey: String
			override val disabledFocusedBadgeFillColor: Color
			override val disabledFocusedFillColor: Color
			override val disabledFocusedFillGradient: DsGradient
			override val disabledFocusedIconColorKey: SoleaColors
			override val disabledFocusedPrimaryTextColor: Color
			override val disabledFocusedScaleRatio: Float
			override val disabledFocusedSecondaryTextColor: Color
			override val disabledFocusedStrikedLineFillColor: Color
			override val disabledFocusedStrikedTextColor: Color
			override val disabledFocusedStrokeColor: Color
			override val disabledHoveredBadgeFillColor: Color
			override val disabledHoveredFillColor: Color
			override val disabledHoveredFillGradient: DsGradient
			override val disabledHoveredIconColorKey: SoleaColors
			override val disabledHoveredPrimaryTextColor: Color
			override val disabledHoveredScaleRatio: Float
			override val disabledHoveredSecondaryTextColor: Color
			override val disabledHoveredStrikedLineFillColor: Color
			override val disabledHoveredStrikedTextColor: Color
			override val disabledHoveredStrokeColor: Color
			override val disabledIdleBadgeFillColor: Color
			override val disabledIdleFillColor: Color
			override val disabledIdleFillGradient: DsGradient
			override val disabledIdleIconColorKey: SoleaColors
			override val disabledIdlePrimaryTextColor: Color
			override val disabledIdleScaleRatio: Float
			override val disabledIdleSecondaryTextColor: Color
			override val disabledIdleStrikedLineFillColor: Color
			override val disabledIdleStrikedTextColor: Color
			override val disabledIdleStrokeColor: Color
			override val disabledOpacity: Float
			override val disabledTouchedBadgeFillColor: Color
			override val disabledTouchedFillColor: Color
			override val disabledTouchedFillGradient: DsGradient
			override val disabledTouchedIconColorKey: SoleaColors
			override val disabledTouchedPrimaryTextColor: Color
			override val disabledTouchedScaleRatio: Float
			override val disabledTouchedSecondaryTextColor: Color
			override val disabledTouchedStrikedLineFillColor: Color
			override val disabledTouchedStrikedTextColor: Color
			override val disabledTouchedStrokeColor: Color
			override val enabledFocusedBadgeFillColor: Color
			override val enabledFocusedFillColor: Color
			override val enabledFocusedFillGradient: DsGradient
			override val enabledFocusedIconColorKey: SoleaColors
			override val enabledFocusedPrimaryTextColor: Color
			override val enabledFocusedScaleRatio: Float
			override val enabledFocusedSecondaryTextColor: Color
			override val enabledFocusedStrikedLineFillColor: Color
			override val enabledFocusedStrikedTextColor: Color
			override val enabledFocusedStrokeColor: Color
			override val enabledHoveredBadgeFillColor: Color
			override val enabledHoveredFillColor: Color
			override val enabledHoveredFillGradient: DsGradient
			override val enabledHoveredIconColorKey: SoleaColors
			override val enabledHoveredPrimaryTextColor: Color
			override val enabledHoveredScaleRatio: Float
			override val enabledHoveredSecondaryTextColor: Color
			override val enabledHoveredStrikedLineFillColor: Color
			override val enabledHoveredStrikedTextColor: Color
			override val enabledHoveredStrokeColor: Color
			override val enabledIdleBadgeFillColor: Color
			override val enabledIdleFillColor: Color
			override val enabledIdleFillGradient: DsGradient
			override val enabledIdleIconColorKey: SoleaColors
			override val enabledIdlePrimaryTextColor: Color
			override val enabledIdleScaleRatio: Float
			override val enabledIdleSecondaryTextColor: Color
			override val enabledIdleStrikedLineFillColor: Color
			override val enabledIdleStrikedTextColor: Color
			override val enabledIdleStrokeColor: Color
			override val enabledOpacity: Float
			override val enabledTouchedBadgeFillColor: Color
			override val enabledTouchedFillColor: Color
			override val enabledTouchedFillGradient: DsGradient
			override val enabledTouchedIconColorKey: SoleaColors
			override val enabledTouchedPrimaryTextColor: Color
			override val enabledTouchedScaleRatio: Float
			override val enabledTouchedSecondaryTextColor: Color
			override val enabledTouchedStrikedLineFillColor: Color
			override val enabledTouchedStrikedTextColor: Color
			override val enabledTouchedStrokeColor: Color
			override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
			override val focusedGlobalBulbStyleKey: String
			override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
			override val focusedIconBulbStyleKey: String
			override val focusedIconOpacity: Float
			override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
			override val focusedLoaderStyleKey: String
			override val hoveredIconOpacity: Float
			override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
			override val hoveredLoaderStyleKey: String
			override val idleIconOpacity: Float
			override val idleLoaderStyleData: DsLoader.Style.BaseStyle
			override val idleLoaderStyleKey: String
			override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
			override val pressedGlobalBulbStyleKey: String
			override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
			override val pressedIconBulbStyleKey: String
			override val touchedIconOpacity: Float
			override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
			override val touchedLoaderStyleKey: String

			/**
			 * Each val here is assigned exactly once, and several are copied from a val set a few
			 * lines earlier. Kotlin rejects reading a val before it has been assigned, so moving
			 * one of these chained lines above its source will not compile.
			 */
			init {
				val dwafa = DsBulb.Style.Dwafa
				// All six bulb Data values in this object chain back to this Dwafa instance. Their
				// matching Key strings are separate "dwafa" literals, so changing a Data value
				// means changing its Key by hand.
				defaultGlobalBulbStyleData = dwafa
				defaultGlobalBulbStyleKey = "dwafa"
				defaultIconBulbStyleData = defaultGlobalBulbStyleData
				defaultIconBulbStyleKey = "dwafa"
				// The DsColor tokens are read once into locals and reused for every state below,
				// so all states sharing a token get the same colour.
				val dublin = DsColor.dublin
				disabledFocusedBadgeFillColor = dublin.color
				val varna = DsColor.varna
				disabledFocusedFillColor = varna.color
				// Every other FillGradient in this block copies the one before it, ending with
				// enabledTouchedFillGradient. All eight are therefore NO_GRADIENT, and changing
				// this one line changes all of them.
				disabledFocusedFillGradient = DsGradient.NO_GRADIENT
				// The IconColorKey values follow the same chain, so every state's icon key is
				// SoleaColors.white.
				disabledFocusedIconColorKey = SoleaColors.white
				val sofia = DsColor.sofia
				disabledFocusedPrimaryTextColor = sofia.color
				disabledFocusedScaleRatio = 1.0F
				// 3087007743 is larger than Int.MAX_VALUE, so it needs the Long overload of Color.
				// 2063597567 fits in an Int and uses the Int overload. Both are read as packed
				// ARGB.
				disabledFocusedSecondaryTextColor = Color(3087007743L)
				disabledFocusedStrikedLineFillColor = sofia.color
				disabledFocusedStrikedTextColor = Color(2063597567)
				disabledFocusedStrokeColor = varna.color
				disabledHoveredBadgeFillColor = dublin.color
				disabledHoveredFillColor = varna.color
				disabledHoveredFillGradient = disabledFocusedFillGradient
				disabledHoveredIconColorKey = disabledFocusedIconColorKey
				disabledHoveredPrimaryTextColor = sofia.color
				disabledHoveredScaleRatio = 1.0F
				disabledHoveredSecondaryTextColor = Color(3087007743L)
				disabledHoveredStrikedLineFillColor = sofia.color
				disabledHoveredStrikedTextColor = Color(2063597567)
				disabledHoveredStrokeColor = varna.color
				disabledIdleBadgeFillColor = dublin.color
				disabledIdleFillColor = varna.color
				disabledIdleFillGradient = disabledHoveredFillGradient
				disabledIdleIconColorKey = disabledHoveredIconColorKey
				disabledIdlePrimaryTextColor = sofia.color
				disabledIdleScaleRatio = 1.0F
				disabledIdleSecondaryTextColor = Color(3087007743L)
				disabledIdleStrikedLineFillColor = sofia.color
				disabledIdleStrikedTextColor = Color(2063597567)
				disabledIdleStrokeColor = varna.color
				// When disabled, the button keeps its disabled-state colours and is also drawn at
				// 0.32 opacity. enabledOpacity is 1.0, so enabled colours show as given.
				disabledOpacity = 0.32F
				dublin.color
				varna.color
				sofia.color
				Color(3087007743L)
				sofia.color
				Color(2063597567)
				varna.color
				disabledTouchedBadgeFillColor = dublin.color
				disabledTouchedFillColor = varna.color
				disabledTouchedFillGradient = disabledIdleFillGradient
				disabledTouchedIconColorKey = disabledIdleIconColorKey
				disabledTouchedPrimaryTextColor = sofia.color
				// Only the touched states shrink, to 0.96 of full size. Idle, hovered and focused
				// stay at 1.0. This holds for both disabled and enabled buttons.
				disabledTouchedScaleRatio = 0.96F
				disabledTouchedSecondaryTextColor = Color(3087007743L)
				disabledTouchedStrikedLineFillColor = sofia.color
				disabledTouchedStrikedTextColor = Color(2063597567)
				disabledTouchedStrokeColor = varna.color
				enabledFocusedBadgeFillColor = dublin.color
				// Focused and hovered fill and stroke use this literal colour instead of varna.
				// Touched uses a second literal, and enabled idle falls back to varna, so hover,
				// focus and touch are visible only through fill and stroke.
				enabledFocusedFillColor = Color(4281215044L)
				enabledFocusedFillGradient = disabledTouchedFillGradient
				enabledFocusedIconColorKey = disabledTouchedIconColorKey
				enabledFocusedPrimaryTextColor = sofia.color
				enabledFocusedScaleRatio = 1.0F
				enabledFocusedSecondaryTextColor = Color(3087007743L)
				enabledFocusedStrikedLineFillColor = sofia.color
				enabledFocusedStrikedTextColor = Color(2063597567)
				enabledFocusedStrokeColor = Color(4281215044L)
				enabledHoveredBadgeFillColor = dublin.color
				enabledHoveredFillColor = Color(4281215044L)
				enabledHoveredFillGradient = enabledFocusedFillGradient
				enabledHoveredIconColorKey = enabledFocusedIconColorKey
				enabledHoveredPrimaryTextColor = sofia.color
				enabledHoveredScaleRatio = 1.0F
				enabledHoveredSecondaryTextColor = Color(3087007743L)
				enabledHoveredStrikedLineFillColor = sofia.color
				enabledHoveredStrikedTextColor = Color(2063597567)
				enabledHoveredStrokeColor = Color(4281215044L)
				enabledIdleBadgeFillColor = dublin.color
				// Enabled idle fill and stroke use the same varna token as every disabled state.
				// At idle, enabled and disabled differ only by opacity.
				enabledIdleFillColor = varna.color
				enabledIdleFillGradient = enabledHoveredFillGradient
				enabledIdleIconColorKey = enabledHoveredIconColorKey
				enabledIdlePrimaryTextColor = sofia.color
				enabledIdleScaleRatio = 1.0F
				enabledIdleSecondaryTextColor = Color(3087007743L)
				enabledIdleStrikedLineFillColor = sofia.color
				enabledIdleStrikedTextColor = Color(2063597567)
				enabledIdleStrokeColor = varna.color
				enabledOpacity = 1.0F
				dublin.color
				Color(4279636769L)
				sofia.color
				Color(3087007743L)
				sofia.color
				Color(2063597567)
				Color(4279636769L)
				enabledTouchedBadgeFillColor = dublin.color
				// Touched fill and stroke share one literal colour, different from the one used
				// for focused and hovered.
				enabledTouchedFillColor = Color(4279636769L)
				enabledTouchedFillGradient = enabledIdleFillGradient
				enabledTouchedIconColorKey = enabledIdleIconColorKey
				enabledTouchedPrimaryTextColor = sofia.color
				enabledTouchedScaleRatio = 0.96F
				enabledTouchedSecondaryTextColor = Color(3087007743L)
				enabledTouchedStrikedLineFillColor = sofia.color
				enabledTouchedStrikedTextColor = Color(2063597567)
				enabledTouchedStrokeColor = Color(4279636769L)
				// The focused and pressed bulbs reuse the default Dwafa instance through the
				// chain, so every state shows the same bulb style.
				focusedGlobalBulbStyleData = defaultIconBulbStyleData
				focusedGlobalBulbStyleKey = "dwafa"
				focusedIconBulbStyleData = focusedGlobalBulbStyleData
				focusedIconBulbStyleKey = "dwafa"
				// Icon opacity is 1.0 in every state here. Dimming a disabled button comes only
				// from disabledOpacity.
				focusedIconOpacity = 1.0F
				val ceas = DsLoader.Style.Ceas
				// The idle, hovered and touched loader Data values all chain back to this Ceas
				// instance. As with the bulbs, each "ceas" Key literal must be kept in step with
				// its Data value.
				focusedLoaderStyleData = ceas
				focusedLoaderStyleKey = "ceas"
				hoveredIconOpacity = 1.0F
				hoveredLoaderStyleData = focusedLoaderStyleData
				hoveredLoaderStyleKey = "ceas"
				idleIconOpacity = 1.0F
				idleLoaderStyleData = hoveredLoaderStyleData
				idleLoaderStyleKey = "ceas"
				pressedGlobalBulbStyleData = focusedIconBulbStyleData
				pressedGlobalBulbStyleKey = "dwafa"
				pressedIconBulbStyleData = pressedGlobalBulbStyleData
				pressedIconBulbStyleKey = "dwafa"
				touchedIconOpacity = 1.0F
				touchedLoaderStyleData = idleLoaderStyleData
				touchedLoaderStyleKey = "ceas"
			}
		}
	}
}
