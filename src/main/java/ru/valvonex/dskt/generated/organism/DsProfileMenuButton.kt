/*
 * Holds the design tokens for a profile menu button made of an avatar, a bulb and a caption, with
 * a narrow and a wide variant plus two fill styles. Narrow stores sizes, paddings, typography,
 * colours, bulb styles and transition durations as open properties, and Wide overrides them.
 * Lambda properties map a selected flag and a TouchState to the matching token, and
 * Style.BaseStyle does the same for the fill colour and gradient. Callers get a variant through
 * the lazy narrow or wide properties and a style object directly or by its string key from
 * Style.all.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/** Агрегированный компонент аватара с подписью. */
@Immutable
public object DsProfileMenuButton {
    /** Блок дизайна для узкого варианта */
    @Immutable
    public open class Narrow {
        /**
         * Avatar and bulb sizes are held as typed objects, so a subclass can only swap them for
         * another instance of the same size type.
         */
        public open val avatarSizeData: DsAvatar.Size.Snowey = DsAvatar.Size.Snowey
        /**
         * Offsets for placing the bulb relative to the avatar; both axes are 4.dp in Narrow and
         * Wide alike.
         */
        public open val bulbOffsetX: Dp = 4.dp
        public open val bulbOffsetY: Dp = 4.dp
        public open val bulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos
        public open val captionTypo: DsTypo = DsTypo.amphiris
        public open val focusedTransitionDuration: Int = 80
        public open val hoveredTransitionDuration: Int = 80
        /**
         * Idle takes 400 while focused, hovered and touched take 80, so returning to rest animates
         * slower than reacting to input.
         */
        public open val idleTransitionDuration: Int = 400
        /**
         * Horizontal padding is asymmetric: 4.dp on the avatar side and 12.dp after the caption.
         */
        public open val padLeft: Dp = 4.dp
        public open val padRight: Dp = 12.dp
        public open val rounding: Dp = 8.dp
        public open val selectedFocusedBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        /**
         * Each bulb style key string must stay paired with its data object: "lusik" goes with
         * DsBulb.Style.Lusik and "dwafa" with DsBulb.Style.Dwafa, as bulbStyleDataByState and
         * bulbStyleKeyByState resolve them separately.
         */
        public open val selectedFocusedBulbStyleKey: String = "lusik"
        /**
         * Every caption colour, in all eight selected and state combinations, is DsColor.sofia, so
         * the caption colour does not change with state here.
         */
        public open val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        public open val selectedHoveredBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public open val selectedHoveredBulbStyleKey: String = "lusik"
        public open val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
        public open val selectedIdleBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        public open val selectedIdleBulbStyleKey: String = "dwafa"
        public open val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
        public open val selectedTouchedBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public open val selectedTouchedBulbStyleKey: String = "lusik"
        public open val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
        public open val textBlockHeight: Dp = 20.dp
        public open val touchedTransitionDuration: Int = 80
        public open val unselectedFocusedBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public open val unselectedFocusedBulbStyleKey: String = "lusik"
        public open val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        public open val unselectedHoveredBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public open val unselectedHoveredBulbStyleKey: String = "lusik"
        public open val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
        public open val unselectedIdleBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        public open val unselectedIdleBulbStyleKey: String = "dwafa"
        public open val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
        public open val unselectedTouchedBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public open val unselectedTouchedBulbStyleKey: String = "lusik"
        public open val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
        /**
         * Upper width bound of the button, 144.dp in both variants.
         */
        public open val widthMax: Dp = 144.dp


        /**
         * Lambda properties read the open values only when invoked, so through virtual dispatch
         * they return Wide's overrides for Wide even though they are declared in Narrow. Example:
         * (false, TouchState.Idle) gives DsBulb.Style.Dwafa, (true, TouchState.Touched) gives
         * Lusik, and any state matching no branch falls back to the unselected touched value.
         */
        public val bulbStyleDataByState: (Boolean, TouchState) -> DsBulb.Style.BaseStyle = { selected, state ->
            when {
                selected && state == TouchState.Focused -> selectedFocusedBulbStyleData
                selected && state == TouchState.Hovered -> selectedHoveredBulbStyleData
                selected && state == TouchState.Idle -> selectedIdleBulbStyleData
                selected && state == TouchState.Touched -> selectedTouchedBulbStyleData
                !selected && state == TouchState.Focused -> unselectedFocusedBulbStyleData
                !selected && state == TouchState.Hovered -> unselectedHoveredBulbStyleData
                !selected && state == TouchState.Idle -> unselectedIdleBulbStyleData
                !selected && state == TouchState.Touched -> unselectedTouchedBulbStyleData
                else -> unselectedTouchedBulbStyleData
            }
        }

        /**
         * Same selected and state lookup as bulbStyleDataByState but returns the string key, so
         * (true, TouchState.Idle) yields "dwafa" and any unmatched state yields "lusik".
         */
        public val bulbStyleKeyByState: (Boolean, TouchState) -> String = { selected, state ->
            when {
                selected && state == TouchState.Focused -> selectedFocusedBulbStyleKey
                selected && state == TouchState.Hovered -> selectedHoveredBulbStyleKey
                selected && state == TouchState.Idle -> selectedIdleBulbStyleKey
                selected && state == TouchState.Touched -> selectedTouchedBulbStyleKey
                !selected && state == TouchState.Focused -> unselectedFocusedBulbStyleKey
                !selected && state == TouchState.Hovered -> unselectedHoveredBulbStyleKey
                !selected && state == TouchState.Idle -> unselectedIdleBulbStyleKey
                !selected && state == TouchState.Touched -> unselectedTouchedBulbStyleKey
                else -> unselectedTouchedBulbStyleKey
            }
        }

        /**
         * Returns the caption colour for the selected flag and TouchState; with the current tokens
         * every case, including the fallback, resolves to DsColor.sofia.
         */
        public val captionTextColorByState: (Boolean, TouchState) -> Color = { selected, state ->
            when {
                selected && state == TouchState.Focused -> selectedFocusedCaptionTextColor
                selected && state == TouchState.Hovered -> selectedHoveredCaptionTextColor
                selected && state == TouchState.Idle -> selectedIdleCaptionTextColor
                selected && state == TouchState.Touched -> selectedTouchedCaptionTextColor
                !selected && state == TouchState.Focused -> unselectedFocusedCaptionTextColor
                !selected && state == TouchState.Hovered -> unselectedHoveredCaptionTextColor
                !selected && state == TouchState.Idle -> unselectedIdleCaptionTextColor
                !selected && state == TouchState.Touched -> unselectedTouchedCaptionTextColor
                else -> unselectedTouchedCaptionTextColor
            }
        }

        /**
         * Depends only on the touch state, not on selection; for example TouchState.Idle gives 400
         * and TouchState.Hovered gives 80, and any other state uses the touched duration of 80.
         */
        public val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }

    }/** Блок стилей для компонента */
    @Immutable
    public object Style {
        /**
         * Lets a style be looked up by its string key; the map is built once on first access, and
         * Map.get returns null for a key other than "itic" or "rokar".
         */
        public val all: Map<String, BaseStyle> by lazy {
            mapOf("itic" to Itic, "rokar" to Rokar)
        }

        /** Базовый класс конфигурации стилевой модификации */
        @Immutable
        public open class BaseStyle {
            /**
             * Declared before the open colour properties but reads them at call time, so
             * subclasses such as Itic and Rokar get their own overrides. Example: for Itic, (true,
             * TouchState.Idle) gives DsColor.jaffa and (false, TouchState.Touched) gives the
             * touched literal colour.
             */
            public val fillColorByState: (Boolean, TouchState) -> Color = { selected, state ->
                when {
                    selected && state == TouchState.Focused -> selectedFocusedFillColor
                    selected && state == TouchState.Hovered -> selectedHoveredFillColor
                    selected && state == TouchState.Idle -> selectedIdleFillColor
                    selected && state == TouchState.Touched -> selectedTouchedFillColor
                    !selected && state == TouchState.Focused -> unselectedFocusedFillColor
                    !selected && state == TouchState.Hovered -> unselectedHoveredFillColor
                    !selected && state == TouchState.Idle -> unselectedIdleFillColor
                    !selected && state == TouchState.Touched -> unselectedTouchedFillColor
                    else -> unselectedTouchedFillColor
                }
            }

            /**
             * Defaults leave the fill transparent with no gradient; a style only needs to override
             * the values it changes.
             */
            public open val selectedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            public open val selectedFocusedFillColor: Color = Color.Transparent
            public open val selectedHoveredFillColor: Color = Color.Transparent
            public open val selectedIdleFillColor: Color = Color.Transparent
            public open val selectedTouchedFillColor: Color = Color.Transparent
            public open val unselectedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            public open val unselectedFocusedFillColor: Color = Color.Transparent
            public open val unselectedHoveredFillColor: Color = Color.Transparent
            public open val unselectedIdleFillColor: Color = Color.Transparent
            public open val unselectedTouchedFillColor: Color = Color.Transparent

            /**
             * Chooses the gradient by selection alone; true gives selectedFillGradient and false
             * gives unselectedFillGradient, both DsGradient.NO_GRADIENT in Itic and Rokar.
             */
            public val fillGradientByState: (Boolean) -> DsGradient = { selected ->
                when {
                    selected -> selectedFillGradient
                    !selected -> unselectedFillGradient
                    else -> unselectedFillGradient
                }
            }
        }

        /**
         * Uses jaffa for the selected idle fill and varna for the unselected idle fill; focused
         * and hovered share one literal colour, and touched uses another.
         */
        @Immutable
        public object Itic : BaseStyle() {
            public override val selectedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            public override val selectedFocusedFillColor: Color = Color(0xFF231F34)
            public override val selectedHoveredFillColor: Color = Color(0xFF231F34)
            public override val selectedIdleFillColor: Color = DsColor.jaffa.color
            public override val selectedTouchedFillColor: Color = Color(0xFF191524)
            public override val unselectedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            public override val unselectedFocusedFillColor: Color = Color(0xFF231F34)
            public override val unselectedHoveredFillColor: Color = Color(0xFF231F34)
            public override val unselectedIdleFillColor: Color = DsColor.varna.color
            public override val unselectedTouchedFillColor: Color = Color(0xFF191524)


        }

        /**
         * Matches Itic in every value except the unselected idle fill.
         */
        @Immutable
        public object Rokar : BaseStyle() {
            public override val selectedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            public override val selectedFocusedFillColor: Color = Color(0xFF231F34)
            public override val selectedHoveredFillColor: Color = Color(0xFF231F34)
            public override val selectedIdleFillColor: Color = DsColor.jaffa.color
            public override val selectedTouchedFillColor: Color = Color(0xFF191524)
            public override val unselectedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            public override val unselectedFocusedFillColor: Color = Color(0xFF231F34)
            public override val unselectedHoveredFillColor: Color = Color(0xFF231F34)
            /**
             * Literal ARGB value, used in place of the varna palette token that Itic uses for this
             * state.
             */
            public override val unselectedIdleFillColor: Color = Color(0x511F1B2E)
            public override val unselectedTouchedFillColor: Color = Color(0xFF191524)


        }
    }

    /** Блок дизайна для широкого варианта */
    @Immutable
    public object Wide : Narrow() {
        /**
         * Every override in Wide currently carries the same value as Narrow; changing one here
         * alters only the wide variant, since Narrow's lambdas dispatch to these overrides.
         */
        public override val avatarSizeData: DsAvatar.Size.Snowey = DsAvatar.Size.Snowey
        public override val bulbOffsetX: Dp = 4.dp
        public override val bulbOffsetY: Dp = 4.dp
        public override val bulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos
        public override val captionTypo: DsTypo = DsTypo.amphiris
        public override val focusedTransitionDuration: Int = 80
        public override val hoveredTransitionDuration: Int = 80
        public override val idleTransitionDuration: Int = 400
        public override val padLeft: Dp = 4.dp
        public override val padRight: Dp = 12.dp
        public override val rounding: Dp = 8.dp
        public override val selectedFocusedBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public override val selectedFocusedBulbStyleKey: String = "lusik"
        public override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        public override val selectedHoveredBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public override val selectedHoveredBulbStyleKey: String = "lusik"
        public override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
        public override val selectedIdleBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        public override val selectedIdleBulbStyleKey: String = "dwafa"
        public override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
        public override val selectedTouchedBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public override val selectedTouchedBulbStyleKey: String = "lusik"
        public override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
        public override val textBlockHeight: Dp = 20.dp
        public override val touchedTransitionDuration: Int = 80
        public override val unselectedFocusedBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public override val unselectedFocusedBulbStyleKey: String = "lusik"
        public override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        public override val unselectedHoveredBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public override val unselectedHoveredBulbStyleKey: String = "lusik"
        public override val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
        public override val unselectedIdleBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        public override val unselectedIdleBulbStyleKey: String = "dwafa"
        public override val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
        public override val unselectedTouchedBulbStyleData: DsBulb.Style.Lusik = DsBulb.Style.Lusik
        public override val unselectedTouchedBulbStyleKey: String = "lusik"
        public override val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
        public override val widthMax: Dp = 144.dp

    }

    /**
     * Builds a fresh Narrow instance on first access and reuses it after that.
     */
    public val narrow: Narrow by lazy {
        Narrow()
    }

    /**
     * Returns the Wide singleton typed as Narrow, so callers can use either variant through the
     * same properties and lambdas.
     */
    public val wide: Narrow by lazy {
        Wide
    }
}
