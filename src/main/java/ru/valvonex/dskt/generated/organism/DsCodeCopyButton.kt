package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

// ─── Generated. DO NOT EDIT. ──────────────────────────────────────────────────

@Immutable
public object DsCodeCopyButton {
    init {
        DsColor.sofia.color
        DsTypo.amete
        SoleaColors.bypass
        SoleaTypedItem.copy_16
        DsColor.varna.color
    }

    /** Narrow-size preset «code_copy_button». */
    @Immutable
    public open class Narrow {
        init {
            DsColor.sofia.color
            DsTypo.amete
            SoleaColors.bypass
            SoleaTypedItem.copy_16
        }

        public open val idleFillColor: Color = DsColor.varna.color
        public open val hoveredFillColor: Color = Color(0xFF2E2844)
        public open val focusedFillColor: Color = Color(0xFF2E2844)
        public open val touchedFillColor: Color = Color(0xFF0E0C14)
        public open val idleTransitionDuration: Int = 400
        public open val hoveredTransitionDuration: Int = 80
        public open val focusedTransitionDuration: Int = 80
        public open val touchedTransitionDuration: Int = 80

        public val fillColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Idle -> idleFillColor
                TouchState.Hovered -> hoveredFillColor
                TouchState.Focused -> focusedFillColor
                else -> touchedFillColor
            }
        }

        public val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    public val narrow: Narrow by lazy { Narrow() }

    /** Wide-size preset «code_copy_button». */
    @Immutable
    public object Wide : Narrow() {
        override val idleFillColor: Color = DsColor.varna.color
        override val hoveredFillColor: Color = Color(0xFF2E2844)
        override val focusedFillColor: Color = Color(0xFF2E2844)
        override val touchedFillColor: Color = Color(0xFF0E0C14)
        override val idleTransitionDuration: Int = 400
        override val hoveredTransitionDuration: Int = 80
        override val focusedTransitionDuration: Int = 80
        override val touchedTransitionDuration: Int = 80
    }

    public val wide: Wide by lazy { Wide }

    // ── Variations ──────────────────────────────────────────────

    /** Variations; [all] maps a variation name to the corresponding variation data. */
    @Immutable
    public object Variation {
        public val all: Map<String, BaseVariation> by lazy { mapOf(
            "esciene" to Esciene,
            "straine" to Straine,
        ) }

        @Immutable
        public open class BaseVariation

        @Immutable
        public object Esciene : BaseVariation()

        @Immutable
        public object Straine : BaseVariation()
    }
}
