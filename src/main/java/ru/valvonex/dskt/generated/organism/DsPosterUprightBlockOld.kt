/*
 * Defines the style tokens for an upright poster block: colors, typography, sizes, scale ratios
 * and per-touch-state values that drawing code reads but never changes. Status maps five block
 * statuses to the color of the extra item text. byWidth returns one of two lazily built size sets,
 * Narrow or Wide, using 600.dp as the split. Type holds a BaseType whose selector lambdas turn a
 * TouchState into fill, title and second-title colors by reading open properties, and each
 * concrete type supplies Narrow and Wide objects (Person supplies one) that override those
 * properties. Callers first pick a size set and a type object, then read its values or pass the
 * current TouchState to a selector.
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
object DsPosterUprightBlockOld {
    
    /**
     * Status groups the statuses a block can show; each one differs only in the color of the extra
     * item line.
     */
    @Immutable
    object Status {
        /**
         * Built on first access by a synchronized lazy and then shared, so every caller sees the
         * same five singletons in this order: Subscription, Collection, Paid, Default, Action.
         * Code that indexes into the list depends on that order.
         */
        val all: List<BaseStatus> by lazy { listOf(Subscription, Collection, Paid, Default, Action) }
        
        /**
         * Open base for every status; a status that does not override extraItemTextColor gets
         * Color.Transparent, so its extra item text would not be visible.
         */
        @Immutable
        open class BaseStatus {
            open val extraItemTextColor = Color.Transparent
        }
        
        /**
         * Each status below is a singleton that overrides only extraItemTextColor, picking one
         * DsColor entry; the entry's .color is read once, when the object is first touched.
         */
        @Immutable
        object Default : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.sofiaZeton.color
                
            }
        
        
        /**
         * Subscription takes its extra item color from DsColor.madrid.
         */
        @Immutable
        object Subscription : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.madrid.color
                
            }
        
        
        /**
         * Collection takes its extra item color from DsColor.york.
         */
        @Immutable
        object Collection : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.york.color
                
            }
        
        
        /**
         * Paid takes its extra item color from DsColor.alexandria.
         */
        @Immutable
        object Paid : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.alexandria.color
                
            }
        
        
        /**
         * Action uses DsColor.sofia, the same entry the block types below use for idle title text.
         */
        @Immutable
        object Action : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.sofia.color
                
            }
        
        }
    
    /**
     * Built on the first byWidth call that falls below 600.dp, then reused for every later call,
     * so all narrow blocks share one instance.
     */
    private val narrow by lazy { Narrow() }
    
    /**
     * Built on the first byWidth call at 600.dp or wider and then reused; it is private, so
     * byWidth is the only way to reach it.
     */
    private val wide by lazy { Wide() }
    
    /**
     * Size set for widths below 600.dp and open base of Wide; Wide changes values by overriding
     * these vals, and the selector lambdas below read whichever override the instance has.
     */
    @Immutable
    open class Narrow {
        open val secondTitleTypo = DsTypo.amphiris
        /**
         * Thickness and offset of both the poster outline and the plate outline are 0.dp here and
         * in Wide, so with these values neither outline takes space or shifts the poster.
         */
        open val posterOutlineThickness = 0.dp
        open val posterPlateOutlineThickness = 0.dp
        open val posterOutlineOffset = 0.dp
        open val posterPlateOutlineOffset = 0.dp
        /**
         * Every outline color starts as Color.Transparent; together with the zero thicknesses
         * above, no outline shows in any state unless a subclass changes both.
         */
        open val idlePosterOutlineColor = Color.Transparent
        open val idlePosterPlateOutlineColor = Color.Transparent
        open val hoveredPosterOutlineColor = Color.Transparent
        open val hoveredPosterPlateOutlineColor = Color.Transparent
        open val focusedPosterOutlineColor = Color.Transparent
        open val focusedPosterPlateOutlineColor = Color.Transparent
        open val pressedPosterOutlineColor = Color.Transparent
        open val pressedPosterPlateOutlineColor = Color.Transparent
        open val touchedPosterOutlineColor = Color.Transparent
        open val touchedPosterPlateOutlineColor = Color.Transparent
        /**
         * Picks the poster outline color for a touch state. The lambda captures the instance and
         * reads the open vals only when called, so Wide's overrides apply. Idle, Hovered and
         * Focused map to their own colors, and else takes any other state, which, given the
         * exhaustive when in BaseType, is Touched. Example: calling it with TouchState.Hovered on
         * wide returns Wide's hoveredPosterOutlineColor.
         */
        val posterOutlineColorByState: (TouchState) -> Color = { state -> when (state) {
            TouchState.Idle -> idlePosterOutlineColor
            TouchState.Hovered -> hoveredPosterOutlineColor
            TouchState.Focused -> focusedPosterOutlineColor
            else -> touchedPosterOutlineColor
        } }
        /**
         * Same mapping as posterOutlineColorByState but for the plate outline: Idle, Hovered and
         * Focused get their own colors and every other state gets touchedPosterPlateOutlineColor.
         */
        val posterPlateOutlineColorByState: (TouchState) -> Color = { state -> when (state) {
            TouchState.Idle -> idlePosterPlateOutlineColor
            TouchState.Hovered -> hoveredPosterPlateOutlineColor
            TouchState.Focused -> focusedPosterPlateOutlineColor
            else -> touchedPosterPlateOutlineColor
        } }
        /**
         * Wide sets the same 200, so the transition length does not depend on width.
         */
        open val transitionDuration = 200
        /**
         * The second title gets 20.dp here; Wide raises it to 30.dp, so a wide block reserves
         * 10.dp more height for the second title line.
         */
        open val secondTitleHeight = 20.dp
        /**
         * One line of second title in both size sets, so the extra 10.dp in Wide gives that single
         * line more height rather than room for a second line.
         */
        open val secondTitleLineCount = 1
        }
    
    /**
     * Size set returned by byWidth at 600.dp and above; because it extends Narrow, callers hold it
     * as Narrow and cannot tell the two apart except through values.
     */
    @Immutable
    class Wide : Narrow() {
        /**
         * Same typography as Narrow, so wide second titles use the same text style in a taller
         * box.
         */
        override val secondTitleTypo = DsTypo.amphiris
        /**
         * The only value in Wide that differs from Narrow: 30.dp instead of 20.dp.
         */
        override val secondTitleHeight = 30.dp
        override val secondTitleLineCount = 1
        override val transitionDuration: Int = 200

        /**
         * These overrides repeat Narrow's Color.Transparent defaults; the selector lambdas still
         * read them through the instance, so changing one here changes only wide blocks.
         */
        override val idlePosterOutlineColor = Color.Transparent
        override val hoveredPosterOutlineColor = Color.Transparent
        override val focusedPosterOutlineColor = Color.Transparent
        override val pressedPosterOutlineColor = Color.Transparent
        override val touchedPosterOutlineColor = Color.Transparent

        /**
         * Plate outline colors for wide blocks, read by posterPlateOutlineColorByState; all
         * transparent, as in Narrow.
         */
        override val idlePosterPlateOutlineColor = Color.Transparent
        override val hoveredPosterPlateOutlineColor = Color.Transparent
        override val focusedPosterPlateOutlineColor = Color.Transparent
        override val pressedPosterPlateOutlineColor = Color.Transparent
        override val touchedPosterPlateOutlineColor = Color.Transparent

        /**
         * Zero offsets and thicknesses, matching Narrow, so the outline geometry is identical for
         * both widths.
         */
        override val posterOutlineOffset = 0.dp
        override val posterOutlineThickness = 0.dp
        override val posterPlateOutlineOffset = 0.dp
        override val posterPlateOutlineThickness = 0.dp
        }
    
    /**
     * Chooses the size set by available width with an inclusive threshold. Example: 599.dp returns
     * narrow and 600.dp returns wide. The result type is Narrow, and each branch returns a lazily
     * built instance that is reused on later calls.
     */
    fun byWidth(w: Dp): Narrow = when {
        // Dp compares by its underlying float value, so fractional widths such as 599.5.dp still
        // fall to narrow.
        w >= 600.dp -> wide
        else -> narrow
    }
    /**
     * Holds the block types; each concrete type overrides BaseType's open values with its own
     * Narrow and Wide objects (Person with a single object), and DsPoster.Type entries link each
     * block type to the poster styling it wraps.
     */
    @Immutable
    object Type {
        val all by lazy {
            listOf<BaseType>()
        }

        /**
         * Common base for every block type. It supplies zero, null or transparent defaults and
         * three selector lambdas that map a TouchState to a color by reading the overridden values
         * at call time.
         */
        @Immutable
        open class BaseType {
            /**
             * Null unless a type sets a style; every type in this document overrides it, most with
             * DsTypo.kleodora and PersonImage with DsTypo.metioche.
             */
            open val extraItemTypo: DsTypo? = null

            /**
             * Link to the DsPoster type whose styling the poster inside this block uses; null by
             * default, and every type shown sets it.
             */
            open val posterTypeData: DsPoster.Type.BaseType? = null

            /**
             * Upper bound on title lines, used together with titleHeightMax. Across the types
             * shown, one line pairs with 20.dp and two lines with 40.dp, so each line gets 20.dp.
             */
            open val titleLineCountMax: Int = 0

            /**
             * Padding контента относительно границ блока.
             */
            open val padLeft: Dp = with(Dp.Companion) { 0.dp }
            /**
             * with(Dp.Companion) only wraps the expression; 0.dp resolves through the imported dp
             * extension and yields the same Dp either way.
             */
            open val padRight: Dp = with(Dp.Companion) { 0.dp }
            open val padTop: Dp = with(Dp.Companion) { 0.dp }
            open val padBottom: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Изменение размера блока.
             */
            open val extraHeight: Dp = with(Dp.Companion) { 0.dp }
            /**
             * Top offset of the extra item line; the types shown use 2.dp or 4.dp, and it pairs
             * with extraHeight, the height that line adds to the block.
             */
            open val extraOffsetTop: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Скругление углов блока.
             */
            open val rounding: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Скругление углов постера.
             */
            open val posterRounding: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Скругление границ — обводки.
             */
            open val posterOutlineRounding: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Скругление границ — подложки.
             */
            open val posterPlateRounding: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Отступ секции с текстом от постера.
             */
            open val textSectionOffsetTop: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Доступная высота для блока с текстом.
             */
            open val titleHeightMax: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Maps a TouchState to a fill color. The lambda is created in BaseType's constructor
             * but reads the state values only when called, by which point the subclass object is
             * fully built, so the overridden values are returned. Example:
             * Imma.Narrow.fillColorByState(TouchState.Touched) yields
             * Imma.Narrow.touchedFillColor.
             */
            val fillColorByState: (TouchState) -> Color = { touchState ->
                when (touchState) {
                    // The when has no else branch and still yields a Color, so it compiles only
                    // while Idle, Touched, Hovered and Focused cover every TouchState; adding a
                    // state means adding a branch here and in the two title lambdas below.
                    TouchState.Idle -> {
                        idleFillColor
                    }

                    TouchState.Touched -> {
                        touchedFillColor
                    }

                    TouchState.Hovered -> {
                        hoveredFillColor
                    }

                    TouchState.Focused -> {
                        focusedFillColor
                    }
                }
            }

            /**
             * fillColor is kept separate from the per-state fills; several types build their state
             * fills from it, e.g. Poster.Narrow sets focused to fillColor, hovered to focused and
             * idle to hovered, so all three equal fillColor.
             */
            open val fillColor: Color = Color.Transparent
            open val idleFillColor: Color = Color.Transparent
            /**
             * Each default that names another open property is computed inside BaseType's
             * constructor, before any subclass initializer runs. The named property's override is
             * called at that moment, so a stored override has not been assigned yet. Getter-based
             * overrides, such as Imma's, are evaluated on the spot. A type gets its intended state
             * values by overriding each state property directly, as the types below do.
             */
            open val touchedFillColor: Color = idleFillColor
            open val hoveredFillColor: Color = idleFillColor
            open val focusedFillColor: Color = idleFillColor
            /**
             * Pressed fill defaults to the touched fill, so a type that sets only touchedFillColor
             * before construction sees that value for pressed too.
             */
            open val pressedFillColor: Color = touchedFillColor

            /**
             * Шкала увеличения постера.
             */
            open val idlePosterScaleRatio: Float = 0f
            /**
             * The base idle ratio is 0f, so a type that overrides nothing would pass 0f for every
             * state; every type shown sets idle and focused ratios to 1, and the pressed and
             * touched ratios to 1, 0.96 or 0.94.
             */
            open val pressedPosterScaleRatio: Float = idlePosterScaleRatio
            open val touchedPosterScaleRatio: Float = idlePosterScaleRatio
            open val focusedPosterScaleRatio: Float = idlePosterScaleRatio

            /**
             * Шкала увеличения подложки постера.
             */
            open val idlePosterPlateScaleRatio: Float = 0f
            /**
             * Plate ratios follow the same pattern as the poster ratios; in Neso the plate shrinks
             * to 0.96 while the poster stays at 1.
             */
            open val pressedPosterPlateScaleRatio: Float = idlePosterPlateScaleRatio
            open val touchedPosterPlateScaleRatio: Float = idlePosterPlateScaleRatio
            open val focusedPosterPlateScaleRatio: Float = idlePosterPlateScaleRatio

            /**
             * Maps a TouchState to the title color, reading the overrides at call time like
             * fillColorByState; Touched goes to touchedTitleTextColor, and the other three states
             * each go to their own value.
             */
            val titleTextColorByState: (TouchState) -> Color = { touchState ->
                when (touchState) {
                    TouchState.Idle -> {
                        idleTitleTextColor
                    }

                    TouchState.Touched -> {
                        touchedTitleTextColor
                    }

                    TouchState.Hovered -> {
                        hoveredTitleTextColor
                    }

                    TouchState.Focused -> {
                        focusedTitleTextColor
                    }
                }
            }

            /**
             * Title color defaults to transparent; the other states copy it at construction,
             * subject to the initialization order described at touchedFillColor.
             */
            open val idleTitleTextColor: Color = Color.Transparent
            open val pressedTitleTextColor: Color = idleTitleTextColor
            open val touchedTitleTextColor: Color = idleTitleTextColor
            open val hoveredTitleTextColor: Color = idleTitleTextColor
            open val focusedTitleTextColor: Color = idleTitleTextColor

            /**
             * Same mapping as titleTextColorByState, for the second title line.
             */
            val secondTitleTextColorByState: (TouchState) -> Color = { touchState ->
                when (touchState) {
                    TouchState.Idle -> {
                        idleSecondTitleTextColor
                    }

                    TouchState.Touched -> {
                        touchedSecondTitleTextColor
                    }

                    TouchState.Hovered -> {
                        hoveredSecondTitleTextColor
                    }

                    TouchState.Focused -> {
                        focusedSecondTitleTextColor
                    }
                }
            }

            /**
             * Second-title defaults mirror the title defaults: transparent idle color, copied to
             * the other states when BaseType is constructed.
             */
            open val idleSecondTitleTextColor: Color = Color.Transparent
            open val pressedSecondTitleTextColor: Color = idleSecondTitleTextColor
            open val touchedSecondTitleTextColor: Color = idleSecondTitleTextColor
            open val hoveredSecondTitleTextColor: Color = idleSecondTitleTextColor
            open val focusedSecondTitleTextColor: Color = idleSecondTitleTextColor
        }

        /**
         * Bava block type; its two objects differ only in poster and plate rounding (12.dp narrow,
         * 16.dp wide).
         */
        @Immutable
        open class Bava : BaseType() {

            /**
             * An empty companion gives the type a receiver for companion extensions, so other code
             * can add members reachable as Bava.something.
             */
            companion object

            /**
             * Narrow Bava: no padding or fill, sofia text that turns sofiaZeton when pressed or
             * touched, and poster and plate scaled to 0.96 in those states.
             */
            @Immutable
            object Narrow : Bava() {
                override val extraHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                /**
                 * Every fill state is transparent, so fillColorByState returns Color.Transparent
                 * for all four states of this type.
                 */
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp
                /**
                 * Plate and poster share one 12.dp rounding, so their corners line up; the outline
                 * rounding stays 0.dp.
                 */
                override val posterPlateRounding: Dp = 12.dp
                override val posterRounding: Dp = 12.dp
                /**
                 * Both Bava objects point at DsPoster.Type.Bava.Narrow, so the wrapped poster
                 * styling does not change with width; only the roundings here do.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bava.Narrow
                /**
                 * Pressed and touched shrink poster and plate to 0.96, 4% below the idle 1.0;
                 * focus keeps 1.0, so keyboard focus does not shrink the poster.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp
                /**
                 * Text starts 12.dp below the poster, and the single title line is capped at
                 * 20.dp.
                 */
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            /**
             * Wide Bava; every value matches Narrow except the two roundings below.
             */
            @Immutable
            object Wide : Bava() {
                override val extraHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp
                /**
                 * 16.dp instead of Narrow's 12.dp for both plate and poster, keeping their corners
                 * matched.
                 */
                override val posterPlateRounding: Dp = 16.dp
                override val posterRounding: Dp = 16.dp
                /**
                 * Same DsPoster entry as Narrow.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bava.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }
        /**
         * Foy block type; Narrow rounds poster and plate at 16.dp and Wide at 20.dp, with all
         * other values shared.
         */
        @Immutable
        open class Foy : BaseType() {
            companion object

            @Immutable
            object Narrow : Foy() {
                /**
                 * Dp(16f) builds the same value as 16.dp; this type writes its sizes with the
                 * constructor.
                 */
                override val extraHeight: Dp = Dp(16f)
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2f)

                /**
                 * Transparent fill in every state, so the block shows no background behind the
                 * poster or text.
                 */
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1f
                override val focusedPosterScaleRatio: Float = 1f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1f
                override val idlePosterScaleRatio: Float = 1f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0f)
                override val padLeft: Dp = Dp(0f)
                override val padRight: Dp = Dp(0f)
                override val padTop: Dp = Dp(0f)
                override val posterOutlineRounding: Dp = Dp(0f)
                /**
                 * 16.dp on both plate and poster; Wide raises both to 20.dp.
                 */
                override val posterPlateRounding: Dp = Dp(16f)
                override val posterRounding: Dp = Dp(16f)
                /**
                 * Both Foy objects use DsPoster.Type.Foy.Narrow for the wrapped poster.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Foy.Narrow
                /**
                 * Pressed and touched shrink to 0.96 and all other states stay at 1, the same as
                 * Bava.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = Dp(0f)
                override val textSectionOffsetTop: Dp = Dp(12f)
                override val titleHeightMax: Dp = Dp(20f)
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            /**
             * Wide Foy; only the two roundings differ from Narrow.
             */
            @Immutable
            object Wide : Foy() {
                override val extraHeight: Dp = Dp(16f)
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2f)

                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1f
                override val focusedPosterScaleRatio: Float = 1f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1f
                override val idlePosterScaleRatio: Float = 1f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0f)
                override val padLeft: Dp = Dp(0f)
                override val padRight: Dp = Dp(0f)
                override val padTop: Dp = Dp(0f)
                override val posterOutlineRounding: Dp = Dp(0f)
                /**
                 * 20.dp, 4.dp more than Narrow.
                 */
                override val posterPlateRounding: Dp = Dp(20f)
                override val posterRounding: Dp = Dp(20f)
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Foy.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = Dp(0f)
                override val textSectionOffsetTop: Dp = Dp(12f)
                override val titleHeightMax: Dp = Dp(20f)
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }

        /**
         * Godun block type; values are written as chains of references, so changing a source value
         * such as fillColor moves every value derived from it.
         */
        @Immutable
        open class Godun : BaseType() {
            companion object

            @Immutable
            object Narrow : Godun() {
                /**
                 * Type inferred from the right side; the override's declared type narrows to that
                 * DsPoster entry's type, which Kotlin allows for a val.
                 */
                override val posterTypeData = DsPoster.Type.Godun.Narrow

                override val posterRounding = 16.dp
                override val posterPlateRounding = 16.dp
                override val posterOutlineRounding = 0.dp
                /**
                 * Tied to posterOutlineRounding, which is declared just above; a val is
                 * initialized in declaration order, so moving this line above that one would read
                 * an unassigned value.
                 */
                override val rounding = posterOutlineRounding

                override val padLeft = 0.dp
                override val padRight = 0.dp
                override val padTop = 0.dp
                override val padBottom = 0.dp

                override val extraItemTypo = DsTypo.kleodora
                /**
                 * The extra item line adds 16.dp and sits 2.dp below the top offset, the same as
                 * Bava and Foy.
                 */
                override val extraHeight = 16.dp
                override val extraOffsetTop = 2.dp
                override val textSectionOffsetTop = 12.dp

                override val titleLineCountMax = 1
                override val titleHeightMax = 20.dp

                /**
                 * Focus and idle keep scale 1; touch and press shrink to 0.96.
                 */
                override val focusedPosterScaleRatio = 1f
                override val touchedPosterScaleRatio = 0.96f
                override val pressedPosterScaleRatio = 0.96f
                override val idlePosterScaleRatio = 1f

                override val focusedPosterPlateScaleRatio = 1f
                override val touchedPosterPlateScaleRatio = 0.96f
                override val pressedPosterPlateScaleRatio = 0.96f
                override val idlePosterPlateScaleRatio = 1f

                /**
                 * Chain: focused and touched copy fillColor, hovered copies focused, idle copies
                 * hovered, so all four fills are Color.Transparent; each source is declared before
                 * its copies.
                 */
                override val fillColor = Color.Transparent
                override val focusedFillColor = fillColor
                override val touchedFillColor = fillColor
                override val hoveredFillColor = focusedFillColor
                override val idleFillColor = hoveredFillColor

                /**
                 * Focused, hovered and idle titles use sofia; touched and pressed switch to
                 * sofiaZeton.
                 */
                override val focusedTitleTextColor = DsColor.sofia.color
                override val touchedTitleTextColor = DsColor.sofiaZeton.color
                override val hoveredTitleTextColor = DsColor.sofia.color
                override val pressedTitleTextColor = DsColor.sofiaZeton.color
                override val idleTitleTextColor = DsColor.sofia.color

                /**
                 * The second title follows exactly the same state colors as the title.
                 */
                override val focusedSecondTitleTextColor = DsColor.sofia.color
                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val hoveredSecondTitleTextColor = DsColor.sofia.color
                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val idleSecondTitleTextColor = DsColor.sofia.color

            }

            // Same values as Narrow except for the larger poster rounding
            @Immutable
            object Wide : Godun() {
                /**
                 * The same DsPoster Godun Narrow entry is used for both widths.
                 */
                override val posterTypeData = DsPoster.Type.Godun.Narrow
                override val posterRounding = 24.dp
                override val posterPlateRounding = 24.dp
                override val posterOutlineRounding = 0.dp
                /**
                 * Resolves to 0.dp through posterOutlineRounding on the line above.
                 */
                override val rounding = posterOutlineRounding

                override val padLeft = 0.dp
                override val padRight = 0.dp
                override val padTop = 0.dp
                override val padBottom = 0.dp

                override val extraItemTypo = DsTypo.kleodora
                override val extraHeight = 16.dp
                override val extraOffsetTop = 2.dp
                override val textSectionOffsetTop = 12.dp

                override val titleLineCountMax = 1
                override val titleHeightMax = 20.dp

                override val focusedPosterScaleRatio = 1f
                override val touchedPosterScaleRatio = 0.96f
                override val pressedPosterScaleRatio = 0.96f
                override val idlePosterScaleRatio = 1f

                override val focusedPosterPlateScaleRatio = 1f
                override val touchedPosterPlateScaleRatio = 0.96f
                override val pressedPosterPlateScaleRatio = 0.96f
                override val idlePosterPlateScaleRatio = 1f

                /**
                 * The same fill chain as Narrow, ending with every state transparent.
                 */
                override val fillColor = Color.Transparent
                override val focusedFillColor = fillColor
                override val touchedFillColor = fillColor
                override val hoveredFillColor = focusedFillColor
                override val idleFillColor = hoveredFillColor

                override val focusedTitleTextColor = DsColor.sofia.color
                override val touchedTitleTextColor = DsColor.sofiaZeton.color
                override val hoveredTitleTextColor = DsColor.sofia.color
                override val pressedTitleTextColor = DsColor.sofiaZeton.color
                override val idleTitleTextColor = DsColor.sofia.color

                override val focusedSecondTitleTextColor = DsColor.sofia.color
                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val hoveredSecondTitleTextColor = DsColor.sofia.color
                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val idleSecondTitleTextColor = DsColor.sofia.color
            }
        }

        /**
         * HorizontalPoster block type; Narrow rounds at 12.dp and Wide at 16.dp, with the same
         * transparent fill, sofia/sofiaZeton text and 0.96 press scale.
         */
        @Immutable
        open class HorizontalPoster: BaseType() {

            companion object

            @Immutable
            object Narrow: HorizontalPoster() {
                /**
                 * extraHeight 16.dp with a 2.dp top offset; a single 20.dp title line.
                 */
                override val extraHeight = 16.dp
                override val titleLineCountMax: Int = 1
                override val titleHeightMax = 20.dp
                override val extraOffsetTop = 2.dp
                override val padLeft = 0.dp
                override val padTop = 0.dp
                override val padRight = 0.dp
                override val padBottom = 0.dp
                override val textSectionOffsetTop = 12.dp
                override val posterOutlineRounding = 0.dp
                /**
                 * Poster and plate both at 12.dp; outline rounding and block rounding stay 0.dp.
                 */
                override val posterRounding = 12.dp

                override val posterPlateRounding = 12.dp
                override val rounding: Dp = 0.dp

                override val fillColor = Color.Transparent
                /**
                 * Both HorizontalPoster objects point at the Narrow horizontal poster entry.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPoster.Narrow

                override val idleTitleTextColor = DsColor.sofia.color
                override val idleSecondTitleTextColor = DsColor.sofia.color
                /**
                 * Copies fillColor, declared above, so idle is transparent; focused and hovered
                 * copy fillColor too.
                 */
                override val idleFillColor = fillColor
                override val idlePosterScaleRatio = 1.0f
                override val idlePosterPlateScaleRatio = 1.0f

                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val pressedTitleTextColor = DsColor.sofiaZeton.color
                override val pressedPosterScaleRatio = 0.96f
                override val pressedPosterPlateScaleRatio = 0.96f

                override val focusedPosterScaleRatio = 1.0f
                override val focusedSecondTitleTextColor = DsColor.sofia.color
                override val focusedFillColor = fillColor
                override val focusedPosterPlateScaleRatio = 1.0f
                override val focusedTitleTextColor = DsColor.sofia.color

                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val touchedTitleTextColor = DsColor.sofiaZeton.color
                override val touchedPosterScaleRatio = 0.96f
                override val touchedPosterPlateScaleRatio = 0.96f
                /**
                 * Reads idleFillColor, already assigned at this point, so touched is also
                 * transparent.
                 */
                override val touchedFillColor = idleFillColor

                override val hoveredSecondTitleTextColor = DsColor.sofia.color
                override val hoveredFillColor = fillColor
                override val hoveredTitleTextColor = DsColor.sofia.color

                override val extraItemTypo: DsTypo = DsTypo.kleodora
            }

            @Immutable
            object Wide: HorizontalPoster() {

                /**
                 * Wide raises both the plate and poster rounding to 16.dp.
                 */
                override val posterPlateRounding: Dp = 16.dp

                override val posterRounding: Dp = 16.dp

                override val extraHeight = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop = 2.dp
                override val fillColor: Color = Color.Transparent
                /**
                 * Chain: focused copies fillColor, hovered copies focused and idle copies hovered;
                 * because each source is declared earlier in this object, all resolve to
                 * Color.Transparent.
                 */
                override val focusedFillColor: Color = fillColor
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = focusedFillColor
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = hoveredFillColor
                override val idlePosterPlateScaleRatio: Float = 1.0f

                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp

                /**
                 * Same Narrow horizontal poster entry as the Narrow block.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPoster.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp

                override val textSectionOffsetTop = 12.dp
                /**
                 * Reads idleFillColor assigned at the earlier line, giving transparent.
                 */
                override val touchedFillColor = idleFillColor
                override val touchedPosterPlateScaleRatio = 0.96f
                override val touchedPosterScaleRatio = 0.96f
                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val touchedTitleTextColor = DsColor.sofiaZeton.color

                /**
                 * One title line capped at 20.dp, as in Narrow.
                 */
                override val titleHeightMax: Dp = 20.dp
                override val titleLineCountMax: Int = 1
            }
        }

        // Horizontal poster alternative type with its narrow and wide style values.
        @Immutable
        open class HorizontalPosterAlt : BaseType() {

            /**
             * Empty companion: a receiver for companion extensions on HorizontalPosterAlt.
             */
            companion object

            /**
             * Narrow HorizontalPosterAlt; values match HorizontalPoster.Narrow, but with its own
             * DsPoster entry.
             */
            @Immutable
            object Narrow : HorizontalPosterAlt() {
                /**
                 * final on an override inside an object changes nothing at runtime, because an
                 * object cannot be subclassed; it only forbids further overrides if this ever
                 * becomes a class.
                 */
                final override val padLeft: Dp = 0.dp
                final override val padTop: Dp = 0.dp
                final override val padRight: Dp = 0.dp
                final override val padBottom: Dp = 0.dp
                final override val extraOffsetTop: Dp = 2.dp
                final override val extraHeight: Dp = 16.dp
                final override val extraItemTypo: DsTypo = DsTypo.kleodora
                final override val fillColor: Color = Color.Transparent

                final override val posterOutlineRounding: Dp = 0.dp
                final override val rounding: Dp = 0.dp
                final override val textSectionOffsetTop: Dp = 12.dp

                final override val posterRounding: Dp = 12.dp
                final override val posterPlateRounding: Dp = 12.dp

                final override val idlePosterPlateScaleRatio: Float = 1f
                final override val idlePosterScaleRatio: Float = 1f

                final override val idleFillColor: Color = Color.Transparent

                final override val idleTitleTextColor: Color = DsColor.sofia.color
                final override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                final override val hoveredFillColor: Color = Color.Transparent

                final override val hoveredTitleTextColor: Color = DsColor.sofia.color
                final override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                final override val focusedPosterPlateScaleRatio: Float = 1f
                final override val focusedPosterScaleRatio: Float = 1f

                final override val focusedFillColor: Color = Color.Transparent

                final override val focusedTitleTextColor: Color = DsColor.sofia.color
                final override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                final override val pressedPosterPlateScaleRatio: Float = 0.96f
                final override val pressedPosterScaleRatio: Float = 0.96f
                final override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val touchedPosterPlateScaleRatio: Float = 0.96f
                final override val touchedPosterScaleRatio: Float = 0.96f
                final override val touchedFillColor: Color = Color.Transparent
                final override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                final override val titleHeightMax: Dp = 20.dp
                final override val titleLineCountMax: Int = 1
                /**
                 * Points at DsPoster.Type.HorizontalPosterAlt.Narrow; Wide uses the same entry.
                 */
                final override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPosterAlt.Narrow
            }

            /**
             * Wide HorizontalPosterAlt; only poster and plate rounding differ from Narrow (16.dp
             * instead of 12.dp).
             */
            @Immutable
            object Wide : HorizontalPosterAlt() {
                final override val padLeft: Dp = 0.dp
                final override val padTop: Dp = 0.dp
                final override val padRight: Dp = 0.dp
                final override val padBottom: Dp = 0.dp
                final override val extraOffsetTop: Dp = 2.dp
                final override val extraHeight: Dp = 16.dp
                final override val extraItemTypo: DsTypo = DsTypo.kleodora
                final override val fillColor: Color = Color.Transparent

                final override val posterOutlineRounding: Dp = 0.dp
                final override val rounding: Dp = 0.dp
                final override val textSectionOffsetTop: Dp = 12.dp

                /**
                 * These two overrides are not marked final, unlike the rest of the object; in an
                 * object the difference has no effect.
                 */
                override val posterRounding: Dp = 16.dp
                override val posterPlateRounding: Dp = 16.dp

                final override val idlePosterPlateScaleRatio: Float = 1f
                final override val idlePosterScaleRatio: Float = 1f

                final override val idleFillColor: Color = Color.Transparent

                final override val idleTitleTextColor: Color = DsColor.sofia.color
                final override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                final override val hoveredFillColor: Color = Color.Transparent

                final override val hoveredTitleTextColor: Color = DsColor.sofia.color
                final override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                final override val focusedPosterPlateScaleRatio: Float = 1f
                final override val focusedPosterScaleRatio: Float = 1f

                final override val focusedFillColor: Color = Color.Transparent

                final override val focusedTitleTextColor: Color = DsColor.sofia.color
                final override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                final override val pressedPosterPlateScaleRatio: Float = 0.96f
                final override val pressedPosterScaleRatio: Float = 0.96f
                final override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val touchedPosterPlateScaleRatio: Float = 0.96f
                final override val touchedPosterScaleRatio: Float = 0.96f
                final override val touchedFillColor: Color = Color.Transparent
                final override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                final override val titleHeightMax: Dp = 20.dp
                final override val titleLineCountMax: Int = 1
                final override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPosterAlt.Narrow
            }
        }

    /**
     * Imma is abstract and its objects store their values in a private Values object, with every
     * override a getter. Getters are evaluated on each read, so they return the right value even
     * when BaseType's constructor calls them before the object's own initializers have run.
     */
    @Immutable
    abstract class Imma : BaseType() {
      companion object

      /**
       * Narrow Imma: a filled, padded card with 12.dp insets, 16.dp corner rounding, and no shrink
       * on press or touch.
       */
      @Immutable
      object Narrow : Imma() {
        /**
         * Private holder of the raw values; it is initialized on the first read through any getter
         * below and then reused, and its members are read only through those getters.
         */
        private object Values {
          val titleLineCountMax = 1

          /**
           * 12.dp sets all four paddings and both poster roundings through the references below;
           * changing it moves all six.
           */
          val padTop = 12.dp

          val padLeft = padTop

          val padRight = padTop

          val padBottom = padTop

          val posterRounding = padTop

          /**
           * 4.dp between poster and text in Narrow; Wide uses 10.dp.
           */
          val textSectionOffsetTop = 4.dp

          val extraHeight = 16.dp

          val extraOffsetTop = 4.dp

          /**
           * Block rounding copies extraHeight, so both are 16.dp; changing extraHeight would also
           * change the corner radius.
           */
          val rounding = extraHeight

          /**
           * Filled with DsColor.varna at rest, unlike the transparent types above.
           */
          val fillColor = DsColor.varna.color

          val titleHeightMax = 20.dp

          val extraItemTypo = DsTypo.kleodora

          val posterOutlineRounding = 0.dp

          val posterPlateRounding = padTop

          /**
           * Uses the DsPoster.Type.Imma singleton itself rather than a Narrow or Wide entry;
           * ImmaTwoLines points at the same one.
           */
          val posterTypeData = DsPoster.Type.Imma

          val idlePosterPlateScaleRatio = 1f

          val idlePosterScaleRatio = 1f

          val idleTitleTextColor = DsColor.sofia.color

          val idleSecondTitleTextColor = DsColor.sofia.color

          val idleFillColor = DsColor.varna.color

          /**
           * Hovered and focused share one literal ARGB color; the value is taken as written.
           */
          val hoveredFillColor = Color(0xFF24222F)

          val hoveredTitleTextColor = DsColor.sofia.color

          val hoveredSecondTitleTextColor = DsColor.sofia.color

          val focusedPosterPlateScaleRatio = 1f

          val focusedPosterScaleRatio = 1f

          val focusedFillColor = Color(0xFF24222F)

          val focusedTitleTextColor = DsColor.sofia.color

          val focusedSecondTitleTextColor = DsColor.sofia.color

          /**
           * Press and touch keep the scale at 1, so only the fill changes on press.
           */
          val pressedPosterPlateScaleRatio = 1f

          val pressedPosterScaleRatio = 1f

          val pressedTitleTextColor = DsColor.sofia.color

          val pressedSecondTitleTextColor = DsColor.sofia.color

          val touchedPosterPlateScaleRatio = 1f

          val touchedPosterScaleRatio = 1f

          /**
           * Touched fill uses a separate literal ARGB color, distinct from hover and focus.
           */
          val touchedFillColor = Color(0xFF121017)

          val touchedTitleTextColor = DsColor.sofia.color

          val touchedSecondTitleTextColor = DsColor.sofia.color
        }

        /**
         * Each override forwards to Values; the getter has no backing field, so it costs one field
         * read per access and never caches a stale value.
         */
        override val titleLineCountMax: Int
          get() = Values.titleLineCountMax

        override val padTop: Dp
          get() = Values.padTop

        override val padLeft: Dp
          get() = Values.padLeft

        override val padRight: Dp
          get() = Values.padRight

        override val padBottom: Dp
          get() = Values.padBottom

        override val posterRounding: Dp
          get() = Values.posterRounding

        override val textSectionOffsetTop: Dp
          get() = Values.textSectionOffsetTop

        override val extraHeight: Dp
          get() = Values.extraHeight

        override val extraOffsetTop: Dp
          get() = Values.extraOffsetTop

        override val rounding: Dp
          get() = Values.rounding

        /**
         * The fully qualified androidx.compose.ui.graphics.Color is the same type as the imported
         * Color.
         */
        override val fillColor: androidx.compose.ui.graphics.Color
          get() = Values.fillColor

        override val titleHeightMax: Dp
          get() = Values.titleHeightMax

        override val extraItemTypo: DsTypo
          get() = Values.extraItemTypo

        override val posterOutlineRounding: Dp
          get() = Values.posterOutlineRounding

        override val posterPlateRounding: Dp
          get() = Values.posterPlateRounding

        override val posterTypeData: DsPoster.Type.BaseType
          get() = Values.posterTypeData

        override val idlePosterPlateScaleRatio: Float
          get() = Values.idlePosterPlateScaleRatio

        override val idlePosterScaleRatio: Float
          get() = Values.idlePosterScaleRatio

        override val idleTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.idleTitleTextColor

        override val idleSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.idleSecondTitleTextColor

        override val idleFillColor: androidx.compose.ui.graphics.Color
          get() = Values.idleFillColor

        override val hoveredFillColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredFillColor

        override val hoveredTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredTitleTextColor

        override val hoveredSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredSecondTitleTextColor

        override val focusedPosterPlateScaleRatio: Float
          get() = Values.focusedPosterPlateScaleRatio

        override val focusedPosterScaleRatio: Float
          get() = Values.focusedPosterScaleRatio

        override val focusedFillColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedFillColor

        override val focusedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedTitleTextColor

        override val focusedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedSecondTitleTextColor

        override val pressedPosterPlateScaleRatio: Float
          get() = Values.pressedPosterPlateScaleRatio

        override val pressedPosterScaleRatio: Float
          get() = Values.pressedPosterScaleRatio

        override val pressedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.pressedTitleTextColor

        override val pressedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.pressedSecondTitleTextColor

        override val touchedPosterPlateScaleRatio: Float
          get() = Values.touchedPosterPlateScaleRatio

        override val touchedPosterScaleRatio: Float
          get() = Values.touchedPosterScaleRatio

        override val touchedFillColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedFillColor

        override val touchedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedTitleTextColor

        override val touchedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedSecondTitleTextColor
      }

      /**
       * Wide Imma; matches Narrow except textSectionOffsetTop.
       */
      @Immutable
      object Wide : Imma() {
        private object Values {
          val titleLineCountMax = 1

          val padTop = 12.dp

          /**
           * The padding chain runs in a different order (padBottom first, then left and right from
           * it), but every link still resolves to 12.dp.
           */
          val padBottom = padTop

          val padLeft = padBottom

          val padRight = padBottom

          val posterRounding = padTop

          /**
           * 10.dp, 6.dp more space between poster and text than Narrow's 4.dp.
           */
          val textSectionOffsetTop = 10.dp

          val extraHeight = 16.dp

          val extraOffsetTop = 4.dp

          val rounding = extraHeight

          val fillColor = DsColor.varna.color

          val titleHeightMax = 20.dp

          val extraItemTypo = DsTypo.kleodora

          val posterOutlineRounding = 0.dp

          val posterPlateRounding = padTop

          val posterTypeData = DsPoster.Type.Imma

          val idlePosterPlateScaleRatio = 1f

          val idlePosterScaleRatio = 1f

          val idleTitleTextColor = DsColor.sofia.color

          val idleSecondTitleTextColor = DsColor.sofia.color

          val idleFillColor = DsColor.varna.color

          val hoveredFillColor = Color(0xFF24222F)

          val hoveredTitleTextColor = DsColor.sofia.color

          val hoveredSecondTitleTextColor = DsColor.sofia.color

          val focusedPosterPlateScaleRatio = 1f

          val focusedPosterScaleRatio = 1f

          val focusedFillColor = Color(0xFF24222F)

          val focusedTitleTextColor = DsColor.sofia.color

          val focusedSecondTitleTextColor = DsColor.sofia.color

          val pressedPosterPlateScaleRatio = 1f

          val pressedPosterScaleRatio = 1f

          val pressedTitleTextColor = DsColor.sofia.color

          val pressedSecondTitleTextColor = DsColor.sofia.color

          val touchedPosterPlateScaleRatio = 1f

          val touchedPosterScaleRatio = 1f

          val touchedFillColor = Color(0xFF121017)

          val touchedTitleTextColor = DsColor.sofia.color

          val touchedSecondTitleTextColor = DsColor.sofia.color
        }

        /**
         * As in Narrow, each getter reads Values on every access.
         */
        override val titleLineCountMax: Int
          get() = Values.titleLineCountMax

        override val padTop: Dp
          get() = Values.padTop

        override val padLeft: Dp
          get() = Values.padLeft

        override val padRight: Dp
          get() = Values.padRight

        override val padBottom: Dp
          get() = Values.padBottom

        override val posterRounding: Dp
          get() = Values.posterRounding

        override val textSectionOffsetTop: Dp
          get() = Values.textSectionOffsetTop

        override val extraHeight: Dp
          get() = Values.extraHeight

        override val extraOffsetTop: Dp
          get() = Values.extraOffsetTop

        override val rounding: Dp
          get() = Values.rounding

        override val fillColor: androidx.compose.ui.graphics.Color
          get() = Values.fillColor

        override val extraItemTypo: DsTypo
          get() = Values.extraItemTypo

        override val posterOutlineRounding: Dp
          get() = Values.posterOutlineRounding

        override val posterPlateRounding: Dp
          get() = Values.posterPlateRounding

        override val posterTypeData: DsPoster.Type.BaseType
          get() = Values.posterTypeData

        override val idlePosterPlateScaleRatio: Float
          get() = Values.idlePosterPlateScaleRatio

        override val idlePosterScaleRatio: Float
          get() = Values.idlePosterScaleRatio

        override val idleTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.idleTitleTextColor

        override val idleSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.idleSecondTitleTextColor

        override val idleFillColor: androidx.compose.ui.graphics.Color
          get() = Values.idleFillColor

        /**
         * Declared later than in Narrow; the order of getters does not matter, because none of
         * them reads a field that might still be unassigned.
         */
        override val titleHeightMax: Dp
          get() = Values.titleHeightMax

        override val hoveredFillColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredFillColor

        override val hoveredTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredTitleTextColor

        override val hoveredSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredSecondTitleTextColor

        override val focusedPosterPlateScaleRatio: Float
          get() = Values.focusedPosterPlateScaleRatio

        override val focusedPosterScaleRatio: Float
          get() = Values.focusedPosterScaleRatio

        override val focusedFillColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedFillColor

        override val focusedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedTitleTextColor

        override val focusedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedSecondTitleTextColor

        override val pressedPosterPlateScaleRatio: Float
          get() = Values.pressedPosterPlateScaleRatio

        override val pressedPosterScaleRatio: Float
          get() = Values.pressedPosterScaleRatio

        override val pressedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.pressedTitleTextColor

        override val pressedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.pressedSecondTitleTextColor

        override val touchedPosterPlateScaleRatio: Float
          get() = Values.touchedPosterPlateScaleRatio

        override val touchedPosterScaleRatio: Float
          get() = Values.touchedPosterScaleRatio

        override val touchedFillColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedFillColor

        override val touchedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedTitleTextColor

        override val touchedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedSecondTitleTextColor
      }
    }

        /**
         * ImmaTwoLines is the two-line variant of the Imma card: same insets, fills and poster
         * entry, with the title allowed two lines in 40.dp.
         */
        @Immutable
        open class ImmaTwoLines : BaseType() {
            companion object

            @Immutable
            object Narrow : ImmaTwoLines() {
                override val extraItemTypo = DsTypo.kleodora
                override val padTop = 12.dp
                /**
                 * Copies padTop, declared just above; the other two paddings follow, so all four
                 * are 12.dp.
                 */
                override val padBottom = padTop
                override val padLeft = padTop
                override val padRight = padTop
                override val rounding = 16.dp
                override val extraOffsetTop = 4.dp
                /**
                 * Equals extraOffsetTop, 4.dp; Wide breaks this link and uses 10.dp.
                 */
                override val textSectionOffsetTop = extraOffsetTop
                /**
                 * Two lines in 40.dp keep the 20.dp-per-line height that the one-line types use.
                 */
                override val titleLineCountMax = 2
                override val titleHeightMax = 40.dp
                override val extraHeight = 16.dp
                /**
                 * Plate rounding copies padTop (12.dp), and poster rounding on the next line
                 * copies the plate, so they match.
                 */
                override val posterPlateRounding = padTop
                override val posterRounding = posterPlateRounding
                override val posterOutlineRounding = 0.dp
                /**
                 * The same DsPoster.Type.Imma entry as Imma itself.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Imma
                override val fillColor = DsColor.varna.color
                override val idleFillColor = fillColor
                /**
                 * Focused and hovered share one literal color and touched another; idle copies
                 * fillColor, which is varna.
                 */
                override val focusedFillColor = Color(0xFF24222F)
                override val hoveredFillColor = focusedFillColor
                override val touchedFillColor = Color(0xFF121017)
                override val idlePosterPlateScaleRatio = 1f
                /**
                 * The plate and poster ratios all copy their idle value, 1f, so no state scales
                 * the poster.
                 */
                override val focusedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val pressedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val touchedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val idlePosterScaleRatio = 1f
                override val focusedPosterScaleRatio = idlePosterScaleRatio
                override val pressedPosterScaleRatio = idlePosterScaleRatio
                override val touchedPosterScaleRatio = idlePosterScaleRatio
                override val idleTitleTextColor = DsColor.sofia.color
                /**
                 * Every title state copies idle (sofia), so the title color does not react to
                 * touch state.
                 */
                override val focusedTitleTextColor = idleTitleTextColor
                override val hoveredTitleTextColor = idleTitleTextColor
                override val pressedTitleTextColor = idleTitleTextColor
                override val touchedTitleTextColor = idleTitleTextColor
                /**
                 * The second title copies the title's idle color in every state too.
                 */
                override val idleSecondTitleTextColor = idleTitleTextColor
                override val focusedSecondTitleTextColor = idleTitleTextColor
                override val hoveredSecondTitleTextColor = idleTitleTextColor
                override val pressedSecondTitleTextColor = idleTitleTextColor
                override val touchedSecondTitleTextColor = idleTitleTextColor
            }

            @Immutable
            object Wide : ImmaTwoLines() {
                override val extraItemTypo = DsTypo.kleodora
                override val padTop = 12.dp
                override val padBottom = padTop
                override val padLeft = padTop
                override val padRight = padTop
                override val rounding = 16.dp
                override val extraOffsetTop = 4.dp
                /**
                 * The only difference from Narrow: a fixed 10.dp here instead of the 4.dp copied
                 * from extraOffsetTop.
                 */
                override val textSectionOffsetTop = 10.dp
                override val titleLineCountMax = 2
                override val titleHeightMax = 40.dp
                override val extraHeight = 16.dp
                override val posterPlateRounding = padTop
                override val posterRounding = posterPlateRounding
                override val posterOutlineRounding = 0.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Imma
                override val fillColor = DsColor.varna.color
                override val idleFillColor = fillColor
                override val focusedFillColor = Color(0xFF24222F)
                override val hoveredFillColor = focusedFillColor
                override val touchedFillColor = Color(0xFF121017)
                override val idlePosterPlateScaleRatio = 1f
                override val focusedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val pressedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val touchedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val idlePosterScaleRatio = 1f
                override val focusedPosterScaleRatio = idlePosterScaleRatio
                override val pressedPosterScaleRatio = idlePosterScaleRatio
                override val touchedPosterScaleRatio = idlePosterScaleRatio
                override val idleTitleTextColor = DsColor.sofia.color
                override val focusedTitleTextColor = idleTitleTextColor
                override val hoveredTitleTextColor = idleTitleTextColor
                override val pressedTitleTextColor = idleTitleTextColor
                override val touchedTitleTextColor = idleTitleTextColor
                override val idleSecondTitleTextColor = idleTitleTextColor
                override val focusedSecondTitleTextColor = idleTitleTextColor
                override val hoveredSecondTitleTextColor = idleTitleTextColor
                override val pressedSecondTitleTextColor = idleTitleTextColor
                override val touchedSecondTitleTextColor = idleTitleTextColor
            }
        }
        /**
         * Lul takes no constructor arguments; the empty parentheses declare a primary constructor
         * with no parameters.
         */
        @Immutable
        open class Lul(

        ) : BaseType() {

            companion object
            @Immutable
            object Narrow : Lul(

            ) {

                /**
                 * One title line capped at 20.dp, set further down.
                 */
                override val titleLineCountMax: Int =
                    1

                /**
                 * A getter, not a stored value, so it returns posterOutlineRounding (0.dp)
                 * whenever it is read, including during BaseType's construction.
                 */
                override val rounding: Dp
                    get() = posterOutlineRounding

                /**
                 * Reads posterRounding at access time, so the text sits 12.dp below the poster and
                 * follows any change to posterRounding.
                 */
                override val textSectionOffsetTop: Dp
                    get() = posterRounding

                override val posterRounding: Dp =
                    12.dp

                override val padTop: Dp =
                    0.dp

                override val padBottom: Dp =
                    0.dp

                override val padLeft: Dp =
                    0.dp

                override val padRight: Dp =
                    0.dp

                override val posterPlateRounding: Dp =
                    12.dp

                override val posterOutlineRounding: Dp =
                    0.dp

                override val idlePosterPlateScaleRatio: Float =
                    1F

                override val idlePosterScaleRatio: Float =
                    1F

                override val focusedPosterPlateScaleRatio: Float =
                    1F

                /**
                 * Copies idlePosterScaleRatio, 1F, declared above; focus keeps full size.
                 */
                override val focusedPosterScaleRatio: Float =
                    idlePosterScaleRatio

                override val pressedPosterPlateScaleRatio: Float =
                    0.96F

                override val pressedPosterScaleRatio: Float =
                    0.96F

                override val touchedPosterPlateScaleRatio: Float =
                    0.96F

                override val touchedPosterScaleRatio: Float =
                    0.96F

                override val titleHeightMax: Dp =
                    20.dp

                override val idleTitleTextColor: Color =
                    DsColor.sofia.color

                override val hoveredTitleTextColor: Color =
                    idleTitleTextColor

                override val focusedTitleTextColor: Color =
                    idleTitleTextColor

                override val pressedTitleTextColor: Color =
                    DsColor.sofiaZeton.color

                /**
                 * Touched copies pressed, so both are sofiaZeton; changing pressedTitleTextColor
                 * changes both.
                 */
                override val touchedTitleTextColor: Color =
                    pressedTitleTextColor

                /**
                 * The second title copies title colors: idle, hovered and focused become sofia,
                 * and pressed and touched become sofiaZeton through the lines below.
                 */
                override val idleSecondTitleTextColor: Color =
                    idleTitleTextColor

                override val hoveredSecondTitleTextColor: Color =
                    idleSecondTitleTextColor

                override val focusedSecondTitleTextColor: Color =
                    idleSecondTitleTextColor

                override val pressedSecondTitleTextColor: Color =
                    pressedTitleTextColor

                override val touchedSecondTitleTextColor: Color =
                    pressedSecondTitleTextColor

                /**
                 * Both Lul objects use DsPoster.Type.Lul.Narrow.
                 */
                override val posterTypeData: DsPoster.Type.BaseType =
                    DsPoster.Type.Lul.Narrow

                override val extraItemTypo: DsTypo =
                    DsTypo.kleodora

                override val extraOffsetTop: Dp =
                    2.dp

                override val extraHeight: Dp =
                    16.dp

                override val fillColor: Color =
                    Color.Transparent

                /**
                 * this.fillColor refers to this object's override, declared just above, so idle is
                 * transparent; hovered, focused and touched chain from it.
                 */
                override val idleFillColor: Color =
                    this.fillColor

                override val hoveredFillColor: Color =
                    this.idleFillColor

                override val focusedFillColor: Color =
                    this.hoveredFillColor

                /**
                 * Touched copies idle, not focused; the result is the same transparent color.
                 */
                override val touchedFillColor: Color =
                    this.idleFillColor
            }

            @Immutable
            object Wide : Lul(

            ) {

                override val titleLineCountMax: Int =
                    1

                /**
                 * Same getter as Narrow: block rounding tracks posterOutlineRounding, 0.dp.
                 */
                override val rounding: Dp
                    get() = posterOutlineRounding

                /**
                 * A stored 12.dp here, while Narrow computes the same 12.dp from posterRounding;
                 * in Wide, posterRounding is 16.dp, so the two are no longer tied.
                 */
                override val textSectionOffsetTop: Dp =
                    12.dp

                /**
                 * 16.dp for poster and plate, 4.dp more than Narrow.
                 */
                override val posterRounding: Dp =
                    16.dp

                override val padTop: Dp =
                    0.dp

                override val padBottom: Dp =
                    0.dp

                override val padLeft: Dp =
                    0.dp

                override val padRight: Dp =
                    0.dp

                override val posterPlateRounding: Dp =
                    16.dp

                override val posterOutlineRounding: Dp =
                    0.dp

                override val idlePosterPlateScaleRatio: Float =
                    1F

                override val idlePosterScaleRatio: Float =
                    1F

                override val focusedPosterPlateScaleRatio: Float =
                    1F

                override val focusedPosterScaleRatio: Float =
                    idlePosterScaleRatio

                override val pressedPosterPlateScaleRatio: Float =
                    0.96F

                override val pressedPosterScaleRatio: Float =
                    0.96F

                override val touchedPosterPlateScaleRatio: Float =
                    0.96F

                override val touchedPosterScaleRatio: Float =
                    0.96F

                override val titleHeightMax: Dp =
                    20.dp

                override val idleTitleTextColor: Color =
                    DsColor.sofia.color

                override val hoveredTitleTextColor: Color =
                    idleTitleTextColor

                override val focusedTitleTextColor: Color =
                    idleTitleTextColor

                override val pressedTitleTextColor: Color =
                    DsColor.sofiaZeton.color

                override val touchedTitleTextColor: Color =
                    pressedTitleTextColor

                override val idleSecondTitleTextColor: Color =
                    idleTitleTextColor

                override val hoveredSecondTitleTextColor: Color =
                    idleSecondTitleTextColor

                override val focusedSecondTitleTextColor: Color =
                    idleSecondTitleTextColor

                override val pressedSecondTitleTextColor: Color =
                    pressedTitleTextColor

                override val touchedSecondTitleTextColor: Color =
                    pressedSecondTitleTextColor

                override val posterTypeData: DsPoster.Type.BaseType =
                    DsPoster.Type.Lul.Narrow

                override val extraItemTypo: DsTypo =
                    DsTypo.kleodora

                override val extraOffsetTop: Dp =
                    2.dp

                override val extraHeight: Dp =
                    16.dp

                override val fillColor: Color =
                    Color.Transparent

                override val idleFillColor: Color =
                    this.fillColor

                override val hoveredFillColor: Color =
                    this.idleFillColor

                override val focusedFillColor: Color =
                    this.hoveredFillColor

                override val touchedFillColor: Color =
                    this.idleFillColor
            }
        }
        /**
         * Neso block type: a transparent block whose plate shrinks to 0.96 on press and touch
         * while the poster itself stays at full size.
         */
        @Immutable
        open class Neso : BaseType() {
            @Immutable
            object Narrow : Neso() {
                override val extraHeight: Dp = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val fillColor: Color = Color.Transparent

                /**
                 * Chain: focused copies fillColor, hovered copies focused and idle copies hovered,
                 * all transparent.
                 */
                override val focusedFillColor: Color = fillColor

                override val focusedPosterPlateScaleRatio: Float = 1f

                override val focusedPosterScaleRatio: Float = 1f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hoveredFillColor: Color = focusedFillColor

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idleFillColor: Color = hoveredFillColor

                override val idlePosterPlateScaleRatio: Float = 1f

                override val idlePosterScaleRatio: Float = 1f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                /**
                 * Chain: padBottom 0.dp feeds padLeft, padRight, padTop, then
                 * posterOutlineRounding and rounding, so all six are 0.dp; changing padBottom
                 * changes all of them.
                 */
                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = padBottom

                override val padRight: Dp = padLeft

                override val padTop: Dp = padRight

                override val posterOutlineRounding: Dp = padTop

                /**
                 * 12.dp, copied into posterRounding and then textSectionOffsetTop.
                 */
                override val posterPlateRounding: Dp = 12.dp

                override val posterRounding: Dp = posterPlateRounding

                /**
                 * Both Neso objects use DsPoster.Type.Poster.Narrow, the same entry as the Poster
                 * block type.
                 */
                override val posterTypeData = DsPoster.Type.Poster.Narrow

                override val pressedPosterPlateScaleRatio: Float = 0.96f

                /**
                 * Poster ratio stays 1 while the plate ratio above is 0.96, so only the plate
                 * shrinks when pressed.
                 */
                override val pressedPosterScaleRatio: Float = 1f

                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color

                override val rounding: Dp = posterOutlineRounding

                /**
                 * Copies posterRounding, so the text offset is 12.dp in Narrow.
                 */
                override val textSectionOffsetTop: Dp = posterRounding

                override val titleHeightMax: Dp = 20.dp

                override val titleLineCountMax: Int = 1

                override val touchedFillColor: Color = idleFillColor

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterScaleRatio: Float = 1f

                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            @Immutable
            object Wide : Neso() {
                override val extraHeight: Dp = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val fillColor: Color = Color.Transparent

                override val focusedFillColor: Color = fillColor

                override val focusedPosterPlateScaleRatio: Float = 1f

                override val focusedPosterScaleRatio: Float = 1f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hoveredFillColor: Color = focusedFillColor

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idleFillColor: Color = hoveredFillColor

                override val idlePosterPlateScaleRatio: Float = 1f

                override val idlePosterScaleRatio: Float = 1f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = padBottom

                override val padRight: Dp = padLeft

                override val padTop: Dp = padRight

                override val posterOutlineRounding: Dp = padTop

                /**
                 * Plate rounding copies extraHeight, 16.dp, and poster rounding copies the plate;
                 * changing extraHeight in Wide also changes both corner radii.
                 */
                override val posterPlateRounding: Dp = extraHeight

                override val posterRounding: Dp = posterPlateRounding

                override val posterTypeData = DsPoster.Type.Poster.Narrow

                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val pressedPosterScaleRatio: Float = 1f

                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color

                override val rounding: Dp = posterOutlineRounding

                /**
                 * A fixed 12.dp; in Wide it is not tied to posterRounding, which is 16.dp here.
                 */
                override val textSectionOffsetTop: Dp = 12.dp

                override val titleHeightMax: Dp = 20.dp

                override val titleLineCountMax: Int = 1

                override val touchedFillColor: Color = idleFillColor

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterScaleRatio: Float = 1f

                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            /**
             * Empty companion, placed after the objects; its position has no effect.
             */
            companion object
        }

        /**
         * Nobi block type wrapping the Faro poster; Narrow rounds at 16.dp and Wide at 20.dp.
         */
        @Immutable
        open class Nobi : BaseType() {

            @Immutable
            object Narrow : Nobi() {
                /**
                 * Both Nobi objects use DsPoster.Type.Faro.Narrow.
                 */
                override val posterTypeData = DsPoster.Type.Faro.Narrow

                override val posterRounding = 16.dp

                override val padTop = 0.dp

                override val padRight = 0.dp

                override val padLeft = 0.dp

                override val padBottom = 0.dp

                override val titleHeightMax = 20.dp

                override val extraHeight = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop = 2.dp

                override val idleTitleTextColor = DsColor.sofia.color

                override val idleSecondTitleTextColor = DsColor.sofia.color

                /**
                 * Fills are transparent in every state, so the block has no background.
                 */
                override val idleFillColor = Color.Transparent

                override val idlePosterPlateScaleRatio = 1.0f

                override val idlePosterScaleRatio = 1.0f

                override val hoveredTitleTextColor = DsColor.sofia.color

                override val hoveredSecondTitleTextColor = DsColor.sofia.color

                override val hoveredFillColor = Color.Transparent

                override val focusedTitleTextColor = DsColor.sofia.color

                override val focusedSecondTitleTextColor = DsColor.sofia.color

                override val focusedFillColor = Color.Transparent

                override val focusedPosterPlateScaleRatio = 1.0f

                override val focusedPosterScaleRatio = 1.0f

                override val pressedTitleTextColor = DsColor.sofiaZeton.color

                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color

                override val pressedPosterPlateScaleRatio = 0.96f

                override val pressedPosterScaleRatio = 0.96f

                override val touchedTitleTextColor = DsColor.sofiaZeton.color

                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color

                override val touchedFillColor = Color.Transparent

                /**
                 * Touched and pressed shrink poster and plate to 0.96.
                 */
                override val touchedPosterPlateScaleRatio =
                    0.96f

                override val touchedPosterScaleRatio = 0.96f

                override val titleLineCountMax: Int = 1

                override val textSectionOffsetTop = 12.dp

                /**
                 * Matches posterRounding, 16.dp, so plate and poster corners line up.
                 */
                override val posterPlateRounding = 16.dp

                override val posterOutlineRounding = 0.dp

                override val rounding = 0.dp
            }

            @Immutable
            object Wide : Nobi() {
                override val posterTypeData = DsPoster.Type.Faro.Narrow

                /**
                 * Wide rounds at 20.dp; the plate at the end of this object matches it.
                 */
                override val posterRounding = 20.dp

                override val padTop = 0.dp

                override val padRight = 0.dp

                override val padLeft = 0.dp

                override val padBottom = 0.dp

                override val titleHeightMax = 20.dp

                override val extraHeight = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop = 2.dp

                override val idleTitleTextColor = DsColor.sofia.color

                override val idleSecondTitleTextColor = DsColor.sofia.color

                override val idleFillColor = Color.Transparent

                override val idlePosterPlateScaleRatio = 1.0f

                override val idlePosterScaleRatio = 1.0f

                override val hoveredTitleTextColor = DsColor.sofia.color

                override val hoveredSecondTitleTextColor = DsColor.sofia.color

                override val hoveredFillColor = Color.Transparent

                override val focusedTitleTextColor = DsColor.sofia.color

                override val focusedSecondTitleTextColor = DsColor.sofia.color

                override val focusedFillColor = Color.Transparent

                override val focusedPosterPlateScaleRatio = 1.0f

                override val focusedPosterScaleRatio = 1.0f

                override val pressedTitleTextColor = DsColor.sofiaZeton.color

                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color

                override val pressedPosterPlateScaleRatio = 0.96f

                override val pressedPosterScaleRatio = 0.96f

                override val touchedTitleTextColor = DsColor.sofiaZeton.color

                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color

                override val touchedFillColor = Color.Transparent

                override val touchedPosterPlateScaleRatio =
                    0.96f

                override val touchedPosterScaleRatio = 0.96f

                override val titleLineCountMax: Int = 1

                override val textSectionOffsetTop = 12.dp

                /**
                 * 20.dp to match posterRounding.
                 */
                override val posterPlateRounding = 20.dp

                override val posterOutlineRounding = 0.dp

                override val rounding = 0.dp
            }

            companion object
        }

        // Constant style values of the Person poster type
        @Immutable
        object Person : BaseType() {
            /**
             * Person is a single object used for every width, unlike the Narrow/Wide pairs.
             */
            override val extraHeight: Dp = Dp(16f)
            override val extraItemTypo: DsTypo = DsTypo.kleodora
            override val extraOffsetTop: Dp = Dp(4f)
            override val fillColor: Color = Color.Transparent
            /**
             * Fill chain: focused copies fillColor, hovered copies focused and idle copies
             * hovered, all transparent.
             */
            override val focusedFillColor: Color = fillColor
            override val focusedPosterPlateScaleRatio: Float = 1.0f
            override val focusedPosterScaleRatio: Float = 1.0f
            override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hoveredFillColor: Color = focusedFillColor
            override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val idleFillColor: Color = hoveredFillColor
            override val idlePosterPlateScaleRatio: Float = 1.0f
            override val idlePosterScaleRatio: Float = 1.0f
            override val idleSecondTitleTextColor: Color = DsColor.sofia.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            /**
             * Chain: padBottom 0 flows into the three other paddings and then into
             * posterOutlineRounding, posterPlateRounding, posterRounding and rounding at the lines
             * below, so Person has no padding and square corners.
             */
            override val padBottom: Dp = Dp(0f)
            override val padLeft: Dp = padBottom
            override val padRight: Dp = padLeft
            override val padTop: Dp = padRight
            override val posterOutlineRounding: Dp = padTop
            override val posterPlateRounding: Dp = posterOutlineRounding
            override val posterRounding: Dp = posterPlateRounding
            /**
             * Uses the DsPoster.Type.Person singleton directly.
             */
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Person
            /**
             * Press and touch shrink to 0.94, a 6% reduction, deeper than the 0.96 used by most
             * types.
             */
            override val pressedPosterPlateScaleRatio: Float = 0.94f
            override val pressedPosterScaleRatio: Float = 0.94f
            override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
            override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
            /**
             * Copies posterRounding, itself 0.dp through the chain above.
             */
            override val rounding: Dp = posterRounding
            override val textSectionOffsetTop: Dp = Dp(12f)
            override val titleHeightMax: Dp = Dp(20f)
            override val titleLineCountMax: Int = 1
            /**
             * Copies idleFillColor, so touched is transparent too.
             */
            override val touchedFillColor: Color = idleFillColor
            override val touchedPosterPlateScaleRatio: Float = 0.94f
            override val touchedPosterScaleRatio: Float = 0.94f
            override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
            override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
        }
        /**
         * PersonImage block type: a taller extra line with DsTypo.metioche and a two-line title.
         */
        @Immutable
        open class PersonImage : BaseType() {

            /**
             * Empty companion; the trailing semicolon ends the declaration and has no effect.
             */
            companion object;

            @Immutable
            object Narrow : PersonImage() {
                /**
                 * 20.dp extra line, 4.dp more than the kleodora types, paired with the metioche
                 * style.
                 */
                override val extraHeight: Dp = 20.dp
                override val extraItemTypo: DsTypo = DsTypo.metioche
                override val extraOffsetTop: Dp = 2.dp
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1f
                override val focusedPosterScaleRatio: Float = 1f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1f
                override val idlePosterScaleRatio: Float = 1f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp
                override val posterPlateRounding: Dp = 12.dp
                override val posterRounding: Dp = 12.dp
                /**
                 * Both PersonImage objects use DsPoster.Type.Photo.Narrow.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Photo.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp
                override val textSectionOffsetTop: Dp = 12.dp
                /**
                 * Two title lines in 40.dp, 20.dp per line.
                 */
                override val titleHeightMax: Dp = 40.dp
                override val titleLineCountMax: Int = 2
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            /**
             * Wide PersonImage; only the 16.dp plate and poster rounding differ from Narrow's
             * 12.dp.
             */
            @Immutable
            object Wide : PersonImage() {
                override val extraHeight: Dp = 20.dp
                override val extraItemTypo: DsTypo = DsTypo.metioche
                override val extraOffsetTop: Dp = 2.dp
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1f
                override val focusedPosterScaleRatio: Float = 1f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1f
                override val idlePosterScaleRatio: Float = 1f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp
                override val posterPlateRounding: Dp = 16.dp
                override val posterRounding: Dp = 16.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Photo.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 40.dp
                override val titleLineCountMax: Int = 2
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }
        /**
         * Poster block type; Neso uses the same DsPoster entry, but here the poster itself also
         * shrinks on press.
         */
        @Immutable
        open class Poster : BaseType() {
            companion object

            @Immutable
            object Narrow : Poster() {
                override val extraHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val fillColor: Color = Color.Transparent
                /**
                 * Chain: focused copies fillColor, hovered copies focused, idle copies hovered and
                 * touched copies idle, all transparent.
                 */
                override val focusedFillColor: Color = fillColor
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = focusedFillColor
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = hoveredFillColor
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                /**
                 * padBottom 0.dp feeds the other paddings, posterOutlineRounding and rounding.
                 */
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                override val posterPlateRounding: Dp = 12.dp
                override val posterRounding: Dp = posterPlateRounding
                /**
                 * Declared with the narrower DsPoster.Type.Poster.Narrow type, a covariant
                 * override Kotlin allows for a val; callers through BaseType still see
                 * DsPoster.Type.BaseType.
                 */
                override val posterTypeData: DsPoster.Type.Poster.Narrow = DsPoster.Type.Poster.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = posterOutlineRounding
                /**
                 * Copies posterRounding, 12.dp.
                 */
                override val textSectionOffsetTop: Dp = posterRounding
                override val titleHeightMax: Dp = 20.dp
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = idleFillColor
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            @Immutable
            object Wide : Poster() {
                override val extraHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = fillColor
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = focusedFillColor
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = hoveredFillColor
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                /**
                 * Plate rounding copies extraHeight, 16.dp, and poster rounding copies the plate.
                 */
                override val posterPlateRounding: Dp = extraHeight
                override val posterRounding: Dp = posterPlateRounding
                /**
                 * Same entry and narrowed type as in Narrow.
                 */
                override val posterTypeData: DsPoster.Type.Poster.Narrow = DsPoster.Type.Poster.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = posterOutlineRounding
                /**
                 * A fixed 12.dp, while posterRounding here is 16.dp.
                 */
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = idleFillColor
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }

        // Token values of the Urphu type for each size.
        @Immutable
        open class Urphu : BaseType() {

            /**
             * Empty companion: a receiver for companion extensions on Urphu.
             */
            companion object

            /**
             * Narrow Urphu: the same chained layout as Poster.Narrow, wrapping the Bero poster.
             */
            @Immutable
            object Narrow : Urphu() {
                /**
                 * Dp(16.0f) is 16.dp; the float literal form changes nothing.
                 */
                override val extraHeight: Dp = Dp(16.0f)
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2.0f)
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = fillColor
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = focusedFillColor
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = hoveredFillColor
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0.0f)
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                override val posterPlateRounding: Dp = Dp(12.0f)
                override val posterRounding: Dp = posterPlateRounding
                /**
                 * Both Urphu objects use DsPoster.Type.Bero.Narrow.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bero.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = posterOutlineRounding
                /**
                 * Copies posterRounding, so the text sits 12.dp below the poster.
                 */
                override val textSectionOffsetTop: Dp = posterRounding
                override val titleHeightMax: Dp = Dp(20.0f)
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = idleFillColor
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            /**
             * Wide Urphu; plate and poster rounding come from extraHeight (16.dp), and the text
             * offset is a fixed 12.dp.
             */
            @Immutable
            object Wide : Urphu() {
                override val extraHeight: Dp = Dp(16.0f)
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2.0f)
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = fillColor
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = focusedFillColor
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = hoveredFillColor
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0.0f)
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                /**
                 * Tied to extraHeight, so the 16.dp extra line height also sets the wide corner
                 * radius.
                 */
                override val posterPlateRounding: Dp = extraHeight
                override val posterRounding: Dp = posterPlateRounding
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bero.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = posterOutlineRounding
                override val textSectionOffsetTop: Dp = Dp(12.0f)
                override val titleHeightMax: Dp = Dp(20.0f)
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = idleFillColor
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }
        /**
         * WidoTwoLines: a filled card with 12.dp insets, 12.dp block rounding, 8.dp poster
         * rounding and two title lines; no state scales the poster.
         */
        @Immutable
        public open class WidoTwoLines : BaseType() {
            /**
             * Public empty companion: a receiver for companion extensions.
             */
            public companion object

            @Immutable
            public object Narrow : WidoTwoLines() {
                /**
                 * All plate ratios are 1.0 in every state, and the poster ratios below are too, so
                 * press feedback comes only from the fill.
                 */
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val touchedPosterPlateScaleRatio: Float = 1.0f
                override val pressedPosterPlateScaleRatio: Float = 1.0f

                override val idlePosterScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val touchedPosterScaleRatio: Float = 1.0f
                override val pressedPosterScaleRatio: Float = 1.0f

                /**
                 * Uses the DsPoster.Type.Wido singleton directly.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Wido

                /**
                 * fillColor and idleFillColor are both set to varna independently; neither is
                 * derived from the other.
                 */
                override val fillColor: Color = DsColor.varna.color

                override val idleFillColor: Color = DsColor.varna.color

                /**
                 * Color(Long) reads a packed ARGB value; hovered and focused share one literal and
                 * touched and pressed another, and the values are taken as written.
                 */
                override val hoveredFillColor: Color = Color(4280558127)

                override val focusedFillColor: Color = Color(4280558127)

                override val touchedFillColor: Color = Color(4279373847)

                /**
                 * pressedFillColor is overridden directly here, unlike most types, so it does not
                 * rely on the base default copied from touchedFillColor.
                 */
                override val pressedFillColor: Color = Color(4279373847)

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraHeight: Dp = Dp(16f)

                override val extraOffsetTop: Dp = Dp(4f)

                /**
                 * Title text uses sofia in all states, so touch state changes only the fill.
                 */
                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val touchedTitleTextColor: Color = DsColor.sofia.color

                override val pressedTitleTextColor: Color = DsColor.sofia.color

                /**
                 * Two title lines in 40.dp, 20.dp per line.
                 */
                override val titleHeightMax: Dp = Dp(40f)

                override val titleLineCountMax: Int = 2

                /**
                 * Padding is 12.dp on all sides; the three other sides are set further down.
                 */
                override val padTop: Dp = Dp(12f)

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val touchedSecondTitleTextColor: Color = DsColor.sofia.color

                override val pressedSecondTitleTextColor: Color = DsColor.sofia.color

                override val padLeft: Dp = Dp(12f)

                override val padRight: Dp = Dp(12f)

                override val padBottom: Dp = Dp(12f)

                override val posterPlateRounding: Dp = Dp(8f)

                override val posterOutlineRounding: Dp = Dp(0f)

                /**
                 * Poster and plate share 8.dp rounding inside a block rounded at 12.dp.
                 */
                override val posterRounding: Dp = Dp(8f)

                override val rounding: Dp = Dp(12f)

                /**
                 * 4.dp between poster and text in Narrow; Wide uses 10.dp.
                 */
                override val textSectionOffsetTop: Dp = Dp(4f)
            }

            /**
             * Wide WidoTwoLines; matches Narrow except textSectionOffsetTop.
             */
            @Immutable
            public object Wide : WidoTwoLines() {
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val touchedPosterPlateScaleRatio: Float = 1.0f
                override val pressedPosterPlateScaleRatio: Float = 1.0f

                override val idlePosterScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val touchedPosterScaleRatio: Float = 1.0f
                override val pressedPosterScaleRatio: Float = 1.0f

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Wido

                override val fillColor: Color = DsColor.varna.color

                override val idleFillColor: Color = DsColor.varna.color

                /**
                 * The same two literal fill colors as Narrow.
                 */
                override val hoveredFillColor: Color = Color(4280558127)

                override val focusedFillColor: Color = Color(4280558127)

                override val touchedFillColor: Color = Color(4279373847)

                override val pressedFillColor: Color = Color(4279373847)

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraHeight: Dp = Dp(16f)

                override val extraOffsetTop: Dp = Dp(4f)

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val touchedTitleTextColor: Color = DsColor.sofia.color

                override val pressedTitleTextColor: Color = DsColor.sofia.color

                override val titleHeightMax: Dp = Dp(40f)

                override val titleLineCountMax: Int = 2

                override val padTop: Dp = Dp(12f)

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val touchedSecondTitleTextColor: Color = DsColor.sofia.color

                override val pressedSecondTitleTextColor: Color = DsColor.sofia.color

                override val padLeft: Dp = Dp(12f)

                override val padRight: Dp = Dp(12f)

                override val padBottom: Dp = Dp(12f)

                override val posterPlateRounding: Dp = Dp(8f)

                override val posterOutlineRounding: Dp = Dp(0f)

                override val posterRounding: Dp = Dp(8f)

                override val rounding: Dp = Dp(12f)

                /**
                 * 10.dp, the only value that differs from Narrow's 4.dp.
                 */
                override val textSectionOffsetTop: Dp = Dp(10f)
            }
        }
    }
}
