/*
 * Holds the fixed sizing, color and transition tokens for a segment control, grouped under one
 * object. Size and Style each define an open base class whose open properties default to zero or
 * transparent, plus singleton subclasses that override them and an `all` map that finds each
 * singleton by a lowercase string key. Each size and style also points to a matching item-level
 * token from DsSegmentControlItem, so picking a control family also picks its item family. Narrow
 * and Wide give a transition duration for each TouchState through a lambda that reads the
 * instance's overridable properties when it is called.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public object DsSegmentControl {
    /**
     * Wide is already a singleton object, so the lazy delegate only defers the first read of it.
     */
    public val wide: Wide by lazy { Wide }

    /**
     * The lazy delegate builds one Narrow instance on first read and returns that same instance on
     * every later read.
     */
    public val narrow: Narrow by lazy { Narrow() }

    @Immutable
    public object Size {
        /**
         * Built on first access. A key that is not listed here, or that differs only in case, gets
         * null back from Map.get.
         */
        public val all: Map<String, BaseSize> by lazy {
            mapOf(
                "artis" to Artis,
                "penti" to Penti,
                "ennu" to Ennu,
                "bytrat" to Bytrat,
            )
        }

        @Immutable
        public open class BaseSize {
            public open val height: Dp = 0.dp

            public open val separatorWidth: Dp = 0.dp

            public open val separatorHeight: Dp = 0.dp

            public open val separatorOffsetTop: Dp = 0.dp

            public open val separatorOffsetLeft: Dp = 0.dp

            public open val separatorOffsetRight: Dp = 0.dp

            public open val padTop: Dp = 0.dp

            public open val padLeft: Dp = 0.dp

            public open val padRight: Dp = 0.dp

            public open val padBottom: Dp = 0.dp

            public open val rounding: Dp = 0.dp

            public open val itemHeight: Dp = 0.dp

            /**
             * Nullable here but declared non-null in each family; an overriding val may narrow the
             * type this way.
             */
            public open val itemSizeData: DsSegmentControlItem.Size.BaseSize?
                get() = null
        }

        /**
         * ### Размеры для семейства **artis**
         */
        @Immutable
        public object Artis : BaseSize() {
            /**
             * As in every family, height equals padTop + itemHeight + padBottom, here 8 + 40 + 8 =
             * 56, and separatorHeight matches height.
             */
            public override val height: Dp = 56.dp

            public override val separatorWidth: Dp = 8.dp

            public override val separatorHeight: Dp = 56.dp

            public override val separatorOffsetTop: Dp = 0.dp

            public override val separatorOffsetLeft: Dp = 0.dp

            public override val separatorOffsetRight: Dp = 0.dp

            public override val padTop: Dp = 8.dp

            public override val padLeft: Dp = 8.dp

            public override val padRight: Dp = 8.dp

            public override val padBottom: Dp = 8.dp

            public override val rounding: Dp = 20.dp

            public override val itemHeight: Dp = 40.dp

            /**
             * Artis and Bytrat both point to the item size Vusmus, although their separator widths
             * differ (8.dp and 12.dp).
             */
            public override val itemSizeData: DsSegmentControlItem.Size.BaseSize =
                DsSegmentControlItem.Size.Vusmus
        }

        /**
         * ### Размеры для семейства **penti**
         */
        @Immutable
        public object Penti : BaseSize() {
            /**
             * 4 + 32 + 4 = 40. A separatorWidth of 0.dp gives zero-width separators.
             */
            public override val height: Dp = 40.dp

            public override val separatorWidth: Dp = 0.dp

            public override val separatorHeight: Dp = 40.dp

            public override val separatorOffsetTop: Dp = 0.dp

            public override val separatorOffsetLeft: Dp = 0.dp

            public override val separatorOffsetRight: Dp = 0.dp

            public override val padTop: Dp = 4.dp

            public override val padLeft: Dp = 4.dp

            public override val padRight: Dp = 4.dp

            public override val padBottom: Dp = 4.dp

            public override val rounding: Dp = 12.dp

            public override val itemHeight: Dp = 32.dp

            public override val itemSizeData: DsSegmentControlItem.Size.BaseSize =
                DsSegmentControlItem.Size.Hastus
        }

        /**
         * ### Размеры для семейства **ennu**
         */
        @Immutable
        public object Ennu : BaseSize() {
            /**
             * Ennu and Bytrat have no padding or rounding, so itemHeight fills the whole 40.dp
             * height. They differ only in separatorWidth and item size.
             */
            public override val height: Dp = 40.dp

            public override val separatorWidth: Dp = 2.dp

            public override val separatorHeight: Dp = 40.dp

            public override val separatorOffsetTop: Dp = 0.dp

            public override val separatorOffsetLeft: Dp = 0.dp

            public override val separatorOffsetRight: Dp = 0.dp

            public override val padTop: Dp = 0.dp

            public override val padLeft: Dp = 0.dp

            public override val padRight: Dp = 0.dp

            public override val padBottom: Dp = 0.dp

            public override val rounding: Dp = 0.dp

            public override val itemHeight: Dp = 40.dp

            public override val itemSizeData: DsSegmentControlItem.Size.BaseSize =
                DsSegmentControlItem.Size.Lostia
        }

        /**
         * ### Размеры для семейства **bytrat**
         */
        @Immutable
        public object Bytrat : BaseSize() {
            public override val height: Dp = 40.dp

            public override val separatorWidth: Dp = 12.dp

            public override val separatorHeight: Dp = 40.dp

            public override val separatorOffsetTop: Dp = 0.dp

            public override val separatorOffsetLeft: Dp = 0.dp

            public override val separatorOffsetRight: Dp = 0.dp

            public override val padTop: Dp = 0.dp

            public override val padLeft: Dp = 0.dp

            public override val padRight: Dp = 0.dp

            public override val padBottom: Dp = 0.dp

            public override val rounding: Dp = 0.dp

            public override val itemHeight: Dp = 40.dp

            public override val itemSizeData: DsSegmentControlItem.Size.BaseSize =
                DsSegmentControlItem.Size.Vusmus
        }
    }

    @Immutable
    public object Style {
        /**
         * Built on first access. An unlisted or differently cased key gets null back from Map.get.
         */
        public val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "taco" to Taco,
                "boris" to Boris,
                "cajun" to Cajun,
                "kozmo" to Kozmo,
            )
        }

        @Immutable
        public open class BaseStyle {
            // Resolved on each call so subclasses' overridden colors are used
            public val separatorFillColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    // Focused, Hovered and Idle each read their own property. Any other TouchState
                    // value falls through to the touched color, so every state gets a color.
                    TouchState.Focused -> focusedSeparatorFillColor
                    TouchState.Hovered -> hoveredSeparatorFillColor
                    TouchState.Idle -> idleSeparatorFillColor
                    else -> touchedSeparatorFillColor
                }
            }

            public open val fillColor: Color = Color.Transparent

            public open val focusedSeparatorFillColor: Color = Color.Transparent

            public open val hoveredSeparatorFillColor: Color = Color.Transparent

            public open val idleSeparatorFillColor: Color = Color.Transparent

            public open val touchedSeparatorFillColor: Color = Color.Transparent

            public open val itemStyleData: DsSegmentControlItem.Style.BaseStyle?
                get() = null
        }

        /**
         * ### Стиль Boris
         */
        @Immutable
        public object Boris : BaseStyle() {
            /**
             * Boris is the only style with a non-transparent fill. Taco shares its item style,
             * Semele, but keeps a transparent fill.
             */
            public override val fillColor: Color = DsColor.varna.color

            public override val itemStyleData: DsSegmentControlItem.Style.BaseStyle =
                DsSegmentControlItem.Style.Semele
        }

        /**
         * ### Стиль Cajun.
         */
        @Immutable
        public object Cajun : BaseStyle() {
            public override val fillColor: Color = Color.Transparent

            public override val itemStyleData: DsSegmentControlItem.Style.BaseStyle =
                DsSegmentControlItem.Style.Inno
        }

        /**
         * ### Стиль Taco
         */
        @Immutable
        public object Taco : BaseStyle() {
            public override val fillColor: Color = Color.Transparent

            public override val itemStyleData: DsSegmentControlItem.Style.BaseStyle =
                DsSegmentControlItem.Style.Semele
        }

        /**
         * ### Стиль Kozmo
         */
        @Immutable
        public object Kozmo : BaseStyle() {
            public override val fillColor: Color = Color.Transparent

            public override val itemStyleData: DsSegmentControlItem.Style.BaseStyle =
                DsSegmentControlItem.Style.Arf
        }
    }

    @Immutable
    public open class Narrow {
        public open val touchedTransitionDuration: Int = 80

        public open val hoveredTransitionDuration: Int = 80

        public open val focusedTransitionDuration: Int = 80

        public open val idleTransitionDuration: Int = 400

        // Resolved on each call so subclasses' overridden durations are used
        public val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                // The same fallthrough as the separator color lambda: any state not named here
                // uses touchedTransitionDuration.
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    @Immutable
    public object Wide : Narrow() {
        public override val touchedTransitionDuration: Int = 80

        public override val hoveredTransitionDuration: Int = 80

        public override val focusedTransitionDuration: Int = 80

        public override val idleTransitionDuration: Int = 400
    }
}
