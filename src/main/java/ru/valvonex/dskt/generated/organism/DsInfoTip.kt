/*
 * Holds the info tip's design tokens as nested singletons. Size variants carry title typography,
 * the style variant carries a background colour, and the Narrow and Wide layouts carry container
 * colours, a shadow and collapsed/expanded animation values. Each layout maps a state string to a
 * scale, opacity or duration through lambdas that read its own properties, so Wide's overrides
 * apply. The all maps and the narrow and wide accessors are built on first read.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object DsInfoTip {
    @Immutable
    public object Size {
        /**
         * Empty common supertype. titleTypo lives on each subclass, so code that holds only a
         * BaseSize must cast to reach it.
         */
        @Immutable
        public open class BaseSize

        @Immutable
        public object Bidli : BaseSize() {
            public val titleTypo: DsTypo = DsTypo.amete
        }

        @Immutable
        public object Kulgu : BaseSize() {
            public val titleTypo: DsTypo = DsTypo.amete
        }

        /**
         * Lookup by lowercase key, built on first access. Values are typed Any, so callers cast to
         * the concrete object.
         */
        public val all: Map<String, Any> by lazy {
            mapOf(
                "bidli" to Bidli,
                "kulgu" to Kulgu,
            )
        }
    }

    @Immutable
    public object Style {
        @Immutable
        public open class BaseStyle

        @Immutable
        public object Odlis : BaseStyle() {
            public val background: Color = DsColor.varna.color
        }

        public val all: Map<String, Any> by lazy {
            mapOf(
                "odlis" to Odlis,
            )
        }
    }

    @Immutable
    public open class Narrow {
        public open val collapsedScaleRatio: Float = 0.7f
        public open val collapsedTransitionDuration: Int = 150
        public open val containerBackground: Color = DsColor.sofia.color
        public open val containerShadow: SoleaColors = SoleaColors.bypass
        public open val expandedOpacity: Float = 1.0f
        public open val expandedScaleRatio: Float = 1.0f
        public open val expandedTransitionDuration: Int = 300

        /**
         * Not open, so Wide and any other subclass report 0.0 opacity when collapsed.
         */
        public val collapsedOpacity: Float = 0.0f

        public open val shadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 64.dp
            override val color: Color = Color(0xA3000000)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 20.dp
        }

        // Unknown states fall back to the expanded values.
        public val scaleRatioByState: (String) -> Float = { state ->
            when (state) {
                "collapsed" -> collapsedScaleRatio
                "expanded" -> expandedScaleRatio
                else -> expandedScaleRatio
            }
        }

        /**
         * Example: "collapsed" gives 0.0f, while "expanded" or any other string gives
         * expandedOpacity, which is 1.0f here.
         */
        public val opacityByState: (String) -> Float = { state ->
            when (state) {
                "collapsed" -> collapsedOpacity
                "expanded" -> expandedOpacity
                else -> expandedOpacity
            }
        }

        /**
         * Example: "collapsed" gives 150 and any other string gives 300. These are plain Ints,
         * with no unit applied here.
         */
        public val transitionDurationByState: (String) -> Int = { state ->
            when (state) {
                "collapsed" -> collapsedTransitionDuration
                "expanded" -> expandedTransitionDuration
                else -> expandedTransitionDuration
            }
        }
    }

    /**
     * Overrides each open property with the same values Narrow declares, so narrow and wide
     * currently yield equal tokens. A change meant for both must be made in each.
     */
    @Immutable
    public object Wide : Narrow() {
        override val collapsedScaleRatio: Float = 0.7f
        override val collapsedTransitionDuration: Int = 150
        override val containerBackground: Color = DsColor.sofia.color
        override val containerShadow: SoleaColors = SoleaColors.bypass
        override val expandedOpacity: Float = 1.0f
        override val expandedScaleRatio: Float = 1.0f
        override val expandedTransitionDuration: Int = 300

        override val shadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 64.dp
            override val color: Color = Color(0xA3000000)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 20.dp
        }
    }

    /**
     * Top-level container tokens that repeat Narrow's defaults as separate values, so editing
     * Narrow leaves these unchanged.
     */
    public val containerBackground: Color = DsColor.sofia.color
    public val containerShadow: SoleaColors = SoleaColors.bypass
    public val shadow: DsShadow = object : DsShadow() {
        override val blurRadius: Dp = 64.dp
        override val color: Color = Color(0xA3000000)
        override val offsetX: Dp = 0.dp
        override val offsetY: Dp = 20.dp
    }

    /**
     * Built once on first access: narrow as a fresh Narrow instance, wide as the Wide object
     * itself.
     */
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide }
}
