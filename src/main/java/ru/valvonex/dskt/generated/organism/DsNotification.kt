/*
 * Holds the fixed visual parameters of a notification component: colours and opacities by seen
 * state and touch state, dimensions and typography by size family and width, and shared spacing
 * and animation values. Style and Size each keep a string-keyed registry of singleton objects; the
 * Narrow class and its Wide subclass carry the remaining shared values. Each resolver lambda reads
 * the receiver's open properties only when it is invoked, so a subclass that overrides a property
 * changes what the lambda returns without redefining the lambda. Nothing here changes after
 * construction; the only deferred work is the lazy building of the two registries and of the two
 * top-level accessors.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsNotification {
    /**
     * Groups the colour and opacity schemes; a scheme is picked by key through all, or by
     * referring to Linrin or Marwine directly.
     */
    @Immutable
    object Style {
        /**
         * The map is built on first access and then reused. Keys are the lowercase scheme names. A
         * key not in the map yields null from get, so callers must handle a missing scheme
         * themselves.
         */
        val all: ImmutableMap<String, BaseStyle> by lazy {
            persistentMapOf<String, BaseStyle>(
                "linrin" to Linrin,
                "marwine" to Marwine,
            )
        }

        /**
         * Supplies defaults for every style property: Color.Transparent for colours,
         * SoleaColors.bypass for icon keys, 0f for opacities, an empty string for button keys and
         * null for button data. A scheme overrides only what it needs. The resolver lambdas below
         * choose which of these properties to read.
         */
        @Immutable
        open class BaseStyle {
            /**
             * Title, caption and icon colours come in four touch-state variants (focused, hovered,
             * idle, touched) but have no seen or unseen variants. They are resolved by
             * captionTextColorByState, titleTextColorByState and iconColorKeyByState.
             */
            open val focusedCaptionTextColor: Color
                get() = Color.Transparent
            open val focusedIconColorKey: SoleaColors
                get() = SoleaColors.bypass
            open val focusedTitleTextColor: Color
                get() = Color.Transparent
            open val hoveredCaptionTextColor: Color
                get() = Color.Transparent
            open val hoveredIconColorKey: SoleaColors
                get() = SoleaColors.bypass
            open val hoveredTitleTextColor: Color
                get() = Color.Transparent
            open val idleCaptionTextColor: Color
                get() = Color.Transparent
            open val idleIconColorKey: SoleaColors
                get() = SoleaColors.bypass
            open val idleTitleTextColor: Color
                get() = Color.Transparent
            /**
             * Unlike its neighbours, this default is a stored null rather than a getter. Both
             * shown schemes replace it with a non-null value, so resolving through
             * buttonStyleDataByState gives null only for a scheme that leaves it alone.
             */
            open val seenButtonStyleData: DsButton.Style.BaseStyle? = null
            /**
             * Both shown schemes set this key to the same name as the object they assign to the
             * matching ButtonStyleData property. When one of the pair changes, the other should
             * change with it.
             */
            open val seenButtonStyleKey: String
                get() = ""
            open val seenFocusedExtraTextColor: Color
                get() = Color.Transparent
            open val seenFocusedFillColor: Color
                get() = Color.Transparent
            /**
             * The default of 0f applies to any scheme that does not override an opacity. Through
             * opacityByState, such a scheme would resolve to 0f in that state.
             */
            open val seenFocusedOpacity: Float
                get() = 0f
            open val seenHoveredExtraTextColor: Color
                get() = Color.Transparent
            open val seenHoveredFillColor: Color
                get() = Color.Transparent
            open val seenHoveredOpacity: Float
                get() = 0f
            open val seenIdleExtraTextColor: Color
                get() = Color.Transparent
            open val seenIdleFillColor: Color
                get() = Color.Transparent
            open val seenIdleOpacity: Float
                get() = 0f
            open val seenTouchedExtraTextColor: Color
                get() = Color.Transparent
            open val seenTouchedFillColor: Color
                get() = Color.Transparent
            open val seenTouchedOpacity: Float
                get() = 0f
            open val touchedCaptionTextColor: Color
                get() = Color.Transparent
            open val touchedIconColorKey: SoleaColors
                get() = SoleaColors.bypass
            open val touchedTitleTextColor: Color
                get() = Color.Transparent
            open val unseenButtonStyleData: DsButton.Style.BaseStyle? = null
            open val unseenButtonStyleKey: String
                get() = ""
            open val unseenFocusedExtraTextColor: Color
                get() = Color.Transparent
            open val unseenFocusedFillColor: Color
                get() = Color.Transparent
            open val unseenFocusedOpacity: Float
                get() = 0f
            open val unseenHoveredExtraTextColor: Color
                get() = Color.Transparent
            open val unseenHoveredFillColor: Color
                get() = Color.Transparent
            open val unseenHoveredOpacity: Float
                get() = 0f
            open val unseenIdleExtraTextColor: Color
                get() = Color.Transparent
            open val unseenIdleFillColor: Color
                get() = Color.Transparent
            open val unseenIdleOpacity: Float
                get() = 0f
            open val unseenTouchedExtraTextColor: Color
                get() = Color.Transparent
            open val unseenTouchedFillColor: Color
                get() = Color.Transparent
            open val unseenTouchedOpacity: Float
                get() = 0f
            /**
             * Maps the seen-state string to one of the two button-style objects. Only the exact
             * string "seen" selects the seen value; "unseen", an empty string or any other
             * spelling falls back to the unseen value. For example, "Seen" with a capital letter
             * resolves to unseenButtonStyleData.
             */
            val buttonStyleDataByState: (String) -> DsButton.Style.BaseStyle? = fun(state: String): DsButton.Style.BaseStyle? {
                return when (state) {
                    "seen" -> seenButtonStyleData
                    "unseen" -> unseenButtonStyleData
                    else -> unseenButtonStyleData
                }
            }

            /**
             * Uses the same string rule as buttonStyleDataByState, so for any input the key and
             * the data resolve from the same seen or unseen branch.
             */
            val buttonStyleKeyByState: (String) -> String = fun(state: String): String {
                return when (state) {
                    "seen" -> seenButtonStyleKey
                    "unseen" -> unseenButtonStyleKey
                    else -> unseenButtonStyleKey
                }
            }

            /**
             * Focused, Hovered and Idle each map to their own property. Touched and any other
             * TouchState value reach the else branch, so every input resolves to a colour.
             */
            val captionTextColorByState: (TouchState) -> Color = fun(state: TouchState): Color {
                return when (state) {
                    TouchState.Focused -> focusedCaptionTextColor
                    TouchState.Hovered -> hoveredCaptionTextColor
                    TouchState.Idle -> idleCaptionTextColor
                    else -> touchedCaptionTextColor
                }
            }

            /**
             * Checks seen state and touch state together, and the first matching pair wins. Any
             * seen-state string other than "seen" or "unseen" skips all eight branches and returns
             * the unseen touched colour whatever the touch state is. For example, ("archived",
             * Idle) on Linrin returns DsColor.mexico.color.
             */
            val extraTextColorByState: (String, TouchState) -> Color = fun(state: String, pressState: TouchState): Color {
                return when {
                    state == "seen" && pressState == TouchState.Focused -> seenFocusedExtraTextColor
                    state == "seen" && pressState == TouchState.Hovered -> seenHoveredExtraTextColor
                    state == "seen" && pressState == TouchState.Idle -> seenIdleExtraTextColor
                    state == "seen" && pressState == TouchState.Touched -> seenTouchedExtraTextColor
                    state == "unseen" && pressState == TouchState.Focused -> unseenFocusedExtraTextColor
                    state == "unseen" && pressState == TouchState.Hovered -> unseenHoveredExtraTextColor
                    state == "unseen" && pressState == TouchState.Idle -> unseenIdleExtraTextColor
                    state == "unseen" && pressState == TouchState.Touched -> unseenTouchedExtraTextColor
                    else -> unseenTouchedExtraTextColor
                }
            }

            /**
             * Uses the same pairing and the same fallback as extraTextColorByState. For example,
             * ("unseen", Idle) returns unseenIdleFillColor, which is DsColor.varna.color on both
             * shown schemes. An unrecognised state string returns unseenTouchedFillColor.
             */
            val fillColorByState: (String, TouchState) -> Color = fun(state: String, pressState: TouchState): Color {
                return when {
                    state == "seen" && pressState == TouchState.Focused -> seenFocusedFillColor
                    state == "seen" && pressState == TouchState.Hovered -> seenHoveredFillColor
                    state == "seen" && pressState == TouchState.Idle -> seenIdleFillColor
                    state == "seen" && pressState == TouchState.Touched -> seenTouchedFillColor
                    state == "unseen" && pressState == TouchState.Focused -> unseenFocusedFillColor
                    state == "unseen" && pressState == TouchState.Hovered -> unseenHoveredFillColor
                    state == "unseen" && pressState == TouchState.Idle -> unseenIdleFillColor
                    state == "unseen" && pressState == TouchState.Touched -> unseenTouchedFillColor
                    else -> unseenTouchedFillColor
                }
            }

            /**
             * Touched and any other TouchState share the else branch. Both shown schemes set
             * SoleaColors.bypass for every state, so this currently returns the same key whatever
             * the input.
             */
            val iconColorKeyByState: (TouchState) -> SoleaColors = fun(state: TouchState): SoleaColors {
                return when (state) {
                    TouchState.Focused -> focusedIconColorKey
                    TouchState.Hovered -> hoveredIconColorKey
                    TouchState.Idle -> idleIconColorKey
                    else -> touchedIconColorKey
                }
            }

            /**
             * Uses the same pairing as fillColorByState. For example, on Marwine ("seen", Idle)
             * returns 0.32f while ("seen", Touched) returns 1f. A scheme that does not override a
             * given opacity returns the 0f default for that state.
             */
            val opacityByState: (String, TouchState) -> Float = fun(state: String, pressState: TouchState): Float {
                return when {
                    state == "seen" && pressState == TouchState.Focused -> seenFocusedOpacity
                    state == "seen" && pressState == TouchState.Hovered -> seenHoveredOpacity
                    state == "seen" && pressState == TouchState.Idle -> seenIdleOpacity
                    state == "seen" && pressState == TouchState.Touched -> seenTouchedOpacity
                    state == "unseen" && pressState == TouchState.Focused -> unseenFocusedOpacity
                    state == "unseen" && pressState == TouchState.Hovered -> unseenHoveredOpacity
                    state == "unseen" && pressState == TouchState.Idle -> unseenIdleOpacity
                    state == "unseen" && pressState == TouchState.Touched -> unseenTouchedOpacity
                    else -> unseenTouchedOpacity
                }
            }

            /**
             * Resolves the title colour from touch state alone. Both shown schemes use
             * DsColor.sofia.color in all four states.
             */
            val titleTextColorByState: (TouchState) -> Color = fun(state: TouchState): Color {
                return when (state) {
                    TouchState.Focused -> focusedTitleTextColor
                    TouchState.Hovered -> hoveredTitleTextColor
                    TouchState.Idle -> idleTitleTextColor
                    else -> touchedTitleTextColor
                }
            }
        }

        /**
         * In this scheme, seen fills are Color.Transparent in every touch state, so only unseen
         * notifications get a fill. All opacities are 1f.
         */
        @Immutable
        object Linrin : BaseStyle() {
            override val focusedCaptionTextColor: Color = DsColor.dublin.color
            override val focusedIconColorKey: SoleaColors = SoleaColors.bypass
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hoveredCaptionTextColor: Color = DsColor.dublin.color
            override val hoveredIconColorKey: SoleaColors = SoleaColors.bypass
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val idleCaptionTextColor: Color = DsColor.dublin.color
            override val idleIconColorKey: SoleaColors = SoleaColors.bypass
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val touchedCaptionTextColor: Color = DsColor.dublin.color
            override val touchedIconColorKey: SoleaColors = SoleaColors.bypass
            override val touchedTitleTextColor: Color = DsColor.sofia.color
            /**
             * The same button style object is used for seen and unseen. A seen-dependent button
             * look needs these two properties to differ.
             */
            override val seenButtonStyleData: DsButton.Style.BaseStyle? = DsButton.Style.Iekichi
            override val seenButtonStyleKey: String = "iekichi"
            override val seenFocusedExtraTextColor: Color = Color(0x8EFFFFFF)
            override val seenFocusedFillColor: Color = Color.Transparent
            override val seenFocusedOpacity: Float = 1f
            override val seenHoveredExtraTextColor: Color = Color(0x8EFFFFFF)
            override val seenHoveredFillColor: Color = Color.Transparent
            override val seenHoveredOpacity: Float = 1f
            override val seenIdleExtraTextColor: Color = Color(0x8EFFFFFF)
            override val seenIdleFillColor: Color = Color.Transparent
            override val seenIdleOpacity: Float = 1f
            override val seenTouchedExtraTextColor: Color = Color(0x8EFFFFFF)
            override val seenTouchedFillColor: Color = Color.Transparent
            override val seenTouchedOpacity: Float = 1f
            override val unseenButtonStyleData: DsButton.Style.BaseStyle? = DsButton.Style.Iekichi
            override val unseenButtonStyleKey: String = "iekichi"
            override val unseenFocusedExtraTextColor: Color = DsColor.mexico.color
            /**
             * Unseen fills differ by touch state. Focused and hovered share one literal, touched
             * uses another, and idle uses a palette colour.
             */
            override val unseenFocusedFillColor: Color = Color(0xFF28233B)
            override val unseenFocusedOpacity: Float = 1f
            override val unseenHoveredExtraTextColor: Color = DsColor.mexico.color
            override val unseenHoveredFillColor: Color = Color(0xFF28233B)
            override val unseenHoveredOpacity: Float = 1f
            override val unseenIdleExtraTextColor: Color = DsColor.mexico.color
            override val unseenIdleFillColor: Color = DsColor.varna.color
            override val unseenIdleOpacity: Float = 1f
            override val unseenTouchedExtraTextColor: Color = DsColor.mexico.color
            override val unseenTouchedFillColor: Color = Color(0xFF161321)
            override val unseenTouchedOpacity: Float = 1f
        }

        /**
         * Differs from Linrin in three ways: it uses a different caption colour, it gives seen
         * notifications the same fill colours that unseen ones get, and it lowers only the seen
         * idle opacity.
         */
        @Immutable
        object Marwine : BaseStyle() {
            override val focusedCaptionTextColor: Color = DsColor.axum.color
            override val focusedIconColorKey: SoleaColors = SoleaColors.bypass
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hoveredCaptionTextColor: Color = DsColor.axum.color
            override val hoveredIconColorKey: SoleaColors = SoleaColors.bypass
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val idleCaptionTextColor: Color = DsColor.axum.color
            override val idleIconColorKey: SoleaColors = SoleaColors.bypass
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val touchedCaptionTextColor: Color = DsColor.axum.color
            override val touchedIconColorKey: SoleaColors = SoleaColors.bypass
            override val touchedTitleTextColor: Color = DsColor.sofia.color
            override val seenButtonStyleData: DsButton.Style.BaseStyle? = DsButton.Style.Iekichi
            override val seenButtonStyleKey: String = "iekichi"
            override val seenFocusedExtraTextColor: Color = Color(0x8EFFFFFF)
            /**
             * These seen fill values repeat the unseen fill values of this scheme state for state.
             * Because of this, seen and unseen differ here only through extra-text colour and the
             * idle opacity.
             */
            override val seenFocusedFillColor: Color = Color(0xFF28233B)
            override val seenFocusedOpacity: Float = 1f
            override val seenHoveredExtraTextColor: Color = Color(0x8EFFFFFF)
            override val seenHoveredFillColor: Color = Color(0xFF28233B)
            override val seenHoveredOpacity: Float = 1f
            override val seenIdleExtraTextColor: Color = Color(0x8EFFFFFF)
            override val seenIdleFillColor: Color = DsColor.varna.color
            /**
             * 0.32f is the only value below 1f in either scheme. It applies to the seen, idle
             * combination alone, so hovering, focusing or touching a seen item brings the opacity
             * back to 1f.
             */
            override val seenIdleOpacity: Float = 0.32f
            override val seenTouchedExtraTextColor: Color = Color(0x8EFFFFFF)
            override val seenTouchedFillColor: Color = Color(0xFF161321)
            override val seenTouchedOpacity: Float = 1f
            override val unseenButtonStyleData: DsButton.Style.BaseStyle? = DsButton.Style.Iekichi
            override val unseenButtonStyleKey: String = "iekichi"
            override val unseenFocusedExtraTextColor: Color = DsColor.mexico.color
            override val unseenFocusedFillColor: Color = Color(0xFF28233B)
            override val unseenFocusedOpacity: Float = 1f
            override val unseenHoveredExtraTextColor: Color = DsColor.mexico.color
            override val unseenHoveredFillColor: Color = Color(0xFF28233B)
            override val unseenHoveredOpacity: Float = 1f
            override val unseenIdleExtraTextColor: Color = DsColor.mexico.color
            override val unseenIdleFillColor: Color = DsColor.varna.color
            override val unseenIdleOpacity: Float = 1f
            override val unseenTouchedExtraTextColor: Color = DsColor.mexico.color
            override val unseenTouchedFillColor: Color = Color(0xFF161321)
            override val unseenTouchedOpacity: Float = 1f
        }
    }

    /**
     * Groups the dimension sets. Each of the five families has a Narrow and a Wide singleton, and
     * each family class chooses between its two through byWidth.
     */
    @Immutable
    object Size {
        /**
         * Keys join the family name and the width variant with an underscore, giving ten entries.
         * The map is built on first access. An unknown key returns null from get.
         */
        val all: ImmutableMap<String, BaseSize> by lazy {
            persistentMapOf<String, BaseSize>(
                "bubba_narrow" to Bubba.Narrow,
                "bubba_wide" to Bubba.Wide,
                "darbut_narrow" to Darbut.Narrow,
                "darbut_wide" to Darbut.Wide,
                "jano_narrow" to Jano.Narrow,
                "jano_wide" to Jano.Wide,
                "weer_narrow" to Weer.Narrow,
                "weer_wide" to Weer.Wide,
                "yarin_narrow" to Yarin.Narrow,
                "yarin_wide" to Yarin.Wide,
            )
        }

        /**
         * Every dimension defaults to 0.dp, every typography and button size to null, line counts
         * to 0 and the layout flag to false. Unlike Style.BaseStyle, these defaults are stored
         * values rather than getters.
         */
        @Immutable
        open class BaseSize {
            /**
             * Every variant shown overrides this with a non-null value: Bubba uses Shinnok and the
             * other four families use Cyrax.
             */
            open val buttonSizeData: DsButton.Size.BaseSize? = null
            open val captionRowHeight: Dp = 0.dp
            open val captionTypo: DsTypo? = null
            /**
             * Line limits for the extra text block. Jano uses 2; every other variant uses 3.
             */
            open val extraLineCountMax: Int = 0
            open val extraTypo: DsTypo? = null
            /**
             * Only the Yarin variants set this to true. They also set imageBlockWidth and
             * imageBlockOffsetX to Dp.Hairline, which is 0 dp, and move the image block with a
             * 12.dp vertical offset instead.
             */
            open val flowIsVertical: Boolean = false
            /**
             * Height settings vary by family: Bubba sets only heightMin (128 or 152 dp), Darbut,
             * Jano and Weer set only height (96 or 134 dp), and Yarin leaves both at Dp.Hairline.
             */
            open val height: Dp = 0.dp
            open val heightMin: Dp = 0.dp
            open val imageBlockOffsetX: Dp = 0.dp
            open val imageBlockOffsetY: Dp = 0.dp
            open val imageBlockWidth: Dp = 0.dp
            open val outlineRounding: Dp = 0.dp
            open val padX: Dp = 0.dp
            open val padY: Dp = 0.dp
            open val rounding: Dp = 0.dp
            open val titleOffsetBottom: Dp = 0.dp
            open val titleTypo: DsTypo? = null

            // Picks the narrow or wide variant for the given available width
            open fun byWidth(width: Dp): BaseSize = this
        }

        /**
         * A family whose byWidth returns one of its own two variants. The override is final, so
         * Narrow and Wide inherit the same rule, and calling byWidth on either one can switch to
         * the other.
         */
        @Immutable
        open class Bubba : BaseSize() {
            /**
             * The comparison is strict, so 599.dp returns Narrow and exactly 600.dp returns Wide.
             * The result depends only on the width passed in, not on which variant receives the
             * call.
             */
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Bubba() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Shinnok
                override val captionRowHeight: Dp = 16.dp
                override val captionTypo: DsTypo? = DsTypo.kleodora
                override val extraLineCountMax: Int = 3
                override val extraTypo: DsTypo? = DsTypo.kleodora
                override val flowIsVertical: Boolean = false
                /**
                 * Dp.Hairline is Compose's 0 dp constant. Here the fixed height is left at zero
                 * while heightMin carries the real size.
                 */
                override val height: Dp = Dp.Hairline
                override val heightMin: Dp = 128.dp
                override val imageBlockOffsetX: Dp = 8.dp
                override val imageBlockOffsetY: Dp = Dp.Hairline
                override val imageBlockWidth: Dp = 56.dp
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 16.dp
                override val padY: Dp = 16.dp
                override val rounding: Dp = 16.dp
                override val titleOffsetBottom: Dp = 4.dp
                override val titleTypo: DsTypo? = DsTypo.clymenti
            }

            /**
             * Bubba is the only family whose Narrow and Wide differ in more than rounding. Wide
             * has larger caption rows, image block, minimum height and title spacing, and it uses
             * different caption, extra and title typography.
             */
            @Immutable
            object Wide : Bubba() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Shinnok
                override val captionRowHeight: Dp = 20.dp
                override val captionTypo: DsTypo? = DsTypo.metioche
                override val extraLineCountMax: Int = 3
                override val extraTypo: DsTypo? = DsTypo.metioche
                override val flowIsVertical: Boolean = false
                override val height: Dp = Dp.Hairline
                override val heightMin: Dp = 152.dp
                override val imageBlockOffsetX: Dp = 12.dp
                override val imageBlockOffsetY: Dp = Dp.Hairline
                override val imageBlockWidth: Dp = 78.dp
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 16.dp
                override val padY: Dp = 16.dp
                override val rounding: Dp = 16.dp
                override val titleOffsetBottom: Dp = 8.dp
                override val titleTypo: DsTypo? = DsTypo.melia
            }
        }

        /**
         * Uses the same 600.dp split as every family. Its Narrow and Wide differ only in rounding,
         * 20.dp against 24.dp.
         */
        @Immutable
        open class Darbut : BaseSize() {
            /**
             * Identical in rule to the other four families' byWidth. A change to the threshold has
             * to be made in all five families to stay consistent.
             */
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Darbut() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Cyrax
                override val captionRowHeight: Dp = 24.dp
                override val captionTypo: DsTypo? = DsTypo.mystis
                override val extraLineCountMax: Int = 3
                override val extraTypo: DsTypo? = DsTypo.kleodora
                override val flowIsVertical: Boolean = false
                override val height: Dp = 96.dp
                override val heightMin: Dp = Dp.Hairline
                override val imageBlockOffsetX: Dp = 16.dp
                override val imageBlockOffsetY: Dp = Dp.Hairline
                override val imageBlockWidth: Dp = 72.dp
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 12.dp
                override val padY: Dp = 12.dp
                /**
                 * In Darbut, Jano, Weer and Yarin, this rounding value is the only field that
                 * differs between Narrow and Wide.
                 */
                override val rounding: Dp = 20.dp
                override val titleOffsetBottom: Dp = 4.dp
                override val titleTypo: DsTypo? = DsTypo.amphiris
            }

            @Immutable
            object Wide : Darbut() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Cyrax
                override val captionRowHeight: Dp = 24.dp
                override val captionTypo: DsTypo? = DsTypo.mystis
                override val extraLineCountMax: Int = 3
                override val extraTypo: DsTypo? = DsTypo.kleodora
                override val flowIsVertical: Boolean = false
                override val height: Dp = 96.dp
                override val heightMin: Dp = Dp.Hairline
                override val imageBlockOffsetX: Dp = 16.dp
                override val imageBlockOffsetY: Dp = Dp.Hairline
                override val imageBlockWidth: Dp = 72.dp
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 12.dp
                override val padY: Dp = 12.dp
                override val rounding: Dp = 24.dp
                override val titleOffsetBottom: Dp = 4.dp
                override val titleTypo: DsTypo? = DsTypo.amphiris
            }
        }

        /**
         * Shares all of Weer's values except that captionRowHeight is 20.dp rather than 24.dp and
         * extraLineCountMax is 2 rather than 3.
         */
        @Immutable
        open class Jano : BaseSize() {
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Jano() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Cyrax
                override val captionRowHeight: Dp = 20.dp
                override val captionTypo: DsTypo? = DsTypo.mystis
                /**
                 * The only variants that allow just two extra lines. Every other variant allows
                 * three.
                 */
                override val extraLineCountMax: Int = 2
                override val extraTypo: DsTypo? = DsTypo.kleodora
                override val flowIsVertical: Boolean = false
                override val height: Dp = 134.dp
                override val heightMin: Dp = Dp.Hairline
                override val imageBlockOffsetX: Dp = 16.dp
                override val imageBlockOffsetY: Dp = Dp.Hairline
                override val imageBlockWidth: Dp = 72.dp
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 12.dp
                override val padY: Dp = 12.dp
                override val rounding: Dp = 20.dp
                override val titleOffsetBottom: Dp = 4.dp
                override val titleTypo: DsTypo? = DsTypo.amphiris
            }

            @Immutable
            object Wide : Jano() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Cyrax
                override val captionRowHeight: Dp = 20.dp
                override val captionTypo: DsTypo? = DsTypo.mystis
                override val extraLineCountMax: Int = 2
                override val extraTypo: DsTypo? = DsTypo.kleodora
                override val flowIsVertical: Boolean = false
                override val height: Dp = 134.dp
                override val heightMin: Dp = Dp.Hairline
                override val imageBlockOffsetX: Dp = 16.dp
                override val imageBlockOffsetY: Dp = Dp.Hairline
                override val imageBlockWidth: Dp = 72.dp
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 12.dp
                override val padY: Dp = 12.dp
                override val rounding: Dp = 24.dp
                override val titleOffsetBottom: Dp = 4.dp
                override val titleTypo: DsTypo? = DsTypo.amphiris
            }
        }

        /**
         * Like Darbut apart from height, which is 134.dp here against 96.dp. Narrow and Wide again
         * differ only in rounding.
         */
        @Immutable
        open class Weer : BaseSize() {
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Weer() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Cyrax
                override val captionRowHeight: Dp = 24.dp
                override val captionTypo: DsTypo? = DsTypo.mystis
                override val extraLineCountMax: Int = 3
                override val extraTypo: DsTypo? = DsTypo.kleodora
                override val flowIsVertical: Boolean = false
                override val height: Dp = 134.dp
                override val heightMin: Dp = Dp.Hairline
                override val imageBlockOffsetX: Dp = 16.dp
                override val imageBlockOffsetY: Dp = Dp.Hairline
                override val imageBlockWidth: Dp = 72.dp
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 12.dp
                override val padY: Dp = 12.dp
                override val rounding: Dp = 20.dp
                override val titleOffsetBottom: Dp = 4.dp
                override val titleTypo: DsTypo? = DsTypo.amphiris
            }

            @Immutable
            object Wide : Weer() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Cyrax
                override val captionRowHeight: Dp = 24.dp
                override val captionTypo: DsTypo? = DsTypo.mystis
                override val extraLineCountMax: Int = 3
                override val extraTypo: DsTypo? = DsTypo.kleodora
                override val flowIsVertical: Boolean = false
                override val height: Dp = 134.dp
                override val heightMin: Dp = Dp.Hairline
                override val imageBlockOffsetX: Dp = 16.dp
                override val imageBlockOffsetY: Dp = Dp.Hairline
                override val imageBlockWidth: Dp = 72.dp
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 12.dp
                override val padY: Dp = 12.dp
                override val rounding: Dp = 24.dp
                override val titleOffsetBottom: Dp = 4.dp
                override val titleTypo: DsTypo? = DsTypo.amphiris
            }
        }

        /**
         * Sets the layout flag to true and zeroes both height settings, the image block's width
         * and its horizontal offset. Narrow and Wide differ only in rounding.
         */
        @Immutable
        open class Yarin : BaseSize() {
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Yarin() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Cyrax
                override val captionRowHeight: Dp = 24.dp
                override val captionTypo: DsTypo? = DsTypo.mystis
                override val extraLineCountMax: Int = 3
                override val extraTypo: DsTypo? = DsTypo.kleodora
                /**
                 * The only true value among the ten variants. This flag is the main field that
                 * separates Yarin's values from Weer's.
                 */
                override val flowIsVertical: Boolean = true
                override val height: Dp = Dp.Hairline
                override val heightMin: Dp = Dp.Hairline
                /**
                 * With imageBlockWidth also at zero, this family's only non-zero image block
                 * setting is the 12.dp vertical offset below.
                 */
                override val imageBlockOffsetX: Dp = Dp.Hairline
                override val imageBlockOffsetY: Dp = 12.dp
                override val imageBlockWidth: Dp = Dp.Hairline
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 12.dp
                override val padY: Dp = 12.dp
                override val rounding: Dp = 20.dp
                override val titleOffsetBottom: Dp = 4.dp
                override val titleTypo: DsTypo? = DsTypo.amphiris
            }

            @Immutable
            object Wide : Yarin() {
                override val buttonSizeData: DsButton.Size.BaseSize? = DsButton.Size.Cyrax
                override val captionRowHeight: Dp = 24.dp
                override val captionTypo: DsTypo? = DsTypo.mystis
                override val extraLineCountMax: Int = 3
                override val extraTypo: DsTypo? = DsTypo.kleodora
                override val flowIsVertical: Boolean = true
                override val height: Dp = Dp.Hairline
                override val heightMin: Dp = Dp.Hairline
                override val imageBlockOffsetX: Dp = Dp.Hairline
                override val imageBlockOffsetY: Dp = 12.dp
                override val imageBlockWidth: Dp = Dp.Hairline
                override val outlineRounding: Dp = 18.dp
                override val padX: Dp = 12.dp
                override val padY: Dp = 12.dp
                override val rounding: Dp = 24.dp
                override val titleOffsetBottom: Dp = 4.dp
                override val titleTypo: DsTypo? = DsTypo.amphiris
            }
        }
    }

    /**
     * Built on first access. The initializer calls the Narrow constructor, so this holds its own
     * instance with the default values of the Narrow class.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Refers to the Wide singleton. The lazy wrapper only defers the read until first access.
     */
    val wide: Wide by lazy { Wide }

    /**
     * Holds values shared by every notification size. The resolver lambdas pick a scale ratio,
     * outline colour, transition duration or bulb opacity by state. Several defaults copy an
     * earlier property's value when the object is constructed, so changing the source property
     * also moves every value that copies it.
     */
    @Immutable
    open class Narrow {
        open val buttonOffsetTop: Dp = 12.dp
        /**
         * The declared types of these properties are specific objects rather than their base
         * types, so an override can only supply that same object.
         */
        open val bulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos
        open val bulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        open val buttonIconMode: DsButton.IconMode.NoIcon = DsButton.IconMode.NoIcon
        open val buttonTextAlign: DsButton.TextAlign.Center = DsButton.TextAlign.Center
        open val captionAvatarOffsetRight: Dp = 6.dp
        open val captionAvatarSizeData: DsAvatar.Size.Athena = DsAvatar.Size.Athena
        open val captionLineCount: Int = 1
        open val captionPosterHeight: Dp = 24.dp
        /**
         * Copies captionAvatarOffsetRight when the object is constructed, giving 6.dp. The next
         * copy in the chain, captionTextBadgeOffsetRight, repeats this value, so all three offsets
         * are 6.dp unless one is overridden.
         */
        open val captionPosterOffsetRight: Dp = captionAvatarOffsetRight
        open val captionPosterTypeData: DsPoster.Type.Lebuin = DsPoster.Type.Lebuin
        open val captionPosterWidth: Dp = 42.dp
        open val captionTextBadgeGravityY: String = "center"
        /**
         * Copies captionPosterOffsetRight, which in turn copies captionAvatarOffsetRight, so a
         * single change at the head of the chain moves all three offsets.
         */
        open val captionTextBadgeOffsetRight: Dp = captionPosterOffsetRight
        open val captionTextBadgeSizeData: DsTextBadge.Size.Nuboo = DsTextBadge.Size.Nuboo
        open val captionTextBadgeStyleData: DsTextBadge.Style.Ote = DsTextBadge.Style.Ote
        open val focusedOutlineColor: Color = Color.Transparent
        open val focusedScaleRatio: Float = 1f
        open val focusedTransitionDuration: Int = 200
        /**
         * Begins the chain from focused to hovered to idle to touched outline colours. Each
         * default reads the property declared above it, so in Narrow all four equal
         * focusedOutlineColor, which is Color.Transparent. A source must stay declared above the
         * property that reads it, because initializers run in declaration order.
         */
        open val hoveredOutlineColor: Color = focusedOutlineColor
        open val hoveredScaleRatio: Float = 1f
        open val hoveredTransitionDuration: Int = 200
        /**
         * Copies hoveredOutlineColor, which copies focusedOutlineColor. touchedOutlineColor
         * further down copies this value in turn.
         */
        open val idleOutlineColor: Color = hoveredOutlineColor
        open val idleScaleRatio: Float = 1f
        open val idleTransitionDuration: Int = 200
        open val imageBlockGravityY: String = "center"
        open val outlineOffset: Dp = Dp.Hairline
        /**
         * Defaults to the same value as outlineOffset, which is Dp.Hairline, or 0 dp.
         */
        open val outlineThickness: Dp = outlineOffset
        open val posterWidthPercentage: Float = 100f
        /**
         * Touched and any other TouchState fall to the else branch and get touchedScaleRatio. With
         * the defaults, Touched gives 0.94f and the other three states give 1f. touchedScaleRatio
         * is declared further down, but the lambda only reads it when invoked, so the declaration
         * order does not matter here.
         */
        open val scaleRatioByState: (TouchState) -> Float = fun(pressState: TouchState): Float {
            return when (pressState) {
                TouchState.Focused -> focusedScaleRatio
                TouchState.Hovered -> hoveredScaleRatio
                TouchState.Idle -> idleScaleRatio
                else -> touchedScaleRatio
            }
        }

        open val textBadgeGravityY: String = "center"
        /**
         * Copies buttonOffsetTop, so the badge's left offset defaults to 12.dp.
         */
        open val textBadgeOffsetLeft: Dp = buttonOffsetTop
        open val textBadgeSizeData: DsTextBadge.Size.Klemud = DsTextBadge.Size.Klemud
        open val titleLineCountMax: Int = 1
        open val unseenBulbOpacity: Float = 1f
        /**
         * Seen is fixed at 0f and is not configurable. Only the exact string "seen" selects it, so
         * "unseen", an empty string or anything else returns unseenBulbOpacity, which is 1f by
         * default.
         */
        open val bulbOpacityByState: (String) -> Float = fun(state: String): Float {
            return when {
                state == "seen" -> 0f
                state == "unseen" -> unseenBulbOpacity
                else -> unseenBulbOpacity
            }
        }

        /**
         * Falls back to touchedOutlineColor for Touched and any other TouchState. With the
         * defaults, every state resolves to Color.Transparent, because the whole chain starts at
         * focusedOutlineColor.
         */
        open val outlineColorByState: (TouchState) -> Color = fun(pressState: TouchState): Color {
            return when (pressState) {
                TouchState.Focused -> focusedOutlineColor
                TouchState.Hovered -> hoveredOutlineColor
                TouchState.Idle -> idleOutlineColor
                else -> touchedOutlineColor
            }
        }

        /**
         * Copies idleOutlineColor. It is declared after outlineColorByState, but that lambda only
         * reads it when invoked.
         */
        open val touchedOutlineColor: Color = idleOutlineColor
        open val touchedScaleRatio: Float = .94f
        open val touchedTransitionDuration: Int = 200
        /**
         * Every state defaults to 200. Touched and any other TouchState use
         * touchedTransitionDuration through the else branch.
         */
        open val transitionDurationByState: (TouchState) -> Int = fun(pressState: TouchState): Int {
            return when (pressState) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    /**
     * Overrides every plain value with the same value that Narrow declares, and inherits the four
     * resolver lambdas. Because each value is stated again here, editing a default in Narrow does
     * not change Wide; the same edit has to be repeated in this object.
     */
    @Immutable
    object Wide : Narrow() {
        override val buttonOffsetTop: Dp = 12.dp
        override val bulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos
        override val bulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        override val buttonIconMode: DsButton.IconMode.NoIcon = DsButton.IconMode.NoIcon
        override val buttonTextAlign: DsButton.TextAlign.Center = DsButton.TextAlign.Center
        override val captionAvatarOffsetRight: Dp = 6.dp
        override val captionAvatarSizeData: DsAvatar.Size.Athena = DsAvatar.Size.Athena
        override val captionLineCount: Int = 1
        override val captionPosterHeight: Dp = 24.dp
        override val captionPosterOffsetRight: Dp = captionAvatarOffsetRight
        override val captionPosterTypeData: DsPoster.Type.Lebuin = DsPoster.Type.Lebuin
        override val captionPosterWidth: Dp = 42.dp
        override val captionTextBadgeGravityY: String = "center"
        override val captionTextBadgeOffsetRight: Dp = captionPosterOffsetRight
        override val captionTextBadgeSizeData: DsTextBadge.Size.Nuboo = DsTextBadge.Size.Nuboo
        override val captionTextBadgeStyleData: DsTextBadge.Style.Ote = DsTextBadge.Style.Ote
        override val focusedOutlineColor: Color = Color.Transparent
        override val focusedScaleRatio: Float = 1f
        override val focusedTransitionDuration: Int = 200
        override val hoveredOutlineColor: Color = focusedOutlineColor
        override val hoveredScaleRatio: Float = 1f
        override val hoveredTransitionDuration: Int = 200
        override val idleOutlineColor: Color = hoveredOutlineColor
        override val idleScaleRatio: Float = 1f
        override val idleTransitionDuration: Int = 200
        override val imageBlockGravityY: String = "center"
        override val outlineOffset: Dp = Dp.Hairline
        override val outlineThickness: Dp = outlineOffset
        override val posterWidthPercentage: Float = 100f
        override val textBadgeGravityY: String = "center"
        override val textBadgeOffsetLeft: Dp = buttonOffsetTop
        override val textBadgeSizeData: DsTextBadge.Size.Klemud = DsTextBadge.Size.Klemud
        override val titleLineCountMax: Int = 1
        override val touchedOutlineColor: Color = idleOutlineColor
        override val touchedScaleRatio: Float = .94f
        override val touchedTransitionDuration: Int = 200
        override val unseenBulbOpacity: Float = 1f
    }
}
