/*
 * Holds the Plank component's design tokens as constant singletons: text variations, sizes,
 * sidenote styles and styles, each a group object with an open base class, overriding objects and
 * a lazy `all` list, plus Narrow and Wide layout parameters. Base classes default to 0.dp,
 * Color.Transparent, false, null or SoleaColors.bypass, so a subclass shows only what it
 * overrides. Values that depend on selection, touch or enabled state come from lambda fields that
 * read per-state fields of the same instance when called, so overrides apply. Several fields copy
 * an earlier field of the same object, which makes declaration order significant.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * The Plank
 */
@Immutable
public object DsPlank {

    /**
     * Marker objects naming the plank's text layouts; they carry no fields, so only their identity
     * tells them apart.
     */
    @Immutable
    public object TextVariation {

        @Immutable
        public open class BaseTextVariation

        /**
         * The Title On Top
         */
        @Immutable
        public object TitleOnTop : BaseTextVariation()

        /**
         * The Extra On Top
         */
        @Immutable
        public object ExtraOnTop : BaseTextVariation()

        /**
         * The Title Only
         */
        @Immutable
        public object TitleOnly : BaseTextVariation()

        /**
         * Built on first read by Kotlin's `lazy`, which synchronizes by default so every thread
         * gets the same list. The order is TitleOnTop, ExtraOnTop, TitleOnly, and a new variation
         * object appears here only if it is added to this list.
         */
        val all: List<BaseTextVariation> by lazy {
            listOf(
                TitleOnTop,
                ExtraOnTop,
                TitleOnly
            )
        }
    }

    /**
     * Size presets for the plank: each object fixes paddings, heights, offsets, corner rounding
     * and typography for one size.
     */
    @Immutable
    public object Size {

        /**
         * Defaults describe a plank with no size: every Dp is 0.dp, every typography is null and
         * the sidenote caption flag is false. A preset has to override a field for it to take a
         * value; Dylon and Urgen, for example, leave the aux icon sizes at 0.dp.
         */
        @Immutable
        public open class BaseSize {
            /**
             * Vertical padding
             */
            public open val padTop: Dp = 0.dp
            /**
             * Bottom counterpart of padTop; all three presets set both to 8.dp.
             */
            public open val padBottom: Dp = 0.dp
            /**
             * Declared as a getter returning null rather than as a stored field, so the base holds
             * no typography. Subclasses replace it with a stored non-null DsTypo, but code reading
             * through a BaseSize still sees the nullable type.
             */
            public open val asideTypo: DsTypo?
                get() = null
            /**
             * Left offset of the aside. Presets reuse it as the source of other fields, as Dylon
             * does for sidenoteOffsetLeft and Frank does for rounding.
             */
            public open val asideOffsetLeft: Dp = 0.dp
            /**
             * Aux icon dimensions and offset. Among the presets only Frank overrides them (a 20.dp
             * square at 24.dp), so Dylon and Urgen keep 0.dp.
             */
            public open val auxIconWidth: Dp = 0.dp
            public open val auxIconHeight: Dp = 0.dp
            public open val auxIconOffsetLeft: Dp = 0.dp
            /**
             * Corner radius; every preset copies it into sidenoteExtraHeight, so changing it moves
             * both.
             */
            public open val rounding: Dp = 0.dp
            /**
             * Overall plank height; all three presets use 56.dp.
             */
            public open val height: Dp = 0.dp
            /**
             * A getter-based false default; every preset here overrides it to true.
             */
            public open val hasSidenoteCaption: Boolean
                get() = false
            public open val sidenoteCaptionHeight: Dp = 0.dp
            public open val sidenoteCaptionTypo: DsTypo?
                get() = null
            public open val sidenoteExtraHeight: Dp = 0.dp
            public open val sidenoteExtraTypo: DsTypo?
                get() = null
            /**
             * Total sidenote height. In every preset its 36.dp equals caption height 20.dp plus
             * extra height 16.dp.
             */
            public open val sidenoteHeight: Dp = 0.dp
            public open val sidenoteOffsetLeft: Dp = 0.dp
        }

        /**
         * The Dylon
         */
        @Immutable
        public object Dylon : BaseSize() {

            /**
             * Vertical padding
             */
            override val padTop: Dp = 8.dp
            override val padBottom: Dp = 8.dp
            /**
             * Must stay above sidenoteCaptionTypo. Kotlin initializes an object's fields in
             * declaration order, and that field copies this one.
             */
            override val asideTypo = DsTypo.amphiris
            override val asideOffsetLeft: Dp = 24.dp
            /**
             * 16.dp, copied into sidenoteExtraHeight below, so the two move together.
             */
            override val rounding: Dp = 16.dp
            override val height: Dp = 56.dp
            /**
             * Inferred as Boolean from the literal, which matches the base type it overrides.
             */
            override val hasSidenoteCaption = true
            override val sidenoteCaptionHeight: Dp = 20.dp
            /**
             * Same typography as the aside, DsTypo.amphiris. Reading asideTypo here returns
             * Dylon's own value, which is already initialized.
             */
            override val sidenoteCaptionTypo = asideTypo
            /**
             * Equals rounding, 16.dp; caption 20.dp plus this 16.dp gives the 36.dp
             * sidenoteHeight.
             */
            override val sidenoteExtraHeight: Dp = rounding
            override val sidenoteExtraTypo = DsTypo.marynae
            override val sidenoteHeight: Dp = 36.dp
            /**
             * Aligns the sidenote with the aside at 24.dp by copying asideOffsetLeft.
             */
            override val sidenoteOffsetLeft: Dp = asideOffsetLeft
        }

        /**
         * Repeats every Dylon value field for field, including the copies of asideTypo, rounding
         * and asideOffsetLeft. The two are separate objects, so editing one leaves the other
         * unchanged, and `Urgen == Dylon` is false.
         */
        @Immutable
        public object Urgen : BaseSize() {

            override val padTop: Dp = 8.dp
            override val padBottom: Dp = 8.dp
            override val asideTypo = DsTypo.amphiris
            override val asideOffsetLeft: Dp = 24.dp
            override val rounding: Dp = 16.dp
            override val height: Dp = 56.dp
            override val hasSidenoteCaption = true
            override val sidenoteCaptionHeight: Dp = 20.dp
            /**
             * Copies Urgen's own asideTypo, declared above it, giving DsTypo.amphiris.
             */
            override val sidenoteCaptionTypo = asideTypo
            /**
             * 16.dp, taken from Urgen's rounding.
             */
            override val sidenoteExtraHeight: Dp = rounding
            override val sidenoteExtraTypo = DsTypo.marynae
            override val sidenoteHeight: Dp = 36.dp
            /**
             * 24.dp, taken from Urgen's asideOffsetLeft.
             */
            override val sidenoteOffsetLeft: Dp = asideOffsetLeft
        }

        /**
         * The Frank
         */
        @Immutable
        public object Frank : BaseSize() {

            /**
             * Vertical padding
             */
            override val padTop: Dp = 8.dp
            override val padBottom: Dp = 8.dp
            /**
             * Frank swaps the typographies compared with Dylon: the aside uses marynae and the
             * caption uses amphiris.
             */
            override val asideTypo = DsTypo.marynae
            /**
             * 16.dp. Rounding copies it, and sidenoteExtraHeight and sidenoteOffsetLeft copy
             * rounding in turn, so all four equal 16.dp through one chain.
             */
            override val asideOffsetLeft: Dp = 16.dp
            /**
             * Frank is the only preset with a nonzero aux icon: a 20.dp square placed 24.dp from
             * the left.
             */
            override val auxIconWidth: Dp = 20.dp
            override val auxIconHeight: Dp = 20.dp
            override val auxIconOffsetLeft: Dp = 24.dp
            /**
             * Chained from asideOffsetLeft, 16.dp. It depends on asideOffsetLeft being declared
             * and initialized first.
             */
            override val rounding: Dp = asideOffsetLeft
            override val height: Dp = 56.dp
            override val hasSidenoteCaption = true
            /**
             * Takes auxIconWidth, 20.dp, so resizing the aux icon also resizes the caption height.
             */
            override val sidenoteCaptionHeight: Dp = auxIconWidth
            override val sidenoteCaptionTypo = DsTypo.amphiris
            override val sidenoteExtraHeight: Dp = rounding
            /**
             * Marynae, copied from Frank's asideTypo.
             */
            override val sidenoteExtraTypo = asideTypo
            override val sidenoteHeight: Dp = 36.dp
            /**
             * Goes through sidenoteExtraHeight, then rounding, then asideOffsetLeft to reach
             * 16.dp. Editing any link in that chain shifts the sidenote.
             */
            override val sidenoteOffsetLeft: Dp = sidenoteExtraHeight
        }

        /**
         * Lazy list of the three presets in declaration order: Dylon, Urgen, Frank.
         */
        val all: List<BaseSize> by lazy {
            listOf(
                Dylon,
                Urgen,
                Frank
            )
        }
    }

    /**
     * Colour sets for the sidenote's extra text, chosen by selection flag and touch state.
     */
    @Immutable
    public object SidenoteStyle {

        /**
         * Every per-state colour defaults to Color.Transparent, so a style that overrides none of
         * them yields only fully transparent colours.
         */
        @Immutable
        public open class BaseSidenoteStyle {

            /**
             * Selected style
             */

            /**
             * TouchState: Focused
             */
            public open val selectedFocusedSidenoteExtraTextColor: Color = Color.Transparent

            /**
             * TouchState: Hovered
             */
            public open val selectedHoveredSidenoteExtraTextColor: Color = Color.Transparent

            /**
             * TouchState: Idle
             */
            public open val selectedIdleSidenoteExtraTextColor: Color = Color.Transparent

            /**
             * TouchState: Touched
             */
            public open val selectedTouchedSidenoteExtraTextColor: Color = Color.Transparent

            /**
             * Select style
             */
            public open val sidenoteExtraTextColorByState: (Boolean, TouchState) -> Color =
                fun(isSelected: Boolean, touchState: TouchState): Color {
                    // Reads the eight fields each time it is invoked, not when the lambda is
                    // built. It is created during base construction and captures the instance, so
                    // it returns the overriding object's values; for example (true,
                    // TouchState.Hovered) on Kivi gives DsColor.beirut.color.
                    return when {
                        isSelected && touchState == TouchState.Focused -> selectedFocusedSidenoteExtraTextColor
                        isSelected && touchState == TouchState.Hovered -> selectedHoveredSidenoteExtraTextColor
                        isSelected && touchState == TouchState.Idle -> selectedIdleSidenoteExtraTextColor
                        isSelected && touchState == TouchState.Touched -> selectedTouchedSidenoteExtraTextColor
                        !isSelected && touchState == TouchState.Focused -> unselectedFocusedSidenoteExtraTextColor
                        !isSelected && touchState == TouchState.Hovered -> unselectedHoveredSidenoteExtraTextColor
                        !isSelected && touchState == TouchState.Idle -> unselectedIdleSidenoteExtraTextColor
                        // The conditions pair each selection flag with four touch states. The else
                        // branch covers any other TouchState value, whatever the flag, and reuses
                        // the unselected touched colour.
                        !isSelected && touchState == TouchState.Touched -> unselectedTouchedSidenoteExtraTextColor
                        else -> unselectedTouchedSidenoteExtraTextColor
                    }
                }

            /**
             * Unselected style
             */

            /**
             * TouchState: Focused
             */
            public open val unselectedFocusedSidenoteExtraTextColor: Color = Color.Transparent

            /**
             * TouchState: Hovered
             */
            public open val unselectedHoveredSidenoteExtraTextColor: Color = Color.Transparent

            /**
             * TouchState: Idle
             */
            public open val unselectedIdleSidenoteExtraTextColor: Color = Color.Transparent

            /**
             * TouchState: Touched
             */
            public open val unselectedTouchedSidenoteExtraTextColor: Color = Color.Transparent
        }

        /**
         * The Kivi
         */
        @Immutable
        public object Kivi : BaseSidenoteStyle() {

            /**
             * Selected style
             */

            /**
             * TouchState: Focused
             */
            override val selectedFocusedSidenoteExtraTextColor: Color =
                DsColor.beirut.color

            /**
             * TouchState: Hovered
             */
            override val selectedHoveredSidenoteExtraTextColor: Color =
                DsColor.beirut.color

            /**
             * TouchState: Idle
             */
            override val selectedIdleSidenoteExtraTextColor: Color =
                DsColor.beirut.color

            /**
             * TouchState: Touched
             */
            override val selectedTouchedSidenoteExtraTextColor: Color =
                DsColor.beirut.color

            /**
             * Unselected style
             */

            /**
             * TouchState: Focused
             */
            override val unselectedFocusedSidenoteExtraTextColor: Color =
                DsColor.beirut.color

            /**
             * TouchState: Hovered
             */
            override val unselectedHoveredSidenoteExtraTextColor: Color =
                DsColor.beirut.color

            /**
             * TouchState: Idle
             */
            override val unselectedIdleSidenoteExtraTextColor: Color =
                DsColor.beirut.color

            /**
             * TouchState: Touched
             */
            override val unselectedTouchedSidenoteExtraTextColor: Color =
                DsColor.beirut.color
        }

        /**
         * The Ynde
         */
        @Immutable
        public object Ynde : BaseSidenoteStyle() {

            /**
             * Selected style
             */

            /**
             * TouchState: Focused
             */
            override val selectedFocusedSidenoteExtraTextColor: Color =
                DsColor.hanoi.color

            /**
             * TouchState: Hovered
             */
            override val selectedHoveredSidenoteExtraTextColor: Color =
                DsColor.hanoi.color

            /**
             * TouchState: Idle
             */
            override val selectedIdleSidenoteExtraTextColor: Color =
                DsColor.hanoi.color

            /**
             * TouchState: Touched
             */
            override val selectedTouchedSidenoteExtraTextColor: Color =
                DsColor.hanoi.color

            /**
             * Unselected style
             */

            /**
             * TouchState: Focused
             */
            override val unselectedFocusedSidenoteExtraTextColor: Color =
                DsColor.hanoi.color

            /**
             * TouchState: Hovered
             */
            override val unselectedHoveredSidenoteExtraTextColor: Color =
                DsColor.hanoi.color

            /**
             * TouchState: Idle
             */
            override val unselectedIdleSidenoteExtraTextColor: Color =
                DsColor.hanoi.color

            /**
             * TouchState: Touched
             */
            override val unselectedTouchedSidenoteExtraTextColor: Color =
                DsColor.hanoi.color
        }

        /**
         * Lazy list of Kivi then Ynde. Each sets all eight colours to one token (beirut and hanoi
         * respectively), so their selector returns the same colour for every state.
         */
        val all: List<BaseSidenoteStyle> by lazy {
            listOf(
                Kivi,
                Ynde
            )
        }
    }

    /**
     * Main plank colour styles covering aside text, fill, title text, icon colour key, aux icon
     * colour key and sidenote caption text, keyed by selection and touch state.
     */
    @Immutable
    public object Style {

        /**
         * Colour fields default to Color.Transparent and icon fields to SoleaColors.bypass. Icon
         * fields hold SoleaColors keys rather than Color, so their selectors return a key, not a
         * colour.
         */
        @Immutable
        public open class BaseStyle {

            /**
             * Selected style
             */

            /**
             * TouchState: Focused
             */
            public open val selectedFocusedAsideTextColor: Color =
                Color.Transparent
            public open val selectedFocusedFillColor: Color = Color.Transparent
            /**
             * A key, not a Color; bypass is the default for every icon key in this class.
             */
            public open val selectedFocusedIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val selectedFocusedTitleTextColor: Color =
                Color.Transparent

            /**
             * TouchState: Hovered
             */
            public open val selectedHoveredAsideTextColor: Color =
                Color.Transparent
            public open val selectedHoveredFillColor: Color = Color.Transparent
            public open val selectedHoveredIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val selectedHoveredTitleTextColor: Color =
                Color.Transparent

            /**
             * TouchState: Idle
             */
            public open val selectedIdleAsideTextColor: Color =
                Color.Transparent
            public open val selectedIdleFillColor: Color = Color.Transparent
            public open val selectedIdleIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val selectedIdleTitleTextColor: Color = Color.Transparent

            /**
             * TouchState: Touched
             */
            public open val selectedTouchedAsideTextColor: Color =
                Color.Transparent
            public open val selectedTouchedFillColor: Color = Color.Transparent
            public open val selectedTouchedIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val selectedTouchedTitleTextColor: Color =
                Color.Transparent

            /**
             * Select style
             */
            public open val asideTextColorByState: (Boolean, TouchState) -> Color =
                fun(isSelected: Boolean, touchState: TouchState): Color {
                    // Like the other two-argument selectors, it checks the selected pairs first,
                    // then the unselected ones, and returns the field for the first match; (false,
                    // TouchState.Idle) gives unselectedIdleAsideTextColor.
                    return when {
                        isSelected && touchState == TouchState.Focused -> selectedFocusedAsideTextColor
                        isSelected && touchState == TouchState.Hovered -> selectedHoveredAsideTextColor
                        isSelected && touchState == TouchState.Idle -> selectedIdleAsideTextColor
                        isSelected && touchState == TouchState.Touched -> selectedTouchedAsideTextColor
                        !isSelected && touchState == TouchState.Focused -> unselectedFocusedAsideTextColor
                        !isSelected && touchState == TouchState.Hovered -> unselectedHoveredAsideTextColor
                        !isSelected && touchState == TouchState.Idle -> unselectedIdleAsideTextColor
                        !isSelected && touchState == TouchState.Touched -> unselectedTouchedAsideTextColor
                        else -> unselectedTouchedAsideTextColor
                    }
                }
            /**
             * Fill selector. In Busara, (true, TouchState.Touched) gives Color(4279833892L), while
             * (true, TouchState.Idle) gives DsColor.varna.color.
             */
            public open val fillColorByState: (Boolean, TouchState) -> Color =
                fun(isSelected: Boolean, touchState: TouchState): Color {
                    return when {
                        isSelected && touchState == TouchState.Focused -> selectedFocusedFillColor
                        isSelected && touchState == TouchState.Hovered -> selectedHoveredFillColor
                        isSelected && touchState == TouchState.Idle -> selectedIdleFillColor
                        isSelected && touchState == TouchState.Touched -> selectedTouchedFillColor
                        !isSelected && touchState == TouchState.Focused -> unselectedFocusedFillColor
                        !isSelected && touchState == TouchState.Hovered -> unselectedHoveredFillColor
                        !isSelected && touchState == TouchState.Idle -> unselectedIdleFillColor
                        !isSelected && touchState == TouchState.Touched -> unselectedTouchedFillColor
                        else -> unselectedTouchedFillColor
                    }
                }
            /**
             * Title text selector, with the same order and fallback as the aside selector.
             */
            public open val titleTextColorByState: (Boolean, TouchState) -> Color =
                fun(isSelected: Boolean, touchState: TouchState): Color {
                    return when {
                        isSelected && touchState == TouchState.Focused -> selectedFocusedTitleTextColor
                        isSelected && touchState == TouchState.Hovered -> selectedHoveredTitleTextColor
                        isSelected && touchState == TouchState.Idle -> selectedIdleTitleTextColor
                        isSelected && touchState == TouchState.Touched -> selectedTouchedTitleTextColor
                        !isSelected && touchState == TouchState.Focused -> unselectedFocusedTitleTextColor
                        !isSelected && touchState == TouchState.Hovered -> unselectedHoveredTitleTextColor
                        !isSelected && touchState == TouchState.Idle -> unselectedIdleTitleTextColor
                        !isSelected && touchState == TouchState.Touched -> unselectedTouchedTitleTextColor
                        else -> unselectedTouchedTitleTextColor
                    }
                }
            /**
             * Returns a SoleaColors key. In Sultan every pair gives SoleaColors.axum; in Busara
             * and Underrim every pair gives bypass.
             */
            public open val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors =
                fun(isSelected: Boolean, touchState: TouchState): SoleaColors {
                    return when {
                        isSelected && touchState == TouchState.Focused -> selectedFocusedIconColorKey
                        isSelected && touchState == TouchState.Hovered -> selectedHoveredIconColorKey
                        isSelected && touchState == TouchState.Idle -> selectedIdleIconColorKey
                        isSelected && touchState == TouchState.Touched -> selectedTouchedIconColorKey
                        !isSelected && touchState == TouchState.Focused -> unselectedFocusedIconColorKey
                        !isSelected && touchState == TouchState.Hovered -> unselectedHoveredIconColorKey
                        !isSelected && touchState == TouchState.Idle -> unselectedIdleIconColorKey
                        !isSelected && touchState == TouchState.Touched -> unselectedTouchedIconColorKey
                        else -> unselectedTouchedIconColorKey
                    }
                }
            /**
             * The aux icon key ignores selection and uses only the touch state. Sultan sets all
             * four keys to SoleaColors.redWhite, while Busara and Underrim keep the base bypass.
             */
            public open val auxIconColorKeyByState: (TouchState) -> SoleaColors =
                fun(touchState: TouchState): SoleaColors {
                    // Uses `when` with a subject, so the else branch covers any TouchState value
                    // not listed and falls back to the touched key.
                    return when (touchState) {
                        TouchState.Focused -> focusedAuxIconColorKey
                        TouchState.Hovered -> hoveredAuxIconColorKey
                        TouchState.Idle -> idleAuxIconColorKey
                        TouchState.Touched -> touchedAuxIconColorKey
                        else -> touchedAuxIconColorKey
                    }
                }

            /**
             * SideNote
             */

            /**
             * TouchState: Focused
             */
            public open val focusedAuxIconColorKey: SoleaColors =
                SoleaColors.bypass
            /**
             * Focused caption colour, read by sidenoteCaptionTextColorByState together with the
             * hovered, idle and touched ones.
             */
            public open val focusedSidenoteCaptionTextColor: Color =
                Color.Transparent

            /**
             * TouchState: Hovered
             */
            public open val hoveredAuxIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val hoveredSidenoteCaptionTextColor: Color =
                Color.Transparent

            /**
             * TouchState: Idle
             */
            public open val idleAuxIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val idleSidenoteCaptionTextColor: Color =
                Color.Transparent
            /**
             * Caption selector by touch state alone. It reads the four per-state fields, not the
             * stateless sidenoteCaptionTextColor below.
             */
            public open val sidenoteCaptionTextColorByState: (TouchState) -> Color =
                fun(touchState: TouchState): Color {
                    return when (touchState) {
                        TouchState.Focused -> focusedSidenoteCaptionTextColor
                        TouchState.Hovered -> hoveredSidenoteCaptionTextColor
                        TouchState.Idle -> idleSidenoteCaptionTextColor
                        TouchState.Touched -> touchedSidenoteCaptionTextColor
                        else -> touchedSidenoteCaptionTextColor
                    }
                }
            /**
             * Stateless caption colour. Each style sets it to the same token as its four per-state
             * caption fields: sofia, or dublin in Sultan.
             */
            public open val sidenoteCaptionTextColor: Color =
                Color.Transparent

            /**
             * TouchState: Touched
             */
            public open val touchedAuxIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val touchedSidenoteCaptionTextColor: Color =
                Color.Transparent

            /**
             * Unselected style
             */

            /**
             * TouchState: Focused
             */
            public open val unselectedFocusedAsideTextColor: Color =
                Color.Transparent
            /**
             * In all three styles each unselected value equals its selected counterpart field for
             * field, so only the touch state changes what these selectors return.
             */
            public open val unselectedFocusedFillColor: Color =
                Color.Transparent
            public open val unselectedFocusedIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val unselectedFocusedTitleTextColor: Color =
                Color.Transparent

            /**
             * TouchState: Hovered
             */
            public open val unselectedHoveredAsideTextColor: Color =
                Color.Transparent
            public open val unselectedHoveredFillColor: Color =
                Color.Transparent
            public open val unselectedHoveredIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val unselectedHoveredTitleTextColor: Color =
                Color.Transparent

            /**
             * TouchState: Idle
             */
            public open val unselectedIdleAsideTextColor: Color =
                Color.Transparent
            public open val unselectedIdleFillColor: Color =
                Color.Transparent
            public open val unselectedIdleIconColorKey: SoleaColors =
                SoleaColors.bypass
            public open val unselectedIdleTitleTextColor: Color =
                Color.Transparent

            /**
             * TouchState: Touched
             */
            public open val unselectedTouchedAsideTextColor: Color =
                Color.Transparent
            public open val unselectedTouchedFillColor: Color =
                Color.Transparent
            public open val unselectedTouchedIconColorKey: SoleaColors =
                SoleaColors.bypass

            public open val unselectedTouchedTitleTextColor: Color =
                Color.Transparent
        }

        /**
         * The Busara
         */
        @Immutable
        public object Busara : BaseStyle() {

            /**
             * Selected style
             */

            /**
             * TouchState: Focused
             */
            override val selectedFocusedAsideTextColor: Color =
                DsColor.sofia.color
            /**
             * A literal colour value rather than a DsColor token; the focused and hovered fills
             * share this literal.
             */
            override val selectedFocusedFillColor: Color = Color(4280491828L)
            override val selectedFocusedIconColorKey: SoleaColors =
                SoleaColors.bypass

            /**
             * Uses the Int overload of Color, unlike the Long literals used for the fills. The
             * same value fills every title field of Busara and Underrim.
             */
            override val selectedFocusedTitleTextColor: Color =
                Color(2063597567)

            /**
             * TouchState: Hovered
             */
            override val selectedHoveredAsideTextColor: Color =
                DsColor.sofia.color
            override val selectedHoveredFillColor: Color = Color(4280491828L)
            override val selectedHoveredIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val selectedHoveredTitleTextColor: Color =
                Color(2063597567)

            /**
             * TouchState: Idle
             */
            override val selectedIdleAsideTextColor: Color =
                DsColor.sofia.color
            /**
             * The idle fill comes from a token, while the focused, hovered and touched fills use
             * literals.
             */
            override val selectedIdleFillColor: Color =
                DsColor.varna.color
            override val selectedIdleIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val selectedIdleTitleTextColor: Color =
                Color(2063597567)

            /**
             * TouchState: Touched
             */
            override val selectedTouchedAsideTextColor: Color =
                DsColor.sofia.color
            /**
             * Touched fill literal, different from the one used for focused and hovered.
             */
            override val selectedTouchedFillColor: Color =
                Color(4279833892L)
            override val selectedTouchedIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val selectedTouchedTitleTextColor: Color =
                Color(2063597567)

            /**
             * SideNote
             */
            override val focusedSidenoteCaptionTextColor: Color =
                DsColor.sofia.color
            override val hoveredSidenoteCaptionTextColor: Color =
                DsColor.sofia.color
            override val idleSidenoteCaptionTextColor: Color =
                DsColor.sofia.color
            /**
             * Busara sets all five caption colours to sofia and leaves the aux icon keys at
             * bypass.
             */
            override val sidenoteCaptionTextColor: Color =
                DsColor.sofia.color
            override val touchedSidenoteCaptionTextColor: Color =
                DsColor.sofia.color
            /**
             * Unselected style
             */

            /**
             * TouchState: Focused
             */
            override val unselectedFocusedAsideTextColor: Color =
                DsColor.sofia.color
            override val unselectedFocusedFillColor: Color = Color(4280491828L)
            override val unselectedFocusedIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val unselectedFocusedTitleTextColor: Color =
                Color(2063597567)

            /**
             * TouchState: Hovered
             */
            override val unselectedHoveredAsideTextColor: Color =
                DsColor.sofia.color
            override val unselectedHoveredFillColor: Color = Color(4280491828L)
            override val unselectedHoveredIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val unselectedHoveredTitleTextColor: Color =
                Color(2063597567)

            /**
             * TouchState: Idle
             */
            override val unselectedIdleAsideTextColor: Color =
                DsColor.sofia.color
            override val unselectedIdleFillColor: Color =
                DsColor.varna.color
            override val unselectedIdleIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val unselectedIdleTitleTextColor: Color =
                Color(2063597567)

            /**
             * TouchState: Touched
             */
            override val unselectedTouchedAsideTextColor: Color =
                DsColor.sofia.color
            override val unselectedTouchedFillColor: Color =
                Color(4279833892L)
            override val unselectedTouchedIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val unselectedTouchedTitleTextColor: Color =
                Color(2063597567)
        }

        /**
         * Underrim sets every field to the same value as Busara, so every selector returns the
         * same results for it as for Busara until one of the two is edited.
         */
        @Immutable
        public object Underrim : BaseStyle() {


            override val selectedFocusedAsideTextColor: Color =
                DsColor.sofia.color
            override val selectedFocusedFillColor: Color = Color(4280491828L)
            override val selectedFocusedIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val selectedFocusedTitleTextColor: Color =
                Color(2063597567)

            override val selectedHoveredAsideTextColor: Color =
                DsColor.sofia.color
            override val selectedHoveredFillColor: Color = Color(4280491828L)
            override val selectedHoveredIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val selectedHoveredTitleTextColor: Color =
                Color(2063597567)

            override val selectedIdleAsideTextColor: Color =
                DsColor.sofia.color
            override val selectedIdleFillColor: Color =
                DsColor.varna.color
            override val selectedIdleIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val selectedIdleTitleTextColor: Color =
                Color(2063597567)

            override val selectedTouchedAsideTextColor: Color =
                DsColor.sofia.color
            override val selectedTouchedFillColor: Color =
                Color(4279833892L)
            override val selectedTouchedIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val selectedTouchedTitleTextColor: Color =
                Color(2063597567)

            /**
             * Caption colours, all sofia, as in Busara.
             */
            override val focusedSidenoteCaptionTextColor: Color =
                DsColor.sofia.color
            override val hoveredSidenoteCaptionTextColor: Color =
                DsColor.sofia.color
            override val idleSidenoteCaptionTextColor: Color =
                DsColor.sofia.color
            override val sidenoteCaptionTextColor: Color =
                DsColor.sofia.color
            override val touchedSidenoteCaptionTextColor: Color =
                DsColor.sofia.color

            override val unselectedFocusedAsideTextColor: Color =
                DsColor.sofia.color
            override val unselectedFocusedFillColor: Color = Color(4280491828L)
            override val unselectedFocusedIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val unselectedFocusedTitleTextColor: Color =
                Color(2063597567)

            override val unselectedHoveredAsideTextColor: Color =
                DsColor.sofia.color
            override val unselectedHoveredFillColor: Color = Color(4280491828L)
            override val unselectedHoveredIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val unselectedHoveredTitleTextColor: Color =
                Color(2063597567)

            override val unselectedIdleAsideTextColor: Color =
                DsColor.sofia.color
            override val unselectedIdleFillColor: Color =
                DsColor.varna.color
            override val unselectedIdleIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val unselectedIdleTitleTextColor: Color =
                Color(2063597567)

            override val unselectedTouchedAsideTextColor: Color =
                DsColor.sofia.color
            override val unselectedTouchedFillColor: Color =
                Color(4279833892L)
            override val unselectedTouchedIconColorKey: SoleaColors =
                SoleaColors.bypass

            override val unselectedTouchedTitleTextColor: Color =
                Color(2063597567)
        }

        /**
         * The Sultan
         */
        @Immutable
        public object Sultan : BaseStyle() {

            /**
             * Selected style
             */

            /**
             * TouchState: Focused
             */
            override val selectedFocusedAsideTextColor: Color =
                DsColor.axum.color
            /**
             * Fills match Busara and Underrim. Sultan differs in aside text (axum), title text
             * (the sofia token instead of a literal), icon key (axum), aux icon key (redWhite) and
             * caption text (dublin).
             */
            override val selectedFocusedFillColor: Color = Color(4280491828L)
            override val selectedFocusedIconColorKey: SoleaColors =
                SoleaColors.axum

            override val selectedFocusedTitleTextColor: Color =
                DsColor.sofia.color

            /**
             * TouchState: Hovered
             */
            override val selectedHoveredAsideTextColor: Color =
                DsColor.axum.color
            override val selectedHoveredFillColor: Color = Color(4280491828L)
            override val selectedHoveredIconColorKey: SoleaColors =
                SoleaColors.axum

            override val selectedHoveredTitleTextColor: Color =
                DsColor.sofia.color

            /**
             * TouchState: Idle
             */
            override val selectedIdleAsideTextColor: Color =
                DsColor.axum.color
            override val selectedIdleFillColor: Color =
                DsColor.varna.color
            override val selectedIdleIconColorKey: SoleaColors =
                SoleaColors.axum

            override val selectedIdleTitleTextColor: Color =
                DsColor.sofia.color

            /**
             * TouchState: Touched
             */
            override val selectedTouchedAsideTextColor: Color =
                DsColor.axum.color
            override val selectedTouchedFillColor: Color =
                Color(4279833892L)
            override val selectedTouchedIconColorKey: SoleaColors =
                SoleaColors.axum

            override val selectedTouchedTitleTextColor: Color =
                DsColor.sofia.color

            /**
             * SideNote
             */
            override val focusedAuxIconColorKey: SoleaColors =
                SoleaColors.redWhite
            /**
             * Sultan is the only style here that overrides the aux icon keys, setting all four to
             * redWhite.
             */
            override val focusedSidenoteCaptionTextColor: Color =
                DsColor.dublin.color
            override val hoveredAuxIconColorKey: SoleaColors =
                SoleaColors.redWhite
            override val hoveredSidenoteCaptionTextColor: Color =
                DsColor.dublin.color
            override val idleAuxIconColorKey: SoleaColors =
                SoleaColors.redWhite
            override val idleSidenoteCaptionTextColor: Color =
                DsColor.dublin.color
            override val sidenoteCaptionTextColor: Color =
                DsColor.dublin.color
            override val touchedAuxIconColorKey: SoleaColors =
                SoleaColors.redWhite
            override val touchedSidenoteCaptionTextColor: Color =
                DsColor.dublin.color
            /**
             * Unselected style
             */

            /**
             * TouchState: Focused
             */
            override val unselectedFocusedAsideTextColor: Color =
                DsColor.axum.color
            override val unselectedFocusedFillColor: Color = Color(4280491828L)
            override val unselectedFocusedIconColorKey: SoleaColors =
                SoleaColors.axum

            override val unselectedFocusedTitleTextColor: Color =
                DsColor.sofia.color

            /**
             * TouchState: Hovered
             */
            override val unselectedHoveredAsideTextColor: Color =
                DsColor.axum.color
            override val unselectedHoveredFillColor: Color = Color(4280491828L)
            override val unselectedHoveredIconColorKey: SoleaColors =
                SoleaColors.axum

            override val unselectedHoveredTitleTextColor: Color =
                DsColor.sofia.color

            /**
             * TouchState: Idle
             */
            override val unselectedIdleAsideTextColor: Color =
                DsColor.axum.color
            override val unselectedIdleFillColor: Color =
                DsColor.varna.color
            override val unselectedIdleIconColorKey: SoleaColors =
                SoleaColors.axum

            override val unselectedIdleTitleTextColor: Color =
                DsColor.sofia.color

            /**
             * TouchState: Touched
             */
            override val unselectedTouchedAsideTextColor: Color =
                DsColor.axum.color
            override val unselectedTouchedFillColor: Color =
                Color(4279833892L)
            override val unselectedTouchedIconColorKey: SoleaColors =
                SoleaColors.axum

            override val unselectedTouchedTitleTextColor: Color =
                DsColor.sofia.color
        }

        /**
         * Lazy list of Busara, Underrim and Sultan in declaration order.
         */
        val all: List<BaseStyle> by lazy {
            listOf(
                Busara,
                Underrim,
                Sultan
            )
        }
    }

    /**
     * Layout, line counts, typography and transition durations for the narrow plank. It is an open
     * class with concrete defaults, so it can be instantiated directly, as narrow does, and Wide
     * inherits its selector lambdas.
     */
    @Immutable
    public open class Narrow {
        /**
         * Opacity for the disabled case; opacityByState chooses between this and enabledOpacity.
         */
        public open val disabledOpacity: Float = 0.32f
        public open val enabledOpacity: Float = 1f
        /**
         * Returns 0.32f for isEnabled false and 1f for true. The else branch is never reached
         * because the two conditions cover both Boolean values, but Kotlin requires it for a
         * subject-less `when` used as an expression.
         */
        public open val opacityByState: (Boolean) -> Float =
            fun(isEnabled: Boolean): Float {
                return when {
                    !isEnabled -> disabledOpacity
                    isEnabled -> enabledOpacity
                    else -> enabledOpacity
                }
            }

        /**
         * Aside
         */
        public open val asideWidthMin: Dp = 26.dp
        /**
         * Minimum widths: 26.dp for the aside and 30.dp for the text wrapper.
         */
        public open val textWrapperWidthMin: Dp = 30.dp

        /**
         * Icon
         */
        public open val iconOffsetRight: Dp = 8.dp
        /**
         * 16.dp. PadLeft copies it, and padRight, proceedIconHeight and proceedIconOffsetLeft copy
         * padLeft in turn, so all of them equal 16.dp.
         */
        public open val iconSize: Dp = 16.dp
        /**
         * For a plain Narrow this reads the iconSize already set above. Wide also overrides
         * padLeft; without that override, this initializer would run inside Wide's construction
         * and call Wide's iconSize getter before Wide assigns it.
         */
        public open val padLeft: Dp = iconSize
        public open val padRight: Dp = padLeft

        /**
         * Label
         */
        public open val asideLineCount: Int = 1
        /**
         * Every line count in this class is 1.
         */
        public open val extraLineCount: Int = 1
        /**
         * Uses the same selection-and-touch dispatch as the Style selectors. In both Narrow and
         * Wide all eight extra text colours are DsColor.axum.color, so every pair gives axum.
         */
        public open val extraTextColorByState: (Boolean, TouchState) -> Color =
            fun(isSelected: Boolean, touchState: TouchState): Color {
                return when {
                    isSelected && touchState == TouchState.Focused -> selectedFocusedExtraTextColor
                    isSelected && touchState == TouchState.Hovered -> selectedHoveredExtraTextColor
                    isSelected && touchState == TouchState.Idle -> selectedIdleExtraTextColor
                    isSelected && touchState == TouchState.Touched -> selectedTouchedExtraTextColor
                    !isSelected && touchState == TouchState.Focused -> unselectedFocusedExtraTextColor
                    !isSelected && touchState == TouchState.Hovered -> unselectedHoveredExtraTextColor
                    !isSelected && touchState == TouchState.Idle -> unselectedIdleExtraTextColor
                    !isSelected && touchState == TouchState.Touched -> unselectedTouchedExtraTextColor
                    else -> unselectedTouchedExtraTextColor
                }
            }
        /**
         * The type is inferred as DsTypo from the value; Wide overrides it with the same
         * typography.
         */
        public open val extraTypo = DsTypo.marynae
        public open val titleLineCount: Int = 1
        /**
         * Title typography amphiris, paired with marynae for the extra text.
         */
        public open val titleTypo = DsTypo.amphiris

        /**
         * Selected style
         */

        /**
         * TouchState: Focused
         */
        public open val selectedFocusedExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Hovered
         */
        public open val selectedHoveredExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Idle
         */
        public open val selectedIdleExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Touched
         */
        public open val selectedTouchedExtraTextColor: Color =
            DsColor.axum.color

        /**
         * SideNote
         */
        public open val sidenoteCaptionLineCount: Int = 1
        public open val sidenoteExtraLineCount: Int = 1
        /**
         * Minimum sidenote width, 30.dp, the same as textWrapperWidthMin.
         */
        public open val sidenoteWidthMin: Dp = 30.dp

        /**
         * Switcher
         */
        public open val switcherHeight: Dp = 20.dp
        /**
         * The switcher is 32.dp wide, 20.dp tall and 16.dp from the left.
         */
        public open val switcherOffsetLeft: Dp = 16.dp
        public open val switcherWidth: Dp = 32.dp

        /**
         * Duration
         */
        public open val focusedTransitionDuration: Int = 80
        public open val hoveredTransitionDuration: Int = 80
        /**
         * Idle uses 400, while focused, hovered and touched use 80, so returning to idle takes
         * five times as long as entering any other state.
         */
        public open val idleTransitionDuration: Int = 400
        public open val touchedTransitionDuration: Int = 80
        /**
         * Subject `when` on touch state; for TouchState.Idle it returns idleTransitionDuration,
         * 400. It reads the fields when called, so Wide's overrides apply.
         */
        public open val transitionDurationByState: (TouchState) -> Int =
            fun(touchState: TouchState): Int {
                // Any TouchState value not listed falls back to the touched duration, 80.
                return when (touchState) {
                    TouchState.Focused -> focusedTransitionDuration
                    TouchState.Hovered -> hoveredTransitionDuration
                    TouchState.Idle -> idleTransitionDuration
                    TouchState.Touched -> touchedTransitionDuration
                    else -> touchedTransitionDuration
                }
            }

        /**
         * Unselected style
         */

        /**
         * TouchState: Focused
         */
        public open val unselectedFocusedExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Hovered
         */
        public open val unselectedHoveredExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Idle
         */
        public open val unselectedIdleExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Touched
         */
        public open val unselectedTouchedExtraTextColor: Color =
            DsColor.axum.color

        /**
         * The dropdown icon is 6.dp tall and 16.dp wide, the width copied from
         * dropdownIconOffsetLeft.
         */
        public open val dropdownIconHeight: Dp = 6.dp
        public open val dropdownIconOffsetLeft: Dp = 16.dp
        /**
         * Copies dropdownIconOffsetLeft, which has to be declared above it.
         */
        public open val dropdownIconWidth: Dp = dropdownIconOffsetLeft
        public open val proceedIconHeight: Dp = padLeft
        public open val proceedIconOffsetLeft: Dp = proceedIconHeight
        /**
         * 6.dp, copied from dropdownIconHeight. With proceedIconHeight at 16.dp, the proceed
         * icon's width and height are the dropdown's swapped: 6.dp by 16.dp against 16.dp by 6.dp.
         */
        public open val proceedIconWidth: Dp = dropdownIconHeight
    }

    /**
     * Singleton subclass of Narrow that overrides every value field with the number Narrow already
     * gives, so reading either returns the same values. It inherits the three selector lambdas,
     * which reach Wide's fields through dynamic dispatch.
     */
    @Immutable
    public object Wide : Narrow() {
        /**
         * Narrow's constructor runs first and stores its own defaults in Narrow's backing fields;
         * after that, these overrides answer every read.
         */
        public override val disabledOpacity: Float = 0.32f
        public override val enabledOpacity: Float = 1f

        /**
         * Aside
         */
        public override val asideWidthMin: Dp = 26.dp
        public override val textWrapperWidthMin: Dp = 30.dp

        /**
         * Icon
         */
        public override val iconOffsetRight: Dp = 8.dp
        public override val iconSize: Dp = 16.dp
        /**
         * Must follow iconSize. It reads Wide's iconSize, already set, and gets 16.dp.
         */
        public override val padLeft: Dp = iconSize
        /**
         * 16.dp, copied from padLeft.
         */
        public override val padRight: Dp = padLeft

        /**
         * Label
         */
        public override val asideLineCount: Int = 1
        public override val extraLineCount: Int = 1
        public override val extraTypo = DsTypo.marynae
        public override val titleLineCount: Int = 1
        /**
         * Same typography as Narrow's title; the base getter is replaced but the value is
         * unchanged.
         */
        public override val titleTypo = DsTypo.amphiris

        /**
         * Selected style
         */

        /**
         * TouchState: Focused
         */
        public override val selectedFocusedExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Hovered
         */
        public override val selectedHoveredExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Idle
         */
        public override val selectedIdleExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Touched
         */
        public override val selectedTouchedExtraTextColor: Color =
            DsColor.axum.color

        /**
         * SideNote
         */
        public override val sidenoteCaptionLineCount: Int = 1
        public override val sidenoteExtraLineCount: Int = 1
        public override val sidenoteWidthMin: Dp = 30.dp

        /**
         * Switcher
         */
        public override val switcherHeight: Dp = 20.dp
        public override val switcherOffsetLeft: Dp = 16.dp
        public override val switcherWidth: Dp = 32.dp

        /**
         * Duration
         */
        public override val focusedTransitionDuration: Int = 80
        public override val hoveredTransitionDuration: Int = 80
        public override val idleTransitionDuration: Int = 400
        /**
         * Same durations as Narrow; the inherited transitionDurationByState reads these overrides.
         */
        public override val touchedTransitionDuration: Int = 80

        /**
         * Unselected style
         */

        /**
         * TouchState: Focused
         */
        public override val unselectedFocusedExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Hovered
         */
        public override val unselectedHoveredExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Idle
         */
        public override val unselectedIdleExtraTextColor: Color =
            DsColor.axum.color

        /**
         * TouchState: Touched
         */
        public override val unselectedTouchedExtraTextColor: Color =
            DsColor.axum.color

        public override val dropdownIconHeight: Dp = 6.dp
        public override val dropdownIconOffsetLeft: Dp = 16.dp
        /**
         * 16.dp, copied from Wide's dropdownIconOffsetLeft declared just above.
         */
        public override val dropdownIconWidth: Dp = dropdownIconOffsetLeft
        /**
         * 16.dp, copied from padLeft; proceedIconOffsetLeft below copies this value.
         */
        public override val proceedIconHeight: Dp = padLeft
        public override val proceedIconOffsetLeft: Dp = proceedIconHeight
        /**
         * 6.dp, copied from dropdownIconHeight declared above.
         */
        public override val proceedIconWidth: Dp = dropdownIconHeight
    }

    /**
     * Creates one Narrow on first access and reuses it afterwards. It is a plain instance, so it
     * is a different object from any other Narrow() and from Wide.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Returns the Wide singleton itself. The lazy wrapper only defers the first reference to Wide,
     * and Kotlin initializes Wide's fields at that point.
     */
    val wide: Wide by lazy { Wide }
}
