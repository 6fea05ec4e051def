/*
 * Holds the fixed token values for a loader component as nested singletons grouped by concern:
 * spin timing (Narrow/Wide), colors (Style), behaviour variants (Mode) and dimensions (Size).
 * Every value is a computed getter, so nothing is stored and each read goes through virtual
 * dispatch. Within an object, many values chain to another value of the same object through
 * `this`, so editing one base value moves all values that derive from it. Each group except timing
 * also exposes an `all` map from a lowercase key to its singleton, so callers can select a variant
 * by string.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsLoader {
    /**
     * Wide is a singleton subclass of Narrow, so it can be passed wherever a Narrow is expected;
     * its override currently returns the same 500 as the base, so the two variants differ only in
     * type.
     */
    @Immutable
    public object Wide : Narrow() {
        public override val progressArcSpinAnimationCycleDuration: Int
            get() = 500
    }

    /**
     * The lazy delegate builds one Narrow on first read and returns that same instance afterwards;
     * because Narrow is an open class, other code can still construct separate instances.
     */
    public val `narrow`: Narrow by lazy {
        Narrow()
    }


    /**
     * Wide is already a singleton object, so the lazy wrapper only defers the first read and
     * returns the same object every time.
     */
    public val `wide`: Wide by lazy {
        DsLoader.Wide
    }


    /**
     * The base timing variant; a subclass must override the getter to change the cycle duration.
     */
    @Immutable
    public open class Narrow {
        public open val progressArcSpinAnimationCycleDuration: Int
            get() = 500
    }

    @Immutable
    public object Style {
        /**
         * Supplies fallback colors for any style that overrides only some members; all three
         * styles below override every member, so these defaults are reached only by new
         * subclasses.
         */
        @Immutable
        public open class BaseStyle {
            public open val backCircleStrokeColor: Color
                get() = Color.Transparent

            public open val iconColorKey: SoleaColors
                get() = SoleaColors.bypass

            /**
             * Reads `this.backCircleStrokeColor` through virtual dispatch, so a subclass that
             * overrides only the back circle color gets a matching arc color, and with no
             * overrides both are transparent.
             */
            public open val progressArcStrokeColor: Color
                get() = this.backCircleStrokeColor
        }

        @Immutable
        public object Ceas : BaseStyle() {
            /**
             * The three styles' back-circle literals share the same top byte, which Compose's
             * Color(Int) reads as alpha, so they differ only in their RGB channels.
             */
            public override val backCircleStrokeColor: Color
                get() = Color(0x51FFFFFF)

            public override val iconColorKey: SoleaColors
                get() = SoleaColors.white

            public override val progressArcStrokeColor: Color
                get() = DsColor.sofia.color
        }

        @Immutable
        public object Ione : BaseStyle() {
            public override val backCircleStrokeColor: Color
                get() = Color(0x511F1B2E)

            public override val iconColorKey: SoleaColors
                get() = SoleaColors.varna

            public override val progressArcStrokeColor: Color
                get() = DsColor.varna.color
        }

        @Immutable
        public object Niko : BaseStyle() {
            public override val backCircleStrokeColor: Color
                get() = Color(0x51FF542E)

            public override val iconColorKey: SoleaColors
                get() = SoleaColors.hanoi

            public override val progressArcStrokeColor: Color
                get() = DsColor.hanoi.color
        }

        /**
         * mapOf keeps insertion order, so iteration yields ceas, ione, niko; a lookup with an
         * unknown or differently cased key returns null.
         */
        public val `all`: Map<String, BaseStyle> by lazy {
            mapOf("ceas" to Ceas, "ione" to Ione, "niko" to Niko, )
        }

    }


    @Immutable
    public object Mode {
        @Immutable
        public open class BaseMode {
            /**
             * Referencing the companion makes the JVM initialize SoleaTypedItem's class, if it has
             * not been already, before any mode object finishes construction; since Progress and
             * Spinner extend BaseMode, this block runs before their own matching init blocks.
             */
            init {
                SoleaTypedItem.Companion
            }
        }

        @Immutable
        public object Progress : BaseMode() {
            init {
                SoleaTypedItem.Companion
            }
        }

        @Immutable
        public object Spinner : BaseMode() {
            init {
                SoleaTypedItem.Companion
            }

            /**
             * Declared only on Spinner and not on BaseMode, so a caller holding a BaseMode from
             * `all` must check for Spinner before reading it.
             */
            public val `progressArcStrokeLengthPercentage`: Float
                get() = 25f
        }

        /**
         * Iteration order is spinner then progress, as inserted; unknown keys yield null.
         */
        public val `all`: Map<String, BaseMode> by lazy {
            mapOf("spinner" to Spinner, "progress" to Progress, )
        }

    }


    @Immutable
    public object Size {
        /**
         * Every default is 0.dp, so any size that skips an override silently renders that part at
         * zero; all six sizes below override all thirteen members.
         */
        @Immutable
        public open class BaseSize {
            public open val backCircleHeight: Dp
                get() = 0.dp

            public open val backCircleRadius: Dp
                get() = 0.dp

            public open val backCircleStrokeThickness: Dp
                get() = 0.dp

            public open val backCircleWidth: Dp
                get() = 0.dp

            public open val height: Dp
                get() = 0.dp

            public open val iconHeight: Dp
                get() = 0.dp

            public open val iconOffsetLeft: Dp
                get() = 0.dp

            public open val iconOffsetTop: Dp
                get() = 0.dp

            public open val iconWidth: Dp
                get() = 0.dp

            public open val progressArcHeight: Dp
                get() = 0.dp

            public open val progressArcStrokeThickness: Dp
                get() = 0.dp

            public open val progressArcWidth: Dp
                get() = 0.dp

            public open val width: Dp
                get() = 0.dp
        }

        /**
         * Smallest size: the icon fills the whole 12 dp circle with zero offsets, and width,
         * height and both arc dimensions all follow backCircleHeight.
         */
        @Immutable
        public object Beli : BaseSize() {
            public override val backCircleHeight: Dp
                get() = 12.dp

            /**
             * The radius is a literal, not derived from backCircleHeight; in every size it equals
             * half the height (12/6, 20/10, 16/8, 32/16), so changing the height requires changing
             * the radius by hand.
             */
            public override val backCircleRadius: Dp
                get() = 6.dp

            public override val backCircleStrokeThickness: Dp
                get() = 2.dp

            public override val backCircleWidth: Dp
                get() = this.backCircleHeight

            public override val height: Dp
                get() = this.backCircleHeight

            public override val iconHeight: Dp
                get() = this.backCircleHeight

            public override val iconOffsetLeft: Dp
                get() = 0.dp

            public override val iconOffsetTop: Dp
                get() = 0.dp

            public override val iconWidth: Dp
                get() = this.backCircleHeight

            public override val progressArcHeight: Dp
                get() = this.backCircleHeight

            public override val progressArcStrokeThickness: Dp
                get() = this.backCircleStrokeThickness

            public override val progressArcWidth: Dp
                get() = this.backCircleHeight

            public override val width: Dp
                get() = this.backCircleHeight
        }

        /**
         * A 12 dp icon in a 20 dp circle; the 4 dp offsets equal (20 − 12) / 2, which centers it.
         */
        @Immutable
        public object Siba : BaseSize() {
            public override val backCircleHeight: Dp
                get() = 20.dp

            public override val backCircleRadius: Dp
                get() = 10.dp

            public override val backCircleStrokeThickness: Dp
                get() = 2.dp

            public override val backCircleWidth: Dp
                get() = this.backCircleHeight

            public override val height: Dp
                get() = this.backCircleHeight

            public override val iconHeight: Dp
                get() = 12.dp

            public override val iconOffsetLeft: Dp
                get() = 4.dp

            public override val iconOffsetTop: Dp
                get() = 4.dp

            public override val iconWidth: Dp
                get() = this.iconHeight

            public override val progressArcHeight: Dp
                get() = this.backCircleHeight

            public override val progressArcStrokeThickness: Dp
                get() = this.backCircleStrokeThickness

            public override val progressArcWidth: Dp
                get() = this.backCircleHeight

            public override val width: Dp
                get() = this.backCircleHeight
        }

        @Immutable
        public object Vave : BaseSize() {
            public override val backCircleHeight: Dp
                get() = 16.dp

            public override val backCircleRadius: Dp
                get() = 8.dp

            public override val backCircleStrokeThickness: Dp
                get() = 2.dp

            public override val backCircleWidth: Dp
                get() = this.backCircleHeight

            public override val height: Dp
                get() = this.backCircleHeight

            public override val iconHeight: Dp
                get() = 12.dp

            /**
             * Both offsets resolve to the 2 dp stroke thickness, which also centers the 12 dp icon
             * in the 16 dp circle, since (16 − 12) / 2 = 2; changing the stroke thickness
             * therefore shifts the icon.
             */
            public override val iconOffsetLeft: Dp
                get() = this.backCircleStrokeThickness

            public override val iconOffsetTop: Dp
                get() = this.backCircleStrokeThickness

            public override val iconWidth: Dp
                get() = this.iconHeight

            public override val progressArcHeight: Dp
                get() = this.backCircleHeight

            /**
             * Chains through iconOffsetTop to backCircleStrokeThickness, giving 2 dp; unlike the
             * other sizes, editing iconOffsetTop here also changes the arc stroke.
             */
            public override val progressArcStrokeThickness: Dp
                get() = this.iconOffsetTop

            public override val progressArcWidth: Dp
                get() = this.backCircleHeight

            public override val width: Dp
                get() = this.backCircleHeight
        }

        /**
         * Same 32 dp circle as Hanar but with a fixed 12 dp icon; the 10 dp offsets equal (32 −
         * 12) / 2.
         */
        @Immutable
        public object Eskor : BaseSize() {
            public override val backCircleHeight: Dp
                get() = 32.dp

            public override val backCircleRadius: Dp
                get() = 16.dp

            public override val backCircleStrokeThickness: Dp
                get() = 2.dp

            public override val backCircleWidth: Dp
                get() = this.backCircleHeight

            public override val height: Dp
                get() = this.backCircleHeight

            public override val iconHeight: Dp
                get() = 12.dp

            public override val iconOffsetLeft: Dp
                get() = 10.dp

            public override val iconOffsetTop: Dp
                get() = 10.dp

            public override val iconWidth: Dp
                get() = this.iconHeight

            public override val progressArcHeight: Dp
                get() = this.backCircleHeight

            public override val progressArcStrokeThickness: Dp
                get() = this.backCircleStrokeThickness

            public override val progressArcWidth: Dp
                get() = this.backCircleHeight

            public override val width: Dp
                get() = this.backCircleHeight
        }

        /**
         * Shares Eskor's circle dimensions and differs in the icon, which here scales with the
         * radius.
         */
        @Immutable
        public object Hanar : BaseSize() {
            public override val backCircleHeight: Dp
                get() = 32.dp

            public override val backCircleRadius: Dp
                get() = 16.dp

            public override val backCircleStrokeThickness: Dp
                get() = 2.dp

            public override val backCircleWidth: Dp
                get() = this.backCircleHeight

            public override val height: Dp
                get() = this.backCircleHeight

            /**
             * Resolves to backCircleRadius, so the icon is 16 dp, and the 8 dp offsets equal (32 −
             * 16) / 2; changing the radius without changing the offsets moves the icon off center.
             */
            public override val iconHeight: Dp
                get() = this.backCircleRadius

            public override val iconOffsetLeft: Dp
                get() = 8.dp

            public override val iconOffsetTop: Dp
                get() = 8.dp

            public override val iconWidth: Dp
                get() = this.iconHeight

            public override val progressArcHeight: Dp
                get() = this.backCircleHeight

            public override val progressArcStrokeThickness: Dp
                get() = this.backCircleStrokeThickness

            public override val progressArcWidth: Dp
                get() = this.backCircleHeight

            public override val width: Dp
                get() = this.backCircleHeight
        }

        /**
         * Same 16 dp circle as Vave, but its stroke is much thicker and its icon offsets are
         * literals.
         */
        @Immutable
        public object Higu : BaseSize() {
            public override val backCircleHeight: Dp
                get() = 16.dp

            public override val backCircleRadius: Dp
                get() = 8.dp

            /**
             * The stroke thickness is the 8 dp radius, so the stroke is half the circle's width,
             * and progressArcStrokeThickness inherits the same 8 dp.
             */
            public override val backCircleStrokeThickness: Dp
                get() = this.backCircleRadius

            public override val backCircleWidth: Dp
                get() = this.backCircleHeight

            public override val height: Dp
                get() = this.backCircleHeight

            public override val iconHeight: Dp
                get() = 12.dp

            public override val iconOffsetLeft: Dp
                get() = 2.dp

            public override val iconOffsetTop: Dp
                get() = 2.dp

            public override val iconWidth: Dp
                get() = this.iconHeight

            public override val progressArcHeight: Dp
                get() = this.backCircleHeight

            public override val progressArcStrokeThickness: Dp
                get() = this.backCircleStrokeThickness

            public override val progressArcWidth: Dp
                get() = this.backCircleHeight

            public override val width: Dp
                get() = this.backCircleHeight
        }

        /**
         * Insertion order is beli, vave, siba, eskor, hanar, higu, which is neither alphabetical
         * nor by dimension, so code that needs sorted sizes must sort by a property; unknown keys
         * return null.
         */
        public val `all`: Map<String, BaseSize> by lazy {
            mapOf("beli" to Beli, "vave" to Vave, "siba" to Siba, "eskor" to Eskor, "hanar" to Hanar, "higu" to Higu, )
        }

    }


}
