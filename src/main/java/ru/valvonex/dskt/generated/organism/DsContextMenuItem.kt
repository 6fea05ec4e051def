package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public object DsContextMenuItem {
    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Wide by lazy { Wide }

    @Immutable
    public open class Narrow {
		/**
		 * Focus and hover share one fill; touch uses a darker one.
		 */
		public open val focusedFillColor: Color = Color(0xFF28233B)

		public open val hoveredFillColor: Color = Color(0xFF28233B)

		public open val touchedFillColor: Color = Color(0xFF161321)

		public open val idleFillColor: Color = DsColor.varna.color

		public open val enabledOpacity: Float = 1.0f

		public open val disabledOpacity: Float = 0.32f

		// Fill color for the given touch state
		public val fillColorByState: (TouchState) -> Color = { state ->
		    when (state) {
		        // The lambda reads these properties when called, not when built, so through Wide
		        // it uses Wide's overrides.
		        TouchState.Idle      -> this.idleFillColor
		        TouchState.Focused   -> this.focusedFillColor
		        TouchState.Touched   -> this.touchedFillColor
		        TouchState.Hovered   -> this.hoveredFillColor
		    }
		}

			/**
			 * Alpha multiplier: a disabled item draws at 0.32, or 32% of its full alpha.
			 */
			public val opacityByState: (Boolean) -> Float = { enabled ->
		    when (enabled) {
		        true    -> this.enabledOpacity
		        false   -> this.disabledOpacity
		    }
		}

    }

    @Immutable
    public object Wide : Narrow() {
		public override val focusedFillColor: Color = Color(0xFF28233B)

		public override val hoveredFillColor: Color = Color(0xFF28233B)

		public override val touchedFillColor: Color = Color(0xFF161321)

		public override val idleFillColor: Color = DsColor.varna.color

		public override val enabledOpacity: Float = 1.0f

		public override val disabledOpacity: Float = 0.32f

    }
}
