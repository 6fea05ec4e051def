/*
 * Holds the fixed design values of a grow-plank component: paddings, offsets, icon and container
 * sizes, colours, typography, opacity and transition timings. Callers reach a size variant through
 * narrow or wide, both typed as Narrow, so either can be passed wherever a Narrow is expected.
 * IconDirection supplies three arrow presets that can be looked up by name. Fill colour comes from
 * fillColorByState, which reads the variant's colour properties at call time, and no member holds
 * mutable state.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsGrowPlank {
	/**
	 * Both accessors are lazy: wide hands back the shared Wide object, while narrow builds a
	 * single Narrow instance on first read and returns that same instance afterwards.
	 */
	public val wide: Wide by lazy { Wide }
	public val narrow: Narrow by lazy { Narrow() }
	@Immutable
	public object IconDirection {
		/**
		 * Values are typed Any, so a caller must cast an entry to BaseIconDirection to reach its
		 * fields; a key other than up, right or down yields null.
		 */
		public val all: Map<String, Any> by lazy { 
			mapOf(
				"up" to Up,
				"right" to Right,
				"down" to Down
			)
		}
		@Immutable
		public open class BaseIconDirection {
			public open val iconHeight: Dp = Dp(0F)
			public open val iconGravityY: String = ""
			public open val iconGravityX: String = ""
			public open val iconWidth: Dp = Dp(0F)
			public open val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
		}
		@Immutable
		public object Up : BaseIconDirection() {
			override val iconHeight: Dp = Dp(6F)
			override val iconGravityY: String = "center"
			override val iconGravityX: String = "center"
			override val iconWidth: Dp = Dp(16F)
			/**
			 * The override narrows the declared type to the arrow item, while code holding a
			 * BaseIconDirection still sees a plain SoleaTypedItem.
			 */
			override val icon: SoleaTypedItem.arrowUp_16x6 = SoleaTypedItem.arrowUp_16x6
		}
		@Immutable
		public object Right : BaseIconDirection() {
			override val iconHeight: Dp = Dp(16F)
			override val iconGravityY: String = "center"
			override val iconGravityX: String = "end"
			override val iconWidth: Dp = Dp(6F)
			override val icon: SoleaTypedItem.arrowRight_6x16 = SoleaTypedItem.arrowRight_6x16
		}
		@Immutable
		public object Down : BaseIconDirection() {
			override val iconHeight: Dp = Dp(6F)
			override val iconGravityY: String = "center"
			override val iconGravityX: String = "center"
			override val iconWidth: Dp = Dp(16F)
			override val icon: SoleaTypedItem.arrowDown_16x6 = SoleaTypedItem.arrowDown_16x6
		}
	}
	@Immutable
	public open class Narrow {
		public open val leftIconOffsetRight: Dp = Dp(8F)
		public open val iconContainerOffsetLeft: Dp = Dp(16F)
		public open val padX: Dp = Dp(16F)
		public open val padY: Dp = Dp(18F)
		public open val listOffsetTop: Dp = Dp(16F)
		public open val listItemGapY: Dp = Dp(12F)
		public open val descriptionTextColor: Color = DsColor.tbilisi.color
		public open val descriptionTypo: DsTypo = DsTypo.kleodora
		public open val descriptionOffsetTop: Dp = Dp(16F)
		public open val iconContainerHeight: Dp = Dp(16F)
		public open val listPadLeft: Dp = Dp(8F)
		public open val disabledGlobalOpacity: Float = 0.32F
		public open val focusedFillColor: Color = Color(4280491828L)
		public open val rounding: Dp = Dp(8F)
		public open val transitionDurationIn: Int = 80
		public open val iconContainerWidth: Dp = Dp(16F)
		public open val listItemTypo: DsTypo = DsTypo.amphiris
		public open val leftIconWidth: Dp = Dp(16F)
		public open val leftIconGravityY: String = "center"
		public open val textColor: Color = DsColor.sofia.color
		public open val pressedFillColor: Color = Color(4279833892L)
		public open val listItemTextColor: Color = Color(3087007743L)
		public open val textGravityY: String = "start"
		public open val transitionDurationOut: Int = 400
		public open val iconColorKey: SoleaColors = SoleaColors.white
		public open val leftIconHeight: Dp = Dp(16F)
		public open val textTypo: DsTypo = DsTypo.amphiris
		public open val iconContainerGravityY: String = "center"
		public open val defaultFillColor: Color = DsColor.varna.color
		// Picks the fill colour for the given touch state; unknown states use the pressed colour
		public open val fillColorByState: (TouchState) -> Color = { state ->
			when (state) {
				// The lambda reads the colours through their getters only when invoked, so on Wide
				// it returns Wide's overrides, for example Idle gives Wide.defaultFillColor.
				TouchState.Idle -> defaultFillColor
				TouchState.Focused -> focusedFillColor
				TouchState.Touched -> pressedFillColor
				else -> pressedFillColor
			}
		}
	}
	@Immutable
	public object Wide : Narrow() {
		override val leftIconOffsetRight: Dp = Dp(8F)
		override val iconContainerOffsetLeft: Dp = Dp(16F)
		override val padX: Dp = Dp(16F)
		override val padY: Dp = Dp(18F)
		override val listOffsetTop: Dp = Dp(16F)
		override val descriptionTextColor: Color = DsColor.tbilisi.color
		override val descriptionOffsetTop: Dp = Dp(16F)
		override val iconContainerHeight: Dp = Dp(16F)
		override val listPadLeft: Dp = Dp(8F)
		override val disabledGlobalOpacity: Float = 0.32F
		override val focusedFillColor: Color = Color(4280491828L)
		override val rounding: Dp = Dp(8F)
		override val transitionDurationIn: Int = 80
		override val iconContainerWidth: Dp = Dp(16F)
		override val listItemTypo: DsTypo = DsTypo.amphiris
		override val leftIconWidth: Dp = Dp(16F)
		override val textColor: Color = DsColor.sofia.color
		override val pressedFillColor: Color = Color(4279833892L)
		override val listItemTextColor: Color = Color(3087007743L)
		override val textGravityY: String = "start"
		override val transitionDurationOut: Int = 400
		override val leftIconHeight: Dp = Dp(16F)
		override val textTypo: DsTypo = DsTypo.amphiris
		override val defaultFillColor: Color = DsColor.varna.color
		override val descriptionTypo: DsTypo = DsTypo.kleodora
		override val iconColorKey: SoleaColors = SoleaColors.white
		override val iconContainerGravityY: String = "center"
		override val leftIconGravityY: String = "center"
		override val listItemGapY: Dp = Dp(12F)
	}
}
