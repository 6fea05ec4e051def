/*
 * Holds fixed design values for an icon container: a size set (Narrow, with Wide overriding every
 * property) and a set of looks under Style. Callers pick sizes through narrow or wide, and a look
 * through a Style object or Style.valueOf, then read the properties directly; nothing is computed
 * beyond the lazy creations. BaseStyle supplies neutral defaults (transparent fill,
 * DsShadow.NO_SHADOW, DsGradient.NO_GRADIENT, SoleaTypedItem.NOTHING, the bypass color key) that
 * each named style replaces. Every type is @Immutable, which tells Compose its values do not
 * change after creation.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsIconContainer {
    /**
     * Size and placement values, open so Wide can override each one; the sizes nest a 60dp inner
     * circle inside a 64dp container, leaving 2dp on each side.
     */
    @Immutable
    public open class Narrow {
        public open val innerCircleGravityX: String = "center"
        public open val iconGravityY: String = "center"
        public open val iconGravityX: String = "center"
        public open val height: Dp = Dp(64.0f)
        /**
         * Reads height through its getter, so height must be declared first; placing width above
         * it would read a field not yet set while the class is built. Here it gives 64dp.
         */
        public open val width: Dp = height
        public open val innerCircleHeight: Dp = Dp(60.0f)
        public open val innerCircleWidth: Dp = innerCircleHeight
        /**
         * 30dp is half of the 60dp inner side, just as rounding below (32dp) is half of the 64dp
         * outer side.
         */
        public open val innerCircleRounding: Dp = Dp(30.0f)
        public open val rounding: Dp = Dp(32.0f)
    }

    /**
     * Overrides every Narrow property with the same numbers, so narrow and wide yield identical
     * values.
     */
    @Immutable
    public object Wide : Narrow() {
        public override val iconGravityX: String = "center"
        public override val iconGravityY: String = "center"
        public override val innerCircleGravityX: String = "center"
        public override val height: Dp = Dp(64.0f)
        /**
         * Re-declared after Wide's own height because, while Narrow's constructor runs, the
         * overridden height getter still sees Wide's unset field, so the inherited width value
         * cannot be relied on.
         */
        public override val width: Dp = height
        public override val innerCircleHeight: Dp = Dp(60.0f)
        public override val innerCircleWidth: Dp = innerCircleHeight
        public override val innerCircleRounding: Dp = Dp(30.0f)
        public override val rounding: Dp = Dp(32.0f)
    }

    @Immutable
    public object Style {
        @Immutable
        public open class BaseStyle {
            public open val innerCircleFillColor: Color = Color.Transparent
            public open val shadow: DsShadow = DsShadow.NO_SHADOW
            public open val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            public open val iconData: SoleaTypedItem = SoleaTypedItem.NOTHING
            public open val iconColorKey: SoleaColors = SoleaColors.bypass
        }

        @Immutable
        public object Amin : BaseStyle() {
            public override val innerCircleFillColor: Color = DsColor.beirut.color
            /**
             * Zero offsets keep the 120dp blur centred on the container; the shadow uses the same
             * color as the inner circle.
             */
            public override val shadow: DsShadow = object : DsShadow() {
                public override val offsetX: Dp = Dp(0.0f)
                public override val offsetY: Dp = Dp(0.0f)
                public override val blurRadius: Dp = Dp(120.0f)
                public override val color: Color = DsColor.beirut.color
            }

            /**
             * Starts at the inner-circle color; both points share x 0.5, so the gradient changes
             * only along y, from 0 to 1.
             */
            public override val fillGradient: DsGradient = object : DsGradient() {
                public override val startColor: Color = DsColor.beirut.color
                public override val endColor: Color = Color(0xFF9BC067)
                public override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
                public override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
                public override val angle: Float = 180.0f
            }

            /**
             * Declared with the narrower type selected_32, which Kotlin allows for an overriding
             * val, so code holding Amin directly gets that type without a cast.
             */
            public override val iconData: SoleaTypedItem.selected_32 =
                SoleaTypedItem.selected_32
            public override val iconColorKey: SoleaColors =
                SoleaColors.rey
        }

        @Immutable
        public object Momo : BaseStyle() {
            public override val innerCircleFillColor: Color = DsColor.madrid.color
            public override val shadow: DsShadow = object : DsShadow() {
                public override val offsetX: Dp = Dp(0.0f)
                public override val offsetY: Dp = Dp(0.0f)
                public override val blurRadius: Dp = Dp(120.0f)
                public override val color: Color = DsColor.madrid.color
            }

            public override val fillGradient: DsGradient = object : DsGradient() {
                public override val startColor: Color = DsColor.madrid.color
                public override val endColor: Color = Color(0xFFF85C85)
                public override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
                public override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
                public override val angle: Float = 180.0f
            }

            public override val iconData: SoleaTypedItem.warningBlank_32 =
                SoleaTypedItem.warningBlank_32
            public override val iconColorKey: SoleaColors =
                SoleaColors.baku
        }

        @Immutable
        public object Ardel : BaseStyle() {
            public override val innerCircleFillColor: Color = DsColor.hanoi.color
            public override val shadow: DsShadow = object : DsShadow() {
                public override val offsetX: Dp = Dp(0.0f)
                public override val offsetY: Dp = Dp(0.0f)
                public override val blurRadius: Dp = Dp(120.0f)
                public override val color: Color = DsColor.hanoi.color
            }

            public override val fillGradient: DsGradient = object : DsGradient() {
                public override val startColor: Color = DsColor.hanoi.color
                public override val endColor: Color = Color(0xFFFF8B71)
                public override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
                public override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
                public override val angle: Float = 180.0f
            }

            public override val iconData: SoleaTypedItem.close_32 =
                SoleaTypedItem.close_32
            public override val iconColorKey: SoleaColors =
                SoleaColors.hobart
        }

        @Immutable
        public object Jovan : BaseStyle() {
            public override val innerCircleFillColor: Color = DsColor.berbera.color
            public override val shadow: DsShadow = object : DsShadow() {
                public override val offsetX: Dp = Dp(0.0f)
                public override val offsetY: Dp = Dp(0.0f)
                public override val blurRadius: Dp = Dp(120.0f)
                public override val color: Color = DsColor.dublin.color
            }

            public override val fillGradient: DsGradient = object : DsGradient() {
                public override val startColor: Color = DsColor.berbera.color
                public override val endColor: Color = Color(0xFF5F5A71)
                public override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
                public override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
                public override val angle: Float = 180.0f
            }

            public override val iconData: SoleaTypedItem.UnknownGraphic = SoleaTypedItem.NOTHING
            public override val iconColorKey: SoleaColors = SoleaColors.axum
        }

        // Case-insensitive lookup of a style by its name
        public fun valueOf(name: String): BaseStyle? = all[name.lowercase()]

        /**
         * Created on the first valueOf call; keys are lowercase to match valueOf's lowercased
         * input, so "MOMO" finds Momo while an unknown name such as "red" returns null.
         */
        private val all: kotlin.collections.Map<kotlin.String, BaseStyle?> by lazy {
            mapOf(
                    "amin" to Amin,
                    "momo" to Momo,
                    "ardel" to Ardel,
                    "jovan" to Jovan,
                    )
        }
    }

    /**
     * Creates one Narrow on first read and returns that same instance on every later read.
     */
    public val narrow: Narrow by lazy { Narrow() }

    /**
     * Wide is already a singleton, so the lazy only defers the first access to it.
     */
    public val wide: Wide by lazy { Wide }

    /**
     * Top-level copies of the container sizes (64dp and 60dp), with each width taken from the
     * height declared just above it.
     */
    public val height: Dp = Dp(64.0f)
    public val width: Dp = height
    public val innerCircleHeight: Dp = Dp(60.0f)
    public val innerCircleWidth: Dp = innerCircleHeight
}
