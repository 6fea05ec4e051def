package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

// ─── Generated. DO NOT EDIT. ──────────────────────────────────────────────────

@Immutable
public object DsCloseButton {

    /** Narrow-size preset «close_button». */
    @Immutable
    public open class Narrow {
        init {
            SoleaTypedItem.close_16
        }
    }

    public val narrow: Narrow by lazy { Narrow() }

    /** Wide-size preset «close_button». */
    @Immutable
    public object Wide : Narrow() {
        init {
            SoleaTypedItem.close_20
        }
    }

    public val wide: Wide by lazy { Wide }

    // ── Styles ──────────────────────────────────────────────────

    /** Styles; [all] maps a style name to the corresponding style data. */
    @Immutable
    public object Style {
        public val all: Map<String, BaseStyle> by lazy { mapOf(
            "skona" to Skona,
        ) }

        @Immutable
        public open class BaseStyle {
            public open val idleIconOpacity: Float = 0.0f
            public open val hoveredIconOpacity: Float = 0.0f
            public open val focusedIconOpacity: Float = 0.0f
            public open val touchedIconOpacity: Float = 0.0f

            public open val idleIconColorKey: SoleaColors = SoleaColors.bypass
            public open val hoveredIconColorKey: SoleaColors = SoleaColors.bypass
            public open val focusedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val touchedIconColorKey: SoleaColors = SoleaColors.bypass

            public val iconOpacityByState: (TouchState) -> Float = { state ->
                when (state) {
                    TouchState.Idle    -> idleIconOpacity
                    TouchState.Hovered -> hoveredIconOpacity
                    TouchState.Focused -> focusedIconOpacity
                    else               -> touchedIconOpacity
                }
            }

            public val iconColorKeyByState: (TouchState) -> SoleaColors = { state ->
                when (state) {
                    TouchState.Idle    -> idleIconColorKey
                    TouchState.Hovered -> hoveredIconColorKey
                    TouchState.Focused -> focusedIconColorKey
                    else               -> touchedIconColorKey
                }
            }
        }

        @Immutable
        public object Skona : BaseStyle() {
            override val idleIconOpacity: Float = 1.0f
            override val hoveredIconOpacity: Float = 0.72f
            override val focusedIconOpacity: Float = 0.72f
            override val touchedIconOpacity: Float = 0.72f

            override val idleIconColorKey: SoleaColors = SoleaColors.white
            override val hoveredIconColorKey: SoleaColors = SoleaColors.white
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val touchedIconColorKey: SoleaColors = SoleaColors.white
        }
    }
}
