/*
 * Holds the styling tokens for a progress button: colours, opacities, title styling and a
 * transition duration for a narrow and a wide variant, plus one size preset. Narrow defines open
 * defaults and three state lambdas that map a TouchState or an enabled flag to a colour or
 * opacity. Wide subclasses Narrow, so the same lambdas return Wide's overridden values. Size holds
 * the dimension presets, with Celesio listed in Size.all.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsProgressButton {

    /**
     * Lazy delegation creates one Narrow instance on first access, and later reads share it.
     */
    public val narrow: Narrow by lazy {
        Narrow()
    }

    /**
     * The object Wide is returned here, typed as Narrow, so callers can use either variant
     * interchangeably.
     */
    public val wide: Wide by lazy {
        Wide
    }

    /**
     * A plain open class so the properties below can be overridden, with Wide doing so.
     */
    @Immutable
    public open class Narrow {

        public open val disabledOpacity: Float
            get() = 0.48f

        public open val enabledOpacity: Float
            get() = 1f

        public open val focusedFillColor: Color = Color(0xFF24222F)

        public open val focusedFillingFillColor: Color = DsColor.sofiaNeba.color

        public open val hoveredFillColor: Color = Color(0xFF24222F)

        public open val hoveredFillingFillColor: Color = DsColor.sofiaNeba.color

        public open val idleFillColor: Color = DsColor.varna.color

        public open val idleFillingFillColor: Color = DsColor.sofiaBana.color

        public open val titleLineCount: Int = 1

        public open val titleTextColor: Color = DsColor.sofia.color

        public open val titleTypo: DsTypo = DsTypo.amphiris

        public open val touchedFillColor: Color = Color(0xFF121017)

        public open val touchedFillingFillColor: Color = DsColor.sofiaRajol.color

        public open val transitionDuration: Int = 200

        /**
         * Each branch reads an open property when the lambda is called, not when the lambda is
         * created, so subclass overrides are what callers receive.
         */
        public val fillColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> focusedFillColor
                TouchState.Hovered -> hoveredFillColor
                TouchState.Idle -> idleFillColor
                TouchState.Touched -> touchedFillColor
            }
        }

        public val fillingFillColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> focusedFillingFillColor
                TouchState.Hovered -> hoveredFillingFillColor
                TouchState.Idle -> idleFillingFillColor
                TouchState.Touched -> touchedFillingFillColor
            }
        }

        /**
         * Maps true to enabledOpacity (1f) and false to disabledOpacity (0.48f).
         */
        public val opacityByState: (Boolean) -> Float = { isEnabled ->
            if (isEnabled) enabledOpacity else disabledOpacity
        }
    }

    /**
     * Overrides every Narrow token with the same value, so the two variants currently resolve
     * identically.
     */
    @Immutable
    public object Wide : Narrow() {

        override val disabledOpacity: Float = 0.48f

        override val enabledOpacity: Float = 1f

        override val focusedFillColor: Color = Color(0xFF24222F)

        override val focusedFillingFillColor: Color = DsColor.sofiaNeba.color

        override val hoveredFillColor: Color = Color(0xFF24222F)

        override val hoveredFillingFillColor: Color = DsColor.sofiaNeba.color

        override val idleFillColor: Color = DsColor.varna.color

        override val idleFillingFillColor: Color = DsColor.sofiaBana.color

        override val titleLineCount: Int = 1

        override val titleTextColor: Color = DsColor.sofia.color

        override val titleTypo: DsTypo = DsTypo.amphiris

        override val touchedFillColor: Color = Color(0xFF121017)

        override val touchedFillingFillColor: Color = DsColor.sofiaRajol.color

        override val transitionDuration: Int = 200
    }

    @Immutable
    public object Size {

        /**
         * Lazily builds the list of size presets, which holds only Celesio.
         */
        public val all: List<BaseSize> by lazy {
            listOf(
                Celesio
            )
        }

        /**
         * Each dimension defaults to 0.dp, so any value a preset does not override collapses to
         * zero.
         */
        @Immutable
        public open class BaseSize {

            public open val fillingHeight: Dp = 0.dp

            public open val height: Dp = 0.dp

            public open val padBottom: Dp = 0.dp

            public open val padLeft: Dp = 0.dp

            public open val padRight: Dp = 0.dp

            public open val padTop: Dp = 0.dp

            public open val rounding: Dp = 0.dp
        }

        /**
         * Height 40.dp minus padTop and padBottom of 10.dp each leaves 20.dp of vertical space for
         * content.
         */
        @Immutable
        public object Celesio : BaseSize() {

            override val height: Dp
                get() = 40.dp

            override val fillingHeight: Dp
                get() = 40.dp

            override val padLeft: Dp
                get() = 16.dp

            override val padRight: Dp
                get() = 16.dp

            override val padTop: Dp
                get() = 10.dp

            override val padBottom: Dp
                get() = 10.dp

            override val rounding: Dp
                get() = 12.dp
        }
    }
}
